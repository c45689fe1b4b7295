/*
 * Callback used by the category list adapter to report a chosen child and group category, with a
 * flag.
 */
package com.valnonia.happybuy.merchant.supermarket.callback;

import com.valnonia.happybuylibs.bean.HappyBuyCategoryListItem;

public interface CategorySelectListener {
    void categorySelect(HappyBuyCategoryListItem child,HappyBuyCategoryListItem group,boolean clear);
}
