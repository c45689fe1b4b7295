/*
 * Checkout screen for one order. It reads the order fields from the URL parameters, shows the
 * total, and lets the user pick one of three payment types: 5 is UnionPay, 6 is Alipay and 7 is
 * WeChat, matching the analytics labels. "Pay now" validates the order and calls
 * XiangPayUtilsNewAPI.requestXiangPay with merCallBack. That callback posts message 1 (success) or
 * 2 (not confirmed) to mHandler. Message 1 opens the success screen. Message 2 offers either a
 * delayed order-state query, which goes back through the same callback, or a jump to the order
 * list. An EventBusObject of type 3106 also triggers the success path, and the chosen type is
 * saved to shared preferences so it is preselected next time.
 */
package com.valnonia.newv.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.http.help.XiangPayUtilsNewAPI;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.utils.SharePerfenceUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class PayTypeShowActivity extends AbstractFragmentActivity implements View.OnClickListener {
    private TextView mPay_money_online;
    private TextView mPay_now;
    private LinearLayout mPay_type_zfb, mPay_type_wx, mPay_type_yl;
    private ImageView mPay_type_zfb_img, mPay_type_wx_img, mPay_type_yl_img;
    /**
     * Filled from URL parameters in bindDatas; code, id, total and product name are sent with the
     * payment request, and mOrderId also drives the state query and the success event.
     */
    private String mOrderCode, mOrderId, mTotalMoney, mProductName, mProductPrice, mSingle, mOrderType;
    /**
     * Holds 5, 6 or 7; starts at 6 and is overwritten by getPayTypeToSp when a saved value is one
     * of those three.
     */
    private int selectType = 6;//默认选择支付宝
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bindDatas must fill mTotalMoney and initViews must find the views before
        // initEvent parses the total and sets listeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_pay_online);
        initActionBarHideLeft("收银台");
        setActionBarRBtnStr(R.string.show_inquiry_decclose);
        bindDatas();
        initViews();
        initEvent();
    }

    private void bindDatas() {
        HashMap<String, String> hashMap = getUrlParam();
        mOrderCode = hashMap.get("code");
        mOrderId = hashMap.get("id");
        mTotalMoney = hashMap.get("totalMoney");
        mProductName = hashMap.get("productName");
        mProductPrice = hashMap.get("productPrice");
        mSingle = hashMap.get("single");
        mOrderType = hashMap.get("orderType");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so this screen is left only through the right action bar
        // button or after a payment result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // Opens the order list with role "0" and closes the checkout.
        HashMap<String, String> map = new HashMap<>();
        map.put("role", "0");
        startClass(R.string.ordeList, map);
        finish();
    }

    private void initViews() {
        mPay_money_online = (TextView) findViewById(R.id.pay_money_online);
        mPay_type_zfb = (LinearLayout) findViewById(R.id.pay_type_zfb);
        mPay_type_zfb_img = (ImageView) findViewById(R.id.pay_type_zfb_img);
        mPay_type_wx = (LinearLayout) findViewById(R.id.pay_type_wx);
        mPay_type_wx_img = (ImageView) findViewById(R.id.pay_type_wx_img);
        mPay_type_yl = (LinearLayout) findViewById(R.id.pay_type_yl);
        mPay_type_yl_img = (ImageView) findViewById(R.id.pay_type_yl_img);
        mPay_now = (TextView) findViewById(R.id.pay_now);
        mContext = this;
    }

    private void initEvent() {
        // The total is parsed as a double and shown with a "￥" prefix in CommonUtils.addComma
        // format, e.g. "1234.5" goes through addComma before display.
        mPay_money_online.setText("￥" + CommonUtils.addComma(Double.parseDouble(mTotalMoney)));
        mPay_type_zfb.setOnClickListener(this);
        mPay_type_yl.setOnClickListener(this);
        mPay_type_wx.setOnClickListener(this);
        mPay_now.setOnClickListener(this);
        // 获取上次用户选择的支付方式
        getPayTypeToSp();

    }

    @Override
    public void onClick(View v) {
        // The three type rows set selectType, show only their own checkmark and fall out of the
        // switch to savePayTypeToSp. A pay_now that passes its checks breaks out and saves as
        // well, while every early return skips the save.
        switch (v.getId()) {
            case R.id.pay_type_zfb:
                selectType = 6;
                setSelectedImg(mPay_type_zfb_img);
                break;
            case R.id.pay_type_wx:
                selectType = 7;
                setSelectedImg(mPay_type_wx_img);
                break;
            case R.id.pay_type_yl:
                selectType = 5;
                setSelectedImg(mPay_type_yl_img);
                break;
            case R.id.pay_now:
                // The progress dialog is shown only once the checks below pass.
                if (isNeedLogin()) return;
                // Checks run in order (login, payment code, order id, amount), and the first
                // failure shows its toast and stops.
                if (TextUtils.isEmpty(mOrderCode)) {
                    ToastUtils.toastShow(mContext, "支付订单号为空");
                    return;
                }
                if (TextUtils.isEmpty(mOrderId)) {
                    ToastUtils.toastShow(mContext, "订单号为空");
                    return;
                }
                // The amount must be strictly positive: "0" or "-5" stops here.
                if (Double.parseDouble(mTotalMoney) <= 0) {
                    ToastUtils.toastShow(mContext, "支付金额不能为小于等于0");
                    return;
                }
                if (!isNeedLogin()) {
                    // The analytics label follows selectType: 5 gives unionPay, 6 gives alipay,
                    // and any other value gives weChat.
                    if (selectType == 5) {
                            UMStatisticalAgent.onEventBuyClick("pay", this, "unionPay", null);
                    } else if (selectType == 6) {
                            UMStatisticalAgent.onEventBuyClick("pay", this, "alipay", null);
                    } else {
                            UMStatisticalAgent.onEventBuyClick("pay", this, "weChat", null);
                    }
                    // This dialog is closed by merCallBack when the payment result comes back.
                    showDialog("正在进入支付界面，请稍后");
                    XiangPayUtilsNewAPI.requestXiangPay(this, selectType, merCallBack, mProductName, UserHelper.user.getToken(), mOrderCode, mOrderId, mTotalMoney);
                    // break rather than return, so the chosen type is persisted after the request
                    // starts.
                    break;
                }
                return;
        }
        // 保存上次用户选择的支付方式
        savePayTypeToSp(selectType);
    }

    /**
     * 设置选中的支付方式
     *
     * @param v
     */
    private void setSelectedImg(View v) {
        // All three checkmarks are hidden first so at most one is visible; passing null leaves
        // none shown.
        mPay_type_zfb_img.setVisibility(View.GONE);
        mPay_type_yl_img.setVisibility(View.GONE);
        mPay_type_wx_img.setVisibility(View.GONE);
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 支付方式保存到SP
     *
     * @param payType
     */
    private void savePayTypeToSp(int payType) {
        // Stored under "latest_pay_type", the same key getPayTypeToSp reads.
        new SharePerfenceUtil().setIntValue("latest_pay_type", payType);
    }


    /**
     * 获取上次用户选择的支付方式
     */
    private void getPayTypeToSp() {
        // Any value other than 5, 6 or 7 shows no checkmark, and selectType keeps its default of
        // 6.
        int tempPayTyep = new SharePerfenceUtil().getIntValuePayType("latest_pay_type");
        // 5是银联支付，6是支付宝支付，7是微信支付
        if (tempPayTyep == 5) {
            setSelectedImg(mPay_type_yl_img);
            selectType = 5;

        } else if (tempPayTyep == 6) {
            setSelectedImg(mPay_type_zfb_img);
            selectType = 6;
        } else if (tempPayTyep == 7) {
            setSelectedImg(mPay_type_wx_img);
            selectType = 7;
        } else {
            setSelectedImg(null);
        }
    }

    /**
     * Each message first closes the progress dialog. what 1 finishes the payment, what 2 asks the
     * user to recheck later, and any other value does nothing further.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeDialog();
            if (msg.what == 1) {
                // On success it logs paySuccess, broadcasts the order id so order lists refresh,
                // opens the success screen and closes this one.
                UMStatisticalAgent.onEventKeyEvent(PayTypeShowActivity.this, "paySuccess");
                updateOrderList("pay");
                startClass(R.string.PaySuccessActivity, null);
                finish();
            } else if (msg.what == 2) {
                // The retry dialog is skipped when the activity is already finishing, so no dialog
                // is attached to a closing window.
                if (!isFinishing())
                    DialogUtils.showNormalPayDiaog(PayTypeShowActivity.this, "正在处理支付信息,请稍后重试", new DialogUtils.CallBack() {
                        @Override
                        public void sure(boolean result, String value) {
                            // "Sure" schedules a state query; the other choice opens the order
                            // list with role "0" and closes checkout.
                            if (result) {
                                doQuiryOrderState();
                            } else {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("role", "0");
                                startClass(R.string.ordeList, map);
                                finish();
                            }
                        }
                    });
            }
        }
    };


    /**
     * 查询订单是否支付成功
     */
    private void getOrderState() {
        // The query reuses merCallBack, so its answer goes through the same what 1 / what 2
        // routing as the payment itself.
        XiangPayUtilsNewAPI.quiryOrderState(this, mOrderId, merCallBack);
    }

    /**
     * Shared by the payment request and the state query. An empty or "cancel" OrderId only closes
     * the dialog; otherwise flag true posts 1 and flag false posts 2.
     */
    XiangPayUtilsNewAPI.MerCallBack merCallBack = new XiangPayUtilsNewAPI.MerCallBack() {
        @Override
        public void getXiangZhifuState(boolean flag, String OrderId) {
            closeDialog();
            if (TextUtils.isEmpty(OrderId) || OrderId.equals("cancel")) {
                return;
            }
            if (flag) {
                mHandler.sendEmptyMessage(1);
            }else {
                mHandler.sendEmptyMessage(2);
            }
        }
    };

    private void doQuiryOrderState() {
        showDialog("正在查询支付信息");
        // The query runs once, 3000 ms later, on the Timer's own thread; the dialog stays up until
        // the callback closes it.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getOrderState();
            }
        }, 3000);
    }

    /**
     * 支付成功通知更新待使用列表数据
     *
     * @param type
     */
    private void updateOrderList(String type) {
        // The event has type "pay" and carries mOrderId, and it is posted to the default EventBus
        // for any subscriber.
        EventMsg eventMsg = new EventMsg();
        eventMsg.setType(type);
        eventMsg.setObj(mOrderId);
        EventBus.getDefault().post(eventMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(EventBusObject event) {
        super.onEventMainThread(event);
        // Type 3106 takes the same success route as a positive callback, through message 1.
        if (event.getType() == 3106) {
            UMStatisticalAgent.onEventKeyEvent(PayTypeShowActivity.this, "paySuccess");
            mHandler.sendEmptyMessage(1);
        }

    }
}
