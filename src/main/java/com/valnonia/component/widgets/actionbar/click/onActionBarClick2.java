/*
 * Callback contract adding a second right-button click to the base left and right callbacks.
 */
package com.valnonia.component.widgets.actionbar.click;

public interface onActionBarClick2 extends onBaseActionBarClick {
    void onActionbarRightClick2();
}
