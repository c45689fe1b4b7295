/*
 * A plain holder whose sortLetter is what PinyinComparator orders by; name and pinyin are only
 * stored and returned.
 */
package com.valnonia.component.widgets.stickylistheaders;

/**
 * Entry of a letter-indexed list: its name, pinyin and the letter it is filed under.
 */
public class SortModel {
    private String name;
    /**
     * Must be a single ASCII letter to sort among the letters; any other value sorts after them.
     */
    private String sortLetter;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
