/*
 * Sorts SortModel entries so that those whose sort letter is a single ASCII letter come first and
 * all others follow. Within each group, entries are ordered by String.compareTo, with a null
 * letter treated as empty.
 */
package com.valnonia.component.widgets.stickylistheaders;

import java.util.Comparator;

/**
 * Orders entries by their letter; entries filed under a non-letter (such as "#") go last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean letter1 = isLetter(o1.getSortLetter());
        boolean letter2 = isLetter(o2.getSortLetter());
        if (letter1 != letter2) {
            return letter1 ? -1 : 1;
        }
        String s1 = o1.getSortLetter() != null ? o1.getSortLetter() : "";
        String s2 = o2.getSortLetter() != null ? o2.getSortLetter() : "";
        return s1.compareTo(s2);
    }

    private static boolean isLetter(String s) {
        // Null, empty and longer strings, and letters outside ASCII, all count as non-letters.
        return s != null && s.length() == 1 && Character.isLetter(s.charAt(0)) && s.charAt(0) < 128;
    }
}
