/*
 * Wraps one SettleOrderBean given to the constructor. getSettleOrderBean returns that same object,
 * so any change to it is shared with whoever built the holder.
 */
package com.valnonia.core.model.result;

import com.valnonia.core.bean.order.SettleOrderBean;

public class SettleOrderHolder {
    private SettleOrderBean settleOrderBean;

    public SettleOrderHolder(SettleOrderBean settleOrderBean) {
        this.settleOrderBean = settleOrderBean;
    }

    public SettleOrderBean getSettleOrderBean() {
        return settleOrderBean;
    }
}
