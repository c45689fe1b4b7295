/*
 * Shows the outcome of a submitted return request using the orderNumber, applyTime, status and id
 * URL parameters that ApplyRefundGoodsActivity.openSuccessPage supplies. Close and back simply
 * finish. More detail opens RefundDetailActivity with the refund id and role "0" and also finishes
 * this screen.
 */
package com.valnonia.ui.mime.returngoods;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * APP申请退货提交退货信息后成功页面
 */
public class ApplyReturnGoodsSuccessActivity extends AbstractFragmentActivity implements View.OnClickListener {
    private TextView topTitleView;
    private LinearLayout backButton;
    private TextView applyTimeView;
    private TextView orderNumberView;
    private TextView statusView;
    private Button closeButton;
    private Button moreDetailButton;
    /**
     * Stays empty unless an "id" parameter arrives, and is forwarded as "refundId".
     */
    private String refundId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return_goods_success);
        initViews();
        bindListeners();
        readUrlParams();
    }

    private void initViews() {
        applyTimeView = (TextView) findViewById(R.id.apply_success_data);
        orderNumberView = (TextView) findViewById(R.id.apply_order_number);
        statusView = (TextView) findViewById(R.id.refund_status);
        closeButton = (Button) findViewById(R.id.close);
        moreDetailButton = (Button) findViewById(R.id.more_detail);
        topTitleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        backButton = (LinearLayout) findViewById(R.id.btnTopLeft);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        moreDetailButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        topTitleView.setText("\u7533\u8bf7\u9000\u8d27");
    }

    private void readUrlParams() {
        // Each field is set only when its key is present; missing keys leave the layout's default
        // text.
        HashMap<String, String> map = getUrlParam();
        if (map.containsKey("orderNumber")) {
            orderNumberView.setText(map.get("orderNumber"));
        }
        if (map.containsKey("applyTime")) {
            applyTimeView.setText(map.get("applyTime"));
        }
        if (map.containsKey("status")) {
            statusView.setText(map.get("status"));
        }
        if (map.containsKey("id")) {
            refundId = map.get("id");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTopLeft:
                finish();
                break;
            case R.id.close:
                finish();
                break;
            case R.id.more_detail:
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("refundId", refundId);
                // Role "0" is passed as a fixed string alongside the refund id.
                map.put("role", "0");
                startClass(R.string.RefundDetailActivity, map);
                // Finishing here means back from the detail screen skips this result page.
                finish();
                break;
            default:
                break;
        }
    }
}
