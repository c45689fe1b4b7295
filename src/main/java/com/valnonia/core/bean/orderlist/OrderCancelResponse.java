/*
 * Extends the common list model over CancelInfo items with a cancel result flag and message, each
 * settable and readable; the constructor passes a CancelInfo to the CommonListMode superclass.
 */
package com.valnonia.core.bean.orderlist;

import com.valnonia.core.bean.base.CommonListMode;

public class OrderCancelResponse extends CommonListMode<CancelInfo> {
    private boolean cancelState;
    private String cancelMsg;

    public boolean isCancelState() {
        return cancelState;
    }

    public String getCancelMsg() {
        return cancelMsg;
    }

    public void setCancelMsg(String cancelMsg) {
        this.cancelMsg = cancelMsg;
    }

    public void setCancelState(boolean cancelState) {
        this.cancelState = cancelState;

    }
    public OrderCancelResponse(CancelInfo mModel) {
        super(mModel);
    }
}
