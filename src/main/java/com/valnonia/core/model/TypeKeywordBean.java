/*
 * Pairs a type with a keyword, both strings fixed by the constructor in that order. getType and
 * getmKeyWord read them back.
 */
package com.valnonia.core.model;

public class TypeKeywordBean {
    private String type;
    private String mKeyWord;

    public TypeKeywordBean(String type, String mKeyWord) {
        this.type = type;
        this.mKeyWord = mKeyWord;
    }

    public String getmKeyWord() {
        return mKeyWord;
    }

    public String getType() {
        return type;
    }
}
