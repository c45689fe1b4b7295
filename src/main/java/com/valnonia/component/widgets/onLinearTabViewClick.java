package com.valnonia.component.widgets;

import com.valnonia.component.widgets.actionbar.click.onTabClick;

/**
 * Called with the index of the tapped tab of a LinearTabView (the name its older callers use).
 */
public interface onLinearTabViewClick extends onTabClick {
}
