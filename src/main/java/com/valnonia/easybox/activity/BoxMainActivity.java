/*
 * Serves as the home dashboard of the box feature. afterViews binds the summary views, routes
 * every entry row through one shared click handler, and sets up the title bar with a scan icon
 * that opens the box scanner. Each onResume reloads the summary from the network with the stored
 * token, so the figures refresh whenever the user comes back from a sub-screen. The success
 * callback formats the money totals, fills the four red-dot counters and writes the warning and
 * clerk texts. When the stored clerk status is true, the replenishment-setting and
 * clerk-management entries are hidden.
 */
package com.valnonia.easybox.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.BoxMainResp;
import com.valnonia.core.enums.ScanTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.R;
import com.valnonia.easybox.view.RedDotView;

import java.util.HashMap;

public class BoxMainActivity extends ValnoNiaActivity implements View.OnClickListener, CustomActionBar.OnBackLisenter {

    /**
     * These text views are filled by loadBoxMainData; salesDetailView is also a click target that
     * opens the sales details.
     */
    private TextView yesterdaySalesView, salesDetailView, grandTotalView, storeValueView, warningText, clerkText;
    /**
     * Each badge receives one count field of BoxMainResp in loadBoxMainData.
     */
    private RedDotView allottedDot, waitingDot, replenishDot, planDot;
    private LinearLayout warningLayout, clerkLayout, replSettingLayout;
    /**
     * Entry rows; together with ll_warning, ll_clerk, ll_repl_setting and tv_sales_detail they all
     * go to onClick.
     */
    private RelativeLayout allottedLayout, waitAllotLayout, applyReplLayout, replPlanLayout;

    @Override
    public int getViewId() {
        return R.layout.activity_box_main;
    }

    @Override
    public void afterViews() {
        // initViews must run before initActionBar, because updateClerkVisibility, which
        // initActionBar calls, uses replSettingLayout and clerkLayout.
        initViews();
        initActionBar();
    }

    void initViews() {
        yesterdaySalesView = (TextView) findViewById(R.id.tv_yesterday_sales);
        salesDetailView = (TextView) findViewById(R.id.tv_sales_detail);
        grandTotalView = (TextView) findViewById(R.id.tv_grand_total);
        storeValueView = (TextView) findViewById(R.id.tv_store_val);

        allottedDot = (RedDotView) findViewById(R.id.red_dot_allotted);
        waitingDot = (RedDotView) findViewById(R.id.red_dot_waiting);
        replenishDot = (RedDotView) findViewById(R.id.red_dot_rps);
        planDot = (RedDotView) findViewById(R.id.red_dot_plan);

        warningText = (TextView) findViewById(R.id.tv_warning_txt);
        clerkText = (TextView) findViewById(R.id.tv_clerk_txt);

        warningLayout = (LinearLayout) findViewById(R.id.ll_warning);
        clerkLayout = (LinearLayout) findViewById(R.id.ll_clerk);

        replSettingLayout = (LinearLayout) findViewById(R.id.ll_repl_setting);

        allottedLayout = (RelativeLayout) findViewById(R.id.rl_allotted);
        waitAllotLayout = (RelativeLayout) findViewById(R.id.rl_wait_allot);
        applyReplLayout = (RelativeLayout) findViewById(R.id.rl_apply_replenishment);
        replPlanLayout = (RelativeLayout) findViewById(R.id.rl_replenishment_plan);

        salesDetailView.setOnClickListener(this);
        warningLayout.setOnClickListener(this);
        clerkLayout.setOnClickListener(this);
        allottedLayout.setOnClickListener(this);
        waitAllotLayout.setOnClickListener(this);
        applyReplLayout.setOnClickListener(this);
        replPlanLayout.setOnClickListener(this);
        replSettingLayout.setOnClickListener(this);
    }

    void initActionBar() {
        titleBar.init(getString(R.string.easy_box), true, R.drawable.icon_scan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same title, type and input-route parameters that BoxInputCodeActivity
                // uses when it reopens the scanner, so both paths open the scanner the same way.
                HashMap<String, String> param = new HashMap<>();
                param.put("title", "箱子扫一扫");
                param.put("type", ScanTypeEnum.BOX_CODE.intValue() + "");
                param.put("input_activity_host", getString(R.string.BoxInputCodeActivity));
                startClass(getString(R.string.CaptureActivity), param);
            }
        });
        // The title bar's back button calls back(), which finishes this screen.
        titleBar.setOnBackLisenter(this);
        // Visibility is decided once here from the stored preference; onResume does not check it
        // again.
        updateClerkVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is reloaded on every resume rather than once in afterViews, so counts changed
        // on other screens show up on return.
        loadBoxMainData();
    }

    @Override
    public void back() {
        finish();
    }

    /**
     * Maps each registered view ID to a route string and opens that route with null parameters;
     * any other ID does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sales_detail) {
            startClass(getString(R.string.BoxTotalSaleDetailsActivity), null);
        } else if (v.getId() == R.id.ll_warning) {
            startClass(getString(R.string.BoxUnSalableManageActivity), null);
        } else if (v.getId() == R.id.ll_clerk) {
            startClass(getString(R.string.BoxClerkManageActivity), null);
        } else if (R.id.rl_allotted == v.getId()) {
            startClass(getString(R.string.BoxAllottedActivity), null);
        } else if (R.id.rl_wait_allot == v.getId()) {
            startClass(getString(R.string.BoxReadyForSendActivity), null);
        } else if (R.id.rl_apply_replenishment == v.getId()) {
            startClass(getString(R.string.EasyBoxSupplyApplyActivity), null);
        } else if (R.id.rl_replenishment_plan == v.getId()) {
            startClass(getString(R.string.SupplyPlanActivity), null);
        } else if (R.id.ll_repl_setting == v.getId()) {
            startClass(getString(R.string.BoxSupplySettingActivity), null);
        }
    }

    private void updateClerkVisibility() {
        boolean status = AppPreferences.getClerkStatus(this);
        // true hides both setup entries; false shows them.
        if (status) {
            replSettingLayout.setVisibility(View.GONE);
            clerkLayout.setVisibility(View.GONE);
        } else {
            replSettingLayout.setVisibility(View.VISIBLE);
            clerkLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadBoxMainData() {
        // An empty token skips the request entirely, so the views keep whatever they showed
        // before.
        String massege = AppPreferences.getToken(getContext());
        if (TextUtils.isEmpty(massege)) {

        } else {
            // The callback is built from an empty BoxMainResp and this activity; onSuccess
            // receives the parsed response and writes it into the views.
            ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<BoxMainResp>(new BoxMainResp(), this) {
                @Override
                public void onSuccess(BoxMainResp boxMainResp, int i) {
                    // rahToStr turns the raw money field into display text, and the same
                    // conversion is used for the two totals below.
                    yesterdaySalesView.setText(MoneyUtils.rahToStr(boxMainResp.getSellFeeYesterday()));

                    // easy_box_values is a format pattern filled with the converted amount; a
                    // fixed label is then put in front, e.g. "累计销售 " plus the formatted total.
                    String format = BoxMainActivity.this.getString(R.string.easy_box_values);
                    grandTotalView.setText("累计销售 " + String.format(format, String.valueOf(MoneyUtils.rahToStr(boxMainResp.getSellFeeHis()))));
                    storeValueView.setText("箱子存量货值 " + String.format(format, String.valueOf(MoneyUtils.rahToStr(boxMainResp.getBoxFeeTotal()))));

                    // The four counts are passed straight to the badges without any check.
                    allottedDot.setText(boxMainResp.getBoxHasBindedCount());
                    waitingDot.setText(boxMainResp.getBoxReadyToBindCount());
                    replenishDot.setText(boxMainResp.getGoodsRechargedshCount());
                    planDot.setText(boxMainResp.getGoodsRechargeypqCount());
                    // The warning text is set only for a count above zero. At zero it is cleared,
                    // so an earlier load's count does not stay on screen.
                    if(boxMainResp.getWarningBoxesCounts()>0){
                        warningText.setText(boxMainResp.getWarningBoxesCounts()+"个箱子预警");
                    } else {
                        warningText.setText("");
                    }
                    // Same rule as the warning text: a count of zero clears the clerk text.
                    if(boxMainResp.getZzUserCounts()>0){
                        clerkText.setText("已有"+boxMainResp.getZzUserCounts()+"名店员");
                    } else {
                        clerkText.setText("");
                    }

                }
            }).getBoxMainData(massege);
        }
    }

}
