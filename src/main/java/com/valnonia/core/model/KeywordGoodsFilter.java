/*
 * Pairs a keyword with a goods flag. The constructor takes the keyword first, the reverse of the
 * field order, and neither value can change later.
 */
package com.valnonia.core.model;

public class KeywordGoodsFilter {
    private boolean goods;
    private String mKeyWord;

    public KeywordGoodsFilter(String mKeyWord, boolean goods) {
        this.mKeyWord = mKeyWord;
        this.goods = goods;
    }

    public String getmKeyWord() {
        return mKeyWord;
    }

    public boolean isGoods() {
        return goods;
    }
}
