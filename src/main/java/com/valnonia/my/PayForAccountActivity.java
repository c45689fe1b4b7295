/*
 * Runs a checkout screen where the user pays a stall a typed amount, with optional stall and
 * platform coupons and a choice of payment type. On start it loads the stall's details and asks
 * for a temporary order for amount 0.0. The reply stores the order key, and later amount, pay-type
 * and commit requests use that key. Every network reply comes back through the shared handler and
 * is sent on by msg.what in handleMessage. Tapping pay or a coupon row records the action in Type,
 * checks the amount and sends it; the amount reply then runs the recorded action, either
 * committing the order or opening a coupon picker.
 */
package com.valnonia.my;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.crashlytics.android.Crashlytics;
import com.gardetra.xfbpay.thread.ThreadPool;
import io.fabric.sdk.android.Fabric;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.entity.XiangPayBaseEntity;
import com.valnonia.http.help.XiangPayUtilsNewUtils;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.market.bean.OrderInfo;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.newv.bean.BuyBean;
import com.valnonia.newv.bean.OrderBean;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.newv.bill.bean.CouponBean;
import com.valnonia.newv.bill.bean.Coupons;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.DialogUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.CustomDialog;
import com.valnonia.widget.DialogFactory;
import com.valnonia.component.widgets.EditTextWithDel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 收款账户
 */
public class PayForAccountActivity extends AbstractFragmentActivity implements View.OnClickListener, XiangPayUtilsNewUtils.MerCallBack {
    /**
     * Action codes stored in Type by onClick and read by onModifyPayMoneySucess. The stall coupon
     * row sets LOOKCOUNTCOUPON and the platform coupon row sets LOOKSTALLCOUPON.
     */
    private static int PAYTOSTALL = 1;
    private static int LOOKCOUNTCOUPON = 2;
    private static int LOOKSTALLCOUPON = 3;
    private TextView mAccount_name;
    private EditTextWithDel mAccount_money;
    private ImageView stallLog;
    private RelativeLayout mAccount_payType;
    private TextView mAccount_copovalid;
    private TextView mSure;
    private String mAccountId;
    private String mAccountName;
    private TextView stallCoupondec;
    private TextView discountMoney;
    private TextView mpayTypetext;
    private TextView totalMomey;
    private TextView discountTotalMoney;
    private EditText leaveMessage;
    private TextView totalPaymoney;
    private TextView stall_pay;
    private TextView platformsCouponNum;
    private TextView notChoseCoupon;
    private RelativeLayout platformCoupon;
    private TextView noPlatformCoupon;
    private TextView platformCoupondec;
    private RelativeLayout lookStallCoupon;
    private TextView mPlatformCoupon;

    private DisplayImageOptions options;

    /**
     * Key of the temporary order. changePayType and sendModifyMoney send nothing until
     * onGetTempOrderSucess has filled it.
     */
    private String morderKey;
    private Coupons mCoupons;
    private ArrayList<CheckObject> mPayTypesList;
    private OrderBean orderBean;
    private TextView stallAdress;
    private String mOrderInfosJsonStr;
    private String remark;
    private String morderUserId;
    private String mTotalMoney;
    private double mInputMoney;
    private double couponMoney = 0.00; // 优惠卷的金额
    private XiangPayBaseEntity mXiangEntity = new XiangPayBaseEntity();


    /**
     * Stays 2 until fillPayType finds a pay type marked current.
     */
    private int payType = 2; // 支付类型
    private int PAY_TYPE_BTN = 1; // 点击选择支付方式
    /**
     * Compared with PAY_TYPE_BTN after an amount reply; when they match, it is reset to 0 and the
     * pay type dialog opens.
     */
    private int pos = 0;
    /**
     * Keeps the last action set by onClick. Every successful amount reply reads it to choose the
     * follow-up.
     */
    private int Type = 0; // 点击了哪个按钮

    /**
     * "-1" until a coupon event arrives; after that it holds the order's coupon type.
     * showSelectCouponAlert compares it with "0" (stall picker) or "1" (platform picker).
     */
    private String mCouponType = "-1"; // 优惠券充之前选的那家商户领取的优惠券

    /**
     * Holds the last amount text that passed checkedMoney.
     */
    private String lastMoney = "0"; // 最后输入的金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        // The layout must be set before initViews, because initViews looks up every view in it.
        setContentView(R.layout.nv_newpaytostall_layout);
        ThreadPool.startup();
        initActionBar("结算单");
        // Views must be bound before initEvents attaches listeners and starts requests whose
        // replies write to those views.
        initViews();
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Closes any progress dialog so it does not stay open while the screen is in the
        // background.
        closeDialog();
    }

    private void initViews() {
        mAccount_name = (TextView) findViewById(R.id.nvstallName);
        mAccount_payType = (RelativeLayout) findViewById(R.id.payType);
        mpayTypetext = (TextView) findViewById(R.id.mpayTypetext);
        mAccount_money = (EditTextWithDel) findViewById(R.id.inputMoney);
        lookStallCoupon = (RelativeLayout) findViewById(R.id.lookStallCoupon);
        mAccount_copovalid = (TextView) findViewById(R.id.stallCouponNum);
        stallCoupondec = (TextView) findViewById(R.id.stallCoupondec);
        discountMoney = (TextView) findViewById(R.id.discountMoney);
        leaveMessage = (EditText) findViewById(R.id.leaveMessage);
        platformsCouponNum = (TextView) findViewById(R.id.platformsCouponNum);
        totalMomey = (TextView) findViewById(R.id.totalMomey);
        discountTotalMoney = (TextView) findViewById(R.id.discountTotalMoney);
        totalPaymoney = (TextView) findViewById(R.id.total_paymoney);
        stall_pay = (TextView) findViewById(R.id.stall_pay);
        mSure = (TextView) findViewById(R.id.account_sure);
        stallLog = (ImageView) findViewById(R.id.stallLog);
        notChoseCoupon = (TextView) findViewById(R.id.notChoseCoupon);
        platformCoupon = (RelativeLayout) findViewById(R.id.platformCoupon);
        platformCoupondec = (TextView) findViewById(R.id.platformCoupondec);
        noPlatformCoupon = (TextView) findViewById(R.id.noPlatformCoupon);
        mPlatformCoupon = (TextView) findViewById(R.id.mPlatformCoupon); //平台优惠卷的金额
        stallAdress = (TextView) findViewById(R.id.stallAdress);
    }

    /**
     * Attaches click listeners, then starts the stall-info and temporary-order requests. Both use
     * the same handler, so their replies can arrive in either order.
     */
    private void initEvents() {
        mAccount_payType.setOnClickListener(this);
        mAccount_copovalid.setOnClickListener(this);
        mSure.setOnClickListener(this);
        lookStallCoupon.setOnClickListener(this);
        stall_pay.setOnClickListener(this);
        platformCoupon.setOnClickListener(this);

        // The stall id comes from the URL parameters that opened this screen and is sent with both
        // starting requests.
        mAccountId = getUrlParam().get("stallId");
        getStallInfo();
        sendCreateOrder();
    }

    private void getStallInfo() {
        // Nothing is sent when isNeedLogin returns true or there is no token, so the header stays
        // empty.
        if (!isNeedLogin()) {
            if (UserHelper.user.getToken() != null) {
                showDialog();
                ValnoniaServiceFactory.getInstance(PayForAccountActivity.this).getStoreInfo(handler, UserHelper.user.getToken(), mAccountId);

            }
        }
    }

    private void sendCreateOrder() {
        if (!isNeedLogin()) {
            // String.valueOf(0.00) gives "0.0", so the first order is always made for zero. The
            // real amount is sent later through sendModifyMoney.
            double Money = 0.00;
            String orderMoney = String.valueOf(Money);
            if (UserHelper.user.getToken() != null) {
                showDialog();
                ValnoniaServiceFactory.getInstance(PayForAccountActivity.this).geTempOrderPay(UserHelper.user.getToken(), mAccountId, orderMoney, handler);// 用于第一次创建订单（输入金额先主动创建和后续改变支付方式等）
            }
        }
    }

    //请求后台修改支付方式
    private void changePayType(int type) {

        // Returns quietly if no order key exists yet. This happens when a pay type is confirmed
        // before the temporary order reply.
        if (TextUtils.isEmpty(morderKey) || UserHelper.user == null)
            return;
        if (!isNeedLogin()) {
            showDialog();
            ValnoniaServiceFactory.getInstance(this).modifyPayType(UserHelper.user.getToken(), morderKey, type, handler);
        }
    }

    /**
     * Sends the amount as String.valueOf of the double, so 12.5 becomes "12.5" and 100 becomes
     * "100.0". Unlike the other requests, it opens no progress dialog.
     */
    private void sendModifyMoney(double Money) {

        if (TextUtils.isEmpty(morderKey) || UserHelper.user == null)
            return;
        String money = String.valueOf(Money);
        if (!isNeedLogin()) {
            ValnoniaServiceFactory.getInstance(this).modifyPayMoney(UserHelper.user.getToken(), morderKey, money, handler);
        }

    }

    private void sendPayAll() {

        remark = leaveMessage.getText().toString();
        String str = "";
        // A remark of only blanks is sent as ""; any other remark is sent with its spaces kept, so
        // "  hi " goes out unchanged.
        if (!TextUtils.isEmpty(remark.trim())) {
            str = remark;
        }
        showDialog();
        // Commits the order under the stored key; onPayForCreatOrder handles the reply.
        ValnoniaServiceFactory.getInstance(this).commitStateCreateOrder(morderKey, str, handler);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any progress dialog is closed for every message, whatever its code, before it is routed.
        closeDialog();
        switch (msg.what) {
            case 6001:
                onGetTempOrderSucess((Result) msg.obj);
                break;
            case 3001:
                onGetStallInfoSucess((Result) msg.obj);
                break;
            case 1050:
                onPayForCreatOrder((Result) msg.obj);
                break;
            case 1058:
                onModifyPayTypesucess((Result) msg.obj);
                break;
            case 1116:
                onModifyPayMoneySucess((Result) msg.obj);
                break;
            default:
                break;
        }
    }


    /**
     * Handles the amount reply. It refreshes the totals and resets both coupon rows to the
     * none-chosen state, then runs the action recorded in Type.
     */
    private void onModifyPayMoneySucess(Result msg) {

        if (isHttpRequestOk(msg)) {
            boolean IsCheckMoney = true;
            orderBean = (OrderBean) msg.getData();
            if (orderBean != null) {
                ModifyMoneyUI(orderBean);

                fillStallConpon(orderBean);
                if (pos == PAY_TYPE_BTN) {

                    pos = 0;
                    showPayTypeDialog();
                }

                if (Type == PAYTOSTALL && IsCheckMoney) {
                    // Paying is refused while the final amount text is empty; otherwise the order
                    // is committed with the typed remark.
                    if (TextUtils.isEmpty(totalPaymoney.getText().toString())) {
                        ToastUtils.toastShow(PayForAccountActivity.this, "请点击确认金额确认最后支付金额");
                        return;
                    }
                    showDialog();
                    sendPayAll();
                }
                if (Type == LOOKCOUNTCOUPON && IsCheckMoney) {
                    if (orderBean != null) {
                        ArrayList<BuyBean> buys = orderBean.getBuys();
                        // Expects the order to hold at least one buy entry; an empty list throws
                        // here.
                        BuyBean buyBean = buys.get(0);
                        String stallsId = buyBean.getStallsId();   //商户id
                        Coupons stallcoupons = buyBean.getCoupons(); //商户优惠券对象

                        // Opens the stall coupon picker with the first buy's stall id and coupons,
                        // tagged type "0".
                        showSelectCouponAlert(stallsId, stallcoupons, 0 + "");
                    }

                }
                if (Type == LOOKSTALLCOUPON && IsCheckMoney) {
                    if (orderBean != null) {

                        Coupons platFormCoupon = orderBean.getCoupons();
                        // Opens the platform coupon picker with the order-level coupons and no
                        // stall id, tagged type "1".
                        showSelectCouponAlert("", platFormCoupon, 1 + "");
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void onPayForCreatOrder(Result result) {
        if (isHttpRequestOk(result)) {
            OrderConfirm orderConfirm = (OrderConfirm) result.getData();
            if (orderConfirm != null) {
                ArrayList<OrderItem> orders = orderConfirm.getOrders();
                if (orders != null && orders.size() != 0) {
                    OrderItem item = orders.get(0);
                    // Net amount is total minus discount; for example 100 and 15 give 85. That
                    // value goes to the offline payment screen.
                    double totalMoneyTemp = orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney();
                    String totalMoneyStr = CommonUtils.rahToStr(totalMoneyTemp);
                    String totalMoney = "";
                    totalMoney = totalMoneyStr;
                    // The first order's payType picks the screen: 3 goes to offline payment with
                    // the full order list, and any other value goes to the pay type screen with
                    // the map built below.
                    if (item.payType == 3) {
                        startClass(R.string.PayOfferLineActivity, getHashObj(new String[]{"content", "totalMoney"},
                                new Object[]{orders, totalMoney}));

                        this.finish();
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        String code, id, totalMoney1, productName, productPrice;
                        // With one order, the code, id and amount come from that item. With more
                        // than one order, they come from the parent order, and the amount is the
                        // net total of all orders. "single" is "true" for the one order and "false"
                        // for the parent order, and productPrice is taken from the first item.
                        if (orders.size() == 1) {//一个店铺的一个商品
                            code = item.code;
                            id = item.id;
                            totalMoney1 = CommonUtils.rahToStr(item.money);
                            productName = orderConfirm.getProductName();
                            productPrice = CommonUtils.rahToStr(item.productMoney);

                            map.put("code", code);
                            map.put("id", id);
                            map.put("totalMoney", totalMoney1);
                            map.put("productName", productName);
                            map.put("productPrice", productPrice);
                            map.put("single", "true");
                            map.put("orderType", item.orderType + "");
                        } else if (orders.size() > 1) {// 多个店铺 多个产品
                            code = orderConfirm.getParentOrderCode();
                            id = orderConfirm.getParentOrderId();
                            String totalMoneyStr1 = CommonUtils.rahToStr(orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney());
                            totalMoney1 = totalMoneyStr1;
                            productName = orderConfirm.getProductName();
                            productPrice = CommonUtils.rahToStr(item.productMoney);
                            map.put("code", code);
                            map.put("id", id);
                            map.put("totalMoney", totalMoney1);
                            map.put("productName", productName);
                            map.put("productPrice", productPrice);
                            map.put("single", "false");
                            map.put("orderType", item.orderType + "");
                        }
                        startClass(R.string.PayTypeShowActivity, map);
                        this.finish();
                    }

                }
            }
        }
    }


    //for修改支付方式 成功
    @SuppressWarnings("unchecked")
    private void onModifyPayTypesucess(Result result) {
        // Checks status 1 directly instead of calling isHttpRequestOk. Only the pay type list and
        // label are refreshed; totals and coupons are left as they were.
        if (1 == result.getStatus()) {
            orderBean = (OrderBean) result.getData();
            if (orderBean != null) {
                mPayTypesList = orderBean.getPayTypes();
                fillPayType(mPayTypesList);

            }
        }
    }

    @SuppressWarnings("unchecked")
    private void onGetStallInfoSucess(Result result) {
        // Fills the header with the stall's name, address and logo. On a status other than 1 the
        // header is left unchanged.
        if (1 == result.getStatus()) {
            StallInfos stallInfos = (StallInfos) result.getData();
            if (stallInfos != null) {
                mAccount_name.setText(stallInfos.getStallName()); // 店铺的名字
                stallAdress.setText(stallInfos.getAddress());// 店铺的地址
                ImageLoader.getInstance().displayImage(stallInfos.getImgUrl(), stallLog, options);
            }
        }

    }

    @SuppressWarnings("unchecked")
    private void onGetTempOrderSucess(Result result) {
        // On success it saves the order, pay types, platform coupons and key, then fills the
        // coupon rows, pay type label and totals. Any other status only shows a toast.
        if (1 == result.getStatus()) {
            orderBean = (OrderBean) result.getData();
            if (orderBean != null) {
                mPayTypesList = orderBean.getPayTypes();
                mCoupons = orderBean.getCoupons();
                morderKey = orderBean.getKey();

                // 优惠卷的UI显示
                initConpon(orderBean);

                fillPayType(mPayTypesList);
                ModifyMoneyUI(orderBean);
            }
        } else {
            ToastUtils.toastShow(PayForAccountActivity.this, "Json Parse Error");
        }
    }

    /**
     * 数据返回失败时调用
     *
     * @param token
     */
    @Override
    protected void onDataFail(int token) {
        // Closes the progress dialog when a request fails, so the screen does not stay blocked.
        super.onDataFail(token);
        closeDialog();
    }

    //修改优惠券UI显示
    private void ModifyCouponUI(OrderBean orderBean) {

        // 优惠券UI显示， 商户优惠券
        ArrayList<BuyBean> buys = orderBean.getBuys();
        // Shows the checked coupons from an updated order. If several stall coupons are checked,
        // each call overwrites the row, so the last one stays visible.
        BuyBean buyBean = buys.get(0); // 找到先商户优惠券对象
        Coupons coupons = buyBean.getCoupons();
        ArrayList<CouponBean> couponBeans = coupons.getUsed();

        if (couponBeans != null) {
            for (int i = 0; i < couponBeans.size(); i++) {
                CouponBean couponBean = couponBeans.get(i);
                if (couponBean.isChecked()) {
                    fillStallCheckedCoupon(couponBean, orderBean);
                }
            }
        }


        // 优惠券UI显示， 平台优惠券
        Coupons platformcoupons = orderBean.getCoupons();
        // Same pass over the order-level coupons, which fill the platform row.
        ArrayList<CouponBean> platformcouponBeans = platformcoupons.getUsed();
        if (platformcouponBeans != null) {
            for (int j = 0; j < platformcouponBeans.size(); j++) {
                CouponBean couponBean = platformcouponBeans.get(j);
                if (couponBean.isChecked()) {
                    fillPlatformCoupon(couponBean, orderBean);
                }
            }
        }
    }

    //填充平台优惠券
    private void fillPlatformCoupon(CouponBean couponBean, OrderBean bean) {
        mPlatformCoupon.setVisibility(View.VISIBLE);
        platformsCouponNum.setVisibility(View.GONE);
        platformCoupondec.setVisibility(View.VISIBLE);
        noPlatformCoupon.setVisibility(View.GONE);
        platformCoupondec.setText(couponBean.getName());
        String parvalue = CommonUtils.rahToStr(bean.getCouponMoney());
        mPlatformCoupon.setText("-￥" + parvalue);
    }


    //修改优惠券UI，商户优惠券
    private void fillStallCheckedCoupon(CouponBean couponBean, OrderBean orderBean) {
        mAccount_copovalid.setVisibility(View.GONE);
        discountMoney.setVisibility(View.VISIBLE);
        stallCoupondec.setVisibility(View.VISIBLE);
        notChoseCoupon.setVisibility(View.GONE);
        // The shown discount is the first buy's coupon money. It falls back to "0.0" when the
        // order, its buy list or the first buy is null.
        if (orderBean != null) {
            ArrayList<BuyBean> arrayList = orderBean.getBuys();
            if (arrayList != null) {
                BuyBean buyBean = arrayList.get(0);
                if (buyBean != null) {
                    double parValue = buyBean.getCouponMoney();
                    String parvalue = CommonUtils.rahToStr(parValue);
                    discountMoney.setText("-￥" + parvalue);
                } else {
                    discountMoney.setText("-￥" + "0.0");
                }
            } else {
                discountMoney.setText("-￥" + "0.0");
            }
        } else {
            discountMoney.setText("-￥" + "0.0");
        }
        stallCoupondec.setText(couponBean.getName());
    }


    //填充商户优惠券
    private void fillStallConpon(OrderBean bean) {
        // 优惠券UI显示， 商户优惠券
        ArrayList<BuyBean> buys = bean.getBuys();
        BuyBean buyBean = buys.get(0); // 找到先商户优惠券对象
        Coupons coupons = buyBean.getCoupons();
        ArrayList<CouponBean> couponBeans = coupons.getUsed();
        discountMoney.setVisibility(View.GONE);
        stallCoupondec.setVisibility(View.GONE);
        if (couponBeans != null) {
            if (bean.getTotalMoney() > 0) {
                notChoseCoupon.setVisibility(View.VISIBLE);
                // With usable stall coupons the count is shown; with none, the count is made
                // invisible and a no-coupon message is shown instead.
                if (couponBeans.size() > 0) {
                    mAccount_copovalid.setVisibility(View.VISIBLE);
                    mAccount_copovalid.setText(coupons.getUsed().size() + "张可用");
                    notChoseCoupon.setText("未选择优惠券");
                } else {
                    mAccount_copovalid.setVisibility(View.INVISIBLE);
                    notChoseCoupon.setText("当前没有可用优惠券");
                }
            }
        }

        // 优惠券UI显示， 平台优惠券
        Coupons platformCoupon = bean.getCoupons();
        platformCoupondec.setVisibility(View.GONE);
        mPlatformCoupon.setVisibility(View.GONE);
        if (platformCoupon != null) {
            ArrayList<CouponBean> couponBean = platformCoupon.getUsed();
            noPlatformCoupon.setVisibility(View.VISIBLE);
            if (couponBean != null) {
                // The platform row depends only on the total, not on the list size. A total above
                // 0 shows the count, even if it is 0.
                if (bean.getTotalMoney() > 0) {
                    platformsCouponNum.setVisibility(View.VISIBLE);
                    platformsCouponNum.setText(couponBean.size() + "张可用");
                    noPlatformCoupon.setText("未使用");
                } else {
                    platformsCouponNum.setVisibility(View.INVISIBLE);
                    noPlatformCoupon.setText("当前没有可用优惠券");
                }
            }
        }
    }

    /**
     * Runs only on the temporary order reply. Because that order is made for zero, the else branch
     * applies unless the server returns a positive total.
     */
    private void initConpon(OrderBean bean) {
        // 优惠券UI显示， 商户优惠券
        ArrayList<BuyBean> buys = bean.getBuys();
        BuyBean buyBean = buys.get(0); // 找到先商户优惠券对象
        Coupons coupons = buyBean.getCoupons();
        if (bean.getTotalMoney() > 0) {
            mAccount_copovalid.setVisibility(View.VISIBLE);
            // In this branch both coupon objects and their lists are used without null checks.
            mAccount_copovalid.setText(coupons.getUsed().size() + "张可用");
            notChoseCoupon.setVisibility(View.VISIBLE);
            notChoseCoupon.setText("未选择优惠券");


            // 优惠券UI显示， 平台优惠券
            platformsCouponNum.setVisibility(View.VISIBLE);
            platformsCouponNum.setText(bean.getCoupons().getUsed().size() + "张可用");
            noPlatformCoupon.setVisibility(View.VISIBLE);
            noPlatformCoupon.setText("未使用");
        } else {
            mAccount_copovalid.setVisibility(View.INVISIBLE);
            notChoseCoupon.setVisibility(View.GONE);
            stallCoupondec.setVisibility(View.GONE);
            platformsCouponNum.setVisibility(View.GONE);
            noPlatformCoupon.setVisibility(View.GONE);
            platformCoupondec.setVisibility(View.GONE);
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payType://支付方式的选择
                showPayTypeDialog();
                break;
            case R.id.lookStallCoupon://查看商户的优惠券
                Type = LOOKCOUNTCOUPON;
                checkedMoney();
                break;
            case R.id.platformCoupon://查看平台的优惠券
                Type = LOOKSTALLCOUPON;
                checkedMoney();
                break;
            case R.id.stall_pay://去支付
                Type = PAYTOSTALL;
                checkedMoney();
                break;
        }
    }


    /**
     * Needs an order with pay types, otherwise it only shows a toast. The confirmed type is sent
     * through changePayType, and that reply refreshes the label.
     */
    private void showPayTypeDialog() {
        if (orderBean == null || orderBean.getPayTypes() == null) {
            ToastUtils.toastShow(PayForAccountActivity.this, getResources().getString(R.string.paytype_error));
            return;
        }
        DialogFactory dialogFactory = new DialogFactory();
        CustomDialog dialog = dialogFactory.CreateDialog(this, orderBean.getPayTypes(),
                getResources().getString(R.string.choose_receive_goods_type),
                getResources().getString(R.string.ok), new DialogFactory.ConfirmInterface() {

                    @Override
                    public void confirmDialog(int type) {
                        changePayType(type);
                    }
                }
        );
        dialog.show();
    }

    private void fillDisMoney(OrderInfo info) {
        // 选择需要填充的优惠券
        if (info != null) {
            // couponMoney takes the order's total coupon money if any coupon in the list is
            // checked; otherwise it keeps its old value.
            for (int i = 0; i < info.getCoupons().getUsed().size(); i++) {
                if (info.getCoupons().getUsed().get(i).isChecked()) {
                    couponMoney = info.getCouponMoney();
                    break;
                }
            }
        }
    }

    /**
     * Main-thread event callback. An event of type 3001 carries an updated order, which replaces
     * orderBean and refreshes the totals, the coupon type and the checked coupon rows. morderKey
     * is not changed.
     */
    public void onEventMainThread(EventBusObject event) {
        if (event.getType() == 3001) {
            orderBean = (OrderBean) event.getObject();
            if (orderBean != null) {

                ModifyMoneyUI(orderBean);

                //获取优惠券的类型
                mCouponType = orderBean.getCouponType();
                // 优惠券UI显示
                ModifyCouponUI(orderBean);
            }
        }
    }


    @Override
    public void getXiangZhifuState(boolean flag) { // 支付的回调
        closeDialog();
    }


    /**
     * The first entry marked current sets the label and payType. If none is current, both stay as
     * they were.
     */
    private void fillPayType(ArrayList<CheckObject> types) {
        if (types != null) {
            for (CheckObject payTypes : types) {
                if (payTypes.isCurrent()) {
                    mpayTypetext.setText(payTypes.getName());  //支付的类型
                    payType = payTypes.getType(); // 支付的类型
                    break;
                }
            }
        }
    }

    // 填充支付金额
    private void ModifyMoneyUI(OrderBean orderBean) {
        // Payable amount is total minus the platform discount minus the first buy's stall
        // discount. For example 100 - 5 - 10 shows -￥15 and ￥85. The local couponMoney hides the
        // field of the same name, which stays unchanged.
        double totalMoney = orderBean.getTotalMoney();// 订单总金额
        String totalmoney = CommonUtils.rahToStr(totalMoney);
        totalMomey.setText("￥" + totalmoney);

        ArrayList<BuyBean> buys = orderBean.getBuys();
        double platformCouponMoney = orderBean.getCouponMoney(); // 平台优惠券优惠金额
        double stallCouponMoney = buys.get(0).getCouponMoney(); //店铺优惠券优惠金额
        double couponMoney = platformCouponMoney + stallCouponMoney;
        String couponmoney = CommonUtils.rahToStr(couponMoney);
        discountTotalMoney.setText("-￥" + couponmoney);
        double payMoney = totalMoney - couponMoney;
        String paymoney = CommonUtils.rahToStr(payMoney);
        totalPaymoney.setText("￥" + paymoney);
    }


    /**
     * 显示优惠券对话框
     */
    private void showSelectCouponAlert(final String stallsId, final Coupons coupons, final String type) {
        // 清楚优惠券记录，不提示
        if (!"-1".equals(mCouponType)) {
            // A picker of the same type as the coupons already chosen, or any picker when nothing
            // has been chosen ("-1"), opens at once. A different type first asks for confirmation,
            // with the message picked by the current type.
            if (!mCouponType.equals(type)) {
                String msg = "";
                if ("0".equals(mCouponType)) {
                    msg = getString(R.string.coupon_type_select_1);
                } else if ("1".equals(mCouponType)) {
                    msg = getString(R.string.coupon_type_select_2);
                }

                DialogUtils.showNormalDiaog(this, msg, new DialogUtils.CallBack() {
                    @Override
                    public void sure(boolean result, String value) {
                        if (result) {
                            // On confirmation the coupon rows are reset to the none-chosen state
                            // before the picker opens with the order key.
                            fillStallConpon(orderBean);
                            startClass(R.string.EnquiryConponActivity, getHashObj(new String[]{"content", "stallsId", "type", "key"},
                                    new Object[]{coupons, stallsId, type, orderBean.getKey()})); // 查看优惠券
                        }
                    }
                });
            } else {
                startClass(R.string.EnquiryConponActivity, getHashObj(new String[]{"content", "stallsId", "type", "key"},
                        new Object[]{coupons, stallsId, type, orderBean.getKey()})); // 查看优惠券
            }
        } else {
            startClass(R.string.EnquiryConponActivity, getHashObj(new String[]{"content", "stallsId", "type", "key"},
                    new Object[]{coupons, stallsId, type, orderBean.getKey()})); // 查看优惠券
        }
    }


    /**
     * Checks in this order: empty, isMoneyNO format, at least 10,000,000, then a leading zero not
     * followed by ".". So "012" and "10000000" are refused, while "0.5" and "9999999.99" pass.
     */
    private void checkedMoney() {
        mTotalMoney = mAccount_money.getText().toString();

        mTotalMoney.split(".");


        if (TextUtils.isEmpty(mTotalMoney)) {
            ToastUtils.toastShow(PayForAccountActivity.this, "请输入支付金额");
            return;
        } else if (!CommonUtils.isMoneyNO(mTotalMoney)) {
            ToastUtils.toastShow(PayForAccountActivity.this, "请输入正确的金额格式");
            return;
        } else if (Double.parseDouble(mTotalMoney) >= 10000000) {
            ToastUtils.toastShow(PayForAccountActivity.this, "金额过大，不支持线下支付");
            return;
        } else if (mTotalMoney.startsWith("0") && !mTotalMoney.startsWith("0.")) {
            ToastUtils.toastShow(PayForAccountActivity.this, "请输入正确的金额格式");
            return;
        }
        mInputMoney = Double.parseDouble(mTotalMoney);

        lastMoney = mTotalMoney;
        // Sends the checked amount; the action recorded in Type runs when the reply reaches
        // onModifyPayMoneySucess.
        sendModifyMoney(mInputMoney);


    }
}
