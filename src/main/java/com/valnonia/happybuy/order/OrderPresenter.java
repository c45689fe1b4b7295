/*
 * Runs the action chosen for one order. doSomething records the order type, and optionally the ids
 * and amount, then routes to a cancel dialog, the cashier screen, a confirm-receipt dialog, a
 * return or refund-detail screen, or a buy-again request. Cancelling is handed to an
 * OrderCancelPresenter, with this class registered as its CancelOrderCallback supplying
 * getOrderId, getType, showCustomerServiceDialog and cancelSuccess. Ids and amounts are read from
 * the view first and fall back to the values last given to doSomething. Finished actions are
 * reported to the view through doSomeThingEnd with the stored order type.
 */
package com.valnonia.happybuy.order;

import android.view.View;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.presenter.BasePresenter;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.order.CancelInfo;

public class OrderPresenter extends BasePresenter implements CancelOrderCallback {
    /**
     * One ConfirmDialog, created on first use, is shared by the customer-service prompt and the
     * confirm-receipt prompt, so showing one replaces the other.
     */
    ConfirmDialog customerServiceDialog;

    OrderCancelPresenter cancelHelper;
    /**
     * Kept after dispatch because getType and cancelSuccess read it later, when the cancel flow
     * answers.
     */
    OrderPresenterType orderType;
    /**
     * Fallback values from the four-argument doSomething; the getters below replace them whenever
     * the view supplies a non-empty value.
     */
    String orderId;
    String totalMoney;
    String refundId;

    public OrderPresenter(OrderActionView ctrl) {
        super(ctrl);

        cancelHelper=new OrderCancelPresenter(ctrl);
        // Registers this presenter as the cancel helper's callback before any action can run.
        cancelHelper.setiCancelOrder(this);
    }

    /**
     * Stores the ids and amount first so the branches taken in doSomething(orderType) can fall
     * back to them.
     */
    public void doSomething(OrderPresenterType orderType, String orderId, String totalMoney,String refundId){
        this.orderId=orderId;
        this.refundId=refundId;
        this.totalMoney=totalMoney;
        doSomething(orderType);
    }

    public void doSomething(OrderPresenterType orderType){
        // Types with no matching branch are still stored but start no action; three cancel-style
        // types open the same cancel dialog and differ only through getType.
        this.orderType=orderType;
        if(orderType==OrderPresenterType.UNPAY_CANCEL){//待付款-取消订单
            cancelOrder();
        }else if(orderType==OrderPresenterType.UNPAY_PAY){//待付款-付款
            toCashier();
        }else if(orderType==OrderPresenterType.UNSEND_CANCEL){//待发货-取消订单
            cancelOrder();
        }else if(orderType==OrderPresenterType.UNSEND_REFUND){//待发货-申请退款
            cancelOrder();
        }else if(orderType==OrderPresenterType.UNRECEIPT_PAY){//待收货-付款
            toCashier();
        }else if(orderType==OrderPresenterType.UNRECEIPT_RECEIPT){//待收货-确认收货
            showConfirmReceiptDialog();
        }else if(orderType==OrderPresenterType.SUCCESS_RETURNS){//成功-申请退货
            toReturns();
        }else if(orderType==OrderPresenterType.SUCCESS_BUY_AGAIN){//成功-再买一单
            buyAgain();
        }else if(orderType==OrderPresenterType.SUCCESS_RETURNS_DETAILS){//成功-退款详情
            toReturnDetails();
        }
    }

    @Override
    public void showCustomerServiceDialog(String message) {
        // Created lazily with the controller as its argument, then reused for later prompts.
        if (customerServiceDialog == null) {
            customerServiceDialog = new ConfirmDialog(getCtrl());
        }
        // An open prompt is dismissed first, so only one is visible before the new content is
        // shown.
        if(customerServiceDialog.isShowing()){
            customerServiceDialog.dismiss();
        }
        customerServiceDialog.show("温馨提示", message, "取消", "联系客服", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button dials customer service and then closes the dialog; the first
                // button gets a null listener.
                DialogHelper2.connectServicePhone(getContext());
                customerServiceDialog.dismiss();
            }
        });
    }

    @Override
    public int getType() {
        // Maps the stored order type to a cancel type: UNPAY_CANCEL gives 0, UNSEND_REFUND 1,
        // UNSEND_CANCEL 2, and any other type, or none set yet, falls back to 0.
        int type = 0;
        if (orderType == OrderPresenterType.UNPAY_CANCEL) {
            type = 0;
        } else if (orderType == OrderPresenterType.UNSEND_REFUND) {
            type = 1;
        } else if (orderType == OrderPresenterType.UNSEND_CANCEL) {
            type = 2;
        }
        return type;
    }

    /**
     * Forwards the finished cancel to the view with the type that started it, so the view can tell
     * a refund from a plain cancel.
     */
    @Override
    public void cancelSuccess(String orderId, CancelInfo cancelInfo) {
        ((OrderActionView)getCtrl()).doSomeThingEnd(orderId,orderType,cancelInfo);
    }

    @Override
    public String getOrderId() {
        // The view's id wins when it is non-empty and is written back into the field; otherwise
        // the stored id is returned, which stays null if neither source ever set one.
        if(getCtrl()!=null){
            if(StringUtils2.StringNotNull(((OrderActionView)getCtrl()).getOrderId())){
                orderId= ((OrderActionView)getCtrl()).getOrderId();
            }
        }
        return orderId;
    }

    /**
     * Same view-first rule as getOrderId, for the refund id used by the refund-detail screen.
     */
    String getRefundId2() {
        if(getCtrl()!=null){
            if(StringUtils2.StringNotNull(((OrderActionView)getCtrl()).getRefundId())){
                refundId= ((OrderActionView)getCtrl()).getRefundId();
            }
        }
        return refundId;
    }

    /**
     * Same view-first rule, for the amount handed to the cashier.
     */
    String getTotalMoney2() {
        if(getCtrl()!=null){
            if(StringUtils2.StringNotNull(((OrderActionView)getCtrl()).getTotalMoney())){
                totalMoney= ((OrderActionView)getCtrl()).getTotalMoney();
            }
        }
        return totalMoney;
    }

    /**
     * 取消订单
     */
    void cancelOrder(){
        if(cancelHelper!=null){
            cancelHelper.showCancelDialog();
        }
    }

    /**付款
     * 去收银台
     * */
    void toCashier(){
        // Opens the cashier activity named by a string resource, passing the order id under code
        // and the amount under totalMoney.
        startClass(getString(AppResources.ResString.HappyBuyCashierActivity)
                , MapUtils.getHashObj("code",getOrderId()
                        ,"totalMoney",getTotalMoney2()));
    }

    /**待收货-确认收货
     * 弹出确认收货对话框
     * */
    void showConfirmReceiptDialog(){
        if (customerServiceDialog == null) {
            customerServiceDialog = new ConfirmDialog(getCtrl());
        }
        if(customerServiceDialog.isShowing()){
            customerServiceDialog.dismiss();
        }
        customerServiceDialog.show("是否确认收货？", "请务必确定已收到该订单的商品", "取消", "确认收货", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only after the user confirms is confirmReceipt sent with the stored login token
                // and the order id; on success a toast is shown and the view is told the action
                // ended, with no CancelInfo.
                HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback(null,getCtrl()){

                    @Override
                    public void onSuccess(IApiNetMode netMode, int id) {
                        OrderPresenter.this.toastSuccess("您已确认收货");
                        ((OrderActionView)OrderPresenter.this.getCtrl()).doSomeThingEnd(OrderPresenter.this.getOrderId(),orderType,null);
                    }
                }).confirmReceipt(AppPreferences.getToken(getContext()),getOrderId());
            }
        });
    }

    /**成功-再买一单
     * 加入购物车
     * */
    void buyAgain(){
        // Sends the buy-again request at once, without a confirmation dialog; success only shows a
        // toast and does not notify the view.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback(null, getCtrl()) {

            @Override
            public void onSuccess(IApiNetMode netMode, int id) {
                OrderPresenter.this.toastSuccess("已成功加入乐购购物车");
            }
        }).orderBuyAgain(AppPreferences.getToken(getContext()),getOrderId());
    }

    /**成功-申请退货
     * 去到申请退货页面
     * */
    void toReturns(){
        // The return screen receives the order id under the key orderCode.
        startClass(getString(AppResources.ResString.ApplicationReturnActivity)
                ,MapUtils.getHashObj("orderCode",getOrderId()));
    }

    /**成功-退款详情
     * 某个退款详情页面
     * */
    void toReturnDetails(){
        // The refund-detail screen receives the refund id under the key giftGuid.
        startClass(getString(AppResources.ResString.ReturnGoodsDecActivity)
                , MapUtils.getHashObj("giftGuid",getRefundId2()));
    }


}
