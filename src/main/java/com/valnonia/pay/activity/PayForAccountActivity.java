/*
 * Runs a checkout screen where the user types an amount to pay one stall, picks a pay type and
 * coupons, leaves a message and submits. On start it loads the stall's name and address and asks
 * the server for a settlement order at amount 0.0. That reply supplies the order key and pay-type
 * list that every later request needs. A typed amount is checked and sent only when the soft
 * keyboard closes, which is detected from root layout size changes. Each server reply replaces the
 * shared settleOrder and redraws totals and coupon hints, and couponType records whether a
 * platform or stall coupon is in use. Submitting creates the real order and hands off to an
 * offline or online payment screen, then closes this one.
 */
package com.valnonia.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.bean.bill.SettleCoupon;
import com.valnonia.core.bean.market.CheckObject;
import com.valnonia.core.bean.order.SettleOrderBean;
import com.valnonia.core.bean.order.StallBuyBean;
import com.valnonia.core.model.result.SettleOrderHolder;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.pay.R;
import com.valnonia.pay.dialog.CheckDialogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayForAccountActivity extends ValnoNiaActivity implements View.OnClickListener, View.OnLayoutChangeListener {

    private TextView payTypeText;
    private EditText moneyInput;//金额输入
    private RelativeLayout stallCouponLayout;//商家优惠券布局
    private TextView stallCouponNumText;//商家可用优惠券数量
    private TextView stallCouponDesc;//商家优惠券信息

    private TextView discountMoneyText;//优惠金额
    private TextView leaveMessageText;//商家留言
    private TextView platformCouponNumText;//平台可用优惠券数量
    private TextView totalMoneyText;//总金额
    private TextView discountTotalText;//优惠总金额
    private TextView totalPayText;//支付总金额
    private TextView stallPayButton;//支付按钮

    private RelativeLayout payTypeLayout;
    private RelativeLayout platformCouponLayout;//平台优惠券布局
    private TextView platformCouponDesc;//平台优惠券信息
    private TextView platformCouponDiscount;//平台优惠券优惠
    private TextView noPlatformCouponText;//无平台可用优惠券
    private TextView unusedCouponText;//无商家可用优惠券
    private TextView stallAddress;//店铺地址
    private TextView stallNameText;//店铺名字

    private LinearLayout rootLayout;

    //满减、立减
    private RelativeLayout fullReduceLayout;
    private TextView fullReduceText;
    private RelativeLayout instantReduceLayout;
    private TextView instantReduceText;
    private RelativeLayout payBarLayout;

    /**
     * Key of the server-side settlement order; empty until loadSettleOrder succeeds, and
     * changePayType and updatePayMoney silently do nothing while it is empty.
     */
    private String orderKey;
    /**
     * Pay options from the latest order reply; the entry flagged isCurrent() is the one shown in
     * payTypeText.
     */
    private List<CheckObject> payTypes;
    /**
     * Latest order from the server, replaced by the initial load, pay-type changes, amount changes
     * and coupon events alike.
     */
    private SettleOrderBean settleOrder;
    /**
     * Built only inside commitOrder, and only when the message is not blank; it then holds the
     * single pair stallId to remark.
     */
    private HashMap<String,String> remarkMap;

    /**
     * Set true by applySettleOrder once the server has accepted an amount, and never reset; it
     * unlocks both coupon lists and the submit branch of the pay button.
     */
    private boolean settled;//是否已经结算
    private String moneyText;//输入金额
    private double money;//输入金额
    private String stallId;
    /**
     * "0" means no coupon, "1" platform, "2" stall; showOrderAmounts derives it from the discount
     * amounts, the server's useCouType then overwrites it, and enterCouponList compares it with
     * the list requested.
     */
    private String couponType = "0";

    private String remark;//订单留言
    /**
     * Created lazily by enterCouponList and reused for every later coupon-switch prompt.
     */
    ConfirmDialog dialog;

    @Override
    public int getViewId() {
        return R.layout.nv_newpaytostall_layout;
    }

    @Override
    public void afterViews() {
        titleBar.init("结算单", true);

        initViews();
        initListeners();
    }

    /**
     * Minimum change of the root's bottom edge, in pixels, that counts as the keyboard opening or
     * closing; at 0 any change counts.
     */
    private int keyboardThreshold = 0;
    private boolean isKeyboardShown = false;
    @Override
    public void onResume() {
        super.onResume();

        // Layout changes of the root drive keyboard detection, and through it amount validation,
        // while the screen is in front.
        rootLayout.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A shrinking bottom edge means the keyboard opened, so the pay bar is hidden; the
        // non-zero checks skip the first layout pass. Example: oldBottom 1800, bottom 1100 gives a
        // shrink of 700 > 0.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyboardThreshold) {
            payBarLayout.setVisibility(View.GONE);
            isKeyboardShown = true;
        } else if(oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyboardThreshold){
            payBarLayout.setVisibility(View.VISIBLE);
            isKeyboardShown = false;

            checkMoneyInput();
        }
    }

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.mroot_pay);

        stallNameText = (TextView) findViewById(R.id.nvstallName);

        payTypeLayout = (RelativeLayout) findViewById(R.id.payType);
        payTypeText = (TextView) findViewById(R.id.mpayTypetext);
        moneyInput = (EditText) findViewById(R.id.inputMoney);

        stallCouponLayout = (RelativeLayout) findViewById(R.id.lookStallCoupon);
        stallCouponNumText = (TextView) findViewById(R.id.stallCouponNum);
        stallCouponDesc = (TextView) findViewById(R.id.stallCoupondec);

        discountMoneyText = (TextView) findViewById(R.id.discountMoney);
        leaveMessageText = (TextView) findViewById(R.id.leaveMessage);
        platformCouponNumText = (TextView) findViewById(R.id.platformsCouponNum);
        totalMoneyText = (TextView) findViewById(R.id.totalMomey);
        discountTotalText = (TextView) findViewById(R.id.discountTotalMoney);
        totalPayText = (TextView) findViewById(R.id.total_paymoney);
        stallPayButton = (TextView) findViewById(R.id.stall_pay);

        unusedCouponText = (TextView) findViewById(R.id.notChoseCoupon);

        platformCouponLayout = (RelativeLayout) findViewById(R.id.platformCoupon);
        platformCouponDesc = (TextView) findViewById(R.id.platformCoupondec);
        noPlatformCouponText = (TextView) findViewById(R.id.noPlatformCoupon);
        platformCouponDiscount = (TextView) findViewById(R.id.mPlatformCoupon);

        stallAddress = (TextView) findViewById(R.id.stallAdress);

        fullReduceLayout = (RelativeLayout) findViewById(R.id.rr_manjian);
        fullReduceText = (TextView) findViewById(R.id.tv_count_manjian);
        instantReduceLayout = (RelativeLayout) findViewById(R.id.rr_lijian);
        instantReduceText = (TextView) findViewById(R.id.tv_totel_jian);

        payBarLayout = (RelativeLayout) findViewById(R.id.rl_pay);
    }

    private void initListeners() {
        payTypeLayout.setOnClickListener(this);
        stallCouponNumText.setOnClickListener(this);
        stallCouponLayout.setOnClickListener(this);
        stallPayButton.setOnClickListener(this);
        platformCouponLayout.setOnClickListener(this);
        findViewById(R.id.btn_leave_message).setOnClickListener(this);

        // Read from the URL parameters this screen was opened with; both loads below and the
        // remark screen depend on it.
        stallId = getUrlParam().get("stallId");

        // The two requests run independently, and their replies fill separate views, so their
        // order does not matter.
        loadStallInfo();
        loadSettleOrder();
    }

    private void loadStallInfo() {
        DataCallback<StallInfos> callback = new DataCallback<StallInfos>(new StallInfos(), this) {
            @Override
            public void onSuccess(StallInfos itemDatas, int page) {
                if (itemDatas != null) {
                    showStallInfo(itemDatas);
                }
            }
        };
        ApiManager.getInstance().getIMyInfoNetApi(callback).getStoreInfo(getToken(), stallId);
    }


    private void loadSettleOrder() {
        // The first quote uses amount 0.0 only to get an order key and pay types before the user
        // has typed anything.
        String money = String.valueOf(0.0);
        DataCallback<SettleOrderBean> callback = new DataCallback<SettleOrderBean>(new SettleOrderBean(), this) {
            @Override
            public void onSuccess(SettleOrderBean settleOrderBean, int page) {
                if (settleOrderBean != null) {
                    onSettleOrderLoaded(settleOrderBean);
                }
            }
        };
        ApiManager.getInstance().getIMyInfoNetApi(callback).geTempOrderPay(getToken(), stallId, money);
    }

    private void changePayType(int type) {
        // If the initial load has not returned, the chosen type is dropped without a message.
        if (!TextUtils.isEmpty(orderKey)) {
            DataCallback<SettleOrderBean> callback = new DataCallback<SettleOrderBean>(new SettleOrderBean(), this) {
                @Override
                public void onSuccess(SettleOrderBean settleOrderBean, int page) {
                    if (settleOrderBean != null) {
                        onPayTypeModified(settleOrderBean);
                    }
                }
            };
            // The reply refreshes only the pay-type label; totals are not redrawn.
            ApiManager.getInstance().getIMyInfoNetApi(callback).modifyPayType(getToken(), orderKey, type);
        }
    }

    private void updatePayMoney(double money) {
        // As in changePayType, nothing is sent until orderKey exists.
        if (!TextUtils.isEmpty(orderKey)) {

            // The server receives the amount as decimal text.
            String moneyStr = String.valueOf(money);

            DataCallback<SettleOrderBean> callback = new DataCallback<SettleOrderBean>(new SettleOrderBean(), this) {
                @Override
                public void onSuccess(SettleOrderBean settleOrderBean, int page) {
                    if (settleOrderBean != null) {
                        // A successful reply here is what marks the checkout as settled.
                        applySettleOrder(settleOrderBean);
                    }
                }
            };
            ApiManager.getInstance().getIMyInfoNetApi(callback).modifyPayMoney(getToken(), orderKey, moneyStr);
        }
    }

    /**
     * 结算页提交按钮
     */
    private void commitOrder() {
        // An empty string is sent when there is no remark.
        String remarkJson = "";
        remark = leaveMessageText.getText().toString();
        // A whitespace-only message counts as none, but a real one is stored as typed, without
        // trimming.
        if(!TextUtils.isEmpty(remark.trim())){
            remarkMap = new HashMap<>();
            remarkMap.put(stallId,remark);
            remarkJson = getRemarkJson();
        }
        DataCallback<OrderConfirm> callback = new DataCallback<OrderConfirm>(new OrderConfirm(), this) {
            @Override
            public void onSuccess(OrderConfirm orderConfirm, int page) {
                if (orderConfirm != null) {
                    navigateToPayPage(orderConfirm);

                }
            }
        };
        // Success leads to navigateToPayPage, which closes this screen.
        ApiManager.getInstance().getIMyInfoNetApi(callback).commitStateCreateOrder(orderKey,remarkJson,"");
    }

    /**
     * Returns "" for a null or empty map, otherwise the map as a JSON object keyed by stall id.
     */
    private String getRemarkJson() {
        String json = "";
        if (null != remarkMap && remarkMap.size() > 0) {
            json = JsonUtils.toJson(remarkMap);
        }
        return json;
    }
    
    /**
     * Handles the reply to an amount change: sets settled, redraws totals, resets coupon hints,
     * then draws the coupon in use.
     */
    private void applySettleOrder(SettleOrderBean orderBean) {
        settled = true;

        this.settleOrder = orderBean;
        if (settleOrder != null) {
            showOrderAmounts(settleOrder);

            // This reset of the coupon hints must run before showPlatformCoupon or
            // showStallCoupon, which draw the chosen coupon over it.
            updateCouponViews(settleOrder);

            // The server's useCouType replaces the value showOrderAmounts just derived from the
            // discount amounts.
            couponType = String.valueOf(settleOrder.getUseCouType());
            if (couponType.equals("1")) {
                showPlatformCoupon(settleOrder.getCoupons(),settleOrder);
            } else if (couponType.equals("2")) {
                if (settleOrder.getBuys() != null && settleOrder.getBuys().size() > 0) {
                    StallBuyBean stallBuyBean = settleOrder.getBuys().get(0);
                    showStallCoupon(stallBuyBean.getCoupons(),settleOrder);
                }
            }
        }
    }

    /**
     * Chooses the payment screen from the first order's payType; returns without acting if there
     * are no orders.
     */
    private void navigateToPayPage(OrderConfirm orderConfirm){
        
        if(null == orderConfirm){
            return;
        }
        ArrayList<OrderItem> list = orderConfirm.getOrders();
        if(null == list || 0 == list.size()){
            return;
        }
        HashMap map = new HashMap();
        OrderItem item = list.get(0);
        // Amount payable is total minus discount; e.g. total 100 and discount 5 pass 95 through
        // rahToStr.
        String realMoneyStr = StringUtils2.rahToStr(orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney());
        // payType 3 takes the offline route, which receives the whole order list as JSON under
        // "uc_co" plus the payable amount.
        if(3 == item.payType){
            String json = JsonUtils.toJson(list);
            map.put("uc_co",json);
            map.put("totalMoney",realMoneyStr);
            startClass(R.string.PayOfferLineActivity,map);
            // Finishing stops the back button from returning to an already submitted checkout.
            finish();
        }else{

            if(1 == list.size()){
                String code = item.code;
                String id = String.valueOf(item.id);
                String totalMoney = realMoneyStr;
                String productName = orderConfirm.getProductName();
                String productPrice = StringUtils2.rahToStr(item.productMoney);
                map.put("code",code);
                map.put("id",id);
                map.put("totalMoney",totalMoney);
                map.put("productName",productName);
                map.put("productPrice",productPrice);
                // One order: its own code and id, so the flag is "true" ("false" for the parent order below).
                map.put("single","true");
                map.put("orderType", "" + item.orderType);
            }else if(1 < list.size()){
                String parentOrderCode = orderConfirm.getParentOrderCode();
                String parentOrderId = orderConfirm.getParentOrderId();
                String totalMoney = StringUtils2.rahToStr(orderConfirm.getTotalMoney() - orderConfirm.getDiscountMoney());
                String productName = orderConfirm.getProductName();
                String productPrice = StringUtils2.rahToStr(item.productMoney);
                map.put("code",parentOrderCode);
                map.put("id",parentOrderId);
                map.put("totalMoney",totalMoney);
                map.put("productName",productName);
                map.put("productPrice",productPrice);
                map.put("single", "false");
                map.put("orderType", "" + item.orderType);
            }

            // With an empty list this point is never reached, since the method returned earlier.
            startClass(R.string.PayTypeShowActivity,map);
            finish();
        }

    }
    /**
     * Only the pay-type label is refreshed; amounts and coupon hints keep their current state.
     */
    private void onPayTypeModified(SettleOrderBean orderBean) {
        this.settleOrder = orderBean;
        if (settleOrder != null) {
            payTypes = settleOrder.getPayTypes();
            showCurrentPayType(payTypes);
        }
    }

    private void showStallInfo(StallInfos stallInfos) {
        stallNameText.setText(stallInfos.getStallName());
        stallAddress.setText(stallInfos.getAddress());
    }
    
    /**
     * Stores the order key and pay types that later requests need, then draws coupon hints, the
     * current pay type and the totals; settled stays false, so coupons and submit stay locked
     * until an amount is sent.
     */
    private void onSettleOrderLoaded(SettleOrderBean orderBean) {
        this.settleOrder = orderBean;
        if (settleOrder != null) {

            payTypes = settleOrder.getPayTypes();
            orderKey = settleOrder.getKey();

            updateStallCouponStatus(settleOrder);

            showCurrentPayType(payTypes);

            showOrderAmounts(settleOrder);
        }
    }

    /**
     * 进一步创建订单之后要更新优惠券提示文字显示
     * @param bean
     */
    private void updateCouponViews(SettleOrderBean bean){
        // With a null order all views keep their current state.
        if(null == bean){
            return;
        }

        // Reads the first stall entry's coupons, and hides the stall discount and description so
        // that only the count or hint text remains.
        SettleCoupon stallCoupon = bean.getBuys().get(0).getCoupons();
        discountMoneyText.setVisibility(View.GONE);
        stallCouponDesc.setVisibility(View.GONE);

        if (null != stallCoupon) {//有商家优惠券

            // When the total is not positive, the stall hint views keep their previous text and
            // visibility.
            if(bean.getTotalMoney() > 0){

                unusedCouponText.setVisibility(View.VISIBLE);
                // Example: a usedNum of 3 shows "3张可用" beside the "not selected" hint.
                if (stallCoupon.getUsedNum() > 0) {//有可用商家优惠券，大于0张
                    stallCouponNumText.setVisibility(View.VISIBLE);

                    stallCouponNumText.setText(stallCoupon.getUsedNum() + "张可用");
                    unusedCouponText.setText("未选择优惠券");
                } else {//无可用商家优惠券
                    stallCouponNumText.setVisibility(View.INVISIBLE);
                    unusedCouponText.setText("当前暂无可用优惠券");
                }
            }
        } else {//没有商家优惠券
            stallCouponNumText.setVisibility(View.INVISIBLE);
            unusedCouponText.setText("当前暂无可用优惠券");
        }


        SettleCoupon promtCoupon = bean.getCoupons();
        platformCouponDesc.setVisibility(View.GONE);
        platformCouponDiscount.setVisibility(View.GONE);

        if(null != promtCoupon){

            noPlatformCouponText.setVisibility(View.VISIBLE);

            // The platform count is shown whenever the total is positive, even when it is 0, while
            // the stall branch above checks usedNum first.
            if(bean.getTotalMoney() > 0){
                platformCouponNumText.setVisibility(View.VISIBLE);
                platformCouponNumText.setText(promtCoupon.getUsedNum()+"张可用");
                noPlatformCouponText.setText("未选择优惠券");
            }else{
                platformCouponNumText.setVisibility(View.INVISIBLE);
                noPlatformCouponText.setText("当前暂无可用优惠券");
            }
        }else{

            platformCouponNumText.setVisibility(View.INVISIBLE);
            noPlatformCouponText.setText("当前暂无可用优惠券");
        }

    }

    /**
     * 更新商家优惠券提示文字显示
     * @param bean
     */
    private void updateStallCouponStatus(SettleOrderBean bean){

        // Used by the initial load; returns early when there is no order or no stall entry.
        if(null == bean){
            return;
        }

        List<StallBuyBean> buys = bean.getBuys();
        if(null == buys || 0 == buys.size()){
            return;
        }

        //商家优惠券
        SettleCoupon stallCoupon = buys.get(0).getCoupons();

        // A positive total shows both coupon counts with the "not selected" hint, and needs both
        // coupon objects to be present; otherwise the counts and descriptions are hidden.
        if(bean.getTotalMoney() > 0){
            stallCouponNumText.setVisibility(View.VISIBLE);
            stallCouponNumText.setText(stallCoupon.getUsedNum() + "张可用");
            unusedCouponText.setVisibility(View.VISIBLE);
            unusedCouponText.setText("未选择优惠券");

            platformCouponNumText.setVisibility(View.VISIBLE);
            platformCouponNumText.setText(bean.getCoupons().getUsedNum() + "张可用");
            noPlatformCouponText.setVisibility(View.VISIBLE);
            noPlatformCouponText.setText("未选择优惠券");
        }else{
            stallCouponNumText.setVisibility(View.INVISIBLE);
            stallCouponDesc.setVisibility(View.GONE);

            platformCouponNumText.setVisibility(View.GONE);
            platformCouponDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both branches require a non-empty total; with the keyboard open, a tap only hides it,
        // which fires onLayoutChange and the amount check, so a second tap is needed to submit.
        if (id == R.id.stall_pay) {
            if(settled){//已结算

                if(TextUtils.isEmpty(totalPayText.getText().toString())){
                    ToastUtils.toastShow(this,getString(R.string.confirm_money), R.drawable.tip_wrong_xhdip);
                }else{
                    if(isKeyboardShown){
                        View ev = getWindow().peekDecorView();
                        if (ev != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(ev.getWindowToken(), 0);
                        }
                    }else{
                        // Submitting is possible only after settlement and with the keyboard
                        // closed.
                        showDialog();
                        commitOrder();
                    }
                }
            }else{//待结算
                if(TextUtils.isEmpty(totalPayText.getText().toString())){
                    ToastUtils.toastShow(this,getString(R.string.input_money_need), R.drawable.tip_wrong_xhdip);
                }else{
                    if(isKeyboardShown){
                        View ev = getWindow().peekDecorView();
                        if (ev != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(ev.getWindowToken(), 0);
                        }
                    }
                }
            }

        } else if (id == R.id.payType) {
            showPayTypeDialog();

        } else if (id == R.id.lookStallCoupon) {
            // Stall coupons open only after settlement and are keyed by the first stall entry's
            // stallsId.
            if(settled && settleOrder != null){
                List<StallBuyBean> buys = settleOrder.getBuys();
                if (null != buys && buys.size() != 0) {
                    String stallsId = buys.get(0).getStallsId();
                    enterCouponList(stallsId, "2");//商家优惠券
                }
            }else{
                ToastUtils.toastShow(this,getString(R.string.input_money_need));
            }

        } else if (id == R.id.platformCoupon) {
            // Platform coupons are not tied to a stall, so an empty stall id is passed.
            if(settled && settleOrder != null){
                enterCouponList("","1");//平台优惠券
            }else{
                ToastUtils.toastShow(this,getString(R.string.input_money_need));
            }
        } else if (id == R.id.btn_leave_message) {
            // Opens the remark editor with the current message and stallId under request code 10;
            // the result returns in onActivityResult.
            HashMap map = new HashMap();
            map.put("mremarck",leaveMessageText.getText().toString());
            map.put("stallId",stallId);
            startClassForResult(getResources().getString(R.string.MyRemarkActivity),map,10);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with data is handled; the edited remark goes into the message view,
        // and commitOrder reads it back from there.
        if(requestCode == 10 && data != null){
            String remark = data.getStringExtra("edit_remark");
            String stallId = data.getStringExtra("stallId");
            TextView mremarktxt = (TextView) findViewById(R.id.leaveMessage);
            mremarktxt.setText(remark);
        }
    }

    private void showPayTypeDialog() {//点击支付方式弹出选择对话框
        // Without a loaded order or pay types there is nothing to offer, so a busy toast is shown.
        if (null == settleOrder || null == settleOrder.getPayTypes()) {
            ToastUtils.toastShow(this,getString(R.string.toast_common_system_busy));
            return;
        }
        CheckDialogFactory factory = new CheckDialogFactory();
        // The cast requires getPayTypes to return an ArrayList.
        ArrayList<CheckObject> list = (ArrayList<CheckObject>) settleOrder.getPayTypes();
        CheckDialogFactory.ConfirmListener listener = new CheckDialogFactory.ConfirmListener() {
            @Override
            public void confirmDialog(int type) {
                // The chosen type is only sent to the server; the label changes when the reply
                // comes back.
                changePayType(type);
            }
        };
        factory.CreateDialog(this, list, getResources().getString(R.string.choose_receive_pay_type), getResources().getString(R.string.ok), listener).show();
    }
    

    /**
     * Receives the order after a coupon is chosen in the coupon list; it repeats applySettleOrder
     * without setting settled or resetting the hints.
     */
    public void onEventMainThread(SettleOrderHolder holder) {//选择优惠券之后显示优惠券等单据信息
        if (holder != null) {
            this.settleOrder = holder.getSettleOrderBean();
            if (settleOrder != null) {//显示金额
                showOrderAmounts(settleOrder);

                couponType = String.valueOf(settleOrder.getUseCouType());
                if (couponType.equals("1")) {
                    showPlatformCoupon(settleOrder.getCoupons(),settleOrder);
                } else if (couponType.equals("2")) {
                    if (settleOrder.getBuys() != null && settleOrder.getBuys().size() > 0) {
                        StallBuyBean stallBuyBean = settleOrder.getBuys().get(0);
                        showStallCoupon(stallBuyBean.getCoupons(),settleOrder);
                    }
                }
            }
        }
    }

    /**
     * Swaps the count and hint for the chosen coupon's name and platform discount; e.g. a
     * couponMoney of 5 shows "-¥" followed by rahToStr(5).
     */
    private void showPlatformCoupon(SettleCoupon coupon,SettleOrderBean orderBean) {
        platformCouponDiscount.setVisibility(View.VISIBLE);
        platformCouponNumText.setVisibility(View.GONE);
        platformCouponDesc.setVisibility(View.VISIBLE);
        noPlatformCouponText.setVisibility(View.GONE);

        platformCouponDesc.setText(coupon.getUsedCouName());//平台优惠券描述 例如满100减5.0元
        String money = StringUtils2.rahToStr(orderBean.getCouponMoney());
        platformCouponDiscount.setText("-¥" + money);//平台优惠券优惠
    }

    private void showStallCoupon(SettleCoupon coupon,SettleOrderBean orderBean) {
        stallCouponNumText.setVisibility(View.GONE);
        discountMoneyText.setVisibility(View.VISIBLE);
        stallCouponDesc.setVisibility(View.VISIBLE);
        unusedCouponText.setVisibility(View.GONE);


        // The stall discount comes from the first stall entry; if the order, list or entry is
        // missing it shows "-¥0.0", built from the float 0.0f.
        if(null != orderBean){
            List<StallBuyBean> stallBuyBeans = orderBean.getBuys();
            if(null != stallBuyBeans){
                StallBuyBean stallBuyBean = stallBuyBeans.get(0);
                if(null != stallBuyBean){

                    String money = StringUtils2.rahToStr(stallBuyBean.getCouponMoney());
                    discountMoneyText.setText("-¥" + money);//商家优惠券优惠

                }else{
                    discountMoneyText.setText("-¥" + 0.0f);//商家优惠券优惠
                }
            }else{
                discountMoneyText.setText("-¥" + 0.0f);//商家优惠券优惠
            }
        }else{
            discountMoneyText.setText("-¥" + 0.0f);//商家优惠券优惠
        }

        // coupon must be non-null, or this line throws.
        stallCouponDesc.setText(coupon.getUsedCouName());//商家优惠券描述，例如满50元减5元
    }

    /**
     * The first entry flagged current wins; if none is flagged, or the list is null, the label
     * keeps its previous text.
     */
    private void showCurrentPayType(List<CheckObject> types) {//展示当前选择的支付方式
        if (types != null) {
            for (CheckObject type : types) {
                if (type.isCurrent()) {
                    payTypeText.setText(type.getName());
                    return;
                }
            }
        }
    }

    /**
     * 更新结算单中对应金额
     * @param settleOrderBean
     */
    private void showOrderAmounts(SettleOrderBean settleOrderBean) {

        // Example: total 100, platform couponMoney 5, stall couponMoney 0 and promtTotal 3 show
        // "-¥5" as the discount and 100 − 5 − 3 = 92 as the amount to pay.
        double fTotalMoney = settleOrderBean.getTotalMoney();
        String total = StringUtils2.rahToStr(fTotalMoney);
        totalMoneyText.setText("¥" + total);

        List<StallBuyBean> list = settleOrderBean.getBuys();
        double promoteMoney = settleOrderBean.getCouponMoney();
        // Needs at least one stall entry; an empty list throws here, before the guarded block
        // below.
        double couMoney = list.get(0).getCouponMoney();
        double fDiscountTotal = promoteMoney + couMoney;
        String discountTotal = StringUtils2.rahToStr(fDiscountTotal);
        discountTotalText.setText("-¥" + discountTotal);

        //总金额减去优惠总金额再减去促销金额为需要支付的总金额
        String realMoney = StringUtils2.rahToStr(fTotalMoney - fDiscountTotal - settleOrderBean.getPromtTotal());

        if(settleOrderBean.getBuys() != null){
            List<StallBuyBean> list1 = settleOrderBean.getBuys();
            if(null != list1 && list1.size() > 0){
                StallBuyBean stallBuyBean = list1.get(0);
                if(!TextUtils.isEmpty(stallBuyBean.getPromotionDesc())){
                    fullReduceLayout.setVisibility(View.VISIBLE);

                    fullReduceText.setText(stallBuyBean.getPromotionDesc());
                }else{
                    fullReduceLayout.setVisibility(View.GONE);
                }
            }
        }
        
        // The instant-reduction row appears only when promtTotal is non-zero.
        if(0.0d != settleOrderBean.getPromtTotal()){
            instantReduceLayout.setVisibility(View.VISIBLE);
            instantReduceText.setText("-¥" + StringUtils2.rahToStr(settleOrderBean.getPromtTotal()));
        }else{
            instantReduceLayout.setVisibility(View.GONE);
        }

        totalPayText.setText("¥" + realMoney);//需要支付的总金额

        //根据优惠金额判断当前使用的优惠券类型
        if(0 < promoteMoney){
            couponType = "1";
        }else if(0 < couMoney){
            couponType = "2";
        }else{
            couponType = "0";
        }
    }

    /**
     * With no coupon in use, the list opens directly; with the other kind in use, a confirm dialog
     * warns first and opens the list only on OK; with the same kind in use, it opens directly.
     */
    private void enterCouponList(final String sid,final String type) {//进入优惠券列表
        //看当前走的哪一边的优惠券

        //先判断当前有没有用平台或者店铺的优惠券，如果未曾使用走此if并进入优惠券列表
        if("0".equals(couponType)){
            HashMap maps = new HashMap();
            maps.put("stallsId", sid);
            maps.put("type", type);
            maps.put("key", settleOrder.getKey());
            startClass(R.string.EnquiryConponActivity, maps);
        }else{
            if(!couponType.equals(type)){
                String msg = "";
                // The message is chosen by which kind is in use now, not by the kind requested.
                if("2".equals(couponType)){
                    msg = getString(R.string.coupon_type_select_1);
                }else if("1".equals(couponType)){
                    msg = getString(R.string.coupon_type_select_2);
                }
                // The dialog is reused, but the OK listener is passed on every show, so it always
                // holds the current sid and type.
                if(dialog == null){
                    dialog = new ConfirmDialog(this);
                }
                dialog.show(null, msg, "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(dialog != null && dialog.isShowing()){
                            dialog.dismiss();
                        }
                        //切换优惠券后，提示信息也要跟着切换
                        updateCouponViews(settleOrder);

                        HashMap maps = new HashMap();
                        maps.put("stallsId", sid);
                        maps.put("type", type);
                        maps.put("key", settleOrder.getKey());
                        startClass(R.string.EnquiryConponActivity, maps);
                    }
                });
            }else{
                HashMap maps = new HashMap();
                maps.put("stallsId", sid);
                maps.put("type", type);
                maps.put("key", settleOrder.getKey());
                startClass(R.string.EnquiryConponActivity, maps);
            }
        }
    }
    
    /**
     * Checks run in order: not empty, money format per isMoneyNO, below 10,000,000, and no leading
     * zero unless followed by "." ("012" fails, "0.5" passes); only then is the amount sent.
     */
    private void checkMoneyInput(){
        moneyText = moneyInput.getText().toString();
        if(TextUtils.isEmpty(moneyText)){
            toastError(getString(R.string.input_money_need));
        }else if(!StringUtils2.isMoneyNO(moneyText)){
            toastError(getString(R.string.input_money_style));
        }else if(Double.parseDouble(moneyText) >= 10000000){
            toastError(getString(R.string.money_too_big));
        }else if(moneyText.startsWith("0") && !moneyText.startsWith("0.")){
            toastError(getString(R.string.input_money_style));
        }else{

            if(!TextUtils.isEmpty(moneyText)) {
                try {
                    // The value is reformatted with rahToStr and written back, so the field shows
                    // the same form as the totals.
                    moneyText = StringUtils2.rahToStr(Double.parseDouble(moneyText));
                } catch (Exception e) {
                    e.printStackTrace();
                    moneyText = "";
                    toastError(getString(R.string.input_money_style));
                }
            }

            moneyInput.setText(moneyText);

            money = Double.parseDouble(moneyText);

            // The server's reply goes to applySettleOrder, which marks the checkout settled.
            updatePayMoney(money);
        }
    }
}
