/*
 * Confirms a finished recharge, then checks whether the order won a reward. afterViews fills the
 * summary from URL parameters, which also sets orderId, and only then calls checkLottery, which
 * sends orderId to the lottery query. A handled result opens either a red packet dialog or a
 * direct reward dialog, whose buttons may open the activity page and finish this screen. A
 * hasAward 4 result that matches neither dialog case is queried again after a delay, at most
 * twice.
 */
package com.valnonia.account.recharge;

import android.view.View;
import android.widget.TextView;

import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.DirectRewardDialog;
import com.valnonia.component.dialog.OrderRedPacketDialog;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DirectReward;
import com.valnonia.core.bean.OrderLottery;
import com.valnonia.core.cms.HomeApiFactory;
import com.valnonia.core.moduleBean.cms.service.CMActivityIn;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;

public class RechargeSuccessActivity extends ValnoNiaActivity implements View.OnClickListener {

    TextView msgView;
    private String orderId="";
    /**
     * Starts at 1 and is raised before each check against 3, so retryLottery schedules at most two
     * extra queries.
     */
    private int retryCount = 1;


    @Override
    public int getViewId() {
        return AccountResources.Layout.activity_recharge_success;
    }

    @Override
    public void afterViews() {
        titleBar.init("充值成功", true);
        initView();
        updataView();
        checkLottery();
    }

    public void initView(){
        msgView = (TextView) findViewById(AccountResources.Id.msg);
    }

    public void updataView(){
        HashMap<String,String> params = getUrlParam();
        orderId = params.get("orderId");

        SpannableBuilder builder = new SpannableBuilder();
        builder.AddColor("#666666","充值金额:");
        // Each value is shown as passed in, so payMoney 100 becomes 100元, and a missing key prints
        // as null because of string concatenation.
        builder.AddColor("#333333","&nbsp;&nbsp;&nbsp;" + params.get("payMoney") + "元");
        builder.AddEnter();
        builder.AddColor("#666666","赠送金额:");
        builder.AddColor("#333333","&nbsp;&nbsp;&nbsp;" + params.get("sendMoney") + "元");
        builder.AddEnter();
        builder.AddColor("#666666","充值方式:");
        builder.AddColor("#333333","&nbsp;&nbsp;&nbsp;" + params.get("payType"));
        builder.AddEnter();
        builder.AddColor("#666666","充值时间:");
        builder.AddColor("#333333","&nbsp;&nbsp;&nbsp;" + params.get("payTime"));

        msgView.setText(builder.ToSpannedText());
    }

    @Override
    public void onClick(View view) {
        // to_account opens the wallet screen, and to_main calls goToMainActivity with 0. Both then
        // finish this screen.
        int id = view.getId();
        if(id == AccountResources.Id.to_account){ //查看余额
            startClass(getString(AccountResources.String.MyWalltActivity),null);
            finish();

        }else if(id == AccountResources.Id.to_main){
            goToMainActivity(0);
            finish();
        }
    }


    private void checkLottery() {

        DataCallback<OrderLottery> alertDataCallback = new DataCallback<OrderLottery>(new OrderLottery(), this) {
            @Override
            public void onSuccess(OrderLottery orderLottery, int flag) {
                if (orderLottery != null) {
                    int hasAward = orderLottery.getHasAward();
                    // Only hasAward 1, 3 and 4 reach handleLottery. Any other value, or a null
                    // result, shows nothing.
                    if (hasAward == 1 || hasAward == 3 || hasAward == 4) {
                        handleLottery(orderLottery);
                    }

                }
            }
        };
        alertDataCallback.setNeedDialog(false);
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(alertDataCallback).getOrderLottery(orderId, 1, getToken());
    }

    /**
     * 处理中奖弹框
     */
    private void handleLottery(OrderLottery orderLottery) {
        final int strategyType = orderLottery.getStrategyType();// 1红包，2红包，3直接奖励
        final long prizeId = orderLottery.getPrizeId();// 红包id

        final int hasAward = orderLottery.getHasAward();
        final String cmsUrl = orderLottery.getActivityCmsUrl();// 活动地址

        final String activityIcon = orderLottery.getActivityIcon();// 红包图片
        final String text = orderLottery.getText();// 文案

        final ArrayList<DirectReward> awardList = orderLottery.getAwardList();// 直接奖励对象

        // Java precedence groups this as (hasAward 1 and strategyType 1) or strategyType 2, so a
        // type 2 result opens the red packet dialog for hasAward 1, 3 or 4.
        if (hasAward == 1 && strategyType == 1 || strategyType == 2) {//strategyType 1红包，2红包

            OrderRedPacketDialog orderRedPacketDialog = new OrderRedPacketDialog(this);
            orderRedPacketDialog.show(activityIcon, text);

            orderRedPacketDialog.setOnGetRedPacketListener(new OrderRedPacketDialog.OrderRedPacketListener() {
                @Override
                public void goToRedPacket() {
                    // Type 2 asks for the prize result by prizeId and shows it in a second dialog.
                    // Type 1 opens the activity page when cmsUrl is non-empty and otherwise does
                    // nothing.
                    if (2 == strategyType) {//查询单个活动抽奖结果
                        querySingleLottery(prizeId + "");
                    } else { //直接跳转活动
                        if (StringUtils2.StringNotNull(cmsUrl)) {
                            startClass(cmsUrl, null);
                            finish();
                        }
                    }
                }
            });

        } else if (strategyType == 3) {

            DirectRewardDialog directRewardDialog = new DirectRewardDialog(this);
            // Passes 0 as the last argument, while querySingleLottery passes 0 or 1 depending on
            // whether cmsUrl is present.
            directRewardDialog.show(awardList, hasAward, 0);

            directRewardDialog.setOnGetRedPacketListener(new DirectRewardDialog.DirectRewardListener() {
                @Override
                public void goToRedPacket() {

                    if (StringUtils2.StringNotNull(cmsUrl) ) {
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

        } else if (hasAward == 4) {
            // Reached only for hasAward 4 with a strategy type other than 2 or 3, which is the
            // case that gets queried again.
            retryLottery();
        }
    }

    /**
     * 重试2次
     */
    private void retryLottery() {
        retryCount = retryCount + 1;
        // Trace: the first retry raises the count to 2 and the second to 3, each scheduled 2000 ms
        // later through titleBar. A third call raises it to 4 and stops. No retry is scheduled
        // once titleBar is null or the activity is finishing.
        if (retryCount <= 3 && titleBar != null && !isFinishing()) {
            titleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkLottery();
                }
            }, 2000);
        }
    }


    /**
     * 查询抽奖结果
     */
    private void querySingleLottery(String strategyType) {
        // Reads the token from AppPreferences rather than getToken, and the argument holds the
        // prize id as text, not a strategy type.
        String token = AppPreferences.getToken(this);
        HomeApiFactory.getInstance().getHomeApi(new DataCallback<CMActivityIn>(new CMActivityIn(), this) {
            @Override
            public void onSuccess(CMActivityIn cmActivityIn, int flag) {
                if (cmActivityIn != null) {

                    int hasAward = cmActivityIn.getHasAward();
                    final ArrayList<DirectReward> awardList = cmActivityIn.getAwardList();// 直接奖励对象

                    DirectRewardDialog directRewardDialog = new DirectRewardDialog(RechargeSuccessActivity.this);
                    final String cmsUrl = cmActivityIn.getActivityCmsUrl();// 活动地址
                    // The last argument is 0 when the result carries a non-empty cmsUrl and 1
                    // otherwise, and the dialog's jump button acts only in the first case.
                    directRewardDialog.show(awardList, hasAward, StringUtils2.StringNotNull(cmsUrl) ? 0 : 1);
                    directRewardDialog.setOnGetRedPacketListener(new DirectRewardDialog.DirectRewardListener() {
                        @Override
                        public void goToRedPacket() {

                            if (StringUtils2.StringNotNull(cmsUrl)) {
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

            @Override
            public void onError(String msg, String code) {
                // Errors get only the base callback handling, and no dialog is shown.
                super.onError(msg, code);

            }
        }).getSingleLottery(strategyType, token);
    }


}
