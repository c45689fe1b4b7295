/*
 * Shows the outcome of a finished order. It copies order details from the launch URL parameters
 * into the saved store, renders the amount and an order summary, and then runs a lottery flow. The
 * flow starts with requestLottery, whose result leads to a red-packet dialog, a direct-reward
 * dialog, a delayed retry, or a fallback to getLotteryInfo; the qualification path ends in
 * PayLotteryDialog. orderCode is set in afterViews before requestLottery is first called and is
 * shared by both order-level requests. Dialog buttons may open a CMS or web page and then finish
 * this screen.
 */
package com.valnonia.happybuy.pay;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnonia.component.dialog.DirectRewardDialog;
import com.valnonia.component.dialog.OrderRedPacketDialog;
import com.valnonia.component.dialog.PayLotteryDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.cms.HomeApiFactory;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DirectReward;
import com.valnonia.core.bean.OrderLottery;
import com.valnonia.core.bean.pay.PayLotteryQualifications;
import com.valnonia.core.moduleBean.cms.service.CMActivityIn;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.R2;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.pay.PayResources;

import java.util.ArrayList;
import java.util.HashMap;

public class PaySuccessActivity extends HappyBuyActivity {
    @BindView(R2.id.money) TextView money;
    @BindView(R2.id.pay_status) TextView payStatus;
    @BindView(R2.id.pay_tips) TextView payTips;
    @BindView(R2.id.pay_msg) TextView payMsg;
    @BindView(R2.id.to_main) TextView toMain;
    @BindView(R2.id.to_detail) TextView toDetail;
    /**
     * Counts lottery attempts, starting at 1 for the initial request. retryLottery increments it
     * before checking the limit of 3, so at most two delayed retries follow the first request.
     */
    private int retryCount = 1;
    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_pay_success_hb;
    }

    /**
     * Created on first use in showLotteryDialog and reused afterwards, so its listener is attached
     * only once.
     */
    private PayLotteryDialog lotteryDialog;

    /**
     * Copied from the saved store in afterViews and used as the key for requestLottery and
     * getLotteryInfo.
     */
    private String orderCode;

    @Override
    public void afterViews() {
        titleBar.init("支付成功", true);
        // Must run before any getSaveString call below, because the URL parameters are read back
        // from the saved store; keys absent from the URL are not overwritten.
        saveUrlParams();
        // The amount view shows a small caption, then the currency sign, then the amount at size
        // 30. The caption reads "order amount" for payType deliveryPay and "paid amount"
        // otherwise.
        SpannableBuilder builder = new SpannableBuilder();
        orderCode = getSaveString("orderCode");
        if ("deliveryPay".equals(getSaveString("payType"))){
            builder.addText(14, Color.parseColor("#666666"), "订单金额\n\n");
        }else {
            builder.addText(14, Color.parseColor("#666666"), "已付金额\n\n");
        }
        builder.addText(16, Color.parseColor("#333333"), getString(AppResources.ResString.rmb));
        builder.addText(30, Color.parseColor("#333333"), getSaveString("totalMoney"));
        money.setText(builder.toSpannableString());
        // Builds the multi-line summary. Order number, payment method and channel always appear;
        // creation and payment times appear only when those saved values are non-empty, each
        // preceded by a line break.
        SpannableBuilder colorSpanBuilder = new SpannableBuilder();
        colorSpanBuilder.AddColor("#666666", "订单编号：");
        colorSpanBuilder.AddColor("#999999", getSaveString("orderCode"));
        colorSpanBuilder.AddEnter();
        colorSpanBuilder.AddColor("#666666", "支付方式：");
        // There are three payType cases. deliveryPay gets the order-placed status and the
        // cash-on-delivery tip. deliveryOnlinePay gets the success status but leaves payTips at
        // its layout text. Any other value gets the success status and the sorting tip.
        if ("deliveryPay".equals(getSaveString("payType"))){
            payStatus.setText("下单成功");
            payTips.setText("您的订单为货到付款订单，收货时如使用现金支付，请自备零钞，便于支付");
            colorSpanBuilder.AddColor("#999999", "货到付款");
        }else {
            payStatus.setText("支付成功");
            if (!"deliveryOnlinePay".equals(getSaveString("payType"))){
                payTips.setText("您的订单正在分拣出库，请耐心等待");
            }
            colorSpanBuilder.AddColor("#999999", "在线支付");
        }
        colorSpanBuilder.AddEnter();
        colorSpanBuilder.AddColor("#666666", "支付渠道：");
        // An empty or missing payWay shows the pending-payment placeholder instead.
        colorSpanBuilder.AddColor("#999999", StringUtils2.StringNotNull(getSaveString("payWay"))?getSaveString("payWay"):"待支付");
        if (StringUtils2.StringNotNull(getSaveString("createTime"))) {
            colorSpanBuilder.AddEnter();
            colorSpanBuilder.AddColor("#666666", "下单时间：");
            colorSpanBuilder.AddColor("#999999", getSaveString("createTime"));
        }
        if(StringUtils2.StringNotNull(getSaveString("time"))){
            colorSpanBuilder.AddEnter();
            colorSpanBuilder.AddColor("#666666", "支付时间：");
            colorSpanBuilder.AddColor("#999999",getSaveString("time"));
        }
        payMsg.setText(colorSpanBuilder.ToSpannedText());


        // Starts the lottery chain; its result decides which dialog, if any, appears over the
        // filled screen.
        requestLottery();
    }


    /**
     * Copies each of the six known keys from the launch URL parameters into the saved store, but
     * only keys that are present. When StringUtils2.MapNotNull rejects the map, nothing is
     * written.
     */
    void saveUrlParams(){
        HashMap<String, String> map = getUrlParam();
        if (StringUtils2.MapNotNull(map)) {
            if (map.containsKey("totalMoney")) {
                getSaveInstance().putString("totalMoney", map.get("totalMoney"));
            }
            if (map.containsKey("orderCode")) {
                getSaveInstance().putString("orderCode", map.get("orderCode"));
            }
            if (map.containsKey("payType")) {
                getSaveInstance().putString("payType", map.get("payType"));
            }
            if (map.containsKey("payWay")) {
                getSaveInstance().putString("payWay", map.get("payWay"));
            }
            if (map.containsKey("time")) {
                getSaveInstance().putString("time", map.get("time"));
            }
            if (map.containsKey("createTime")){
                getSaveInstance().putString("createTime", map.get("createTime"));
            }
        }
    }

    /**
     * One handler serves both buttons by switching on the clicked view id. The detail screen
     * receives the saved orderCode and a fromStatus of "0".
     */
    @OnClick({R2.id.to_main, R2.id.to_detail})
    public void onClick(View view){
        int id = view.getId();
        if (id == AppResources.ResId.to_main){
            goToMainActivity(3);
        }else if (id == AppResources.ResId.to_detail){
            startClass(getContext().getString(AppResources.ResString.HappyBuyOrderDetailActivity),MapUtils.getHashObj(new String[]{"orderCode", getSaveString("orderCode"), "fromStatus", String.valueOf(0)}));
        }
    }

    /**
     * Asks for this order's lottery result. hasAward 1, 3 or 4 goes to showLotteryResult; any
     * other value, or a null body, falls back to getLotteryInfo. For example, hasAward 2 skips
     * these dialogs and checks qualifications instead.
     */
    private void requestLottery() {
        DataCallback<OrderLottery> dataCallback = new DataCallback<OrderLottery>(new OrderLottery(), this) {
            @Override
            public void onSuccess(OrderLottery data, int code) {
                if (data != null){
                    int hasAward = data.getHasAward();
                    if (hasAward == 1 || hasAward == 3 || hasAward == 4){
                        showLotteryResult(data);
                    }else {
                        getLotteryInfo();
                    }
                }else {
                    getLotteryInfo();
                }
            }

            @Override
            public void onError(String errText, String errCode) {
                // Only error code "500" falls back to getLotteryInfo. Other errors use the default
                // handling.
                if ("500".equals(errCode)){
                    getLotteryInfo();
                }else {
                    super.onError(errText, errCode);
                }
            }

        }.setNeedDialog(false);
        // Keyed by orderCode, so afterViews must have set it first; retryLottery re-issues this
        // same call.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(dataCallback).getPropOrderlottery(orderCode, 1, getToken());
    }

    /**
     * 展示需要抽奖的弹窗
     */
    private void showLotteryResult(OrderLottery data) {
        // Branch order matters. strategyType 2 always opens the red-packet dialog, whatever
        // hasAward is; strategyType 1 does so only with hasAward 1; strategyType 3 opens the
        // reward dialog; otherwise hasAward 4 schedules a retry. Any other combination, such as
        // hasAward 3 with strategyType 1, shows nothing.
        final int strategyType = data.getStrategyType();
        final long prizeId = data.getPrizeId();//奖品ID
        final int hasAward = data.getHasAward();
        final String cmsUrl = data.getActivityCmsUrl();
        String activityIcon = data.getActivityIcon();//图片链接
        String text = data.getText();
        final ArrayList<DirectReward> awardList = data.getAwardList();

        if ((hasAward == 1 && strategyType == 1)||strategyType == 2){
            OrderRedPacketDialog dialog = new OrderRedPacketDialog(this);
            dialog.show(activityIcon, text);
            dialog.setOnGetRedPacketListener(new OrderRedPacketDialog.OrderRedPacketListener() {
                @Override
                public void goToRedPacket() {
                    // For strategyType 2 the button draws a single prize by prizeId. Otherwise it
                    // opens the CMS page and closes this screen, or does nothing when cmsUrl is
                    // empty.
                    if (2 == strategyType){
                        requestSingleLottery(prizeId+"");
                    }else if (StringUtils2.StringNotNull(cmsUrl)){
                        startClass(cmsUrl, null);
                        finish();
                    }
                }
            });
        }else if (strategyType == 3){
            //奖品弹窗
            DirectRewardDialog directRewardDialog = new DirectRewardDialog(this);
            // Passes 0 as the third argument here, whereas requestSingleLottery passes 0 or 1
            // depending on whether a CMS link exists.
            directRewardDialog.show(awardList, hasAward, 0);
            directRewardDialog.setOnGetRedPacketListener(new DirectRewardDialog.DirectRewardListener() {
                @Override
                public void goToRedPacket() {
                    if (StringUtils2.StringNotNull(cmsUrl)){
                        startClass(cmsUrl, null);
                        finish();
                    }
                }

                // Confirm and close trigger nothing on this screen.
                @Override
                public void determine() {

                }

                @Override
                public void closeDialog() {

                }
            });
        }else if(hasAward == 4){
            retryLottery();
        }
    }

    /**
     * Worked count: the first call raises retryCount from 1 to 2 and schedules requestLottery
     * after 2000 ms. The second raises it to 3 and schedules again. The third raises it to 4,
     * exceeds 3, and falls back to getLotteryInfo.
     */
    private void retryLottery() {
        retryCount = retryCount+1;
        if (retryCount<=3){
            //延迟2秒后再请求一次
            if (titleBar != null && !isFinishing()){
                titleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestLottery();
                    }
                }, 2000);
            }
        }else {
            getLotteryInfo();
        }
    }

    /**
     * Fallback path: fetches the order's lottery qualifications and hands a non-null result to
     * checkCanLottery, while a null body ends the flow. Unlike requestLottery, all errors here use
     * the default DataCallback handling.
     */
    public void getLotteryInfo(){
        DataCallback<PayLotteryQualifications> dataCallback = new DataCallback<PayLotteryQualifications>(new PayLotteryQualifications(), this) {
            @Override
            public void onSuccess(PayLotteryQualifications data, int code) {
                if (data != null){
                    checkCanLottery(data);
                }
            }
        };
        dataCallback.setNeedDialog(false);
        ApiManager.getInstance().getIMyInfoNetApi(dataCallback).getPayLotteryQualifications(getToken(),orderCode);
    }

    public void checkCanLottery(PayLotteryQualifications data){
        // PayLotteryDialog.canLottery decides eligibility; when it returns false, no dialog is
        // shown.
        if (PayLotteryDialog.canLottery(data)){
            showLotteryDialog(data);
        }

    }

    public void showLotteryDialog(PayLotteryQualifications info){
        // The dialog and its listener are built once; later calls show the new info on the same
        // instance.
        if (lotteryDialog == null){
            lotteryDialog = new PayLotteryDialog(this);
            lotteryDialog.setOnPayLotteryDialogLinstener(new PayLotteryDialog.PayLotteryListener() {
                @Override
                public void gotoLottery(String url) {
                    // An empty URL keeps the dialog open and shows a system-busy toast instead of
                    // navigating.
                    if(TextUtils.isEmpty(url)) {
                        ToastUtils.toastShow(PaySuccessActivity.this, getString(PayResources.string.toast_common_system_busy));
                        return;
                    }
                    lotteryDialog.dismiss();
                    HashMap paramsMap = new HashMap<>();
                    paramsMap.put("url", url);
                    // Opens the lottery web page with the URL under key "url", then finishes this
                    // screen.
                    startClass(PayResources.string.PayLotteryWebViewActivity, paramsMap);
                    finish();
                }
            });
        }
        lotteryDialog.show(info);
    }

    /**
     * Draws a single prize by id, using the token from AppPreferences rather than getToken. A
     * non-null result opens the reward dialog, passing 0 as its third argument when a CMS link
     * exists and 1 otherwise; a null result shows nothing.
     */
    private void requestSingleLottery(String id) {
        String token = AppPreferences.getToken(this);
        HomeApiFactory.getInstance().getHomeApi(new DataCallback<CMActivityIn>(new CMActivityIn(), this) {
                                                 @Override
                                                 public void onSuccess(CMActivityIn result, int code) {
                                                     if (result != null) {
                                                         int hasAward = result.getHasAward();
                                                         ArrayList<DirectReward> rewards = result.getAwardList();
                                                         final String cmsUrl = result.getActivityCmsUrl();
                                                         DirectRewardDialog directRewardDialog = new DirectRewardDialog(PaySuccessActivity.this);
                                                         directRewardDialog.show(rewards, hasAward, StringUtils2.StringNotNull(cmsUrl)? 0: 1);
                                                         directRewardDialog.setOnGetRedPacketListener(new DirectRewardDialog.DirectRewardListener() {
                                                             @Override
                                                             public void goToRedPacket() {
                                                                 if (StringUtils2.StringNotNull(cmsUrl)){
                                                                     startClass(cmsUrl, null);
                                                                     finish();
                                                                 }
                                                             }

                                                             @Override
                                                             public void determine() {

                                                             }

                                                             @Override
                                                             public void closeDialog() {

                                                             }
                                                         });
                                                     }
                                                 }

                                                 // Errors get only the default DataCallback handling.
                                                 @Override
                                                 public void onError(String errText, String errCode) {
                                                     super.onError(errText, errCode);
                                                 }
                                             }
        ).getSingleLottery(id, token);
    }
}
