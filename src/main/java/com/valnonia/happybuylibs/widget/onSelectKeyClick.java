/*
 * Callback that SelectKeyView's onClick calls after each chip click, passing the clicked item.
 */
package com.valnonia.happybuylibs.widget;

import com.valnonia.happybuylibs.bean.search.SelectKeyItem;

public interface onSelectKeyClick {

    void onSelectClick(SelectKeyItem key);

}
