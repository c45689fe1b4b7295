/*
 * Shows the outcome of a submitted return request. loadUrlParams fills the apply time, refund code
 * and status label from URL parameters, such as those gotoSuccess passes, and keeps the refund id.
 * Close only finishes. More detail opens the refund detail screen for that id as the buyer and
 * then finishes.
 */
package com.valnonia.order.returngoods.avtivity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.order.OrderResources;

import java.util.HashMap;

/**
 * 申请退货成功
 */
public class ApplyReturnGoodsSuccessActivity extends ValnoNiaActivity implements View.OnClickListener {

    private TextView applySuccessText;
    private TextView orderNumberText;
    private TextView refundStatusText;
    private Button closeButton;
    private Button moreDetailButton;

    /**
     * Stays "" when no "id" parameter arrives, and "" is then what the detail screen receives.
     */
    private String refundId = "";

    @Override
    public int getViewId() {
        return OrderResources.Layout.activity_apply_return_goods_success;
    }

    @Override
    public void afterViews() {
        initViews();
        bindListeners();
        loadUrlParams();
    }

    private void initViews() {
        titleBar.init("申请退货",true);

        applySuccessText = (TextView) findViewById(OrderResources.Id.apply_success_data);
        orderNumberText = (TextView) findViewById(OrderResources.Id.apply_order_number);
        refundStatusText = (TextView) findViewById(OrderResources.Id.refund_status);
        closeButton = (Button) findViewById(OrderResources.Id.close);
        moreDetailButton = (Button) findViewById(OrderResources.Id.more_detail);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        moreDetailButton.setOnClickListener(this);
    }

    private void loadUrlParams() {
        // Each key is optional; a missing key leaves its view or field as it was.
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("orderNumber")) {
            orderNumberText.setText(param.get("orderNumber"));
        }
        if (param.containsKey("applyTime")) {
            applySuccessText.setText(param.get("applyTime"));
        }
        if (param.containsKey("status")){
            refundStatusText.setText(param.get("status"));
        }
        if (param.containsKey("id")){
            refundId = param.get("id");
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == OrderResources.Id.close){
            //关闭
            finish();
        }else if (i== OrderResources.Id.more_detail){
            //更多详情
            HashMap<String, String> params = new HashMap<>();
            params.put("refundId",refundId);
            // The role marks the detail screen as opened from the buyer side.
            params.put("role", UserTypeEnum.BUY.toString());
            startClass(OrderResources.StringRes2.RefundDetailActivity,params);
            // Finishing means that going back from the detail screen skips this result page.
            finish();
        }
    }
}
