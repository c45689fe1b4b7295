/*
 * Callback through which the pager reports each selected page index.
 */
package com.valnonia.component.viewpager;

public interface OnPageSelectListener {

    void onPageSelect(int index);
}
