package com.valnonia.curtain.contract;

import com.valnonia.core.ui.CommonDialogView;
import com.valnonia.curtain.bean.ItemWorkSheetBean;
import com.valnonia.curtain.bean.RequestProcess;

/**
 * 查看加工单
 */

public interface WorkSheetView extends CommonDialogView {
    //简易加工申请页面
    void gotoApplicationPage(RequestProcess requestProcess);

    //评价页面
    void gotoEvalumentPage(ItemWorkSheetBean itemWorkSheetBean);

    //支付页面
    void gotoPayPage(String location, String orderId, String value);

    //确认成功
    void confirmerSucess();

    //打标成功
    void labelCustomerSucess(String text, String id);
}
