/*
 * Shows the payment result, with the amount, payment method, time and order code from the launch
 * parameters, then decides where the look-orders button leads and which reward dialog, if any,
 * appears. afterViews sets the order: find the views, parse the parameters into orderId and the
 * flag fields, bind the button, show the info (which may open a confirm dialog) and send the
 * lottery request. The lottery flow starts with requestLottery. Depending on hasAward and
 * strategyType it shows a red packet or direct reward dialog, retries after two seconds, or falls
 * back to getLotteryInfo, which shows a lottery dialog only when PayLotteryDialog.canLottery
 * allows it.
 */
package com.valnonia.pay.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DirectRewardDialog;
import com.valnonia.component.dialog.OrderRedPacketDialog;
import com.valnonia.component.dialog.PayLotteryDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.cms.HomeApiFactory;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.DirectReward;
import com.valnonia.core.bean.OrderLottery;
import com.valnonia.core.bean.pay.PayLotteryQualifications;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.model.TypeValueHolder;
import com.valnonia.core.moduleBean.cms.service.CMActivityIn;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.pay.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class PaySuccessActivity extends ValnoNiaActivity {
    private TextView lookOrdersText;
    private String orderId;
    private TextView payMoneyText, payInfoText;
    /**
     * Holds the raw iscurtain parameter; only the value 1, in any letter case, changes where the
     * look-orders button leads.
     */
    private String curtainFlag;

    boolean isParentOrder = false;//true为父订单;false为子订单
    boolean isCreditRepay=false;//是否是信用卡还款
    @Override
    public int getViewId() {
        return R.layout.nv_pay_success;
    }

    @Override
    public void afterViews() {

        titleBar.init("支付成功",true);

        initViews();

        // Must run before showPayInfo and requestLottery, which read isGjSource and orderId.
        parseUrlParams();

        bindLookOrders();

        showPayInfo();

        requestLottery();
    }

    private void initViews() {
        lookOrdersText = (TextView) findViewById(R.id.pay_look_orders);
        payInfoText = (TextView) findViewById(R.id.pay_text_2);
        payMoneyText = (TextView) findViewById(R.id.pay_moeny);
    }

    /**
     * Flags keep their defaults when a key is absent. isParent must equal the text true exactly,
     * the credit repay flag must be 1 ignoring case, and resource 5 sets isGjSource; any other
     * resource value clears it.
     */
    private void parseUrlParams() {
        HashMap<String, String> urlParam = getUrlParam();
        if(urlParam!=null && urlParam.containsKey("orderId")){
            orderId = urlParam.get("orderId");
        }
        if (urlParam != null && urlParam.containsKey("isParent")){
            isParentOrder = String.valueOf(true).equals(urlParam.get("isParent"));
        }
        //区分是否是信用卡还款
        if (urlParam.containsKey(ActivityExtraKey.IS_CREDIT_REPAY.toString())){
            isCreditRepay="1".equalsIgnoreCase(urlParam.get(ActivityExtraKey.IS_CREDIT_REPAY.toString()));
        }
        if (urlParam.containsKey("iscurtain")) {
            curtainFlag = urlParam.get("iscurtain");
        }
        if (urlParam != null && urlParam.containsKey("resource")
                && String.valueOf(5).equals(urlParam.get("resource"))) {
            isGjSource = true;
        } else {
            isGjSource = false;
        }

    }

    private void showPayInfo() {
        // Each value is read from the launch parameters when shown, so an absent key is
        // concatenated into the text as null.
        payMoneyText.setText(getUrlParam().get("payMoney") + "元");
        // The payment method line is drawn in a darker grey and the time and order lines in a
        // lighter grey, with a line break between each.
        SpannableBuilder colorSpanBuilder = new SpannableBuilder();
        colorSpanBuilder.AddColor("#666667", "支付方式：");
        colorSpanBuilder.AddColor("#666667", "" + getUrlParam().get("payType"));
        colorSpanBuilder.AddEnter();
        colorSpanBuilder.AddColor("#99999a", "交易时间：" + getUrlParam().get("payTime"));
        colorSpanBuilder.AddEnter();
        colorSpanBuilder.AddColor("#99999a", "商品订单：" + getUrlParam().get("orderCode"));
        payInfoText.setText(colorSpanBuilder.ToSpannedText());
        // Results with resource 5 get the confirm dialog shown over the payment details.
        if (isGjSource) {
            showGJDialog();
        }
    }

    boolean isGjSource;
    /**
     * Created on first use and kept, so later calls reuse the same dialog.
     */
    ConfirmDialog gjDialog;

    public void showGJDialog() {
        if (gjDialog == null) {
            gjDialog = new ConfirmDialog(PaySuccessActivity.this);
        }
        // Skipping show while the dialog is visible keeps repeated calls from stacking dialogs.
        if (!gjDialog.isShowing()) {
            gjDialog.show("支付成功", "恭喜您！本次采购已成功完成！", "留在商城", "返回采购助手",
                    new View.OnClickListener() {
                        // The first button dismisses the dialog, calls goToMainActivity(0) and
                        // finishes this screen.
                        @Override
                        public void onClick(View v) {

                            gjDialog.dismiss();
                            goToMainActivity(0);
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gjDialog.dismiss();
                            // The second button launches the other app's view intent only when the
                            // package named by zygjpackname is installed. If launching throws, a
                            // busy toast is shown, and the screen finishes in both cases; when the
                            // package is absent, the user stays here with a toast.
                            if (MapUtils.isHaveInstallApp(PaySuccessActivity.this, getString(R.string.zygjpackname))) {

                                try {
                                    Intent intent = new Intent();
                                    intent.setData(Uri.parse("zallerp://procurementActivity"));
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    toast(getResources().getString(R.string.toast_common_system_busy));
                                }
                                PaySuccessActivity.this.finish();
                            } else {
                                toast(getResources().getString(R.string.uninstall_zallmaneger));
                            }
                        }
                    });
        }
    }

    /**
     * The first matching case wins. Credit repayment opens the repayment history. A curtain flag
     * of 1 posts TypeValueHolder(1) and opens the work sheet list at pos 1, clearing activities
     * above it. A parent order opens the order list filtered to awaiting shipment. Otherwise the
     * child order's detail opens as buyer. Every path finishes this screen.
     */
    private void bindLookOrders() {
        lookOrdersText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCreditRepay){
                    startClass(R.string.CreditRepayHistoryListActivity, null);
                } else if ("1".equalsIgnoreCase(curtainFlag)) {
                    EventBus.getDefault().post(new TypeValueHolder(1));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("pos", "1");
                    startClassWithFlag(getString(R.string.MyWorkSheetListActivity), map, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    if (isParentOrder){
                        //如果是父订单，转到订单列表
                        map.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_SEND.toString());
                        startClass(R.string.MyOrderActivity, map);
                    } else {
                        //如果是子订单，转到订单详情
                        map.put("orderId",orderId);
                        map.put("role", UserTypeEnum.BUY.toString());
                        startClass(R.string.OrderDeliveryActivity, map);
                    }
                }
                finish();
            }
        });
    }

    PayLotteryDialog lotteryDialog;
    /**
     * Fallback query for lottery qualifications by orderId with no progress dialog; a null answer
     * shows nothing, and errors go to the callback's default handling.
     */
    public void getLotteryInfo() {
        DataCallback<PayLotteryQualifications> dataCallback=new DataCallback<PayLotteryQualifications>(new PayLotteryQualifications(),this) {
            @Override
            public void onSuccess(PayLotteryQualifications payLotteryQualifications, int flag) {
                if(payLotteryQualifications==null){
                    return;
                }
                checkCanLottery(payLotteryQualifications);
            }
        };
        dataCallback.setNeedDialog(false);
        ApiManager.getInstance().getIMyInfoNetApi(dataCallback).getPayLotteryQualifications(getToken(),orderId);
    }
    public void checkCanLottery(PayLotteryQualifications payLotteryQualifications) {
        // The dialog appears only when PayLotteryDialog.canLottery accepts the qualifications;
        // otherwise nothing is shown.
        if (PayLotteryDialog.canLottery(payLotteryQualifications)) {
            showLotteryDialog(payLotteryQualifications);
        }
    }
    /**
     * The dialog and its listener are created on the first call and reused afterwards; each call
     * shows it with the newly passed qualifications.
     */
    public void showLotteryDialog(PayLotteryQualifications payLotteryQualifications) {
        if(lotteryDialog == null){
            lotteryDialog = new PayLotteryDialog(PaySuccessActivity.this);
            lotteryDialog.setOnPayLotteryDialogLinstener(new PayLotteryDialog.PayLotteryListener() {
                @Override
                public void gotoLottery(String url) {
                    // An empty URL leaves the dialog open with a busy toast. Otherwise the dialog
                    // is dismissed, the URL opens in the lottery web view and this screen
                    // finishes.
                    if(TextUtils.isEmpty(url)){
                        ToastUtils.toastShow(PaySuccessActivity.this,getString(R.string.toast_common_system_busy));
                        return;
                    }
                    lotteryDialog.dismiss();
                    HashMap<String,String> maps = new HashMap<>();
                    maps.put("url", url);
                    startClass(R.string.PayLotteryWebViewActivity,maps);
                    finish();
                }
            });
        }
        lotteryDialog.show(payLotteryQualifications);
    }

    /**
     * Requests this order's lottery with the argument 1 and no progress dialog. Only hasAward 1, 3
     * or 4 reaches handleLottery; any other value, or a null answer, goes to getLotteryInfo.
     * retryLottery calls this again after its delay.
     */
    private void requestLottery() {
        ValnoNiaNetClient
                .getInstance()
                .getValnoNiaNetApi(
                        (DataCallback) new DataCallback<OrderLottery>(new OrderLottery(), this) {

                            @Override
                            public void onSuccess(OrderLottery lottery, int flag) {
                                if (lottery != null) {
                                    int hasAward = lottery.getHasAward();
                                    if (hasAward == 1||hasAward == 3||hasAward == 4) {
                                        handleLottery(lottery);
                                    } else {
                                        getLotteryInfo();
                                    }
                                } else {
                                    getLotteryInfo();
                                }
                            }

                            @Override
                            public void onError(String errorMsg, String errorCode) {
                                // An error code of "500" is treated as no lottery and falls
                                // back to the qualification query instead of showing the error.
                                if ("500".equals(errorCode)) {
                                    getLotteryInfo();
                                } else {
                                    super.onError(errorMsg, errorCode);
                                }
                            }
                        }.setNeedDialog(false))
                .getOrderLottery(orderId, 1, getToken());
    }

    /**
     * Starts at 1 and is raised before each check. The first two hasAward 4 answers reach 2 and 3
     * and schedule another request, and the third reaches 4 and falls back to getLotteryInfo, so
     * at most three lottery requests are made.
     */
    private int retryCount = 1;//重复获取刮奖券的次数，最多获取三次
    /**
     * Cases are checked in order. A red packet is shown for hasAward 1 with strategyType 1, or for
     * strategyType 2 with any hasAward. A direct reward is shown for strategyType 3. A retry
     * happens only for hasAward 4 with any other strategyType. For example, hasAward 4 with
     * strategyType 2 shows the red packet, while hasAward 3 with strategyType 1 shows nothing.
     */
    private void handleLottery(OrderLottery lottery) {
        int strategyType = lottery.getStrategyType();
        final long prizeId = lottery.getPrizeId();
        int hasAward = lottery.getHasAward();
        final String activityCmsUrl = lottery.getActivityCmsUrl();
        final String activityIcon = lottery.getActivityIcon();
        final String text = lottery.getText();
        final ArrayList<DirectReward> awardList = lottery.getAwardList();
        if ((hasAward == 1 && strategyType == 1) || strategyType == 2) {

            final OrderRedPacketDialog orderRedPacketDialog = new OrderRedPacketDialog(this);
            orderRedPacketDialog.show(activityIcon, text);
            orderRedPacketDialog.setOnGetRedPacketListener(new OrderRedPacketDialog.OrderRedPacketListener() {
                @Override
                public void goToRedPacket() {
                    // strategyType 2 claims the single prize by prizeId. Otherwise the CMS page
                    // opens and this screen finishes when the URL is set; with no URL the tap does
                    // nothing.
                    if (2 == strategyType) {
                        fetchSingleLottery(prizeId + "");
                    } else if (StringUtils2.StringNotNull(activityCmsUrl)) {
                        startClass(activityCmsUrl, null);
                        PaySuccessActivity.this.finish();
                    }
                }
            });
        } else if (strategyType == 3) {
            // Shows the award list from this answer with hasAward and 0 as the third argument; its
            // go button opens the CMS page when set, while determine and close add no action.
            DirectRewardDialog rewardDialog = new DirectRewardDialog(this);
            rewardDialog.show(awardList, hasAward,0);
            rewardDialog.setOnGetRedPacketListener(new DirectRewardDialog.DirectRewardListener() {
                @Override
                public void goToRedPacket() {
                    if (StringUtils2.StringNotNull(activityCmsUrl)) {
                        startClass(activityCmsUrl, null);
                        PaySuccessActivity.this.finish();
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
            retryLottery();
        }
    }

    /**
     * 两秒后再次请求刮奖接口，超过次数后改为查询抽奖资格
     */
    private void retryLottery() {
        retryCount++;
        if (retryCount <= 3) {
            // The retry is posted on the title bar view only while the activity is not finishing;
            // if the title bar is absent or the activity is finishing, neither a retry nor the
            // fallback query happens.
            if (null != titleBar && !isFinishing()) {
                titleBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestLottery();
                    }
                }, 2 * 1000);
            }
        } else {
            getLotteryInfo();
        }
    }

    /**
     * 单券领取
     *
     * @param lotteryId 奖品id
     */
    private void fetchSingleLottery(String lotteryId) {
        // Claims one prize by id with the saved token and shows the answer in a
        // DirectRewardDialog.
        String token = AppPreferences.getToken(this);
        HomeApiFactory.getInstance().getHomeApi(new DataCallback<CMActivityIn>(new CMActivityIn(), this) {

            @Override
            public void onSuccess(CMActivityIn cmActivityIn, int flag) {
                // A null answer shows no dialog.
                if (cmActivityIn != null) {
                    int hasAward = cmActivityIn.getHasAward();
                    ArrayList<DirectReward> awardList = cmActivityIn.getAwardList();
                    DirectRewardDialog rewardDialog = new DirectRewardDialog(PaySuccessActivity.this);
                    final String activityCmsUrl = cmActivityIn.getActivityCmsUrl();
                    // The third argument is 0 when the answer carries a CMS URL and 1 when it does
                    // not, and only with a URL does the go button open it and finish this screen.
                    rewardDialog.show(awardList, hasAward,
                            StringUtils2.StringNotNull(activityCmsUrl) ? 0 : 1);
                    rewardDialog.setOnGetRedPacketListener(new DirectRewardDialog.DirectRewardListener() {
                        @Override
                        public void goToRedPacket() {
                            if (StringUtils2.StringNotNull(activityCmsUrl)) {
                                startClass(activityCmsUrl, null);
                                PaySuccessActivity.this.finish();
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
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
            }
        }).getSingleLottery(lotteryId, token);
    }
}
