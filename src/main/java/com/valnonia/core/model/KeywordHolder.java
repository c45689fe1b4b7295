/*
 * Holds one keyword string, fixed at construction and read back with getmKeyWord.
 */
package com.valnonia.core.model;

public class KeywordHolder {
    private String mKeyWord;

    public KeywordHolder(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }

    public String getmKeyWord() {
        return mKeyWord;
    }
}
