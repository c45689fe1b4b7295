/*
 * Converts text to toneless lower-case pinyin one char at a time through pinyin4j, using a single
 * shared instance that is created on first use.
 */
package com.valnonia.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Spells Chinese text in pinyin, for sorting and searching contacts.
 */
public class CharacterParser {

	private static CharacterParser instance;

	/**
	 * The method is synchronized, so two threads that ask at the same moment still get the same
	 * instance.
	 */
	public static synchronized CharacterParser getInstance() {
		if (instance == null) {
			instance = new CharacterParser();
		}
		return instance;
	}

	/** The text with each Chinese character replaced by its lower-case pinyin; other characters stay. */
	public String getSelling(String text) {
		// A new format object is built on each call, so calls share no mutable state.
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] pinyin = null;
			try {
				// For a character with several readings only the first is kept. A null result or
				// any exception falls back to appending the char unchanged.
				pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (Exception e) {
				pinyin = null;
			}
			sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
		}
		return sb.toString();
	}
}
