/*
 * One page of UserCards in contants, with currentPage and totalSize. It has only getters, so it is
 * read-only once filled.
 */
package com.valnonia.http.help;

import com.valnonia.core.bean.UserCards;

import java.util.ArrayList;

/**
 * One page of the user's contact cards.
 */
public class CardsListData {
	private ArrayList<UserCards> contants;
	private int currentPage;
	private int totalSize;

	public ArrayList<UserCards> getContants() {
		return contants;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getTotalSize() {
		return totalSize;
	}
}
