/*
 * Runs a checkout screen for paying one stall. On creation it requests the stall's info and a
 * temporary order with a zero amount. Each server reply arrives in handleMessage, is routed by its
 * message code, and redraws the totals, discounts, coupon rows and current pay type. When the soft
 * keyboard closes (detected from height changes of the root layout), the typed amount is validated
 * and sent to the order, and the reply marks the order loaded. Coupon changes return through an
 * event callback that redraws amounts and applied coupons. Pressing pay commits the order under
 * the key from the temporary order and opens a follow-up payment screen. orderBean is shared by
 * all handlers and is replaced by each reply that carries one.
 */
package com.valnonia.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.gardetra.xfbpay.thread.ThreadPool;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.pay.dialog.CheckDialogFactory;
import com.valnonia.utils.DialogUtils;
import com.valnonia.xiangpay.XiangPayCallback;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.BuyBean;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.MyCouponDitail;
import com.valnonia.core.bean.OrderBean;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.bean.XiangPayBaseEntity;
import com.valnonia.core.bean.bill.CouponBean;
import com.valnonia.core.bean.bill.Coupons;
import com.valnonia.core.bean.market.AllCoupons;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.core.bean.market.OrderInfo;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.mime.coupon.EnquiryConponActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 结算单页面
 */
public class PayForAccountActivity extends AbstractFragmentActivity implements View.OnClickListener, View.OnLayoutChangeListener, XiangPayCallback.StateListener {

    //折扣后支付金额
    private TextView payMoneyView;
    //优惠总额
    private TextView discountTotalView;
    //促销减金额
    private RelativeLayout directReduceLayout;
    private TextView directReduceTextView;//促销减文字
    //满减活动金额
    private RelativeLayout fullReduceLayout;
    private TextView fullReduceTextView;//满减减文字
    //店铺支付按钮
    private TextView stallPayButton;
    //支付方式
    private RelativeLayout payTypeLayout;
    //店铺优惠券数量
    private TextView stallCouponNumView;
    /**
     * Label under the stall coupon row. It shows either the not-selected or the none-available
     * text, and it is hidden once a stall coupon is applied.
     */
    private TextView noChoiceCouponView;
    //店铺优惠券
    private RelativeLayout stallCouponLayout;
    //店铺logo
    private ImageView stallLogoView;
    //店铺名
    private TextView stallNameView;
    //店铺优惠券描述
    private TextView stallCouponDescView;
    //填写的最终支付金额 editext
    private EditText moneyInput;
    //最外层根布局
    private LinearLayout rootLayout;

    //支付方式描述
    private TextView payTypeTextView;
    //优惠抵扣
    private TextView discountMoneyView;
    //店铺地址
    private TextView stallAddressView;
    //留言
    private TextView leaveMessageView;

    /**
     * Display options passed to ImageLoader when the stall logo is shown in
     * handleStallInfoResponse.
     */
    private DisplayImageOptions stallImageOptions;
    //平台优惠券
    private RelativeLayout platformCouponLayout;
    //优惠券描述
    private TextView platformCouponDescView;
    //平台优惠券数量
    private TextView platformCouponNumView;
    //平台优惠券
    private TextView platformCouponView;

    /**
     * Platform counterpart of noChoiceCouponView, switched by showCouponCounts, showInitialCoupons
     * and showPlatformCoupon.
     */
    private TextView noPlatformCouponView;

    //商品总额
    private TextView totalMoneyView;

    private static int stateDefault = 1;

    private static int stateLoading = 2;
    private static int stateDone = 3;
    //商家id
    private String stallId;

    /**
     * Written only by updateCouponMoney. updateAmounts computes its own local value under the same
     * name and never reads this field.
     */
    private double couponMoney = 0.0;


    /**
     * 结算数据
     */
    private XiangPayBaseEntity payEntity = new XiangPayBaseEntity();

    /**
     * 当前选择的支付方式
     */
    private int selectedPayType = 2;
    private int pendingPayType = 1;

    private int pendingFlag = 0;

    /**
     * Coupon category the server reports as applied, set from the event callback. "-1" means none
     * has been reported yet, and openCouponList then opens the list directly. "0" and "1" are
     * compared with the type argument used for the stall and platform rows.
     */
    private String couponType = "-1";

    /**
     * Last amount text that passed every check in checkMoneyInput.
     */
    private String moneyText = "0";

    /**
     * onLayoutChange treats any change of the root layout's bottom edge greater than this as the
     * keyboard opening or closing. At 0, even a 1 px shrink counts as the keyboard appearing.
     */
    private int keyboardThreshold = 0;
    /**
     * Set by onLayoutChange. While true, the pay button only hides the keyboard instead of
     * committing the order.
     */
    private boolean keyboardVisible = false;
    /**
     * Becomes true only after a successful modify-amount reply in handleOrderResponse. Both coupon
     * rows require it, and the pay button commits only when it is set.
     */
    private boolean orderLoaded = false;
    private RelativeLayout payBarLayout;

    /**
     * 当前页面的orderkey
     */
    private String orderKey;
    /**
     * Snapshot of the leave-message text, taken when the order is committed.
     */
    private String leaveMessageText;
    private OrderBean orderBean;
    private ArrayList<CheckObject> payTypes;
    private Coupons coupons;
    /**
     * Rebuilt on each commit that has a non-blank message, with a single entry keyed by stallId.
     */
    private HashMap<String, String> remarkMap;
    private String inputMoneyText;
    private double payMoney;
    private String pendingOrderId;
    private String extraInfo;
    private String sessionKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts crash reporting with this activity before the layout is inflated, so failures
        // during view setup are also captured.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.nv_newpaytostall_layout);
        ThreadPool.startup();
        //初始化标题
        initTitleBarWithTitle("结算单");
        //第一阶段
        bindViews();
        //第二阶段
        initData();
    }

    /**
     * rootview全局监听，键盘bar
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached on resume, so keyboard detection runs while the screen is
        // visible.
        rootLayout.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The zero checks skip layout passes whose bounds are not yet set. Example: oldBottom 1800
        // and bottom 1000 give a difference of 800, which exceeds the threshold of 0, so the
        // keyboard is treated as shown and the pay bar is hidden.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold))//键盘弹起
        {
            payBarLayout.setVisibility(View.GONE);
            keyboardVisible = true;

        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold))//键盘收起
        {
            payBarLayout.setVisibility(View.VISIBLE);
            keyboardVisible = false;
            // Closing the keyboard is what submits the typed amount, because validation and the
            // modify-amount request start here.
            checkMoneyInput();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any loading dialog so it does not stay up while the activity is paused.
        closeDialog();
    }

    /**
     * 初始化控件,并且查找控件
     */
    private void bindViews() {
        //最外层布局
        rootLayout = (LinearLayout) findViewById(R.id.mroot_pay);
        //商铺名
        stallNameView = (TextView) findViewById(R.id.nvstallName);
        //支付方式
        payTypeLayout = (RelativeLayout) findViewById(R.id.payType);
        //支付方式textview
        payTypeTextView = (TextView) findViewById(R.id.mpayTypetext);
        //输入的金额
        moneyInput = (EditText) findViewById(R.id.inputMoney);
        //优惠券
        stallCouponLayout = (RelativeLayout) findViewById(R.id.lookStallCoupon);
        //查看优惠券
        stallCouponNumView = (TextView) findViewById(R.id.stallCouponNum);
        //优惠券范围。
        stallCouponDescView = (TextView) findViewById(R.id.stallCoupondec);
        //抵扣金额，
        discountMoneyView = (TextView) findViewById(R.id.discountMoney);
        //留言
        leaveMessageView = (TextView) findViewById(R.id.leaveMessage);//查看
        //平台优惠券数量
        platformCouponNumView = (TextView) findViewById(R.id.platformsCouponNum);
        //商品总额
        totalMoneyView = (TextView) findViewById(R.id.totalMomey);
        //优惠总额
        discountTotalView = (TextView) findViewById(R.id.discountTotalMoney);
        //支付金额
        payMoneyView = (TextView) findViewById(R.id.total_paymoney);
        //确认付款
        stallPayButton = (TextView) findViewById(R.id.stall_pay);
        //商铺logo
        stallLogoView = (ImageView) findViewById(R.id.stallLog);
        //商铺优惠券
        noChoiceCouponView = (TextView) findViewById(R.id.notChoseCoupon);


        //平台优惠券
        platformCouponLayout = (RelativeLayout) findViewById(R.id.platformCoupon);
        //平台优惠券范围
        platformCouponDescView = (TextView) findViewById(R.id.platformCoupondec);
        //平台无优惠券
        noPlatformCouponView = (TextView) findViewById(R.id.noPlatformCoupon);
        //平台优惠券
        platformCouponView = (TextView) findViewById(R.id.mPlatformCoupon);

        stallAddressView = (TextView) findViewById(R.id.stallAdress);

        fullReduceLayout = (RelativeLayout) findViewById(R.id.rr_manjian);
        fullReduceTextView = (TextView) findViewById(R.id.tv_count_manjian);

        directReduceLayout = (RelativeLayout) findViewById(R.id.rr_lijian);
        directReduceTextView = (TextView) findViewById(R.id.tv_totel_jian);

        // Bottom pay bar. onLayoutChange hides it while the keyboard is up and shows it again
        // afterwards.
        payBarLayout = (RelativeLayout) findViewById(R.id.rl_pay);


    }

    private void initData() {

        payTypeLayout.setOnClickListener(this);

        stallCouponNumView.setOnClickListener(this);
        stallCouponLayout.setOnClickListener(this);
        stallPayButton.setOnClickListener(this);

        platformCouponLayout.setOnClickListener(this);


        findViewById(R.id.btn_leave_message).setOnClickListener(this);


        // Stall id taken from the launch parameters. Every request and the remark map use it, so
        // it must be present when the screen opens.
        stallId = getUrlParam().get("stallId");

        // Both requests are sent at once, and their replies may arrive in either order. Each reply
        // closes the loading dialog in handleMessage.
        loadStoreInfo();
        loadTempOrder();

    }

    private void loadStoreInfo() {
        showDialog();
        ApiClient.getInstance(this).getStoreInfo(handler, AppPreferences.getToken(this), stallId);
    }

    /**
     * The temporary order is first requested with an amount of 0.0. The real amount is sent later
     * by submitPayMoney.
     */
    private void loadTempOrder() {
        // String.valueOf(0.0) yields "0.0". The real amount is sent only after the user types one.
        String money = String.valueOf(0.0);
        showDialog();
        ApiClient.getInstance(this).geTempOrderPay(AppPreferences.getToken(this), stallId, money, handler);
    }


    /**
     * 修改payType
     */
    private void submitPayType(int tempType) {

        // Does nothing until the temporary-order reply has stored orderKey.
        if (!TextUtils.isEmpty(orderKey)) {
            showDialog();
            String userToken = AppPreferences.getToken(this);
            ApiClient.getInstance(this).modifyPayType(userToken, orderKey, tempType, handler);
        }
    }

    private void submitPayMoney(double money) {
        if (!TextUtils.isEmpty(orderKey)) {
            // The amount is sent as decimal text, e.g. 12.5 as "12.5".
            String moneyStr = String.valueOf(money);
            showDialog();
            String userToken = AppPreferences.getToken(this);
            ApiClient.getInstance(this).modifyPayMoney(userToken, orderKey, moneyStr, handler);
        }
    }


    private void commitOrder() {

        // The text shown here is the one set by onActivityResult when the remark screen returns.
        leaveMessageText = leaveMessageView.getText().toString();

        String remark = "";
        // A blank or whitespace-only message leaves the remark as an empty string, and no map is
        // built.
        if (!TextUtils.isEmpty(leaveMessageText.trim())) {
            remarkMap = new HashMap<String, String>();
            remarkMap.put(stallId, leaveMessageText);
            // Serializes the stallId-to-message map with JsonUtils.
            remark = buildRemarkJson();
        }

        showDialog();
        // Depends on orderKey from the temporary order. The remark is empty when there is no
        // message, and the third argument is always empty.
        ApiClient.getInstance(this).commitStateCreateOrder(orderKey, remark, "", handler);
    }

    private String buildRemarkJson() {
        // Returns an empty string when no map exists or the map has no entries.
        if (remarkMap != null && remarkMap.size() > 0) {
            return JsonUtils.toJson(remarkMap);
        }
        return "";
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every reply closes the loading dialog before dispatch, including codes that are not
        // handled below.
        closeDialog();

        // Routes by message code. Unknown codes fall to default and are ignored.
        switch (msg.what) {
            case 1058:  //修改支付方式
                handlePayTypeResponse((ApiResponse) msg.obj);
                break;

            case 1116:   //修改支付金额
                handleOrderResponse((ApiResponse) msg.obj);
                break;

            case 1050: //创建正式订单
                handleConfirmResponse((ApiResponse) msg.obj);
                break;

            case 3001: //店铺信息
                handleStallInfoResponse((ApiResponse) msg.obj);
                break;

            case 6001: //临时订单
                handleOrderDetailResponse((ApiResponse) msg.obj);
                break;

            default:
                break;
        }
    }

    private void handleOrderResponse(ApiResponse apiResponse) {
        if (isHttpRequestOk(apiResponse)) {
            // The flag is set on any successful reply, even when the reply has no data. That alone
            // unlocks the coupon rows and the commit path.
            orderLoaded = true;
            orderBean = (OrderBean) apiResponse.getData();
            if (orderBean != null) {
                updateAmounts(orderBean);
                // Runs after the amounts are redrawn and resets both coupon rows to their
                // unselected state for the new amount.
                showCouponCounts(orderBean);
            }
        }
    }


    private void handleConfirmResponse(ApiResponse apiResponse) {
        if (isHttpRequestOk(apiResponse)) {

            OrderConfirm orderConfirm = (OrderConfirm) apiResponse.getData();
            if (orderConfirm != null) {
                ArrayList<OrderItem> items = orderConfirm.getOrders();
                // With no order items the method returns silently, and the screen stays open.
                if (items == null || items.size() == 0) {
                    return;
                }
                OrderItem orderItem = items.get(0);
                // Final amount is total minus discount. For example, 100 - 15 = 85, which is then
                // formatted by rahToStr.
                double finalMoney = orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney();
                String totalMoney = StringUtils2.rahToStr(finalMoney);

                // When the first item has payType 3, the item list and final amount go to
                // PayOfferLineActivity instead of the pay-type screen, and this screen closes.
                if (orderItem.payType == 3) {
                    startClass(R.string.PayOfferLineActivity, getHashObj(new String[]{"content", "totalMoney"}, new Object[]{items, totalMoney}));
                    finish();
                    return;
                }

                //进入支付跳转页
                HashMap<String, String> paramMap = new HashMap<String, String>();
                // A single order passes the item's own code, id and money. productPrice always
                // comes from the first item.
                if (items.size() == 1) {
                    String tempCode = orderItem.code;
                    String tempId = orderItem.id;
                    String tempMoney = StringUtils2.rahToStr(orderItem.money);

                    String titleName = orderConfirm.getProductName();
                    String titlePrice = StringUtils2.rahToStr(orderItem.productMoney);

                    paramMap.put("code", tempCode);
                    paramMap.put("id", tempId);
                    paramMap.put("totalMoney", tempMoney);
                    paramMap.put("productName", titleName);
                    paramMap.put("productPrice", titlePrice);
                    paramMap.put("single", "true");
                    paramMap.put("orderType", orderItem.orderType + "");
                } else if (items.size() > 1) {
                    String tempCode = orderConfirm.getParentOrderCode();
                    String tempId = orderConfirm.getParentOrderId();
                    String tempMoney = StringUtils2.rahToStr(orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney());

                    String titleName = orderConfirm.getProductName();
                    String titlePrice = StringUtils2.rahToStr(orderItem.productMoney);

                    paramMap.put("code", tempCode);
                    paramMap.put("id", tempId);
                    paramMap.put("totalMoney", tempMoney);
                    paramMap.put("productName", titleName);
                    paramMap.put("productPrice", titlePrice);
                    paramMap.put("single", "false");
                    paramMap.put("orderType", orderItem.orderType + "");
                }
                // finish() after starting the next screen keeps the back button from returning to
                // an already committed checkout.
                startClass(R.string.PayTypeShowActivity, paramMap);
                finish();
            }

        } else {
            ToastUtils.toastShow(this, apiResponse.getErrorMsg());
        }
    }


    private void handlePayTypeResponse(ApiResponse apiResponse) {
        // Status 1 is treated as success. Any other status shows the server's error message.
        if (1 == apiResponse.getStatus()) {

            // Replaces orderBean with this reply. Only the pay-type label is redrawn here; the
            // amounts and coupon rows keep their previous display.
            orderBean = (OrderBean) apiResponse.getData();

            if (orderBean != null) {
                payTypes = orderBean.getPayTypes();
                selectCurrentPayType(payTypes);
            }

        } else {
            ToastUtils.toastShow(this, apiResponse.getErrorMsg());
        }
    }


    private void handleStallInfoResponse(ApiResponse apiResponse) {
        if (1 == apiResponse.getStatus()) {
            StallInfos stallInfos = (StallInfos) apiResponse.getData();

            if (stallInfos != null) {
                stallNameView.setText(stallInfos.getStallName());
                stallAddressView.setText(stallInfos.getAddress());
                // The logo URL is loaded by ImageLoader into the logo view using
                // stallImageOptions.
                ImageLoader.getInstance().displayImage(stallInfos.getImgUrl(), stallLogoView, stallImageOptions);
            }
        } else {
            ToastUtils.toastShow(this, apiResponse.getErrorMsg());
        }
    }

    private void handleOrderDetailResponse(ApiResponse apiResponse) {

        if (1 == apiResponse.getStatus()) {
            // The first successful temporary order supplies the key used by every later modify and
            // commit call.
            orderBean = (OrderBean) apiResponse.getData();
            if (orderBean != null) {
                payTypes = orderBean.getPayTypes();
                coupons = orderBean.getCoupons();
                orderKey = orderBean.getKey();
                // Coupon rows are set up first, then the pay-type label, then the amounts. Each
                // step reads the same orderBean.
                showInitialCoupons(orderBean);
                selectCurrentPayType(payTypes);
                updateAmounts(orderBean);
            }
        } else {
            // Any non-1 status shows this fixed message instead of the server's text.
            ToastUtils.toastShow(this, "Json Parse Error", R.drawable.tip_wrong_xhdip);
        }
    }

    @Override
    protected void onRequestFailed(int requsetCode) {
        super.onRequestFailed(requsetCode);
        // Closes the loading dialog when a request fails, since handleMessage is not reached in
        // that case.
        closeDialog();
    }

    /**
     * Expects the order to have at least one buy with a coupons object and an order-level coupons
     * object. Checked stall coupons are shown first, then checked platform coupons.
     */
    private void applyCouponState(OrderBean temp) {

        ArrayList<BuyBean> buys = temp.getBuys();

        ArrayList<CouponBean> stallCoupons = buys.get(0).getCoupons().getUsed();
        if (stallCoupons != null) {
            for (int i = 0; i < stallCoupons.size(); i++) {
                CouponBean couponBean = stallCoupons.get(i);
                // If several coupons are checked, each call writes to the same views, so the last
                // checked coupon's name is the one shown.
                if (couponBean.isChecked()) {
                    showStallCoupon(couponBean, temp);
                }
            }
        }

        ArrayList<CouponBean> platformCoupons = temp.getCoupons().getUsed();
        if (platformCoupons != null) {
            for (int i = 0; i < platformCoupons.size(); i++) {
                CouponBean couponBean = platformCoupons.get(i);
                if (couponBean.isChecked()) {
                    showPlatformCoupon(couponBean, temp);
                }
            }
        }

    }

    /**
     * Swaps the platform row's count and none labels for the coupon name and amount. The amount is
     * the order-level couponMoney, not the coupon's own value; a couponMoney of 5 shows "-¥"
     * followed by rahToStr(5).
     */
    private void showPlatformCoupon(CouponBean couponBean, OrderBean orderBean) {

        platformCouponView.setVisibility(View.VISIBLE);
        platformCouponNumView.setVisibility(View.GONE);
        platformCouponDescView.setVisibility(View.VISIBLE);
        noPlatformCouponView.setVisibility(View.GONE);

        platformCouponDescView.setText(couponBean.getName());


        double discount = orderBean.getCouponMoney();
        String discountText = StringUtils2.rahToStr(discount);

        platformCouponView.setText("-" + "¥" + discountText);

    }

    /**
     * Shows the chosen stall coupon's name and the first buy's couponMoney. When the order, its
     * buys or the first buy is null, it falls back to "-¥0.0".
     */
    private void showStallCoupon(CouponBean couponBean, OrderBean orderBean) {

        stallCouponNumView.setVisibility(View.GONE);
        discountMoneyView.setVisibility(View.VISIBLE);//抵扣金额显示
        stallCouponDescView.setVisibility(View.VISIBLE);//优惠券描述显示
        noChoiceCouponView.setVisibility(View.GONE);

        // 商家优惠券总额
        if (orderBean != null) {
            ArrayList<BuyBean> buyBeans = orderBean.getBuys();

            if (buyBeans != null) {

                BuyBean buyBean = buyBeans.get(0);
                if (buyBean != null) {
                    double couponMoney = buyBean.getCouponMoney();
                    String discountText = StringUtils2.rahToStr(couponMoney);

                    discountMoneyView.setText("-" + "¥" + discountText);
                } else {
                    discountMoneyView.setText("-" + "¥" + 0.0);
                }
            } else {
                discountMoneyView.setText("-" + "¥" + 0.0);
            }

        } else {
            discountMoneyView.setText("-" + "¥" + 0.0);
        }


        stallCouponDescView.setText(couponBean.getName());
    }


    /**
     * Resets both coupon rows to the unselected state. The platform section sits inside the stall
     * section, so it is left untouched when there are no buys or the first buy has no coupons.
     */
    private void showCouponCounts(OrderBean temp) {
        if (temp != null) {
            ArrayList<BuyBean> buys = temp.getBuys();
            if (buys != null && buys.size() != 0) {
                Coupons coupons = buys.get(0).getCoupons();
                if (coupons != null) {
                    ArrayList<CouponBean> usedCoupon = coupons.getUsed();
                    //优惠券折扣金额
                    discountMoneyView.setVisibility(View.GONE);
                    //优惠券描述
                    stallCouponDescView.setVisibility(View.GONE);


                    // When the total is 0 or the used list is null, noChoiceCouponView keeps
                    // whatever visibility it had.
                    if (usedCoupon != null && temp.getTotalMoney() > 0) {
                        //折扣后商铺优惠券展示
                        noChoiceCouponView.setVisibility(View.VISIBLE);

                        // Three usable coupons produce "3" followed by the usable-count label.
                        if (usedCoupon.size() > 0) {
                            stallCouponNumView.setVisibility(View.VISIBLE);
                            stallCouponNumView.setText(coupons.getUsed().size() + "张可用");
                            noChoiceCouponView.setText("未选择优惠券");
                        } else {
                            stallCouponNumView.setVisibility(View.INVISIBLE);
                            noChoiceCouponView.setText("当前没有可用优惠券");
                        }


                    }


                    //平台优惠券
                    Coupons couponsNew = temp.getCoupons();
                    //优惠券描述
                    platformCouponDescView.setVisibility(View.GONE);
                    //优惠券抵扣金额
                    platformCouponView.setVisibility(View.GONE);

                    if (couponsNew != null) {
                        ArrayList<CouponBean> usedNew = couponsNew.getUsed();

                        noPlatformCouponView.setVisibility(View.VISIBLE);
                        if (usedNew != null) {

                            // The platform row decides on the total rather than the list size. A
                            // positive total with an empty list shows a count of 0.
                            if (temp.getTotalMoney() > 0) {
                                platformCouponNumView.setVisibility(View.VISIBLE);
                                platformCouponNumView.setText(usedNew.size() + "张可用");
                                noPlatformCouponView.setText("未选择优惠券");
                            } else {
                                platformCouponNumView.setVisibility(View.INVISIBLE);
                                noPlatformCouponView.setText("当前没有可用优惠券");
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * First coupon-row render after the temporary order. A positive total shows the usable counts
     * of both rows; otherwise the counts, labels and descriptions are hidden.
     */
    private void showInitialCoupons(OrderBean orderBean) {
        if (orderBean != null) {
            ArrayList<BuyBean> buys = orderBean.getBuys();
            if (buys != null && buys.size() != 0) {
                Coupons coupons = buys.get(0).getCoupons();

                if (orderBean.getTotalMoney() > 0) {

                    //店铺优惠券
                    stallCouponNumView.setVisibility(View.VISIBLE);
                    // Expects the first buy's coupons and its used list, as well as the
                    // order-level ones, to be non-null whenever the total is positive.
                    stallCouponNumView.setText(coupons.getUsed().size() + "张可用");
                    noChoiceCouponView.setVisibility(View.VISIBLE);
                    noChoiceCouponView.setText("未选择优惠券");
                    //平台优惠券
                    platformCouponNumView.setVisibility(View.VISIBLE);
                    platformCouponNumView.setText(orderBean.getCoupons().getUsed().size() + "张可用");
                    noPlatformCouponView.setVisibility(View.VISIBLE);
                    noPlatformCouponView.setText("未选择优惠券");
                } else {
                    //店铺优惠券
                    stallCouponNumView.setVisibility(View.INVISIBLE);
                    noChoiceCouponView.setVisibility(View.GONE);
                    //优惠券描述
                    stallCouponDescView.setVisibility(View.GONE);

                    //平台优惠券
                    platformCouponNumView.setVisibility(View.GONE);

                    noPlatformCouponView.setVisibility(View.GONE);
                    //优惠券描述
                    platformCouponDescView.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * 点击事件
     */

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //支付方式
            case R.id.payType:
                showPayTypeDialog();
                break;
            //商家优惠券。
            case R.id.lookStallCoupon:
                // Coupon lists open only after an amount has been accepted. Before that, the user
                // is asked to enter an amount.
                if (orderLoaded && orderBean != null) {
                    ArrayList<BuyBean> buyBeens = orderBean.getBuys();
                    if (buyBeens != null && buyBeens.size() != 0) {
                        BuyBean buyBean = buyBeens.get(0);
                        // Type "0" marks the stall coupon list and passes the first buy's stall
                        // id.
                        openCouponList(buyBean.getStallsId(), buyBean.getCoupons(), "0");
                    }
                } else {
                    ToastUtils.toastShow(this, "请输入支付金额");
                }
                break;
            case R.id.platformCoupon:
                if (orderLoaded && orderBean != null) {
                    // Type "1" marks the platform coupon list, with an empty stall id.
                    openCouponList("", orderBean.getCoupons(), "1");
                } else {
                    ToastUtils.toastShow(this, "请输入支付金额");
                }
                break;
            case R.id.btn_leave_message:
                HashMap<String, String> map = new HashMap<>();
                map.put("mremarck", leaveMessageView.getText().toString());
                map.put("stallId", stallId);
                // Request code 10 is matched in onActivityResult to copy the returned remark into
                // the message view.
                startClass(R.string.MyRemarkActivity, map, 10);
                break;
            //确认付款
            case R.id.stall_pay:
                if (orderLoaded) {
                    // payMoneyView is filled by updateAmounts as "¥" plus the amount, so it is
                    // empty only before any amounts have been drawn.
                    if (TextUtils.isEmpty(payMoneyView.getText().toString())) {
                        ToastUtils.toastShow(this, "请点击确认金额确认最后支付金额", R.drawable.tip_wrong_xhdip);
                        return;
                    }
                    // With the keyboard up, the tap only hides it. Hiding it triggers
                    // onLayoutChange, which validates and resubmits the amount; a second tap is
                    // then needed to commit.
                    if (keyboardVisible) {
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    } else {
                        showDialog();
                        commitOrder();
                    }
                } else {
                    // Before an amount has been accepted, the button never commits. It only
                    // reports a missing amount or hides the keyboard so the typed amount is
                    // checked.
                    if (TextUtils.isEmpty(payMoneyView.getText().toString())) {
                        ToastUtils.toastShow(this, "请输入支付金额", R.drawable.tip_wrong_xhdip);
                        return;
                    }
                    if (keyboardVisible) {
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //收银台输入备注
            case 10:
                // Copies the edited remark into the leave-message view, which commitOrder reads
                // later.
                if (requestCode == 10 && data != null) {
                    String editStr = data.getStringExtra("edit");
                    data.getStringExtra("stallId");
                    TextView editTextView = (TextView) findViewById(R.id.leaveMessage);
                    editTextView.setText(editStr);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示支付方式
     */
    private void showPayTypeDialog() {

        // Without loaded pay types, a toast is shown and no dialog opens.
        if (orderBean == null || orderBean.getPayTypes() == null) {
            ToastUtils.toastShow(this, getResources().getString(R.string.paytype_error));
            return;
        }

        CheckDialogFactory reasonDialogBuilder = new CheckDialogFactory();
        reasonDialogBuilder.CreateDialog(this, orderBean.getPayTypes(), getResources().getString(R.string.choose_receive_pay_type), getResources().getString(R.string.ok),
                new CheckDialogFactory.ConfirmListener() {
                    @Override
                    public void confirmDialog(int type) {
                        // Sends the chosen type to the server. The label changes only when a reply
                        // reaches selectCurrentPayType, not when the option is tapped.
                        submitPayType(type);
                    }
                }).show();
    }


    /**
     * 更新优惠券金额
     *
     * @param info
     */
    private void updateCouponMoney(OrderInfo info) {
        // Copies the order's couponMoney into the field only if at least one used coupon is
        // checked. Otherwise the field keeps its previous value.
        if (info != null) {
            AllCoupons allCoupons = info.getCoupons();
            if (allCoupons != null) {
                ArrayList<MyCouponDitail> couponDitails = allCoupons.getUsed();
                if (couponDitails != null && couponDitails.size() != 0) {
                    for (int i = 0; i < couponDitails.size(); i++) {
                        MyCouponDitail detaile = couponDitails.get(i);
                        if (detaile.isChecked()) {
                            couponMoney = info.getCouponMoney();
                            break;
                        }
                    }
                }
            }

        }
    }

    /**
     * Handles only events of type 3001, which carry an OrderBean. It redraws the amounts, records
     * couponType before showing the applied coupons, and other types are ignored.
     */
    public void onEventMainThread(EventBusObject message) {

        if (message.getType() == 3001) {

            orderBean = (OrderBean) message.getObject();
            if (orderBean != null) {
                updateAmounts(orderBean);
                couponType = orderBean.getCouponType();
                applyCouponState(orderBean);
            }
        }

    }

    @Override
    public void getXiangZhifuState(boolean isPayed) {
        closeDialog();
    }

    /**
     * 选中当前支付方式
     */
    private void selectCurrentPayType(ArrayList<CheckObject> payTypes) {

        // The first pay type flagged current wins. If none is flagged, the label and
        // selectedPayType are left unchanged.
        if (payTypes != null) {
            for (CheckObject checkObject : payTypes) {
                if (checkObject.isCurrent()) {
                    payTypeTextView.setText(checkObject.getName());
                    selectedPayType = checkObject.getType();
                    break;
                }
            }
        }
    }

    /**
     * 更新其他金额
     */
    private void updateAmounts(OrderBean orderBean) {

        //商品总额
        double totalMoney = orderBean.getTotalMoney();
        String strTotel = StringUtils2.rahToStr(totalMoney);
        totalMoneyView.setText("¥" + strTotel);


        ArrayList<BuyBean> buyBeans = orderBean.getBuys();

        double couponMoney = orderBean.getCouponMoney();
        // The coupon total is the order-level amount plus the first buy's amount, so the order
        // must have at least one buy.
        couponMoney = couponMoney + buyBeans.get(0).getCouponMoney();

        String strCoupon = StringUtils2.rahToStr(couponMoney);
        discountTotalView.setText("-" + "¥" + strCoupon);

        // Example: a total of 100 with coupons 5 + 10 and a promotion total of 8 gives 100 - 15 -
        // 8 = 77.
        double payMoney = totalMoney - couponMoney - orderBean.getPromtTotal();
        String strPayMoney = StringUtils2.rahToStr(payMoney);


        if (orderBean.getBuys() != null) {
            ArrayList<BuyBean> buys = orderBean.getBuys();
            if (buys != null && buys.size() > 0) {
                BuyBean buyBean = buys.get(0);
                if (!TextUtils.isEmpty(buyBean.getPromotionDesc())) {
                    fullReduceLayout.setVisibility(View.VISIBLE);
                    fullReduceTextView.setText(buyBean.getPromotionDesc());
                } else {
                    fullReduceLayout.setVisibility(View.GONE);
                }
            }
        }

        // Only an exact 0.0 promotion total hides the direct-reduction row.
        if (0.0 != orderBean.getPromtTotal()) {
            directReduceLayout.setVisibility(View.VISIBLE);
            directReduceTextView.setText("-¥" + StringUtils2.rahToStr(orderBean.getPromtTotal()));
        } else {
            directReduceLayout.setVisibility(View.GONE);
        }


        payMoneyView.setText("¥" + strPayMoney);

    }

    //打开优惠券列表
    private void openCouponList(final String stallsId, final Coupons coupons, final String type) {
        // With no reported category, or the same category as the tapped row, the list opens
        // directly. Otherwise a confirm dialog names the currently applied category, and the list
        // opens only if the user confirms.
        if (!"-1".equals(couponType)) {
            if (!couponType.equals(type)) {
                String resultNamge = "";

                if ("0".equals(couponType)) {
                    resultNamge = getString(R.string.coupon_type_select_1);
                } else if ("1".equals(couponType)) {
                    resultNamge = getString(R.string.coupon_type_select_2);
                }

                DialogUtils.showNormalDiaog(this, resultNamge, new DialogUtils.CallBack() {
                    @Override
                    public void sure(boolean isKnown, String moeny) {
                        if (isKnown) {
                            // On confirmation, both coupon rows are reset to the unselected
                            // display before the other category's list opens.
                            showCouponCounts(orderBean);
                            // The coupons go to the list screen through its static field, which is
                            // set before startClass so the new screen can read it.
                            EnquiryConponActivity.selectedCoupons = coupons;
                            startClass(R.string.EnquiryConponActivity, getHashObj(new String[]{"stallsId", "type", "key"}, new Object[]{stallsId, type, orderBean.getKey()}));
                        }
                    }
                });
            } else {
                EnquiryConponActivity.selectedCoupons = coupons;
                startClass(R.string.EnquiryConponActivity, getHashObj(new String[]{"stallsId", "type", "key"}, new Object[]{stallsId, type, orderBean.getKey()}));
            }
        } else {
            EnquiryConponActivity.selectedCoupons = coupons;
            startClass(R.string.EnquiryConponActivity, getHashObj(new String[]{"stallsId", "type", "key"}, new Object[]{stallsId, type, orderBean.getKey()}));
        }
    }

    /**
     * Checks run in order: empty, money format, size, then leading zero. Only input that passes
     * all of them is stored and submitted.
     */
    private void checkMoneyInput() {
        inputMoneyText = moneyInput.getText().toString();
        inputMoneyText.split(".");

        if (TextUtils.isEmpty(inputMoneyText)) {
            ToastUtils.toastShow(this, "请输入支付金额");
        } else if (!StringUtils2.isMoneyNO(inputMoneyText)) {
            ToastUtils.toastShow(this, "请输入正确的金额格式");
        } else if (Double.parseDouble(inputMoneyText) >= 10000000) {
            ToastUtils.toastShow(this, "金额过大，不支持线下支付");
        } else if (inputMoneyText.startsWith("0") && !inputMoneyText.startsWith("0.")) {
            ToastUtils.toastShow(this, "请输入正确的金额格式");
        } else {
            payMoney = Double.parseDouble(inputMoneyText);
            moneyText = inputMoneyText;

            // Submitting sends the amount to the order. A successful reply sets orderLoaded and
            // redraws amounts and coupon counts.
            submitPayMoney(payMoney);

        }

    }
}
