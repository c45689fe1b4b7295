/*
 * Callback contract adding a title click to the base left and right action bar callbacks.
 */
package com.valnonia.component.widgets.actionbar.click;

public interface onActionBarClick extends onBaseActionBarClick {
    void onActonBarTitleClick();
}
