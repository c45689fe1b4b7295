/*
 * checklist holds the page's cards, with currentPage and totalSize as the paging numbers; without
 * setters they stay null or 0 unless filled.
 */
package com.valnonia.entity;

import com.valnonia.core.bean.UserCards;

import java.util.ArrayList;

/**
 * One page of the cards of people who asked to become contacts.
 */
public class NewFriendsCards {
	private ArrayList<UserCards> checklist;
	private int currentPage;
	private int totalSize;

	public ArrayList<UserCards> getChecklist() {
		return checklist;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getTotalSize() {
		return totalSize;
	}
}
