package com.valnonia.component.widgets.circlewheelview.normal;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelScrollListenerNormal {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelViewNormal wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelViewNormal wheel);
}
