/*
 * Shows a payment receipt built from URL parameters, then checks whether the order qualifies for a
 * lottery. onCreate runs views, parseParams, listeners, showPayInfo and getLotteryInfo in that
 * order, so the last two rely on fromLotteryResource and orderId already being parsed. The lottery
 * request goes out with code 16011 to this activity's handler, and handleMessage routes a
 * successful reply to checkCanLottery, which may open PayLotteryDialog and from there
 * PayLotteryWebViewActivity. When the resource parameter is 5, a confirm dialog offers the main
 * screen or a deep link into another app.
 */
package com.valnonia.ui.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.bean.pay.PayLotteryQualifications;
import com.valnonia.component.dialog.PayLotteryDialog;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

public class PaySuccessActivity extends AbstractFragmentActivity {
    private TextView payTextView,lookOrdersView;
    private TextView payMoneyView;
    private String orderId;
    PayLotteryDialog lotteryDialog;
    /**
     * True only when the isParent parameter is the string "true"; it picks the order-list target
     * in setListeners.
     */
    boolean isParent = false;
    /**
     * When true, showPayInfo opens the confirm dialog after filling the receipt.
     */
    boolean fromLotteryResource;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_pay_success);
        initTitleBarWithTitle("支付成功");
        initViews();
        parseParams();
        setListeners();
        showPayInfo();
        getLotteryInfo();
    }

    private void initViews() {
        lookOrdersView = (TextView) findViewById(R.id.pay_look_orders);
        payTextView = (TextView) findViewById(R.id.pay_text_2);
        payMoneyView = (TextView) findViewById(R.id.pay_moeny);
    }

    private void parseParams() {
        HashMap<String,String>  params = getUrlParam();
        if(params != null && params.containsKey("orderId")) {
            orderId = params.get("orderId");
        }
        if(params != null && params.containsKey("isParent")) {
            // Compares with the literal "true", so "TRUE" or "1" leaves it false.
            isParent = String.valueOf(true).equals(params.get("isParent"))?true:false;
        }
        // Example: resource=5 sets it true; a missing key or resource=05 leaves it false.
        fromLotteryResource = (params!= null && params.containsKey("resource") && String.valueOf(5).equals(params.get("resource")))?true:false;
    }

    private void showPayInfo() {
        // A missing payMoney, payType, payTime or orderCode is not checked and shows as the text
        // null through string concatenation.
        payMoneyView.setText(getUrlParam().get("payMoney")+"元");
        SpannableBuilder spanTextBuilder = new SpannableBuilder();
        spanTextBuilder.AddColor("#666667","支付方式：");
        spanTextBuilder.AddColor("#666667",getUrlParam().get("payType")+"");
        spanTextBuilder.AddEnter();
        spanTextBuilder.AddColor("#99999a","交易时间："+getUrlParam().get("payTime"));
        spanTextBuilder.AddEnter();
        spanTextBuilder.AddColor("#99999a","商品订单："+getUrlParam().get("orderCode"));
        payTextView.setText(spanTextBuilder.ToSpannedText());
        if (fromLotteryResource) {
            showGJDialog();
        }
    }
    /**
     * Created once and reused; the isShowing check keeps a second call from reopening it while
     * visible.
     */
    ConfirmDialog gjDialog;
    public void showGJDialog() {
        if (gjDialog == null) {
            gjDialog = new ConfirmDialog(this, true, null);
        }
        if (!gjDialog.isShowing()) {
            gjDialog.show("支付成功", "恭喜您！本次采购已成功完成！", "留在优品购", "返回云商管家", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First listener: go to the main screen with argument 0 and close the receipt.
                    gjDialog.dismiss();
                    goToMainActivity(0);
                    finish();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Second listener: the dialog is dismissed first, so when the app is missing
                    // only the toast remains and the receipt stays open.
                    gjDialog.dismiss();
                    if (MapUtils.isHaveInstallApp(PaySuccessActivity.this, getString(R.string.zygjpackname))) {
                        try {
                            // Implicit VIEW intent on the erpapp URI; a launch failure is caught
                            // and reported by toast, and the receipt finishes either way.
                            Intent intent = new Intent();
                            intent.setData(Uri.parse("erpapp://procurementActivity"));
                            intent.setAction("android.intent.action.VIEW");
                            intent.addCategory("android.intent.category.DEFAULT");
                            PaySuccessActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("返回云商管家失败");
                        }
                        finish();
                    } else {
                        toast("您还没有安装云商管家");
                    }
                }
            });
        }
    }

    private void setListeners() {
        lookOrdersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<String, String>();
                // A parent order opens the order list filtered to TO_SEND; otherwise the single
                // order's delivery screen opens by orderId as role "0". Both paths finish the
                // receipt.
                if(isParent) {
                    map.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_SEND.toString());
                    startClass(R.string.MyOrderActivity, map);
                } else{
                    map.put("orderId", orderId);
                    map.put("role", "0");
                    startClass(R.string.OrderDeliveryActivity, map);
                }
                finish();
            }
        });
    }

    public void getLotteryInfo(){
        // This progress dialog is closed in handleMessage when the reply arrives.
        showDialog();
        ApiClient.getInstance(this).getPayLotteryQualifications(
                16011,
                AppPreferences.getToken(this),
                orderId,
                getHandler());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();
        ApiResponse result = (ApiResponse) msg.obj;
        if(result.getStatus() == 0) {
            toast(result.getErrorMsg());
            return;
        }
        switch (msg.what){
            case 16011:
                checkCanLottery(result);
                break;
        }
    }

    public void checkCanLottery(ApiResponse result) {
        PayLotteryQualifications qualifications = (PayLotteryQualifications) result.getData();
        // No dialog is shown when canLottery rejects the qualifications.
        if(PayLotteryDialog.canLottery(qualifications)) {
            showLotteryDialog(qualifications);
        }
    }

    public void showLotteryDialog(PayLotteryQualifications qualifications) {
        // Dialog and listener are built on the first call only; later calls reshow the same dialog
        // with the new qualifications.
        if(lotteryDialog == null) {
            lotteryDialog = new PayLotteryDialog(PaySuccessActivity.this, true, null);
            lotteryDialog.setOnPayLotteryDialogLinstener(new PayLotteryDialog.PayLotteryListener() {
                @Override
                public void gotoLottery(String url) {
                    // An empty URL keeps the dialog open and only shows a toast; a usable URL goes
                    // as the "url" parameter to the lottery web screen, and the receipt finishes.
                    if(TextUtils.isEmpty(url)){
                        ToastUtils.toastShow(PaySuccessActivity.this,"获取抽奖信息失败，请稍后再试");
                    }else{
                        lotteryDialog.dismiss();
                        HashMap<String,String> params = new HashMap<>();
                        params.put("url",url);
                        startClass(R.string.PayLotteryWebViewActivity,params);
                        finish();
                    }
                }
            });
        }
        lotteryDialog.show(qualifications);
    }
}
