/*
 * Runs a checkout page for one order: reads the order fields from the page parameters, fetches the
 * available payment methods, lets the user pick one, and starts payment through PayRequestApi.
 * Payment results arrive through payCallback or event-bus events and become numbered messages for
 * PayResultHandler, which closes the progress dialog and opens the success page, a retry prompt, a
 * password prompt or a toast. The payType field is shared state: it is loaded from preferences,
 * used to mark the default row when the method list arrives, overwritten from the selected row on
 * pay, and saved again at the end of onClick. Balance payment (type 4) is checked against the
 * balance in the method list and asks for a password before the request is sent.
 */
package com.valnonia.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.utils.DialogUtils;
import com.valnonia.pay.PayRequestApi;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.NvOrderStateInfo;
import com.valnonia.core.bean.pay.PayTypeInfo;
import com.valnonia.core.bean.pay.PayTypeNew;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.pay.adapter.PayTypeAdapter;
import com.valnonia.ui.widgets.PayPasswordDialog;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles the pay button and the hotline view as click listener, and receives network responses
 * through handleMessage.
 */
public class PayTypeShowActivity extends AbstractFragmentActivity implements View.OnClickListener {
    /*layout*/
    private TextView moneyText;//订单金额

    private TextView payButton;//支付按钮
    private MyListView payListView;
    private PayTypeAdapter payTypeAdapter;
    /*数据*/
    private ArrayList<PayTypeNew> payTypes;
    /**
     * Set to this in bindViews; used for toasts and for the adapter.
     */
    private Context context;
    public static final String UNION_PAY_LABEL = "银联";
    public static final String WECHAT_PAY_LABEL = "微信";
    public static final String ALIPAY_LABEL = "支付宝";
    /*参数*/
    private String orderId;//订单id
    private String orderCode;//订单号
    private String totalMoney;//支付金额
    private String productName;//商品名称
    private String productPrice;//商品价格
    private String single;//购买数量
    private String orderType;//订单类型
    /**
     * Null until updateSelectedPayType copies the selected row's gateway id as a string; passed
     * with every pay request.
     */
    private String gatewayId;
    /**
     * The default of 6 is replaced by loadLatestPayType in setupViews, and again by the selected
     * row when pay is pressed.
     */
    private int payType = 6;//支付方式 银联：5，支付宝：6，微信：7,账户余额：4
    /**
     * Stays 0 until the method list contains a type-4 row, so before that any positive amount
     * fails the balance check.
     */
    double accountBalance = 0;//账户余额
    /*是否可以支付*/
    private boolean payEnabled = true;
    private boolean fromProperty = false;//从物业界面进入
    private boolean skipOrderList = false;//不进入订单列表

    /**
     * Built in readUrlParams, so it exists before any payment callback can use it.
     */
    private PayResultHandler resultHandler;
    /**
     * Created on first use in showAccountPayDialog and reused after that.
     */
    PayPasswordDialog passwordDialog;//余额支付输入密码的'dialog'

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_pay_online_new);//布局
        initTitleBarWithTitle("收银台");//标题

        // Must run before setupViews, which parses totalMoney and requests the method list with
        // orderCode.
        readUrlParams();
        bindViews();
        setupViews();
        // Posts an event of type 3202 with no payload on the default bus.
        EventBus.getDefault().post(new EventBusObject(null, 3202));
    }

    /**
     * 读取页面参数.
     */
    private void readUrlParams() {
        // A missing key gives null; totalMoney must be present and numeric, because setupViews and
        // onClick pass it to Double.parseDouble.
        HashMap<String, String> params = getUrlParam();
        orderCode = params.get("code");//订单号
        orderId = params.get("id");//订单id
        totalMoney = params.get("totalMoney");//支付金额
        productName = params.get("productName");//商品名称
        productPrice = params.get("productPrice");//商品价格
        single = params.get("single");
        orderType = params.get("orderType");//订单类型
        // Becomes true only when the value is exactly "true"; any other value sets it to false.
        if (params.containsKey("fromProperty")) {
            fromProperty = params.get("fromProperty").equals("true");
        }
        if (params.containsKey("isCancelBack")) {
            fromProperty = params.get("isCancelBack").equals("true");
        }
        resultHandler = new PayResultHandler(PayTypeShowActivity.this, orderId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the page is left only through the title bar's left button
        // or one of the result paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftButtonClick() {//返回按钮
        // When fromProperty is false, orderType "3" leads to the recharge page; other types lead
        // to the to-pay order list for role 0 unless skipOrderList is set. The page closes in
        // every case.
        if (!fromProperty) {//从物业来不进入订单界面
            if ("3".equals(orderType)) {//进入充值界面
                startClass(R.string.RechargeActivity, null);
            } else if (!skipOrderList) {
                HashMap<String, String> params = new HashMap<>();
                params.put("orderType", OrderStatusEnum.TO_PAY.toString());//待支付
                params.put("role", "0");
                startClass(R.string.MyOrderActivity, params);
            }
        }
        finish();
    }

    /**
     * 绑定控件.
     */
    private void bindViews() {
        moneyText = (TextView) findViewById(R.id.pay_money_online);
        payButton = (TextView) findViewById(R.id.pay_now);
        payListView = (MyListView) findViewById(R.id.paylist);
        context = this;
    }

    private void setupViews() {
        // This list instance is shared with the adapter; handleMessage adds rows to it and
        // refreshes the adapter.
        payTypes = new ArrayList<>();
        loadPayTypes();
        moneyText.setText(getResources().getString(R.string.rmb) + StringUtils2.addComma(Double.parseDouble(totalMoney)));
        payButton.setOnClickListener(this);
        findViewById(R.id.phone_num).setOnClickListener(this);

        // The method list is requested before this runs, so the saved type is already in payType
        // when the response marks the default row.
        loadLatestPayType();
        payTypeAdapter = new PayTypeAdapter(context, payTypes);
        payListView.setAdapter(payTypeAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_now:
                // Copies the selected row into payType and gatewayId, so the checks and the
                // request use the user's choice; if no row is selected, the earlier values stay.
                updateSelectedPayType();
                if (TextUtils.isEmpty(orderCode)) {//订单号
                    ToastUtils.toastShow(context, "支付订单号为空");
                    return;
                }
                // An empty orderId is accepted only for the product name "物业缴费"; productName must
                // be non-null when orderId is empty.
                if (TextUtils.isEmpty(orderId) && !productName.equals("物业缴费")) {
                    ToastUtils.toastShow(context, "订单号为空");
                    return;
                }
                // For example, "0" or "-5" is rejected here.
                if (Double.parseDouble(totalMoney) <= 0) {
                    ToastUtils.toastShow(context, "支付金额不能为小于等于0");
                    return;
                }
                //可用余额余额判断
                if (payType == 4 && Double.parseDouble(totalMoney) > accountBalance) {
                    ToastUtils.toastShow(context, "账户余额不足");
                    return;
                }
                // Records an analytics event for card, Alipay and WeChat; balance payment records
                // none.
                if (payType == 5) {
                    //银联
                    AnalyticsHelper.onEventBuyClick("pay", this, "unionPay", null);
                } else if (payType == 6) {
                    //alipay
                    AnalyticsHelper.onEventBuyClick("pay", this, "alipay", null);
                } else if (payType == 7) {
                    //微信
                    AnalyticsHelper.onEventBuyClick("pay", this, "weChat", null);
                } else if (payType == 4) {
                }
                // Balance payment waits for the password dialog; the other types send the request
                // at once with the stored token.
                if (payType == 4) {
                    //输入密码
                    showAccountPayDialog();
                } else {
                    String token = AppPreferences.getToken(this);//获取token
                    showDialog("正在进入支付界面，请稍后");
                    PayRequestApi.requestXiangPay(this, payType, payCallback, productName, token, orderCode, orderId, totalMoney, gatewayId);
                }
                break;
            case R.id.phone_num:
                DialogHelper2.dialPhone(this, getString(R.string.custom_hot_line_num));
                break;
        }
        // Reached only when no check returned early; a hotline click also saves the current
        // payType.
        saveLatestPayType(payType);
    }

    private void saveLatestPayType(int val) {
        AppPreferences.setIntValue(this, "latest_pay_type", val);
    }

    /***
     * 清空选择按钮.
     */
    public void setAllDataCurrentFalse() {
        // Does nothing when the list is null; otherwise clears the selected flag on every row.
        if (payTypes != null) {
            for (PayTypeNew typeInfo : payTypes) {
                typeInfo.setCurrent(false);
            }
        }
    }

    private void loadLatestPayType() {
        // Reads the same key that saveLatestPayType writes.
        payType = AppPreferences.getIntValuePayType(this, "latest_pay_type");
    }

    /*获取支付方式列表*/
    private void loadPayTypes() {
        // The progress dialog opened here is closed in handleMessage, which handles the reply
        // under what 3101.
        showDialog();
        ApiClient.getInstance(context).getPayTypeFromNet(3101, this.orderCode, handler);
    }

    /**
     * 查询订单状态.
     */
    private void queryOrderState() {
        // The result arrives in payCallback.
        PayRequestApi.quiryOrderState(this, orderId, payCallback);
    }

    /**
     * 延迟3秒查询订单.
     */
    private void delayQueryOrder() {
        // The dialog stays open until payCallback closes it.
        showDialog("正在查询支付信息");
        Timer timer = new Timer();
        // The task runs once on the Timer's own thread, 3000 ms after scheduling.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                queryOrderState();
            }
        }, 3 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page, for example to an external payment app, closes any progress dialog.
        closeDialog(); //关闭进度条
    }


    /**
     * Maps a payment result to a handler message: flag true gives 1 with the order info; otherwise
     * "PAYACCOUNT_9019" gives 4, "PAYACCOUNT_000009" gives 3, and any other code gives 5 with the
     * error text for balance payment or 2 for the other types. The flag is checked first, so a
     * success wins over any code.
     */
    PayRequestApi.PayStateCallback payCallback = new PayRequestApi.PayStateCallback() {
        @Override
        public void getXiangZhifuState(boolean flag, String processCode,
                                       NvOrderStateInfo nvOrderInfo) {

            closeDialog(); //关闭进度条
            // "cancel" and empty or null codes close the progress dialog and do nothing else.
            if (!TextUtils.isEmpty(processCode) && !processCode.equals("cancel")) {

                if (flag) { // 验证支付成功
                    // For example, flag true with an order info object sends message 1, and the
                    // handler opens the success page.
                    Message message = new Message();
                    message.what = 1;
                    message.obj = nvOrderInfo;
                    resultHandler.sendMessage(message);

                    AnalyticsHelper.onEventKeyEvent(PayTypeShowActivity.this, "paySuccess");//支付成功更新统计
                } else if ("PAYACCOUNT_9019".equals(processCode)) {
                    resultHandler.sendEmptyMessage(4);
                } else if ("PAYACCOUNT_000009".equals(processCode)) { //密码错误
                    resultHandler.sendEmptyMessage(3);
                } else {
                    if (payType == 4) {
                        Message message = new Message();
                        message.what = 5;
                        message.obj = nvOrderInfo.getErrorMsg();
                        resultHandler.sendMessage(message);
                    } else {
                        resultHandler.sendEmptyMessage(2);
                    }
                }
            }
        }
    };

    /**
     * Posts an EventMsg carrying this page's orderId for other subscribers.
     */
    private void postPayEvent(String type) {
        EventMsg msg = new EventMsg();
        msg.setType(type);
        msg.setObj(orderId);
        EventBus.getDefault().post(msg);
    }

    @Override
    protected void onDestroy() {//关闭界面
        super.onDestroy();
    }

    /**
     * 监听事件总线
     */
    public void onEventMainThread(EventBusObject event) {
        super.onEventMainThread(event);
        closeDialog(); // 关闭进度条
        // Sends message 1 without an order object; the handler's success branch requires a
        // non-null obj.
        if (event.getType() == 3106) {
            AnalyticsHelper.onEventKeyEvent(this, "paySuccess");
            resultHandler.sendEmptyMessage(1);
        } else if (event.getType() == 4002) {
            ToastUtils.toastShow(context, "支付成功");
        } else if (event.getType() == 4001) {
            ToastUtils.toastShow(context, "支付失败  " + event.getObject());
        } else if (event.getType() == 4003) {
            ToastUtils.toastShow(context, "取消支付");
        } else if (event.getType() == 4000) {
            ToastUtils.toastShow(context, "支付未知错误  " + event.getObject());
        } else if (event.getType() == 4005) {
            ToastUtils.toastShow(context, "网络连接出错  " + event.getObject());
        } else if (event.getType() == 4008) {
            PayRequestApi.quiryOrderState(this, orderId, payCallback);
        }
    }

    public void showAccountPayDialog() {
        // The listener is attached only once, but it reads payType, orderCode and the other fields
        // at the moment the password is entered, so it uses their current values.
        if (passwordDialog == null) {
            passwordDialog = new PayPasswordDialog(this);
            passwordDialog.setOnPwdText(new PayPasswordDialog.PayPasswordListener() {
                @Override
                public void OnGetPwdText(String pwdText) {
                    showDialog("正在进入支付界面，请稍后");
                    String token = AppPreferences.getToken(PayTypeShowActivity.this);//获取token
                    // The password is sent as an extra argument; the result goes through
                    // payCallback like the other types.
                    PayRequestApi.requestXiangPay(PayTypeShowActivity.this, payType, payCallback, productName, token, orderCode, orderId, totalMoney, gatewayId, "" + pwdText);
                    passwordDialog.dismiss();
                    showDialog();
                }

                @Override
                public void onCancel() {
                    // Cancelling only closes the progress dialog; payType is already saved by
                    // onClick.
                    closeDialog();
                }
            });
        }
        // The dialog is rebuilt on each show with its title and the amount text.
        passwordDialog.builder().setTitle("请输入支付密码").setMsg2(totalMoney).show();
    }

    @Override
    public void handleMessage(Message msg) {
        // Closes the progress dialog for any message; only the method-list reply (3101) is
        // handled.
        super.handleMessage(msg);
        closeDialog();
        switch (msg.what) {
            case 3101:
                ApiResponse response = (ApiResponse) msg.obj;
                // Status 1 means success; any other reply or a null response leaves the list
                // empty.
                if (response != null && response.getStatus() == 1) {
                    PayTypeInfo payTypeInfo = (PayTypeInfo) response.getData();
                    // Rows are appended, not replaced, so a second reply would add them again.
                    payTypes.addAll(payTypeInfo.getPays());
                    // The loop variable hides the field; this.payType is the saved choice. For
                    // example, with saved type 7 and rows 4, 6 and 7, row 7 is marked and
                    // accountBalance takes row 4's ye.
                    for (PayTypeNew payType : payTypes) {//设置默认选中值
                        if (payType.getPayType() == this.payType) {
                            payType.setCurrent(true);
                        }
                        if (payType.getPayType() == 4) {
                            accountBalance = payType.ye;
                        }
                    }
                    payTypeAdapter.changeDataUi(payTypes);
                }
                break;
        }
    }

    /**
     * 修改选中状态.
     */
    private void updateSelectedPayType() {
        // If more than one row is marked, the last one in the list wins.
        if (payTypes != null) {
            for (PayTypeNew payType : payTypes) {
                if (payType.isCurrent()) {
                    this.payType = payType.getPayType();
                    gatewayId = payType.getGatewayId() + "";
                }
            }
        }
    }

    /**
     * Static, holding the activity through a WeakReference, so a queued message does not keep the
     * page alive; messages that arrive after the page is collected are ignored.
     */
    private static class PayResultHandler extends Handler {

        private final WeakReference<PayTypeShowActivity> activityRef;
        /**
         * This is a copy of orderId taken at construction. It is read before resultHandler is
         * built in readUrlParams, so it matches the page parameters.
         */
        private String orderId;//订单id

        public PayResultHandler(PayTypeShowActivity a, String order) {
            activityRef = new WeakReference<>(a);
            orderId = order;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final PayTypeShowActivity activity = activityRef.get();
            if (activity != null) {
                activity.closeDialog();//关闭进度条
                // Success posts the "pay" event, opens the success page (the recharge variant when
                // the order type is 3) and closes this page.
                if (msg.what == 1 && msg.obj != null) {//订单完成
                    NvOrderStateInfo nvOrderInfo = (NvOrderStateInfo) msg.obj;
                    activity.postPayEvent("pay");
                    int cls = R.string.PaySuccessActivity;

                    if (nvOrderInfo.getType() == 3) {//订单类型 充值
                        cls = R.string.RechargeSuccessActivity;
                    }
                    // The array alternates keys and values; the money fields go through
                    // MoneyUtils.rahToStr and the payment date through DateUtils.
                    activity.startClass(
                            cls,
                            activity.getHashObj(new String[]{"orderId", orderId,//订单id
                                    "sendMoney", MoneyUtils.rahToStr(nvOrderInfo.getSendMoney()),
                                    "orderCode", nvOrderInfo.getOrderCode(),
                                    "payMoney", MoneyUtils.rahToStr(nvOrderInfo.getMoney()) + "",
                                    "payType", nvOrderInfo.getPayTypeDesc() + "",
                                    "payTime", DateUtils.covertDateToSpanceString(nvOrderInfo.getOrderPaymentDate()) + "",
                                    "resource", nvOrderInfo.getData().resource + "",
                                    "isParent", nvOrderInfo.isParent() + ""})
                    );
                    activity.finish();

                } else if (msg.what == 2 && !activity.isFinishing()) {
                    DialogUtils.showNormalPayDiaog(activity, "正在处理支付信息,请稍后重试", new DialogUtils.CallBack() {
                        @Override
                        public void sure(boolean g, String str) {
                            if (g) {
                                activity.delayQueryOrder();
                            } else {
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("role", "0");
                                params.put("orderType", OrderStatusEnum.TO_SEND.toString());
                                activity.startClass(R.string.MyOrderActivity, params);
                                activity.finish();
                            }
                        }
                    });//弹窗提示"正在处理支付信息,请稍后重试"

                } else if (msg.what == 3 && !activity.isFinishing()) {//密码错误
                    // Confirming opens the forgot-password page; the other choice clicks pay
                    // again, which reruns the checks and reopens the password dialog.
                    DialogUtils.showNormalDiaogDisCancel(activity, "支付密码错误,请重试", "重试", "忘记密码", new DialogUtils.CallBack() {
                        @Override
                        public void sure(boolean isConfirm, String pwd) {
                            if (isConfirm) {
                                activity.startClass(R.string.SettingForgetPwdActivity, null);
                            }else{//模拟点击支付按钮
                                if(activity.payButton!=null)activity.payButton.performClick();
                            }
                        }
                    });
                } else if (msg.what == 4 && !activity.isFinishing()) {//无支付密码
                    // The positive button opens the page for setting a payment password.
                    AlertDialog dialog = new AlertDialog(activity, new DialogListeners.ConfirmListener() {
                        @Override
                        public void sure(boolean g, String str) {
                            activity.startClass(R.string.PayChangePwdActivity, null);
                        }
                    });
                    dialog.builder().setMsg("您还没有设置交易密码");
                    dialog.setPositiveButton("设置密码");
                    dialog.show();

                } else if (msg.what == 5 && !activity.isFinishing()) {
                    // Shows the error text; a null obj is shown as "null" because of the string
                    // concatenation.
                    ToastUtils.toastShow(activity, msg.obj + "");
                }
            }
        }
    }


}
