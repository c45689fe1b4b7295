/*
 * Lets settle views hand the tapped status and day to their activity.
 */
package com.valnonia.ui.settle;

/**
 * Click on a settle status row: the status and the day (in whole days since the epoch) it belongs to.
 */
public interface SettleClickListener {
    void onSettleClick(SettleOrderStatus status, long currentDay);
}
