/*
 * Callback that reports a settlement click as a status filter plus a classifyID.
 */
package com.valnonia.store.settle.callback;

import com.valnonia.store.settle.enums.SettleOrderStatus;

/**
 * 我的结算的接口
 */

public interface SettleClickListener {
    void onSettleClick(SettleOrderStatus settleOrderStatus,long classifyID);
}
