/*
 * Turns button taps on work sheet list items into actions chosen by a type code, done either by
 * API call or by view navigation. API actions read the token through the stored context and return
 * silently when it is empty. Success callbacks drive navigation or updates on WorkSheetView; error
 * callbacks show the server message and then call DataCallback's own handler. Labelling a customer
 * takes two steps: an edit dialog, then labelCustomer once the user confirms.
 */
package com.valnonia.curtain.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.ItemWorkSheetBean;
import com.valnonia.curtain.bean.RequestProcess;
import com.valnonia.curtain.contract.WorkSheetView;

public class WorkSheetPresenter implements WorkSheetClickListener {
    private WorkSheetView view;
    /**
     * Used for reading the token and for showing the label dialog.
     */
    private Context context;

    public WorkSheetPresenter(WorkSheetView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void HandBtnClinEvent(ItemWorkSheetBean bean, int type) {
        // A null bean is ignored; codes 1 to 6 map to the actions below, and any other code does
        // nothing.
        if (null != bean) {
            if (1 == type) {//申请工单
                copyWorkSheet(bean.getSoCode());
            } else if (2 == type) {//催单
                remindWorkSheet(bean.getSoCode());
            } else if (3 == type) {//付款
                gotoPayPage(bean.getSoCode(), bean.getMoney(), bean.getId());
            } else if (4 == type) {//标识客户
                editCustomerLabel(bean.getSoCode(), bean.getMarkCustomer());
            } else if (5 == type) {//确认收货
                confirmReceipt(bean.getSoCode());
            } else if (6 == type) {//评价
                view.gotoEvalumentPage(bean);
            }
        }
    }

    /**
     * 申请工单
     * @param soCode
     */
    private void copyWorkSheet(String soCode) {
        String token = AppPreferences.getToken(context);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Only a non-null RequestProcess opens the application page, and it is passed on to the
        // view as is.
        CurtainApiClient apiClient = new CurtainApiClient(new DataCallback<RequestProcess>(new RequestProcess(), view){
            @Override
            public void onSuccess(RequestProcess requestProcess, int i) {
                if (null != requestProcess) {
                    view.gotoApplicationPage(requestProcess);
                }
            }

            @Override
            public void onError(String s, String s1) {
                view.toastError(s);
                // The toast comes before super so the base error handling still runs after it.
                super.onError(s, s1);
            }
        });
        apiClient.copyWorkSheet(soCode, token);
    }

    /**
     * 催单
     * @param soCode
     */
    private void remindWorkSheet(String soCode) {
        String token = AppPreferences.getToken(context);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CurtainApiClient apiClient = new CurtainApiClient(new DataCallback(null, view){
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int i) {
                view.toastSuccess("催单成功");
            }

            @Override
            public void onError(String s, String s1) {
                view.toastError(s);
                super.onError(s, s1);
            }
        });
        // Success only shows a confirmation toast; nothing in the view is refreshed here.
        apiClient.reminderWorkSheet(soCode, token);
    }

    /**
     * 付款
     */
    private void gotoPayPage(String soCode, double money, long id) {
        // No API call: the amount is formatted by MoneyUtils.rahToStrNtelligent and the id is
        // passed as its decimal string, e.g. 42 → "42".
        view.gotoPayPage(MoneyUtils.rahToStrNtelligent(money), soCode, String.valueOf(id));
    }

    /**
     * 编辑标识客户信息
     */
    private void editCustomerLabel(final String soCode, String customerMark) {
        boolean hintEnable = false;
        String hintStr = customerMark;
        // With no existing mark, a placeholder text is the hint and hintEnable becomes true;
        // otherwise the current mark is passed with hintEnable false.
        if (TextUtils.isEmpty(hintStr)) {
            hintEnable = true;
            hintStr = "备注信息仅自己可见";
        }
        DialogHelper.showEditNormalDialog(context, "标识客户", hintStr, hintEnable, new DialogListeners.ConfirmListener() {
            @Override
            public void sure(boolean isOk, String text) {
                // Only a confirmed dialog sends the label; cancelling does nothing.
                if (isOk) {
                    labelCustomer(soCode, text);
                }
            }
        }, 10, true);
    }

    /**
     * 标识客户
     * @param soCode
     * @param markCustomer
     */
    private void labelCustomer(final String soCode, final String markCustomer){
        String token = AppPreferences.getToken(context);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CurtainApiClient apiClient = new CurtainApiClient(new DataCallback(null, view){
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int i) {
                // Passes back the same soCode and mark that were sent.
                view.labelCustomerSucess(soCode, markCustomer);
            }

            @Override
            public void onError(String s, String s1) {
                view.toastError(s);
                super.onError(s, s1);
            }
        });
        apiClient.labelCustomer(soCode, markCustomer, token);
    }

    /**
     * 确认收货
     * @param soCode
     */
    private void confirmReceipt(String soCode){
        String token = AppPreferences.getToken(context);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CurtainApiClient apiClient = new CurtainApiClient(new DataCallback(null, view){
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int i) {
                // The view is only told that receipt was confirmed; no data comes back.
                view.confirmerSucess();
            }

            @Override
            public void onError(String s, String s1) {
                view.toastError(s);
                super.onError(s, s1);
            }
        });
        apiClient.confirmerReceipt(soCode, token);
    }

}
