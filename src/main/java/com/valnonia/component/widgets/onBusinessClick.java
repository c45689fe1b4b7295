/*
 * Callback that passes one shop id string to its implementer.
 */
package com.valnonia.component.widgets;

public interface onBusinessClick {
    void onBusinessClick(String shopId);
}
