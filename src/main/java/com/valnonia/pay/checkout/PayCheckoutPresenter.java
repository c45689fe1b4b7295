/*
 * Runs an order checkout: it takes the chosen payment method, gets payment parameters from the
 * backend, and hands them to the matching channel. The channels are a bank-card flow, a union-pay
 * web page, WeChat, Alipay, or an account or delivery payment confirmed by trade password or
 * fingerprint. It then queries the order status to open a success screen or a "check later"
 * dialog. pay() stores payType, gatewayId, orderCode and payPassword in fields that later
 * callbacks read, so it must run before any result arrives. Results return through
 * onActivityResult, the EventBus onEventMainThread handlers, and a main-looper Handler fed by the
 * Alipay worker thread.
 */
package com.valnonia.pay.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.FingerprintDialog;
import com.valnonia.component.widgets.PayChangePwdDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.presenter.BasePresenter;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.SetSecreat;
import com.valnonia.core.bean.pay.PayResult;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityRequestCode;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.fingerprint.base.BaseAuthenticator;
import com.valnonia.core.model.PayRefreshEvent;
import com.valnonia.core.model.PaySuccessEvent;
import com.valnonia.core.model.StatusHolder;
import com.valnonia.core.model.TypeValueHolder;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.R;
import com.valnonia.pay.bean.OrderDetail;
import com.valnonia.pay.bean.PayParams;
import com.valnonia.pay.bean.PayType;
import com.valnonia.pay.bean.SysTimeBean;
import com.valnonia.pay.bean.ValnoNiaOrderState;
import com.valnonia.pay.bind.PayApiClient;
import com.valnonia.pay.info.CardInfo;
import com.valnonia.pay.info.PayInfo;
import com.valnonia.pay.view.PayOrderView;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class PayCheckoutPresenter extends BasePresenter {
    //账户支付
    public static final String PAY_ACCOUNT = "pay_account";
    /**
     * BAITIAO is the payment-type string sent when payType is PAY_TYPE_DELIVERY; PAY_ACCOUNT is
     * sent for every other password or fingerprint payment.
     */
    public static final String BAITIAO = "baitiao";
    public static final String FLAG_OFF = "0";
    public static final String FLAG_ON = "1";

    /**
     * Compared with PayOrderView.getOrderType() by isCreditRepay and isDeliveryOrder; these two
     * decide the type codes, the status query and the success extras.
     */
    public static final int ORDER_TYPE_CREDIT = 1;// 信用还款
    public static final int ORDER_TYPE_DELIVERY = 2;// 货到付款

    //支付类型
    public static final int PAY_TYPE_BAOFOO = 3;// 宝付
    /**
     * Some constants share a value: PAY_TYPE_UNIONPAY and PAY_TYPE_UNIONPAY_WEB are both 5, and
     * PAY_TYPE_BAOFOO and PAY_TYPE_CREDIT are both 3. Any switch or comparison on one of a pair
     * therefore also matches the other.
     */
    public static final int PAY_TYPE_UNIONPAY = 5;// 银联APP支付
    public static final int PAY_TYPE_UNIONPAY_WEB = 5;// 银联WEB支付
    public static final int PAY_TYPE_ALIPAY = 6;// 支付宝app支付
    public static final int PAY_TYPE_WECHAT = 7;// 微信App支付
    public static final int PAY_TYPE_ACCOUNT = 4;// 账户支付
    public static final int PAY_TYPE_CREDIT = 3;// 信用支付
    public static final int PAY_TYPE_DELIVERY = 2;// 货到付款

    /**
     * Backend error codes checked in the pay callback's onError; the three trade-password codes
     * lead to showPayErrorDialog, and the fingerprint code (compared ignoring case) clears the
     * stored fingerprint.
     */
    public static final String ERROR_NO_TRADE_PASSWORD = "PAYACCOUNT_9019";// 未设置交易密码
    public static final String ERROR_TRADE_PASSWORD_NOT_SET = "PAYACCOUNT_000009";
    public static final String ERROR_TRADE_PASS_FROZEN = "FREEZETRADEPASS_0208";// 交易密码已经冻结
    public static final String ERROR_FINGERPRINT_INVALID = "66666";// 指纹无效

    /**
     * Holds a PAY_TYPE_* value set by pay(); the pay callback, the password listener and the
     * fingerprint path read it later to choose how to continue.
     */
    private int payType;// 支付方式
    /**
     * gatewayId, orderCode and payPassword are also set by pay() and sent with every parameter
     * request, and startBaoPay reuses gatewayId and orderCode.
     */
    String gatewayId;
    String orderCode;
    String payPassword;

    /**
     * Created once in showAccountPayDialog and reused; dismissed when parameters arrive or on most
     * errors, but kept open to show a wrong-password message.
     */
    PayChangePwdDialog pwdDialog;// 输入密码
    /**
     * Shared by showOrderPaidDialog and showPayErrorDialog; each dismisses it first if it is
     * showing before filling it with new content.
     */
    ConfirmDialog confirmDialog;// 订单支付
    private FingerprintDialog fingerprintDialog;// 指纹

    /**
     * Given to the FingerprintDialog in initFingerprintDialog; a match continues into the
     * fingerprint payment, and a hard failure falls back to the password dialog.
     */
    private BaseAuthenticator.Callback fingerprintCallback = new BaseAuthenticator.Callback() {
        @Override
        public void onSucceed() {
            if (fingerprintDialog != null) {
                fingerprintDialog.dismiss();
            }
            onFingerprintVerified();
        }

        @Override
        public void onNotMatch(int availableTimes) {
            // A mismatch only warns and leaves the dialog open for another attempt; the
            // remaining-attempt count is not shown.
            String msg = getString(R.string.fingerprint_recognition_failed);
            toastWarning(msg);
        }

        @Override
        public void onFailed(boolean isDeviceLocked) {
            String msg = getString(R.string.fingerprint_recognition_error);

            toastWarning(msg);
            // The password dialog opens before the fingerprint dialog closes, so the user moves
            // straight to the alternative.
            showAccountPayDialog();
            if (fingerprintDialog != null) {
                fingerprintDialog.dismiss();
            }
        }

        @Override
        public void onStartFailedByDeviceLocked() {
        }
    };
    /**
     * Created lazily on the main looper so that toasts and status queries started from the Alipay
     * worker thread run on the UI thread.
     */
    Handler resultHandler;

    /**
     * Codes handled: 4000 unknown error, 4002 success (queries the order status), 4003 user
     * cancel, 4005 network error; any other code is received and ignored.
     */
    void sendResultMessage(int msgWhat) {
        if (resultHandler == null) {
            resultHandler = new Handler(getContext().getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 4000:
                            toastError("未知错误");
                            break;
                        case 4002: //支付成功
                            queryOrderStatus();
                            break;
                        case 4003://用户取消支付
                            toastInfo("您已取消支付");
                            break;
                        case 4005://网络错误
                            toastError("网络错误");
                            break;
                    }
                }
            };
        }

        resultHandler.sendEmptyMessage(msgWhat);
    }

    public PayCheckoutPresenter(PayOrderView iBaseView) {
        super(iBaseView);
    }

    /**
     * 支付
     *
     * @param payType
     */
    public void pay(PayType payType, String orderCode, String payPwd) {
        // A null method shows an error and stores nothing, so the fields keep the values of any
        // earlier call.
        if (payType == null) {
            toastError("支付信息缺失");
            return;
        }

        // The fields are stored before branching because the callbacks fired later read them
        // instead of taking parameters.
        gatewayId = String.valueOf(payType.getGatewayId());
        this.payType = payType.getPayType();
        this.payPassword = payPwd;
        this.orderCode = orderCode;
        String payMethod = "";
        switch (payType.getPayType()) {
            // Bank-card payment opens the card list when the user has bound cards
            // (getCardNumbers() > 0) and card binding otherwise; the chosen card comes back as a
            // CardInfo event, which starts startBaoPay.
            case PAY_TYPE_BAOFOO:
                payMethod = "quickPay_baofoo";
                int unionPayBank = payType.getCardNumbers();
                HashMap map = new HashMap();
                map.put("code", orderCode);
                map.put("fromStatus", getOrderFrom());
                map.put("id", gatewayId);// gatewayId
                if (isCreditRepay()) {
                    // Added only for credit repayments, matching the "100" type that the request
                    // below sends in the same case.
                    map.put("or_ty", "100");
                }

                if (unionPayBank > 0) {
                    getCtrl().startClass(getString(R.string.MyBankCardActivity), map);
                } else {
                    getCtrl().startClass(getString(R.string.BindBankCardActivity), map);
                }
                break;
            case PAY_TYPE_UNIONPAY:
                payMethod = "unionpayApp";
                break;
            case PAY_TYPE_ALIPAY:
                payMethod = "alipay";
                break;
            case PAY_TYPE_WECHAT:
                payMethod = "wechat";
                break;
            // Delivery and account payments first need a trade password; checkPwdSet opens the
            // fingerprint or password dialog, which makes the request later, so these cases return
            // here.
            case PAY_TYPE_DELIVERY:
                checkPwdSet();
                return;
            case PAY_TYPE_ACCOUNT:
                checkPwdSet();
                return;
            default:
                toastError("未知支付方式");
        }

        // Because PAY_TYPE_CREDIT has the same value as PAY_TYPE_BAOFOO (3), the bank-card case
        // skips this request, while the union pay, Alipay and WeChat cases go on to
        // requestPayParam.
        if (payType.getPayType() != PAY_TYPE_CREDIT) {
            String type = null;
            // Type is "100" for a credit repayment and "101" for a delivery order; otherwise it
            // stays null.
            if (isCreditRepay()) {
                type = "100";
            } else if (isDeliveryOrder()) {
                type = "101";
            }
            requestPayParam(payMethod, "", type);
        }
    }

    /**
     * The HTML comes from PayParams and is URL-encoded as UTF-8 into the "htmlData" extra; a
     * successful result returns through onActivityResult under TO_PAY_YL_WEB.
     */
    void startUnionPayWeb(String html) {
        if (StringUtils2.StringNotNull(html)) {
            try {
                getiBaseView().startClassForResult(getString(R.string.UnionPayCallBackWebViewActivity),
                        MapUtils.getHashObj(new String[]{"htmlData", URLEncoder.encode(html, "UTF-8")}),
                        ActivityRequestCode.TO_PAY_YL_WEB.intValue());
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                toastError("未知错误");
            }
        } else {
            toastError("未知错误");
        }
    }

    void startBaoPay(String cardId) {

        // Origin, total money and order type come from the view, while gatewayId and orderCode
        // come from the last pay() call, so pay() must have run for this order; a successful
        // result returns under TO_PAY_BAO.
        PayOrderView payInfo = ((PayOrderView) getiBaseView());
        String orderFrom = payInfo.getOrderFrom();
        String orderMoney = payInfo.getTotalMoney();
        int orderType = payInfo.getOrderType();

        startClassForResult(getString(R.string.BaoPayActivity),
                MapUtils.getHashObj(new String[]{
                        "id", gatewayId,
                        "code", orderCode,
                        "card_id", cardId,
                        "fromStatus", orderFrom,
                        "money", orderMoney,
                        "orderType", orderType + ""
                }), ActivityRequestCode.TO_PAY_BAO.intValue());
    }

    /**
     * Called when an account payment response reports success, to confirm the result with the
     * server.
     */
    void retryQueryOrder() {
        queryOrderStatus();
    }

    /**
     * Server time is fetched first because the fingerprint payment request has to carry it.
     */
    void onFingerprintVerified() {
        fetchSystemTime();
    }

    private void fetchSystemTime() {
        new PayApiClient(new DataCallback<SysTimeBean>(new SysTimeBean(), getCtrl()) {
            @Override
            public void onSuccess(SysTimeBean data, int currentPage) {
                // A null time response stops the fingerprint payment silently, with the
                // fingerprint dialog already dismissed.
                if (data != null) {
                    checkFingerprintPay(data);
                }
            }
        }.setNeedDialog(false)).getSystemTime(getToken());
    }

    private void checkFingerprintPay(SysTimeBean data) {
        if (data != null) {
            String systemTime = data.getSystemTime();
            String fingerprint = AppPreferences.getPayFingerprint(getContext());
            // Both a stored pay fingerprint and a login token are required; without either no
            // request is sent.
            if (StringUtils2.StringNotNull(fingerprint) && StringUtils2.StringNotNull(AppPreferences.getToken(getContext()))) {
                // Type "101" is sent for delivery orders and "0" for the rest, and the payment
                // string follows the same rule as the password listener.
                String payType = this.payType == PAY_TYPE_DELIVERY ? BAITIAO : PAY_ACCOUNT;
                requestFingerPay(payType, isDeliveryOrder() ? "101" : "0", systemTime, fingerprint);
            }
        }
    }

    private void requestFingerPay(String payType, String type, String systemTime, String fingerprint) {
        // Uses the same callback as the password path, so success routing and error handling
        // match; the stored payPassword and gatewayId from pay() go with it.
        new PayApiClient(createPayCallback()).getFingerPayParam(
                payPassword,
                orderCode,
                payType,
                gatewayId,
                "",
                getToken(),
                getOrderFrom(),
                type,
                systemTime,
                fingerprint);
    }

    void launchWeChatPay(PayParams payParams) {

        // Without parameters or a view there is nothing to launch, so the user only sees an error.
        if (payParams == null || getiBaseView() == null) {
            toastError("未知错误");
            return;
        }

        // The API object is built with the app id returned by the server; installation is checked
        // first because sendReq needs the WeChat client.
        IWXAPI spi = WXAPIFactory.createWXAPI(getiBaseView().getContext(), payParams.getAppid());

        boolean isWeChatAppInstalled = spi.isWXAppInstalled();
        if (isWeChatAppInstalled) {
            PayReq request = new PayReq();
            request.appId = payParams.getAppid();
            request.partnerId = payParams.getPartnerid();
            request.prepayId = payParams.getPrepayid();
            request.nonceStr = payParams.getNoncestr();
            request.timeStamp = payParams.getTimestamp();
            // "Sign=WXPay" is the fixed package value the WeChat SDK uses for app payment; the
            // other fields are passed through as the server signed them. The outcome is expected
            // back as a StatusHolder event.
            request.packageValue = "Sign=WXPay";
            request.sign = payParams.getSign();
            spi.sendReq(request);
        } else {
            toastError("请确认手机是否安装了微信app客户端");
        }
    }

    void launchAlipay(final String orderStr) {
        // Alipay's PayTask needs an Activity, so a view whose context is not an Activity is
        // rejected with an error.
        if (getiBaseView() == null || !(getiBaseView().getContext() instanceof Activity)) {
            toastError("未知错误");
            return;
        }

        // PayTask.pay blocks until the user finishes, so it runs on a separate thread and reports
        // through EventBus and the main-looper handler instead of touching the UI.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) getiBaseView().getContext());
                String result = alipay.pay(orderStr, true);
                PayResult payResult = new PayResult(result);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // Success requires both resultStatus "9000" and the result text containing
                // success="true"; either alone falls into the failure branches.
                boolean isSuccess = resultInfo.contains("success=\"true\"");
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000") && isSuccess) {
                    EventBus.getDefault().post(new EventBusObject(payResult.getResultStatus(), 4002));
                    sendResultMessage(4002);
                } else {
                    // “8000” 代表支付结果还在等待确认，不做处理
                    if (TextUtils.equals(resultStatus, "8000")) {
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        if (TextUtils.equals(resultStatus, "6002")) {
                            // Status 6002 maps to the network-error code 4005, 6001 to the cancel
                            // code 4003, and any other status except 8000 to 4000; 8000 posts and
                            // shows nothing.
                            sendResultMessage(4005);
                            EventBus.getDefault().post(new EventBusObject(payResult.getResultStatus(), 4005));
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            sendResultMessage(4003);
                            EventBus.getDefault().post(new EventBusObject(payResult.getResultStatus(), 4003));
                        } else {
                            sendResultMessage(4000);
                            EventBus.getDefault().post(new EventBusObject(payResult.getResultStatus(), 4000));
                        }
                    }
                }
            }
        };
        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    void queryOrderStatus() {
        // Three status endpoints are used: credit repayments query by order code, orders from
        // source "1" query the HB endpoint by order code, and the rest query by order id with type
        // "101" for delivery or "0".
        if (isCreditRepay()) {
            new PayApiClient(new DataCallback<ValnoNiaOrderState>(new ValnoNiaOrderState(), getCtrl()) {
                @Override
                public void onSuccess(ValnoNiaOrderState data, int currentPage) {
                    // A paid state opens the success screen; an unpaid or null result shows the
                    // "check order later" dialog instead of an error.
                    if (data != null) {
                        if (data.isPaySuccess()) {
                            onOrderPaid(data);
                        } else {
                            showOrderPaidDialog();
                        }
                    } else {
                        showOrderPaidDialog();
                    }
                }
            }).getCreditOrderStatus(getToken(), getOrderInfo().getOrderCode());
        } else if("1".equals(getOrderFrom())){
            new PayApiClient(new DataCallback<OrderDetail>(new OrderDetail(), getCtrl()) {
                @Override
                public void onSuccess(OrderDetail data, int currentPage) {
                    if (data != null) {
                        if (data.isPaySuccess()) {
                            onHappyBuyPaid(data);
                        } else {
                            showOrderPaidDialog();
                        }
                    } else {
                        showOrderPaidDialog();
                    }
                }
            }).getOrderStatusHB(getToken(), getOrderInfo().getOrderCode());
        } else {
            String type = isDeliveryOrder() ? "101" : "0";
            new PayApiClient(new DataCallback<ValnoNiaOrderState>(new ValnoNiaOrderState(), getCtrl()) {
                @Override
                public void onSuccess(ValnoNiaOrderState data, int currentPage) {
                    if (data != null) {
                        if (data.isPaySuccess()) {
                            onOrderPaid(data);
                        } else {
                            showOrderPaidDialog();
                        }
                    } else {
                        showOrderPaidDialog();
                    }
                }
            }).getOrderStatus(getToken(), getOrderInfo().getOrderId(), type);
        }
    }

    /**
     * Only a PAY_SUCCESS result from the union-pay web screen or the bank-card screen triggers a
     * status query; every other result is ignored here.
     */
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // 1.银联支付WEB
        if (requestCode == ActivityRequestCode.TO_PAY_YL_WEB.intValue() && resultCode == ActivityResultCode.PAY_SUCCESS.intValue()) {
            queryOrderStatus();
        } else if (requestCode == ActivityRequestCode.TO_PAY_BAO.intValue() && resultCode == ActivityResultCode.PAY_SUCCESS.intValue()) {
            queryOrderStatus();
        }
    }

    void onHappyBuyPaid(OrderDetail bean){
        // 支付成功
        EventBusUtils.post(new PayInfo(orderCode, 1));

        // Extras come from the server detail, except orderCode, which is the field set by pay();
        // "payType" is added only when the payment method is 2.
        HashMap map = new HashMap();
        map.put("totalMoney", MoneyUtils.rahToStr(bean.getMoney()));
        map.put("orderCode", orderCode);
        if(bean.getOrderPaymentMethod() == 2){
            map.put("payType", "deliveryOnlinePay");
        }
        map.put("payWay", String.valueOf(bean.getPayModeDesc()));
        map.put("time", DateUtils.covertDateToSpanceStringNoSS(bean.getOrderPaymentDate()));
        startClass(getString(R.string.HappyBuyPaySuccessActivity), map);

        // The checkout activity finishes after the success screen starts, so going back does not
        // return to the paid order.
        getCtrl().getActivity().finish();
    }

    /**
     * 已经支付
     */
    void onOrderPaid(ValnoNiaOrderState state) {
        // 支付成功
        EventBus.getDefault().post(new TypeValueHolder(1));

        // Extras come from the returned state, except orderId, which is read from the view;
        // amounts are formatted with MoneyUtils.rahToStr.
        HashMap<String, String> map = MapUtils.getHashObj(new String[]{
                "orderId", ((PayOrderView) getiBaseView()).getOrderId(),
                "sendMoney", MoneyUtils.rahToStr(state.getGivenMoeny()),
                "orderCode", state.getOrderCode(),
                "payMoney", "" + MoneyUtils.rahToStr(state.getMoney()),
                "payType", "" + state.getPayTypeDesc(),
                "payTime", "" + DateUtils.covertDateToSpanceString(state.getOrderPaymentDate()),
                "resource", String.valueOf(state.getResource()),
                "isParent", String.valueOf(state.isParent()),
        });

        if (isCreditRepay()) {
            map.put(ActivityExtraKey.IS_CREDIT_REPAY.toString(), "1");
        }

        if (isDeliveryOrder()) {
            map.put("iscurtain", "1");
        }

        // Order type 3 opens the recharge success screen, and every other type the general payment
        // success screen.
        startClass(state.getOrderType() == 3 ? getString(R.string.RechargeSuccessActivity) : getString(R.string.PaySuccessActivity), map);

        getCtrl().getActivity().finish();
    }

    /**
     * token
     *
     * @return 返回token
     */
    String getToken() {
        // Returns null when there is no controller; callers pass that value straight into their
        // requests.
        if (getCtrl() != null) {
            return AppPreferences.getToken(getCtrl().getContext());
        }
        return null;
    }

    /**
     * 提示稍后查看订单支付状态
     */
    void showOrderPaidDialog() {
        // The dialog cannot be cancelled, so the user must press the "view order" button, which
        // always leaves checkout.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(getCtrl());
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
        }
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog.show("", "订单支付完成，请稍后查看订单状态", "", "查看订单", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Credit repayments open the repayment list with type "3"; orders from source "1"
                // open their detail by orderCode; delivery orders only post TypeValueHolder(1) and
                // finish; the rest open the buyer's to-send order list.
                if (isCreditRepay()) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put(ActivityExtraKey.TYPE.toString(), "3");
                    startClass(getString(R.string.CreditRepayActivity), map);
                }
                else if("1".equals(getOrderFrom())){
                    startClass(getString(R.string.HappyBuyOrderDetailActivity), MapUtils.getHashObj(new String[]{
                            "orderCode", orderCode
                    }));
                }
                else {
                    if(isDeliveryOrder()){
                        EventBus.getDefault().post(new TypeValueHolder(1));
                        getCtrl().getActivity().finish();
                        // Returns early because the activity has already finished on this branch.
                        return;
                    }
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("role", UserTypeEnum.BUY.toString());
                    map.put("orderType", OrderStatusEnum.TO_SEND.toString());
                    startClass(getString(R.string.MyOrderActivity), map);
                }
                getCtrl().getActivity().finish();
            }
        });
    }

    void showPayErrorDialog(String code, String message) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(getCtrl());
            confirmDialog.setCancelable(false);
            confirmDialog.setCanceledOnTouchOutside(false);
        }
        if (confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        // 未设置交易密码
        if (ERROR_NO_TRADE_PASSWORD.equals(code)) {
            confirmDialog.show("", "您还没有设置交易密码", "设置密码", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startClass(getString(R.string.PayChangePwdActivity), null);
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                }
            }, null);
        }

        //交易密码已冻结
        else if (ERROR_TRADE_PASS_FROZEN.equals(code)) {
            confirmDialog.show("提示", message, "取消", "找回交易密码", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();// 关闭弹框
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startClass(getString(R.string.SettingForgetPwdActivity), null);
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();// 关闭弹框
                    }
                }
            });
        }
        //支付密码错误
        else {
            confirmDialog.show("", "支付密码错误,请重试", "重试", "忘记密码", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reopens the password dialog before closing this one, so input goes
                    // straight back to the same payment.
                    showAccountPayDialog();
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startClass(getString(R.string.SettingForgetPwdActivity), null);
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                }
            });


        }
    }

    /**
     * 显示支付弹框
     */
    public void showAccountPayDialog() {
        // The listener below is created only once, so it reads payType each time a password is
        // entered.
        if (pwdDialog == null) {
            pwdDialog = new PayChangePwdDialog(getContext());
            pwdDialog.setOnPwdText(new PayChangePwdDialog.OnPwdText() {
                @Override
                public void OnGetPwdText(String text) {
                    String type = isDeliveryOrder() ? "101" : null;
                    // The typed password goes in as pwd, with type "101" for delivery orders and
                    // null otherwise; payType is read at entry time, not when the listener was
                    // created.
                    requestPayParam(payType == PAY_TYPE_DELIVERY ? BAITIAO : PAY_ACCOUNT, String.valueOf(text), type);
                }

                @Override
                public void onCancel() {
                    closeDialog();
                }
            });
        }
        SpannableBuilder msg2 = new SpannableBuilder();
        msg2.addText(14, Color.parseColor("#666666"), "请输入交易密码，完成支付");

        // Each call rebuilds and shows the dialog and reattaches the forgot-password handler,
        // which opens password recovery and closes the dialog.
        pwdDialog.builder().setTitle("确认支付").setMsg2(msg2).show();
        pwdDialog.getLossText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(getString(R.string.SettingForgetPwdActivity), null);
                if (pwdDialog != null) {
                    pwdDialog.dismiss();
                }
            }
        });
    }

    void showPwdError(final String errorMsg) {
        // Does nothing if the password dialog was never created; otherwise it keeps the dialog
        // open, replaces the hint with the server message and clears the input for another try.
        if (pwdDialog != null) {
            SpannableBuilder msg2 = new SpannableBuilder();
            msg2.addText(14, Color.parseColor("#666666"), errorMsg);
            pwdDialog.setMsg2(msg2);
            pwdDialog.cleanInputPwd();
        }
    }

    void requestPayParam(String type, String pwd, String orderType) {
        // No request is made without a payment-type string; both the stored payPassword and the
        // newly typed pwd are sent, through the shared pay callback.
        if (StringUtils2.StringNotNull(type)) {

            new PayApiClient(createPayCallback()).getPayParam(
                    payPassword,
                    orderCode,
                    type,
                    gatewayId,
                    "",
                    getToken(),
                    pwd,
                    getOrderFrom(),
                    orderType);

        }
    }

    /**
     * A new callback is built for each request; on success it closes the password dialog and
     * branches on the payType field, not on the response.
     */
    private DataCallback createPayCallback() {
        DataCallback<PayParams> payParamsDataCallback = new DataCallback<PayParams>(new PayParams(), getCtrl()) {
            @Override
            public void onSuccess(PayParams data, int currentPage) {

                if (pwdDialog != null) {
                    // 密码输入弹框
                    pwdDialog.dismiss();
                }
                switch (payType) {
                    // Because the web and app union-pay constants share the value 5, a union-pay
                    // selection lands here and opens the web page.
                    case PAY_TYPE_UNIONPAY_WEB: {//银联WEB
                        startUnionPayWeb(data.getHtmlStr());
                    }
                    break;
                    // The bank-card flow continues through the card screens and the CardInfo
                    // event, so a parameter response needs no action here.
                    case PAY_TYPE_BAOFOO: {//宝付

                    }
                    break;
                    case PAY_TYPE_WECHAT: {
                        launchWeChatPay(data);
                    }
                    break;
                    case PAY_TYPE_ALIPAY: {
                        launchAlipay(data.getOrderStr());
                    }
                    break;
                    case PAY_TYPE_ACCOUNT: {
                        // 账户支付

                        if (data.isSuccess()) {
                            retryQueryOrder();
                        } else {
                            showOrderPaidDialog();
                        }
                    }
                    break;
                    case PAY_TYPE_DELIVERY: {
                        // 货到付款
                        EventBusUtils.post(new PaySuccessEvent());
                        EventBusUtils.post(new PayRefreshEvent());
                        queryOrderStatus();
                    }
                    break;
                    default: {
                        toastError("未知支付方式");
                    }
                }
            }

            @Override
            public void onError(String message, String errorCode) {

                // 未设置交易密码 或 交易密码已经冻结
                if (ERROR_NO_TRADE_PASSWORD.equals(errorCode) || ERROR_TRADE_PASSWORD_NOT_SET.equals
                        (errorCode) || ERROR_TRADE_PASS_FROZEN.equals(errorCode)) {
                    showPayErrorDialog(errorCode, message);
                    if(pwdDialog != null){
                        pwdDialog.dismiss();
                    }
                    if (fingerprintDialog != null) {
                        fingerprintDialog.dismiss();
                    }
                } else {
                    if (fingerprintDialog != null) {
                        fingerprintDialog.dismiss();
                    }
                    if (ERROR_FINGERPRINT_INVALID.equalsIgnoreCase(errorCode)) {
                        // Removes the stored fingerprint for the current user, so hasFingerprint
                        // is false next time and the password dialog is used instead.
                        AppPreferences.reMoveFingerprint(getContext(), AppPreferences.getUserId(getContext()));
                        if (fingerprintDialog != null) {
                            fingerprintDialog.dismiss();
                        }
                        toastError(message);
                    } else if ((payType == PAY_TYPE_ACCOUNT || payType == PAY_TYPE_DELIVERY) && pwdDialog != null) {// 当前支付方式
                        // 密码错误
                        showPwdError(message);
                    } else {
                        if(pwdDialog != null){
                            pwdDialog.dismiss();
                        }

                        // Everything else closes the password dialog and falls back to
                        // DataCallback's default error handling.
                        super.onError(message, errorCode);
                    }
                }
            }
        };
        payParamsDataCallback.setNeedDialog(true);
        return payParamsDataCallback;
    }

    /**
     * 处理各种支付结果
     *
     * @param event
     */
    public void onEventMainThread(StatusHolder event) {
        // EventBus delivers onEventMainThread on the main thread; success and any unrecognised
        // status both trigger a status query, while cancel, unknown and failed statuses only show
        // a toast.
        int status = event.getStatus();
        if (status == ActivityResultCode.PAY_SUCCESS.intValue()) {
            // 查询订单状态-微信刷新状态
            queryOrderStatus();
        } else if (status == ActivityResultCode.PAY_CANCEL.intValue()) {
            toastInfo("您已取消支付");
        } else if (status == ActivityResultCode.PAY_UNKNOWN.intValue()) {
            toastError("未知错误");
        } else if (status == ActivityResultCode.PAY_FAILED.intValue()) {
            toastError("支付失败");
        } else {
            queryOrderStatus();
        }
    }

    // 选择了银行卡
    public void onEventMainThread(CardInfo info) {
        // A card event without a card id is ignored, so no bank-card payment starts.
        if (StringUtils2.StringNotNull(info.getCardId())) {
            startBaoPay(info.getCardId());
        }
    }

    /**
     * These helpers cast the view to PayOrderView on each call; the constructor only accepts a
     * PayOrderView, so the cast holds.
     */
    String getOrderFrom() {
        return getOrderInfo().getOrderFrom();
    }

    boolean isCreditRepay() {
        return getOrderInfo().getOrderType() == ORDER_TYPE_CREDIT;
    }

    boolean isDeliveryOrder() {
        return getOrderInfo().getOrderType() == ORDER_TYPE_DELIVERY;
    }

    PayOrderView getOrderInfo() {
        return ((PayOrderView) getiBaseView());
    }

    /**
     * 检查是否设置密码
     */
    private void checkPwdSet() {
        // If the password is set, the fingerprint dialog opens when a fingerprint is stored and
        // the password dialog otherwise; if it is not set, the setup dialog opens.
        DataCallback<SetSecreat> _request = new DataCallback<SetSecreat>(new SetSecreat(), getiBaseView()) {
            @Override
            public void onSuccess(SetSecreat secreat, int currentPage) {
                if (secreat != null) {
                    if (secreat.isSet()) {
                        if (hasFingerprint()) {
                            showFingerprintDialog();
                        } else {
                            showAccountPayDialog();
                        }
                    } else {
                        showPayErrorDialog(ERROR_NO_TRADE_PASSWORD, "");
                    }

                } else {
                    // A null response is treated as a failure with empty message and code, so it
                    // takes the fallback below.
                    onError("", "");
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                // After the default error handling, payment can still go ahead through fingerprint
                // or password entry, as if a password were set.
                super.onError(message, errorCode);
                if (hasFingerprint()) {
                    showFingerprintDialog();
                } else {
                    showAccountPayDialog();
                }
            }
        };

        ApiManager.getInstance().getCheckPwdSetNetApiImpl(_request).checkPwdSet(
                AppPreferences.getToken(getContext()));
    }

    boolean hasFingerprint() {
        // Only checks that a fingerprint value is stored in preferences; it does not check the
        // device sensor.
        String fingerprint = AppPreferences.getPayFingerprint(getContext());
        return StringUtils2.StringNotNull(fingerprint);
    }

    private void showFingerprintDialog() {
        if (fingerprintDialog == null) {
            initFingerprintDialog();
        }
        // The cancel handler is reattached on every show; cancelling only closes the dialog, and
        // no payment request is sent.
        View cancelView = fingerprintDialog.getCancelView();
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fingerprintDialog.dismiss();
                }
            });
        }
        fingerprintDialog.setCancelable(false);
        fingerprintDialog.show(true);
    }

    private void initFingerprintDialog() {
        // Built once and reused; both fallback paths, no enrolled fingerprint and the
        // back-to-account button, open the password dialog.
        fingerprintDialog = new FingerprintDialog(getCtrl());
        fingerprintDialog.setFingerprintManager(fingerprintCallback);
        fingerprintDialog.setFingerprintRecognitionFailCallBack(new FingerprintDialog.FingerprintFailListener() {
            @Override
            public void noFingerprint() {
                showAccountPayDialog();
            }

            @Override
            public void backToAccountClick() {
                showAccountPayDialog();
            }
        });
    }

    public void onDestroy() {
        // Only the fingerprint dialog has resources to release here; the password and confirm
        // dialogs are left as they are.
        if (fingerprintDialog != null) {
            fingerprintDialog.onDestroy();
        }
    }
}
