/*
 * Callback for keyword taps and for a reset back to the default.
 */
package com.valnonia.happybuylibs.widget;

import com.valnonia.happybuylibs.bean.SearchKeyWord;

public interface onSearchKeyWordClick {

    void onKeyWordClick(SearchKeyWord key);

    /***
     * 重置,回到默认
     */
    void onKeyWordReset();
}
