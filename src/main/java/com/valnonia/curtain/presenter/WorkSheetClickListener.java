package com.valnonia.curtain.presenter;

import com.valnonia.curtain.bean.ItemWorkSheetBean;

/**
 * Item button clicks on the work sheet list; values of type outside 1 to 6 are ignored by
 * WorkSheetPresenter.
 */
public interface WorkSheetClickListener {
    /**
     * Sheet 列表项 按钮点击事件
     * @param bean
     * @param type 1:申请工单, 2:催单, 3:付款, 4:标识客户, 5:确认收货,6 : 评价
     */
    void HandBtnClinEvent(ItemWorkSheetBean bean, int type);
}
