/*
 * Shows a box's number, sales and stock values, replenishment state and bound users, and routes to
 * the record, value, warning, rebind and distribute screens. afterViews looks up the views;
 * initData then reads box_id and from_page and asks a BoxDetailsPresenter for the details. The
 * presenter reports back through onHttpBoxDetailsSuccess or onHttpBoxDetailsError, with this
 * activity set as its listener. The success handler fills the page and stores boxCode and
 * clerkUserId, which later clicks pass on. Bus events and the error view's retry button all call
 * requestDetails again with the same boxId.
 */
package com.valnonia.easybox.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.MultiStateView;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.easybox.BoxDetailsReq;
import com.valnonia.core.bean.easybox.BoxDetailsResp;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ScanTypeEnum;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.easybox.R;
import com.valnonia.easybox.api.BoxDetailsApi;
import com.valnonia.easybox.presenter.BoxDetailsPresenter;
import com.valnonia.easybox.supply.event.ApplyRefreshEvent;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;

import java.util.HashMap;

/**
 * 电子柜详情
 */

public class BoxDetailsActivity extends ValnoNiaActivity implements View.OnClickListener, BoxDetailsApi.BoxDetailsListener {

    private MultiStateView stateView;
    private TextView boxNumView;
    private TextView clerkView;
    private TextView boxPhoneView;
    private TextView yesterdayMoneyView;
    private TextView totalCountView;
    private LinearLayout countLayout;
    private TextView noDataView;
    private TextView nowPriceView;
    private TextView costPriceView;
    private RelativeLayout costLayout;
    private LinearLayout timeLayout;
    private TextView planNotView;
    private TextView earlyWarningView;
    private TextView rechargeTimeView;

    private TextView clerkPhoneView;
    private TextView clerkAddressView;
    private TextView clerkNumberView;
    private TextView clerkNameView;
    private TextView clerkUpdateView;
    private TextView bindNumView;
    private LinearLayout clerkLayout;
    private LinearLayout bindLayout;
    private LinearLayout sendLayout;
    /**
     * 入口
     */
    private String fromPage;

    private LinearLayout salesLayout;
    private LinearLayout valuesLayout;
    private LinearLayout planLayout;
    private LinearLayout warningLayout;

    /**
     * Created in initData. requestDetails uses it, so initData must run before any request,
     * including one triggered by an event.
     */
    private BoxDetailsApi presenter;
    private String boxId;
    /**
     * Taken from the response's box number, not from parameters. It stays null until a load
     * succeeds, and clicks made before then pass null.
     */
    private String boxCode;
    /**
     * Id of the XgUser from the last response that had one. It is not cleared when a later
     * response has no XgUser.
     */
    private String clerkUserId;

    @Override
    public int getViewId() {
        return R.layout.activity_box_details;
    }

    @Override
    public void afterViews() {
        initViews();
        initData();
    }

    private void initViews() {
        titleBar.init("箱子详情", true);
        stateView = (MultiStateView) findViewById(R.id.common_multi_state_view);
        boxNumView = (TextView) findViewById(R.id.tv_box_details_num);
        clerkView = (TextView) findViewById(R.id.tv_box_dtails_clerk);
        boxPhoneView = (TextView) findViewById(R.id.tv_box_details_phone);
        yesterdayMoneyView = (TextView) findViewById(R.id.tv_details_yesterday_money);
        totalCountView = (TextView) findViewById(R.id.tv_details_count);
        countLayout = (LinearLayout) findViewById(R.id.ll_box_details_count);
        noDataView = (TextView) findViewById(R.id.tv_details_notdata);
        nowPriceView = (TextView) findViewById(R.id.tv_details_now_price);
        costPriceView = (TextView) findViewById(R.id.tv_details_cost_price);
        costLayout = (RelativeLayout) findViewById(R.id.ll_box_details_cost);
        timeLayout = (LinearLayout) findViewById(R.id.ll_box_details_time);
        planNotView = (TextView) findViewById(R.id.tv_goods_plan_not);
        earlyWarningView = (TextView) findViewById(R.id.tv_box_early);
        rechargeTimeView = (TextView) findViewById(R.id.tv_details_time);

        clerkPhoneView = (TextView) findViewById(R.id.tv_details_clerk_phone);
        clerkUpdateView = (TextView) findViewById(R.id.tv_details_clerk_update);
        clerkNameView = (TextView) findViewById(R.id.tv_details_clerk_name);

        clerkNumberView = (TextView) findViewById(R.id.tv_details_clerk_number);
         clerkAddressView = (TextView) findViewById(R.id.tv_details_clerk_address);
        clerkLayout = (LinearLayout) findViewById(R.id.ll_box_details_clerk);
        bindNumView = (TextView) findViewById(R.id.tv_details_bind_num);
        bindLayout = (LinearLayout) findViewById(R.id.ll_box_details_bind);
        sendLayout = (LinearLayout) findViewById(R.id.ll_box_details_send);

        salesLayout = (LinearLayout) findViewById(R.id.ll_sales);
        valuesLayout = (LinearLayout) findViewById(R.id.ll_values);
        planLayout = (LinearLayout) findViewById(R.id.ll_plan);
        warningLayout = (LinearLayout) findViewById(R.id.ll_warning);

        clerkUpdateView.setOnClickListener(this);
        bindLayout.setOnClickListener(this);
        sendLayout.setOnClickListener(this);
        salesLayout.setOnClickListener(this);
        valuesLayout.setOnClickListener(this);
        planLayout.setOnClickListener(this);
        warningLayout.setOnClickListener(this);
        // Content stays hidden until the first response arrives.
        stateView.setIsshowContentView(false);
    }

    private void initData() {
        HashMap<String, String> param = getUrlParam();
        // A missing box_id leaves boxId null, and the request is still sent with it.
        if(param.containsKey("box_id")){
            boxId = param.get("box_id");
        }
        //入口
        if(param.containsKey("from_page")){
            fromPage = param.get("from_page");
        }
        //初始化其他控件的显示及隐藏
        boxPhoneView.setVisibility(View.VISIBLE);
        clerkLayout.setVisibility(View.GONE);
        sendLayout.setVisibility(View.GONE);
        presenter = new BoxDetailsPresenter(this);
        presenter.setOnHttpBoxDetailsListener(this);
        requestDetails();
    }


    /**
     * 请求箱子数据
     * */
    private void requestDetails() {
        // The request is rebuilt from boxId and the current token on every call, so each reload
        // asks for the box this page opened with.
        BoxDetailsReq req = new BoxDetailsReq();
        req.setBo_id(boxId);
        req.setUc_to(getToken());
        presenter.requestBoxDetails(req);
    }

    @Override
    public void onClick(View v) {
        int id =v.getId();
        if (R.id.ll_box_details_bind == id) {//绑定
            // Forwards this page's own URL parameters unchanged, so box_id and from_page reach the
            // history screen as they arrived.
            startClass(getResources().getString(R.string.HistoryBindManActivity), getUrlParam());
        }
        else if (R.id.ll_sales == id){//销售
            HashMap<String, String> map = new HashMap<>();
            // Sales and replenishment share one records screen, and box_record_type picks the
            // list. clerkUserId may be null when no XgUser has been returned yet.
            map.put("box_record_type", "box_record_sale");
            map.put("box_id", boxId);
            map.put(ActivityExtraKey.USER_ID.toString(),  clerkUserId);
            startClass(getString(R.string.BoxRecordsActivity), map);
        }
        else if (R.id.ll_values == id){//价值
            HashMap<String, String> map = new HashMap<>();
            map.put("box_id", boxId);
            map.put("box_code", boxCode);
            startClass(getString(R.string.NowValueActivity), map);
        }
        else if (R.id.ll_plan == id){//补货方案
            HashMap<String, String> map = new HashMap<>();
            map.put("box_record_type", "box_record_replenishment");
            map.put("box_id", boxId);
            map.put(ActivityExtraKey.USER_ID.toString(),  clerkUserId);
            startClass(getString(R.string.BoxRecordsActivity), map);
        }
        else if (R.id.ll_warning == id){//滞销预警
            HashMap<String, String> map = new HashMap<>();
            map.put("box_id", boxId);
            startClass(getString(R.string.UnsalableActivity),map);
        }
        //更换户主
        else if(R.id.tv_details_clerk_update == id){
            HashMap<String, String> map = new HashMap<>();
            map.put("box_id", boxId);
            startClass(getString(R.string.BoxUpdateBindActivity), map);
        }
        //发放箱子
        else if(R.id.ll_box_details_send == id){
            HashMap<String, String> map = new HashMap<>();
            // from_page is this class's name. BoxDistributeActivity switches to account-change
            // mode only when from_page names BoxUpdateBindActivity, so this path hands out the
            // box.
            map.put("from_page", BoxDetailsActivity.class.getName());
            map.put("box_id", boxId);
            map.put("box_code",boxCode);
            startClass(getString(R.string.BoxDistributeActivity), map);
        }
    }

    @Override
    public void onHttpBoxDetailsSuccess(BoxDetailsResp data) {
        stateView.setViewState(0);
        boxNumView.setText("编号：" + data.getBoxNumber());
        boxCode = data.getBoxNumber();
        // The name is read only when the flag equals 1 and ZzUser is non-null, so a flag without a
        // user still shows 无店员.
        if(1 == data.getHasZzUser() && null != data.getZzUser()){
            clerkView.setText("店员" + data.getZzUser().getUserName());
            boxPhoneView.setVisibility(View.VISIBLE);
           boxPhoneView.setText(data.getZzUser().getUserAccount());
        }else{
            clerkView.setText("无店员");
            boxPhoneView.setVisibility(View.GONE);
        }
        //发放箱子
        if(data.getBoxStatus() == 2){
            sendLayout.setVisibility(View.VISIBLE);
        }else{
            sendLayout.setVisibility(View.GONE);
        }
        //昨日销售额
        String formatStr = this.getString(R.string.easy_box_values);
        String yesterboxMoney = MoneyUtils.rahToStr(data.getSellFeeYesterday());
        yesterdayMoneyView.setText(String.format(formatStr, yesterboxMoney));
        //累计销售额
        String totalBoxMoney = MoneyUtils.rahToStr(data.getSellFeeHis());
        totalCountView.setText(String.format(formatStr, totalBoxMoney));
        //当前商品价值
        String goodsPrice = MoneyUtils.rahToStr(data.getGoodsFee());
       nowPriceView.setText(String.format(formatStr, goodsPrice));
         //商品成本价值
        String goodsCostPrice = MoneyUtils.rahToStr(data.getGoodsRechargedFee());
        costPriceView.setText(String.format(formatStr, goodsCostPrice));
        //上次补货时间
        String lastUpdateTime = DateUtils.covertDateToSpanceStringToDian(data.getGoodsRechargedTime());
        rechargeTimeView.setText(lastUpdateTime);
        earlyWarningView.setText(data.getWarningGoodsCounts());
        bindNumView.setText(data.getXgHisCounts());
        // clerkUserId and the user rows are updated only when the flag equals 1 and an XgUser is
        // present; otherwise the whole user block is hidden.
        if(1 == data.getHasXgUser() && null != data.getXgUser()){
            clerkUserId = data.getXgUser().getUserId();
            clerkLayout.setVisibility(View.VISIBLE);
            clerkNameView.setText(data.getXgUser().getUserName());
            clerkPhoneView.setText(data.getXgUser().getUserMobile());
            // The address is shown as building, a hyphen, then room.
            clerkAddressView.setText(data.getXgUser().getBuilding() + "-" +data.getXgUser().getRoom());
            // Unlike boxPhoneView, which shows the ZzUser account as is, this account passes
            // through StringHelper.subStringReplace with a "****" replacement before display.
            clerkNumberView.setText(StringHelper.subStringReplace(data.getXgUser().getUserAccount(), 3, 7, "****"));
        }else{
            clerkLayout.setVisibility(View.GONE);
        }
        // Exactly one of two things is shown: the plan-missing notice, or the time and cost rows,
        // depending on whether the plan flag equals 1.
        if(1 == data.getHasRechargedPlan()){
            timeLayout.setVisibility(View.VISIBLE);
            costLayout.setVisibility(View.VISIBLE);
            planNotView.setVisibility(View.GONE);
        }else{
            planNotView.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.GONE);
            costLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onHttpBoxDetailsError(String msg, String errorCode) {
        showError(msg);
    }

    /**
     * Errors replace the content with an error view whose button repeats the same request for the
     * same boxId.
     */
    private void showError(String msg) {
        stateView.setViewState(1);
        stateView.setCustomErrorView(R.drawable.no_network, msg, new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                requestDetails();
            }
        });
    }

    //更新绑定信息
    public void onEventMainThread(EventMsg msg) {
        // Only the event_update_box_binding_info type reloads. BoxDistributeActivity posts that
        // type after handing out a box, and posts event_update_box_binding_accuont after an
        // account change.
        if(TextUtils.equals(msg.getType(), "event_update_box_binding_info")){
            requestDetails();
        }

    }

    /**
     * Any ApplyRefreshEvent or SupplyRefreshEvent reloads, whatever it carries.
     */
    public void onEventMainThread(ApplyRefreshEvent event) {
        requestDetails();
    }

    public void onEventMainThread(SupplyRefreshEvent event){
        requestDetails();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When the page was entered from the scanner, back press reopens scanning after the
        // default back handling.
        if (TextUtils.equals(fromPage,getString(R.string.CaptureActivity))) {
            openScanner();
        }
    }

    private void openScanner() {
        // Same scanner parameters as the binding screen, but no list event is posted before
        // finishing.
        HashMap<String, String> param = new HashMap<>();
        param.put("title", "箱子扫一扫");
        param.put("type", ScanTypeEnum.BOX_CODE.intValue() + "");
        param.put("input_activity_host", getString(R.string.BoxInputCodeActivity));
        startClass(getString(R.string.CaptureActivity), param);
        finish();
    }
}
