/*
 * Sort order for contact lists: a contact whose sort letters are "#" goes after all others, two
 * "#" entries compare equal, and the rest compare as Strings.
 */
package com.valnonia.utils;

import com.valnonia.core.bean.market.ContactsInfo;

import java.util.Comparator;

/**
 * Orders contacts by their sort letters; "#" (names that start with no letter) goes last.
 */
public class PinyinComparator implements Comparator<ContactsInfo> {

	public int compare(ContactsInfo o1, ContactsInfo o2) {
		if ("#".equals(o1.getSortLetters())) {
			return "#".equals(o2.getSortLetters()) ? 0 : 1;
		}
		if ("#".equals(o2.getSortLetters())) {
			return -1;
		}
		// Plain String order is case-sensitive, so "A" < "B" < "a".
		return o1.getSortLetters().compareTo(o2.getSortLetters());
	}
}
