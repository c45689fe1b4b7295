/*
 * Shows two ranked product lists, a hot list ("sell") and a dead-stock list ("unsell"). Each list
 * has its own period (7, 30 or 90 days) and ranking mode (amount or count). A click changes one of
 * those settings and sends a merchantDeadSales request, with flag 0 and code 1703 for the sell
 * list or flag 1 and code 1702 for the unsell list. handleMessage refills the matching list in
 * place, scales each row's progress bar against the first row, and then restyles that list's tabs
 * and period buttons. The ranking mode shown is read back from the reply's temp data, not from
 * what was sent.
 */
package com.valnonia.ui.salereport.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.bean.businessherper.MerchantSalesData;
import com.valnonia.core.bean.businessherper.SalesInfo;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SaleTraceActivity extends AbstractFragmentActivity implements View.OnClickListener {

    /**
     * getDayOffset turns these values into the strings "-7", "-30" and "-90" that are sent with the
     * request.
     */
    private enum DayRange {day7,day30,day90}

    // 畅销商品
    private LinearLayout hotLayout;
    /**
     * Controls of the sell list: three period buttons, two ranking-mode tabs and the list view;
     * the unsell fields below mirror them one for one.
     */
    private TextView sellDay7Text;
    private TextView sellMonth1Text;
    private TextView sellMonth3Text;
    private TextView sellAmountTab;
    private TextView sellCountTab;
    private MyListView sellList;

    private LinearLayout deadLayout;
    private TextView unsellDay7Text;
    private TextView unsellMonth1Text;
    private TextView unsellMonth3Text;
    private TextView unsellAmountTab;
    private TextView unsellCountTab;
    private MyListView unsellList;

    /**
     * Each adapter holds a reference to sellData or unsellData, so refilling those lists and
     * calling notifyDataSetChanged is enough to redraw the rows.
     */
    private SalesAdapter sellAdapter;
    private SalesAdapter unsellAdapter;

    private int listWidth;
    /**
     * false ranks by amount and true by count. Both start false, so the first two requests use
     * amount mode. handleMessage overwrites these flags from each reply.
     */
    private boolean sellByCount;
    private boolean unsellByCount;
    private DayRange initialPeriod = DayRange.day7;
    /**
     * Current period per list. It is set on click before the request and read by
     * updateSellDays/updateUnsellDays after the reply arrives.
     */
    private DayRange sellPeriod = DayRange.day7;
    private DayRange unsellPeriod = DayRange.day7;

    /**
     * These list objects are never replaced, because the adapters keep references to them;
     * handleMessage clears and refills them instead.
     */
    private List<SalesInfo> unsellData = new ArrayList<SalesInfo>();
    private List<SalesInfo> sellData = new ArrayList<SalesInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_trace_layout);
        initTitleBarWithTitle("销售情况");
        initViews();
        initData();
        // Both lists load at start with seven days and amount mode; their buttons and tabs are
        // only styled once each reply arrives.
        requestSellSales(sellPeriod,sellByCount,0);
        requestUnsellSales(unsellPeriod,unsellByCount,1);
    }

    private void initViews() {

        hotLayout = (LinearLayout) findViewById(R.id.ll_hot);
        sellDay7Text = (TextView) findViewById(R.id.tv_sell_day7);
        sellMonth1Text = (TextView) findViewById(R.id.tv_sell_month1);
        sellMonth3Text = (TextView) findViewById(R.id.tv_sell_month3);
        sellAmountTab = (TextView) findViewById(R.id.tv_sell_tab_amount);
        sellCountTab = (TextView) findViewById(R.id.tv_sell_tab_count);
        sellList = (MyListView) findViewById(R.id.lv_selled);

        deadLayout = (LinearLayout) findViewById(R.id.ll_dead);
        unsellDay7Text = (TextView) findViewById(R.id.tv_unsell_day7);
        unsellMonth1Text = (TextView) findViewById(R.id.tv_unsell_month1);
        unsellMonth3Text = (TextView) findViewById(R.id.tv_unsell_month3);
        unsellAmountTab = (TextView) findViewById(R.id.tv_unsell_tab_amount);
        unsellCountTab = (TextView) findViewById(R.id.tv_unsell_tab_count);
        unsellList = (MyListView) findViewById(R.id.lv_unsell);
    }

    private void initData() {

        listWidth = sellList.getMeasuredWidth();

        // The adapters wrap the same list instances that handleMessage clears and refills.
        sellAdapter = new SalesAdapter(sellData);
        sellList.setAdapter(sellAdapter);
        unsellAdapter = new SalesAdapter(unsellData);
        unsellList.setAdapter(unsellAdapter);

        // All ten buttons share one listener and are told apart by view id in onClick.
        sellDay7Text.setOnClickListener(this);
        sellMonth1Text.setOnClickListener(this);
        sellMonth3Text.setOnClickListener(this);
        sellAmountTab.setOnClickListener(this);
        sellCountTab.setOnClickListener(this);

        unsellDay7Text.setOnClickListener(this);
        unsellMonth1Text.setOnClickListener(this);
        unsellMonth3Text.setOnClickListener(this);
        unsellAmountTab.setOnClickListener(this);
        unsellCountTab.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Each case changes one setting, then re-requests with that list's other setting
        // unchanged. No styling happens here; it waits for the reply in handleMessage.
        switch (view.getId()){
            case R.id.tv_sell_day7:
                sellPeriod = DayRange.day7;
                requestSellSales(sellPeriod,sellByCount,0);
                break;
            case R.id.tv_sell_month1:
                sellPeriod = DayRange.day30;
                requestSellSales(sellPeriod,sellByCount,0);
                break;
            case R.id.tv_sell_month3:
                sellPeriod = DayRange.day90;
                requestSellSales(sellPeriod,sellByCount,0);
                break;
            case R.id.tv_sell_tab_amount:
                sellByCount = false;
                requestSellSales(sellPeriod,sellByCount,0);
                break;
            case R.id.tv_sell_tab_count:
                sellByCount = true;
                requestSellSales(sellPeriod,sellByCount,0);
                break;

            case R.id.tv_unsell_day7:
                unsellPeriod = DayRange.day7;
                requestUnsellSales(unsellPeriod,unsellByCount,1);
                break;
            case R.id.tv_unsell_month1:
                unsellPeriod = DayRange.day30;
                requestUnsellSales(unsellPeriod,unsellByCount,1);
                break;
            case R.id.tv_unsell_month3:
                unsellPeriod = DayRange.day90;
                requestUnsellSales(unsellPeriod,unsellByCount,1);
                break;
            case R.id.tv_unsell_tab_amount:
                unsellByCount = false;
                requestUnsellSales(unsellPeriod,unsellByCount,1);
                break;
            case R.id.tv_unsell_tab_count:
                unsellByCount = true;
                requestUnsellSales(unsellPeriod,unsellByCount,1);
                break;
            default:
                break;
        }

    }

    private void requestSellSales(DayRange range, boolean rankByCount, int flag){
        // "1" asks for ranking by count and "0" by amount; the period becomes a negative day
        // offset such as "-30".
        String sortBy = rankByCount?"1":"0";
        String dayOffset = getDayOffset(range);
        String token = AppPreferences.getToken(this);
        if(!TextUtils.isEmpty(token)){
            // Flag 0 with code 1703 marks this as the sell list. With an empty token no request is
            // sent, and the list and its buttons stay as they were.
            ApiClient.getInstance(getActivity()).merchantDeadSales(token,dayOffset,sortBy,flag,handler,1703);
        }
    }

    private void requestUnsellSales(DayRange range, boolean rankByCount, int flag){
        String sortBy = rankByCount?"1":"0";
        String dayOffset = getDayOffset(range);
        String token = AppPreferences.getToken(this);
        if(!TextUtils.isEmpty(token)){
            // Same call as the sell request but with flag 1 and code 1702, which handleMessage
            // routes to the unsell list.
            ApiClient.getInstance(getActivity()).merchantDeadSales(token,dayOffset,sortBy,flag,handler,1702);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ApiResponse response = (ApiResponse)msg.obj;
        // Status 0 only shows a toast and leaves both lists and their styling untouched; any other
        // status is treated as data and routed by message code.
        if(response.getStatus() == 0){
            ToastUtils.toastShow(getActivity(),response.getErrorMsg());
        }else{
            switch (msg.what){
                case 1702:
                    // Code 1702 carries the unsell list.
                    MerchantSalesData data1 = (MerchantSalesData) response.getData();
                    if(unsellData != null){
                        unsellData.clear();
                    }
                    // Ranking mode is taken from the reply's temp data: "1" means count, anything
                    // else (null included) means amount. The tabs therefore show the mode the data
                    // was actually ranked by.
                    unsellByCount = "1".equals(((String)response.getTempData()));
                    // On null or empty data the list stays cleared and the adapter shows zero
                    // rows.
                    if(!isDataEmpty(data1)){
                        unsellData.addAll(data1.getArray());
                        computePercent(unsellData,unsellByCount);
                    }

                    // Mode is set before notifying so redrawn rows use the matching number format.
                    unsellAdapter.setRankCount(unsellByCount);
                    unsellAdapter.notifyDataSetChanged();
                    updateUnsellTabs();
                    updateUnsellDays();
                    break;
                case 1703:
                    // Code 1703 carries the sell list; it is handled the same way as 1702.
                    MerchantSalesData data2 = (MerchantSalesData)response.getData();
                    sellData.clear();
                    sellByCount = "1".equals(((String)response.getTempData()));
                    if(!isDataEmpty(data2)){
                        sellData.addAll(data2.getArray());
                        computePercent(sellData,sellByCount);
                    }

                    sellAdapter.setRankCount(sellByCount);
                    sellAdapter.notifyDataSetChanged();
                    updateSellDays();
                    updateSellTabs();
                default:
                    break;
            }
        }
    }


    /**
     * The active tab gets white text on the action-bar background and the other gets dark text on
     * the light background. Amount is active when sellByCount is false.
     */
    private void updateSellTabs() {

        // tab
        sellAmountTab.setTextColor(sellByCount ? 0xff222222 : 0xffffffff);
        sellCountTab.setTextColor(sellByCount ? 0xffffffff : 0xff222222);
        sellAmountTab.setBackgroundResource(sellByCount ? R.drawable.bg_f6f6f8 : R.drawable.bg_actionbar);
        sellCountTab.setBackgroundResource(sellByCount ? R.drawable.bg_actionbar_right : R.drawable.bg_f6f6f8_right);

    }

    /**
     * Same styling as updateSellTabs, driven by unsellByCount.
     */
    private void updateUnsellTabs() {

        // tab
        unsellAmountTab.setTextColor(unsellByCount ? 0xff222222 : 0xffffffff);
        unsellCountTab.setTextColor(unsellByCount ? 0xffffffff : 0xff222222);
        unsellAmountTab.setBackgroundResource(unsellByCount ? R.drawable.bg_f6f6f8 : R.drawable.bg_actionbar);
        unsellCountTab.setBackgroundResource(unsellByCount ? R.drawable.bg_actionbar_right : R.drawable.bg_f6f6f8_right);

    }

    /**
     * The chosen period button gets orange text and the check shape; the other two get dark text
     * and the uncheck shape.
     */
    private void updateSellDays() {

        // day
        sellDay7Text.setTextColor(sellPeriod == DayRange.day7 ? 0xFFFF6600 : 0xff222222);
        sellMonth1Text.setTextColor(sellPeriod == DayRange.day30 ? 0xFFFF6600 : 0xff222222);
        sellMonth3Text.setTextColor(sellPeriod == DayRange.day90 ? 0xFFFF6600 : 0xff222222);
        sellDay7Text.setBackgroundResource(sellPeriod == DayRange.day7 ? R.drawable.days_check_shape : R.drawable.days_uncheck_shape);
        sellMonth1Text.setBackgroundResource(sellPeriod == DayRange.day30 ? R.drawable.days_check_shape : R.drawable.days_uncheck_shape);
        sellMonth3Text.setBackgroundResource(sellPeriod == DayRange.day90 ? R.drawable.days_check_shape : R.drawable.days_uncheck_shape);

    }

    /**
     * Same styling as updateSellDays, driven by unsellPeriod.
     */
    private void updateUnsellDays() {

        // day
        unsellDay7Text.setTextColor(unsellPeriod == DayRange.day7 ? 0xFFFF6600 : 0xff222222);
        unsellMonth1Text.setTextColor(unsellPeriod == DayRange.day30 ? 0xFFFF6600 : 0xff222222);
        unsellMonth3Text.setTextColor(unsellPeriod == DayRange.day90 ? 0xFFFF6600 : 0xff222222);
        unsellDay7Text.setBackgroundResource(unsellPeriod == DayRange.day7 ? R.drawable.days_check_shape : R.drawable.days_uncheck_shape);
        unsellMonth1Text.setBackgroundResource(unsellPeriod == DayRange.day30 ? R.drawable.days_check_shape : R.drawable.days_uncheck_shape);
        unsellMonth3Text.setBackgroundResource(unsellPeriod == DayRange.day90 ? R.drawable.days_check_shape : R.drawable.days_uncheck_shape);

    }

    /**
     * Renders one list's rows from the activity's list object it was built with. rankByCount
     * chooses whether each row shows a sale count or a formatted amount.
     */
    private class SalesAdapter extends BaseAdapter{

        private List<SalesInfo> items;
        private boolean rankByCount;
        public void setRankCount(boolean b){
            this.rankByCount = b;
        }
        public SalesAdapter(List<SalesInfo> items) { this.items = items; }


        @Override
        public int getCount() { return items.size(); }

        @Override
        public Object getItem(int i) { return items.get(i); }

        @Override
        public long getItemId(int i) { return i; }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            // A recycled row view is reused as is; every field is set again below, so old content
            // does not carry over.
            if (view==null){
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_rank10, viewGroup, false);
            }

            TextView nameText = (TextView) view.findViewById(R.id.tv_name);
            TextView totalText = (TextView) view.findViewById(R.id.tv_total);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pbg_level);

            SalesInfo info = items.get(position);

            nameText.setText(info.getProductCname());
            // Count mode shows the raw sale number; amount mode formats the amount through
            // MoneyUtils.
            totalText.setText(rankByCount?""+info.getTotalSaleNum():MoneyUtils.doubleToString(info.getTotalSaleAmount()));
            Resources res = getResources();
            // The first three rows get a different progress drawable from the rest.
            if (position<3){
                progressBar.setProgressDrawable(res.getDrawable(R.drawable.layer_sale_report_progress));
            }else {
                progressBar.setProgressDrawable(res.getDrawable(R.drawable.layer_sale_report_progress_2));
            }

            // Max of 100 matches the percent scale that computePercent writes, where the first row
            // is 100.
            progressBar.setMax(100);
            progressBar.setProgress(info.getPercent());

            return view;
        }
    }

    /**
     * Gives every item a bar percent relative to items.get(0), so the first item scores 100 when
     * its value is above zero. It is only called after isDataEmpty returned false, so the list is
     * never empty here. Any parse failure sets that item to 0.
     */
    private void computePercent(List<SalesInfo> items, boolean rankByCount) {
        // 计算百分比
        if (rankByCount){
            // 按数量
            long salesCountPre= 0;
            try {
                // If the first count fails to parse, the baseline stays 0 and every item gets 0.
                salesCountPre = Long.parseLong("" +items.get(0).getTotalSaleNum());
            } catch (NumberFormatException e) {
            }
            for (SalesInfo info:items){
                try {
                    if (salesCountPre!=0){
                        // Integer division truncates: with a first count of 40, a count of 30
                        // gives 3000/40 = 75 and a count of 13 gives 1300/40 = 32.
                        info.setPercent((int) ((Long.parseLong("" +info.getTotalSaleNum()) *100)/salesCountPre));
                    }else {
                        info.setPercent(0);
                    }
                } catch (NumberFormatException e) {
                    info.setPercent(0);
                }
            }
        } else {
            // 按金额
            BigDecimal salesPre = new BigDecimal(0);
            try {
                // If the first amount fails to parse, the baseline stays 0, and the check below
                // gives every item 0.
                salesPre = new BigDecimal(items.get(0).getTotalSaleAmount());
            } catch (NumberFormatException e) {
            }
            for (SalesInfo info:items){
                try {
                    // Only a baseline above zero is used; a zero or negative first amount sets
                    // every percent to 0.
                    if (salesPre.compareTo(BigDecimal.ZERO)>0){
                        // Division keeps two decimals (half-even), then toBigInteger drops them: a
                        // first amount of 200 and an amount of 55.5 give 5550/200 = 27.75, so 27.
                        info.setPercent(new BigDecimal(info.getTotalSaleAmount())
                                .multiply(new BigDecimal(100))
                                .divide(salesPre, 2, BigDecimal.ROUND_HALF_EVEN)
                                .toBigInteger()
                                .intValue());
                    }else {
                        info.setPercent(0);
                    }
                } catch (NumberFormatException e) {
                    info.setPercent(0);
                }
            }
        }
    }

    /**
     * Turns a period into the day offset sent with the request; day7 gives "-7", day30 "-30" and
     * day90 "-90".
     */
    private String getDayOffset(DayRange range){
        String dayOffset="";
        switch (range){
            case day7:
                dayOffset = "-7";
                break;
            case day30:
                dayOffset = "-30";
                break;

            case day90:
                dayOffset = "-90";
                break;
        }
        return dayOffset;
    }

    /**
     * True for null data, a null array or an empty array; false only when there is at least one
     * row.
     */
    private boolean isDataEmpty(MerchantSalesData data){
        if(data != null && data.getArray()!=null && data.getArray().size()>0){
            return false;
        }
        return true;
    }

}
