/*
 * Converts a string to uppercase, tone-free pinyin with pinyin4j. Space characters are dropped and
 * ASCII characters pass through. Every other character becomes its first pinyin reading, or is
 * dropped if it has none.
 */
package com.valnonia.core.bean.market;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtil {
	/**
	 * Shared by every call and configured once in the static block before any conversion, so ü
	 * comes out as V.
	 */
	private static HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
	static {
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static void main(String[] args) {
		String dd = "1传a智播客";
		dd = covertHanziToPinyin(dd);
		System.out.println(dd);
	}

	/** 拼音转化 */
	public static String covertHanziToPinyin(String src) {
		StringBuilder pinyinBuilder = new StringBuilder();
		char[] array = src.toCharArray();
		for (int i = 0; i < array.length; i++) {
			if (Character.isSpaceChar(array[i])) {
				continue;
			}
			// Characters 0 to 127 are copied unchanged, so for "1传a智播客" the '1' and 'a' stay in
			// place between the pinyin syllables.
			if (array[i] <= 127 && array[i] >= 0) {
				pinyinBuilder.append(array[i]);
			} else {
				try {
					String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(array[i],
							format);
					if (pinyin != null && pinyin.length > 0) {
						// A polyphonic character returns several readings and only the first is
						// kept; a character with no readings adds nothing.
						pinyinBuilder.append(pinyin[0]);
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			}
		}
		return pinyinBuilder.toString();
	}
}
