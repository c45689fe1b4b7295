/*
 * Base callback contract for action bar left and right button clicks, extended by the other click
 * interfaces.
 */
package com.valnonia.component.widgets.actionbar.click;

public interface onBaseActionBarClick {
    void onActionbarLeftClick();

    void onActionbarRightClick();
}
