/*
 * Runs the cancel-order flow. showCancelDialog builds the dialog once and opens it with the
 * reasons cached for the current order. When none are cached, getCancelInfo fetches them for the
 * cancel type, caches them with the first one preselected, and calls showCancelDialog again. The
 * dialog's OK leads to cancelOrder, which sends the checked reason, adding the typed text only for
 * the last reason. Success toasts, closes the dialog and reports to the CancelOrderCallback, which
 * also supplies the order ID and type, falling back to "" and TYPE_DEFAULT when none is set.
 */
package com.valnonia.happybuy.order;

import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.presenter.BasePresenter;
import com.valnonia.core.ui.CommonDialogView;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuylibs.bean.order.CancelInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class OrderCancelPresenter extends BasePresenter{

    public final static String PAY_TIMEOUT = "PAYTIMEOUT";

    public final static int TYPE_DEFAULT = 0;
    public final static int TYPE_UNSHIPPED = 1;
    public final static int TYPE_REFUNDED = 2;

    /**
     * Keyed by order ID. The shown code never removes entries, so reopening for the same order
     * reuses its list with the check marks it had.
     */
    HashMap<String,ArrayList<CancelInfo>> infoCache = new HashMap<>();
    CancelReasonDialog cancelDialog;

    CancelOrderCallback callback;

    public ArrayList<CancelInfo> getData(){
        // Returns null when no reasons are cached for the current order.
        if(StringUtils2.MapNotNull(infoCache) && infoCache.containsKey(getCurrentOrderId())){
            return infoCache.get(getCurrentOrderId());
        }

        return null;
    }

    public OrderCancelPresenter(OrderActionView view) {
        super(view);
    }

    public void setiCancelOrder(CancelOrderCallback callback){
        this.callback = callback;
    }

    int getCancelType(){
        return callback != null ? callback.getType() : TYPE_DEFAULT;
    }

    public void getCancelInfo(){

        int cancelType = getCancelType();

        String type = "";
        // TYPE_UNSHIPPED maps to "2", and TYPE_DEFAULT and TYPE_REFUNDED map to "1". Any other
        // value leaves the string empty, and only an error toast is shown.
        switch (cancelType){
            case TYPE_DEFAULT:
                type = "1";

                break;
            case TYPE_REFUNDED:
                type = "1";

                break;
            case TYPE_UNSHIPPED:
                type = "2";

                break;
        }

        if(StringUtils2.StringNotNull(type)){
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new BaseCancelCallback<CommonListMode<CancelInfo>>(new CommonListMode<>(new CancelInfo()),getCtrl()) {
                @Override
                public void onSuccess(CommonListMode<CancelInfo> data, int code) {
                    // An empty result caches nothing and opens no dialog.
                    if(StringUtils2.ListNotNull(data.getRows())){
                        ArrayList<CancelInfo> value = data.getRows();
                        // Preselecting the first reason means one reason is already checked when
                        // the dialog opens.
                        value.get(0).setChecked(true);

                        infoCache.put(getCurrentOrderId(),value);

                        // The cache now holds a non-empty list for this order, so this call opens
                        // the dialog rather than fetching again.
                        showCancelDialog();
                    }
                }
            }).getCancelReason(type);
        }
        else{
            toastError("未知订单类型");
        }
    }

    public void cancelOrder(String msg) {
        CancelInfo info = getSelectedOne();
        if (info != null) {

            ArrayList<CancelInfo> datas = getData();

            // For example, with 4 reasons, index 3 is the free-text reason and needs non-empty
            // text, while indexes 0 to 2 send an empty message.
            int index = datas.indexOf(info);

            // the last reason requires a typed message
            if(index == datas.size() -1){
                if(!StringUtils2.StringNotNull(msg)){
                    // Returning here leaves the dialog open for the user to type a reason.
                    getCtrl().toastWarning("请输入其他理由");
                    return;
                }
            }
            else{
                msg = "";
            }

            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new BaseCancelCallback<IApiNetMode>(null,getCtrl()) {
                @Override
                public void onSuccess(IApiNetMode data, int code) {

                    // TYPE_UNSHIPPED gets the refund-time message and all other types get the
                    // cancel message.
                    String resultMsg = getCancelType() == TYPE_UNSHIPPED ? "系统将在1到7个工作日内为您完成退款" : "取消订单成功";

                    if(getCtrl() != null) {
                        getCtrl().toastSuccess(resultMsg);
                    }
                    if(cancelDialog != null && cancelDialog.isShowing()) {
                        cancelDialog.dismiss();
                    }

                    if(callback != null){
                        // The selected reason is read again from the cache at success time.
                        callback.cancelSuccess(getCurrentOrderId(),getSelectedOne());
                    }
                }
            }).cancelOrder(AppPreferences.getToken(getContext()),getCurrentOrderId(),String.valueOf(info.getId()),msg);
        }
    }

    /**
     * Returns the first checked reason, or null when nothing is cached or nothing is checked.
     */
    public CancelInfo getSelectedOne(){
        ArrayList<CancelInfo> list = getData();
        if(list == null){
            return null;
        }

        Iterator<CancelInfo> iterator = list.iterator();
        while (iterator.hasNext()){
            CancelInfo info = iterator.next();
            if(info.isChecked()){
                return info;
            }
        }

        return null;
    }

    String getCurrentOrderId(){
        return callback != null ? callback.getOrderId() : "";
    }

    void showCancelDialog(){
        // Created once, and its OK listener routes to cancelOrder on this presenter.
        if(cancelDialog == null){
            cancelDialog = new CancelReasonDialog(getCtrl());
            cancelDialog.setCancelOrderListener(new CancelReasonDialog.CancelOrderListener() {
                @Override
                public void cancelOrder(String msg) {
                    OrderCancelPresenter.this.cancelOrder(msg);

                }
            });
        }

        // An already visible dialog is left as it is and not refreshed.
        if(cancelDialog.isShowing()){
            return;
        }

        if(StringUtils2.ListNotNull(getData())){
            cancelDialog.show(getData(),getCurrentOrderId(),getCancelType());
        }
        else{
            getCancelInfo();
        }
    }

    abstract class BaseCancelCallback<T extends IApiNetMode> extends DataCallback<T>{

        public BaseCancelCallback(T t, CommonDialogView d) {
            super(t, d);
        }

        @Override
        public void onError(String message, String code) {
            // A PAY_TIMEOUT error goes to the customer-service dialog instead of the default
            // handling, but only when a callback is set.
            if(code.equals(PAY_TIMEOUT) && callback != null){
                callback.showCustomerServiceDialog(message);
                return;
            }
            super.onError(message, code);
        }
    }
}
