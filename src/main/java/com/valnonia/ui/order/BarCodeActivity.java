/*
 * The order detail request goes out in onCreate under code 3102, and handleMessage fills the code
 * text and bar code image when that reply arrives. The back flag, read once from the URL
 * parameters, decides in onBackPressed whether the main screen is opened first. The title bar's
 * left button goes through the same back path.
 */
package com.valnonia.ui.order;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.api.ApiUrls;
import com.valnonia.core.bean.OrderDetail;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * 订单条码: the bar code of the order orderId (the web pages' valnonia://userOrder link). The order's
 * code and amount come from its detail; the bar code image from the backend's order bar code
 * address. With backToBusiness "true", leaving goes back to the business assistant.
 */
public class BarCodeActivity extends AbstractFragmentActivity {

    private boolean backToBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code);
        initTitleBar("订单条码");
        HashMap<String, String> params = getUrlParam();
        // Only the exact string "true" sets the flag; a missing or differently cased value leaves
        // it false.
        backToBusiness = "true".equals(params.get("backToBusiness"));
        // The progress dialog opened here is closed by the first message of any kind in
        // handleMessage, including a failed reply.
        showDialog();
        ApiClient.getInstance(this).getOrderDetails(3102, new Object[]{params.get("orderId"), AppPreferences.getToken(this)}, this);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();
        // Replies with another code or a failed response only close the dialog, leaving the code
        // text and image empty.
        if (msg.what == 3102 && isHttpRequestOk((ApiResponse) msg.obj)) {
            OrderDetail order = (OrderDetail) ((ApiResponse) msg.obj).getData();
            ((TextView) findViewById(R.id.tv_order_code)).setText(order.getCode());
            // The image address carries the order code, the amount formatted by
            // StringUtils2.handleDouble, and the user's token as uc_to.
            ImageLoader.getInstance().displayImage(ApiUrls.orderBarcodeUrl + "?orderCode=" + order.getCode()
                    + "&amount=" + StringUtils2.handleDouble(order.getMoney()) + "&uc_to=" + AppPreferences.getToken(this),
                    (ImageView) findViewById(R.id.iv_bar_code));
        }
    }

    @Override
    public void onLeftButtonClick() {
        // Routing the title bar button through onBackPressed gives it the same business-tab
        // handling as the hardware back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // 4 is the main page's business assistant tab.
        if (backToBusiness) {
            goToMainActivity(4);
        }
        // This still runs after goToMainActivity, so the screen finishes in both cases.
        super.onBackPressed();
    }
}
