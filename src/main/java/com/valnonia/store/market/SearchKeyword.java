/*
 * Holds one search keyword, set once, for posting on the event bus.
 */
package com.valnonia.store.market;

public class SearchKeyword {
    private String keyWord;

    public SearchKeyword(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }

}
