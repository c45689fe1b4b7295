/*
 * getAccounts returns null, not an empty list, when no list was filled.
 */
package com.valnonia.entity;

import com.valnonia.core.bean.Account;

import java.util.ArrayList;

/**
 * The stalls found by a market search.
 */
public class MarketEntity {
	private ArrayList<Account> accounts;

	public ArrayList<Account> getAccounts() {
		return accounts;
	}
}
