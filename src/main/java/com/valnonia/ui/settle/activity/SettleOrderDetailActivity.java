/*
 * Shows the orders of one day, filtered by a settlement status, in a pull-to-refresh list that
 * loads ten rows per page. The status and day arrive as launch parameters, each request goes
 * through ApiClient, and the reply comes back to handleMessage, which fills the adapter, sets the
 * amount for the chosen status and advances page. page and hasMore are shared by the reply handler
 * and the two pull handlers: pull-down resets them to page one, and pull-up asks for the next page
 * only while hasMore holds.
 */
package com.valnonia.ui.settle.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.settle.SettleOrderDay;
import com.valnonia.core.bean.settle.SettleOrderResponseByOrderDay;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.order.OrderActionListener;
import com.valnonia.ui.settle.SettleOrderStatus;
import com.valnonia.ui.settle.adapter.SettleOrderAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * 日结算明细订单
 *
 */
public class SettleOrderDetailActivity extends AbstractFragmentActivity implements PullToRefreshBase
        .OnRefreshListener2, OrderActionListener {

    /**
     * Equals 86,400,000 ms and is used only for the default day when no time is passed.
     */
    private final long oneDayMillis = 24 * 60 * 60 * 1000;//1个天数
    private SettleOrderAdapter adapter;

    /**
     * Cleared when a page returns fewer than ten rows, which stops further pull-up loads.
     */
    private boolean hasMore = true;
    private PullToRefreshListView listView;
    /**
     * The next page to request; it starts at 1 and is raised only after a successful reply.
     */
    private int page = 1;
    private final int MSG_START_ANIMATION = 100000;
    private final int MSG_STOP_ANIMATION = 100001;
    private final int MSG_LOAD_COMPLETE = 100002;

    /**
     * The filter and the day in epoch milliseconds are both set in parseParams and are not changed
     * afterwards.
     */
    private SettleOrderStatus status;
    private long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_order_detail);
        // Must run before initViews, since status and time are passed to the adapter and to
        // the first request.
        parseParams(savedInstanceState);
        initViews();
    }

    /**
     * 解析参数
     */
    private void parseParams(Bundle savedInstanceState) {
        HashMap<String, String> params = getUrlParam();
        // A missing or unknown type falls back to ALL.
        status = SettleOrderStatus.initSettleStatus(params.get("type"), SettleOrderStatus.ALL);
        String timeStr = params.get("time");
        if (TextUtils.isEmpty(timeStr)) {
            // With no time given, the day is one day before now, not rounded to midnight.
            time = System.currentTimeMillis() - oneDayMillis;
        } else {
            // A non-numeric time string makes Long.valueOf throw NumberFormatException here.
            time = Long.valueOf(timeStr);
        }
        System.out.print("detail :>>>>" + time);
    }

    private void initViews() {
        initTitleBar("订单结算明细", R.drawable.ic_title_help, -1);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.empty_view));
        listView.setOnRefreshListener(this);
        // The adapter gets the same status and time, plus this activity as the OrderActionListener
        // for row actions.
        adapter = new SettleOrderAdapter(this, status, time, this);
        listView.setAdapter(adapter);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // time is a day's UTC midnight, so the date is formatted in UTC. The first request asks for
        // page 1 with 10 rows.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        loadSettleList(page, 10, format.format(new Date(time)));
    }

    @Override
    public void onLeftButtonClick() {
        super.onLeftButtonClick();
        finish();
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        HashMap<String, String> params = new HashMap<>();
        // Asks the help page to hide its own right button.
        params.put("hide_right_button", "1");
        startClass(getResString(R.string.settle_help_url), params);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int i = msg.what;
        if (i == MSG_START_ANIMATION) {
            startAnimation();
        } else if (i == MSG_STOP_ANIMATION) {
            stopAnimation();
        } else if (i == MSG_LOAD_COMPLETE) {
            stopAnimation();
            closeDialog();
            ApiResponse response = (ApiResponse) msg.obj;
            // This local status is the reply code and shadows the field, so the filter is read as
            // this.status below; a value of 1 counts as success.
            int status = response.getStatus();
            if (status == 1) {
                listView.onRefreshComplete();
                SettleOrderResponseByOrderDay data = (SettleOrderResponseByOrderDay) response
                        .getData();
                String wait=null, hasSettle=null, total=null;
                wait = MoneyUtils.rahToStr_Wan(data.getWaitSettleAmount());//待结算
                hasSettle = MoneyUtils.rahToStr_Wan(data.getHasSettleAmount());//已结算
                total = MoneyUtils.rahToStr_Wan(data.getNeedSettleTotalAmount());//汇总结算
                // The shown amount follows the filter: TO_SETTLE shows the waiting sum, ALL the
                // total and DONE the settled sum.
                if (this.status == SettleOrderStatus.TO_SETTLE) {
                    adapter.setMoney(wait); //待结算
                } else if (this.status == SettleOrderStatus.ALL) {
                    adapter.setMoney(total);
                } else if (this.status == SettleOrderStatus.DONE) {
                    adapter.setMoney(hasSettle);
                }
                int size = 0;
                if (data.getList() != null) {
                    size = data.getList().size();
                    // Rows are appended, so the list grows across pages until a pull-down clears
                    // it.
                    adapter.addAll(data.getList());
                }
                // Ten matches the page size passed in every load: 7 rows ends paging, while 10
                // rows lets the next pull-up ask for the following page.
                if (size < 10) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                page++;
            }else {
                listView.onRefreshComplete();
                // On failure page stays the same, and only a failed first page resets the amount
                // to 0.00; later failures keep the rows and amount already shown.
                if (page == 1) {
                    adapter.setMoney("0.00");
                }
            }
            // Runs for success and failure alike so that the list and amount redraw.
            adapter.notifyDataSetChanged();
        }
    }

    public void startAnimation() {
        findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
        findViewById(R.id.loading_animation).startAnimation(AnimationUtils.loadAnimation(this, R
                .anim.loading_anim));
    }

    public void stopAnimation() {
        findViewById(R.id.loading_view).setVisibility(View.GONE);
        findViewById(R.id.loading_animation).clearAnimation();
    }

    /**
     * 获取结算列表
     *
     * @param pageIndex 页码
     * @param pageSize  每页条数
     * @param orderData 结算日期
     */
    private void loadSettleList(int pageIndex, int pageSize, String orderData) {
        final String token = AppPreferences.getToken(this);
        // The full-screen loading view is shown only for the first page, while the dialog is shown
        // for every page.
        if (pageIndex == 1) {
            startAnimation();
        }

        showDialog();
        // MSG_LOAD_COMPLETE and handler route the reply to handleMessage, which reads it as an
        // ApiResponse from msg.obj; the status code string selects which rows are returned.
        ApiClient.getInstance(this).loadSettleListByOrderDay(MSG_LOAD_COMPLETE, token, orderData,
                status.toString(), pageIndex, pageSize, handler);
    }


    @Override
    public void onMerchClick(String merchId) {

    }

    @Override
    public void onStoreClick(String storId) {

    }

    @Override
    public void onCommentClick(Object orderModel, boolean isStoreComment) {

    }

    @Override
    public void onSendClick(String deliveryCode, String deliveryCompany, String phoneNumber,
                            int orderId) {

    }

    @Override
    public void onPayClick(Object order) {

    }

    @Override
    public void onTakeClick(Object order) {

    }

    @Override
    public void onOrderDetailClick(Object order, boolean isMerch, int position) {
        //订单详情
        SettleOrderDay orderDay = (SettleOrderDay) order;
        // order is cast to SettleOrderDay, so another type would throw ClassCastException; role is
        // "0" for the merchant side and "1" otherwise.
        HashMap<String, String> params = new HashMap<>();
        params.put("role", isMerch ? "0" : "1");
        params.put("orderId", String.valueOf(orderDay.getOrderId()));
        params.put("orderType", String.valueOf(orderDay.getOrderType()));
        startClass(R.string.OrderDeliveryActivity, params);
    }

    @Override
    public void onCancelClick(Object order, boolean isMerch) {

    }

    @Override
    public void onMoenyBack(Object order) {

    }

    @Override
    public void onCallServiceClick(Object order) {

    }

    @Override
    public void onReBuyClick(Object order) {

    }

    @Override
    public void onMerchBack(Object order) {

    }

    @Override
    public void onDelayReceive(Object order) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshBase) {
        // Drops the current rows and resets paging before asking again for page 1 of the same day.
        adapter.removeAll();
        page = 1;
        hasMore = true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        loadSettleList(page, 10, format.format(new Date(time)));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshBase) {
        // page already points past the last loaded page, because handleMessage raised it on
        // success.
        if (hasMore) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            loadSettleList(page, 10, format.format(new Date(time)));
        } else {
            ToastUtils.toastShow(this, "没有更多订单了");
            // Ends the pull indicator here, because no request is sent that would end it later.
            listView.onRefreshComplete();
        }
    }

}
