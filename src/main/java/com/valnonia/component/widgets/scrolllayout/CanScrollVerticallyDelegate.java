/*
 * ScrollableLayout calls this with -1 and scrolls back down only when it returns false.
 */
package com.valnonia.component.widgets.scrolllayout;

/**
 * Tells a ScrollableLayout whether its scrolling content can still scroll in a direction
 * (negative: up).
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
