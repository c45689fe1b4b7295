/*
 * Adds search callbacks on top of the base ones: one gets the search text as a String, the other
 * gets the EditText on reset.
 */
package com.valnonia.component.widgets.actionbar.click;

import android.widget.EditText;

public interface onActionBarSearchClick extends onBaseActionBarClick {

    void onSearchClick(String searchContent);

    void onResetClick(EditText edit_search);
}
