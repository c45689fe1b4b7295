/*
 * Shows two ranked product lists, sold and unsold, each with a 7/30/90-day range selector and a
 * toggle between ranking by amount and by count. Each list keeps its own range field and by-count
 * flag. onClick changes one of these and reloads only that list. The response handler refills the
 * list that backs the list's RankAdapter and turns each row into a percentage of the first row. It
 * then repaints the range and toggle styles from the state fields. Both lists call the same
 * endpoint: the sold list sends searchType 0 and the unsold list sends 1.
 */
package com.valnonia.store.salesanalysis;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.businessherper.SalesInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售跟进
 */
public class SaleTraceActivity extends ValnoNiaActivity implements View.OnClickListener {
    private TextView sellDay7Tv, sellMonth1Tv, sellMonth3Tv, sellAmountTabTv, sellCountTabTv;
    private TextView unsellDay7Tv, unsellMonth1Tv, unsellMonth3Tv, unsellAmountTabTv, unsellCountTabTv;
    private ListView sellListView, unsellListView;

    /**
     * Both lists are created once in the constructor and handed to the adapters by reference. The
     * handlers change them in place with clear and addAll, so the adapters see new rows without
     * being rebuilt.
     */
    private List<SalesInfo> unsellItems, sellItems;
    /**
     * The selected range for each list. Both start at day7, which matches the initial loads in
     * afterViews.
     */
    private DayRange sellRange = DayRange.day7;
    private DayRange unsellRange = DayRange.day7;
    /**
     * false means rank by sale amount and true means rank by sale count. Both default to false, so
     * the first load is by amount.
     */
    private boolean sellByCount;
    private boolean unsellByCount;
    private RankAdapter sellAdapter;
    private RankAdapter unsellAdapter;

    public SaleTraceActivity() {
        unsellItems = new ArrayList<SalesInfo>();
        sellItems = new ArrayList<SalesInfo>();
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.sale_trace_layout;
    }

    @Override
    public void afterViews() {
        // findViews must run before bindListeners, which attaches adapters and listeners to those
        // views. Each list is then loaded once with its default state.
        titleBar.init("销售情况", true);
        findViews();
        bindListeners();
        loadSellData(sellRange, sellByCount, 0);
        loadUnsellData(unsellRange, unsellByCount, 1);
    }

    private void findViews() {
        sellDay7Tv = (TextView) findViewById(StoreResources.IdRes2.tv_sell_day7);
        sellMonth1Tv = (TextView) findViewById(StoreResources.IdRes2.tv_sell_month1);
        sellMonth3Tv = (TextView) findViewById(StoreResources.IdRes2.tv_sell_month3);
        sellAmountTabTv = (TextView) findViewById(StoreResources.IdRes2.tv_sell_tab_amount);
        sellCountTabTv = (TextView) findViewById(StoreResources.IdRes2.tv_sell_tab_count);
        sellListView = (ListView) findViewById(StoreResources.IdRes2.lv_selled);

        unsellDay7Tv = (TextView) findViewById(StoreResources.IdRes2.tv_unsell_day7);
        unsellMonth1Tv = (TextView) findViewById(StoreResources.IdRes2.tv_unsell_month1);
        unsellMonth3Tv = (TextView) findViewById(StoreResources.IdRes2.tv_unsell_month3);
        unsellAmountTabTv = (TextView) findViewById(StoreResources.IdRes2.tv_unsell_tab_amount);
        unsellCountTabTv = (TextView) findViewById(StoreResources.IdRes2.tv_unsell_tab_count);
        unsellListView = (ListView) findViewById(StoreResources.IdRes2.lv_unsell);
    }

    private void bindListeners(){
        sellAdapter = new RankAdapter(sellItems);
        sellListView.setAdapter(sellAdapter);
        unsellAdapter = new RankAdapter(unsellItems);
        unsellListView.setAdapter(unsellAdapter);

        sellDay7Tv.setOnClickListener(this);
        sellMonth1Tv.setOnClickListener(this);
        sellMonth3Tv.setOnClickListener(this);
        sellAmountTabTv.setOnClickListener(this);
        sellCountTabTv.setOnClickListener(this);

        unsellDay7Tv.setOnClickListener(this);
        unsellMonth1Tv.setOnClickListener(this);
        unsellMonth3Tv.setOnClickListener(this);
        unsellAmountTabTv.setOnClickListener(this);
        unsellCountTabTv.setOnClickListener(this);
    }

    /**
     * Each branch sets exactly one state field and then reloads that list with its current range
     * and flag together. The other list is never reloaded.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == StoreResources.IdRes2.tv_sell_day7) {
            sellRange = DayRange.day7;
            loadSellData(sellRange, sellByCount, 0);
        } else if (id == StoreResources.IdRes2.tv_sell_month1) {
            sellRange = DayRange.day30;
            loadSellData(sellRange, sellByCount, 0);
        } else if (id == StoreResources.IdRes2.tv_sell_month3) {
            sellRange = DayRange.day90;
            loadSellData(sellRange, sellByCount, 0);
        } else if (id == StoreResources.IdRes2.tv_sell_tab_amount) {
            sellByCount = false;
            loadSellData(sellRange, sellByCount, 0);
        } else if (id == StoreResources.IdRes2.tv_sell_tab_count) {
            sellByCount = true;
            loadSellData(sellRange, sellByCount, 0);
        } else if (id == StoreResources.IdRes2.tv_unsell_day7) {
            unsellRange = DayRange.day7;
            loadUnsellData(unsellRange, unsellByCount, 1);
        } else if (id == StoreResources.IdRes2.tv_unsell_month1) {
            unsellRange = DayRange.day30;
            loadUnsellData(unsellRange, unsellByCount, 1);
        } else if (id == StoreResources.IdRes2.tv_unsell_month3) {
            unsellRange = DayRange.day90;
            loadUnsellData(unsellRange, unsellByCount, 1);
        } else if (id == StoreResources.IdRes2.tv_unsell_tab_amount) {
            unsellByCount = false;
            loadUnsellData(unsellRange, unsellByCount, 1);
        } else if (id == StoreResources.IdRes2.tv_unsell_tab_count) {
            unsellByCount = true;
            loadUnsellData(unsellRange, unsellByCount, 1);
        }
    }

    /**加载已售商品排行*/
    private void loadSellData(DayRange day, final boolean needCount, int searchType) {
        // Turns the state into request parameters: order is "1" for count and "0" for amount, and
        // the range becomes a negative day count. For example, day30 sends "-30".
        String order = needCount ? "1" : "0";
        String dateTime = "";
        switch (day) {
            case day7 :
                dateTime = "-7";
                break;
            case day30 :
                dateTime = "-30";
                break;
            case day90 :
                dateTime = "-90";
                break;
        }
        String token = AppPreferences.getToken(this);
        // Without a token no request is made, so the list keeps its old rows and the tab styles
        // are not repainted.
        if (TextUtils.isEmpty(token)){
            return;
        }
        DataCallback<CommonListMode<SalesInfo>> callback = new DataCallback<CommonListMode<SalesInfo>>(new CommonListMode<SalesInfo>(new SalesInfo()), this) {
            @Override
            public void onSuccess(CommonListMode<SalesInfo> data, int id) {
                // Clearing first means a response with no usable rows leaves the list empty rather
                // than showing stale rows.
                sellItems.clear();
                // The flag is taken from the order this request was sent with, so the flag always
                // describes the rows just received.
                sellByCount = "1".equals(order);
                if (data != null){
                    ArrayList<SalesInfo> list = new ArrayList<SalesInfo>();
                    // If reading the rows throws, the error is printed and the empty list is kept.
                    try {
                        list = data.getRows();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    if (StringUtils2.ListNotNull(list)) sellItems.addAll(list);
                }
                // Percentages are computed only when rows exist, because computePercent reads
                // index 0 without a size check.
                if (sellItems != null && sellItems.size() > 0){
                    computePercent(sellItems, sellByCount);
                }
                // The adapter is told which total to display before it is notified, so redrawn
                // rows use the right column.
                sellAdapter.setRankCount(sellByCount);
                DensityUtils.setListViewHeightBasedOnChildren(sellListView, -1, 0);
                sellAdapter.notifyDataSetChanged();
                // The range and toggle styles follow the state fields only once a response has
                // been handled.
                updateSellDayTabs();
                updateSellTabs();
            }
        };

        ApiManager.getInstance().getIMyInfoNetApi(callback).merchantDeadSales(token, dateTime, order, searchType);
    }

    /**加载滞销商品排行*/
    private void loadUnsellData(DayRange day, final boolean needCount, int searchType) {
        // Mirrors loadSellData but works on the unsold list, unsellByCount, unsellAdapter and the
        // unsold tab views.
        String order = needCount ? "1" : "0";
        String dateTime = "";
        switch (day) {
            case day7 :
                dateTime = "-7";
                break;
            case day30 :
                dateTime = "-30";
                break;
            case day90 :
                dateTime = "-90";
                break;
        }
        String token = AppPreferences.getToken(this);
        if (TextUtils.isEmpty(token)){
            return;
        }
        DataCallback<CommonListMode<SalesInfo>> callback = new DataCallback<CommonListMode<SalesInfo>>(new CommonListMode<SalesInfo>(new SalesInfo()), this) {
            @Override
            public void onSuccess(CommonListMode<SalesInfo> data, int id) {
                // Same refill order as the sold list: clear, copy the flag from the order, add the
                // rows, compute percentages, then redraw.
                if (unsellItems != null) unsellItems.clear();
                unsellByCount = "1".equals(order);
                if (data != null){
                    ArrayList<SalesInfo> list = new ArrayList<SalesInfo>();
                    try {
                        list = data.getRows();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    if (StringUtils2.ListNotNull(list)) unsellItems.addAll(list);
                }
                if (unsellItems != null && unsellItems.size() > 0){
                    computePercent(unsellItems, unsellByCount);
                }
                unsellAdapter.setRankCount(unsellByCount);
                DensityUtils.setListViewHeightBasedOnChildren(unsellListView, -1, 0);
                unsellAdapter.notifyDataSetChanged();
                updateUnsellDayTabs();
                updateUnsellTabs();
            }
        };

        ApiManager.getInstance().getIMyInfoNetApi(callback).merchantDeadSales(token, dateTime, order, searchType);
    }

    /**
     * Swaps the two text colours and the two backgrounds between the amount and count tabs
     * according to sellByCount. The count tab uses the _right drawable variants.
     */
    private void updateSellTabs(){
        sellAmountTabTv.setTextColor(sellByCount ? 0xff222222 : 0xffffffff);
        sellCountTabTv.setTextColor(sellByCount ? 0xffffffff : 0xff222222);
        sellAmountTabTv.setBackgroundResource(sellByCount ? StoreResources.DrawableRes2.bg_f6f6f8 : StoreResources.DrawableRes2.bg_actionbar);
        sellCountTabTv.setBackgroundResource(sellByCount ? StoreResources.DrawableRes2.bg_actionbar_right : StoreResources.DrawableRes2.bg_f6f6f8_right);
    }

    private void updateUnsellTabs(){
        unsellAmountTabTv.setTextColor(unsellByCount ? 0xff222222 : 0xffffffff);
        unsellCountTabTv.setTextColor(unsellByCount ? 0xffffffff : 0xff222222);
        unsellAmountTabTv.setBackgroundResource(unsellByCount ? StoreResources.DrawableRes2.bg_f6f6f8 : StoreResources.DrawableRes2.bg_actionbar);
        unsellCountTabTv.setBackgroundResource(unsellByCount ? StoreResources.DrawableRes2.bg_actionbar_right : StoreResources.DrawableRes2.bg_f6f6f8_right);
    }

    /**
     * Exactly one of the three range labels gets redColor and days_check_shape. The other two get
     * the plain colour and days_uncheck_shape.
     */
    private void updateSellDayTabs(){
        int redColor = 0xffff6600;
        sellDay7Tv.setTextColor(sellRange == DayRange.day7 ? redColor : 0xff222222);
        sellMonth1Tv.setTextColor(sellRange == DayRange.day30 ? redColor : 0xff222222);
        sellMonth3Tv.setTextColor(sellRange == DayRange.day90 ? redColor : 0xff222222);
        sellDay7Tv.setBackgroundResource(sellRange == DayRange.day7 ? StoreResources.DrawableRes2.days_check_shape : StoreResources.DrawableRes2.days_uncheck_shape);
        sellMonth1Tv.setBackgroundResource(sellRange == DayRange.day30 ? StoreResources.DrawableRes2.days_check_shape : StoreResources.DrawableRes2.days_uncheck_shape);
        sellMonth3Tv.setBackgroundResource(sellRange == DayRange.day90 ? StoreResources.DrawableRes2.days_check_shape : StoreResources.DrawableRes2.days_uncheck_shape);
    }

    private void updateUnsellDayTabs(){
        int redColor = 0xffff6600;
        unsellDay7Tv.setTextColor(unsellRange == DayRange.day7 ? redColor : 0xff222222);
        unsellMonth1Tv.setTextColor(unsellRange == DayRange.day30 ? redColor : 0xff222222);
        unsellMonth3Tv.setTextColor(unsellRange == DayRange.day90 ? redColor : 0xff222222);
        unsellDay7Tv.setBackgroundResource(unsellRange == DayRange.day7 ? StoreResources.DrawableRes2.days_check_shape : StoreResources.DrawableRes2.days_uncheck_shape);
        unsellMonth1Tv.setBackgroundResource(unsellRange == DayRange.day30 ? StoreResources.DrawableRes2.days_check_shape : StoreResources.DrawableRes2.days_uncheck_shape);
        unsellMonth3Tv.setBackgroundResource(unsellRange == DayRange.day90 ? StoreResources.DrawableRes2.days_check_shape : StoreResources.DrawableRes2.days_uncheck_shape);
    }

    /**
     * Scales every row against the first row, which counts as 100, and stores the result as an int
     * percent for the progress bars.
     */
    private void computePercent(List<SalesInfo> items, boolean needCount){
        if (needCount){
            // 销售量
            long max = 0;
            try {
                // The count is turned into a string and parsed. If parsing fails, max stays 0 and
                // every row gets 0.
                max = Long.parseLong("" + items.get(0).getTotalSaleNum());
            } catch (NumberFormatException e){}
            for (SalesInfo item : items){
                try {
                    long amount = Long.parseLong(item.getTotalSaleNum() + "");
                    if (max != 0){
                        // Integer division truncates. For example, with a first row of 250, a row
                        // of 80 gives 80*100/250 = 32, and a row of 99 gives 39.
                        item.setPercent((int) (amount * 100 / max));
                    } else item.setPercent(0);
                } catch (NumberFormatException e){
                    item.setPercent(0);
                }
            }
        } else {
            // 销售额
            BigDecimal max = new BigDecimal(0);
            try {
                max = new BigDecimal(items.get(0).getTotalSaleAmount());
            } catch (NumberFormatException e){}
            for (SalesInfo item : items){
                try {
                    BigDecimal amount = new BigDecimal(item.getTotalSaleAmount());
                    // Only a max above zero is used as a divisor, so a zero or negative first
                    // amount sets every row to 0.
                    if (max.compareTo(BigDecimal.ZERO) > 0){
                        item.setPercent(amount.multiply(new BigDecimal(100)).divide(max, 2, BigDecimal.ROUND_HALF_EVEN).toBigInteger().intValue());
                    } else item.setPercent(0);
                } catch (NumberFormatException e){
                    item.setPercent(0);
                }
            }
        }
    }

    /**
     * Wraps one of the activity's lists by reference. rankByCount decides whether each row shows
     * the sale count or the formatted sale amount.
     */
    private class RankAdapter extends BaseAdapter{
        private List<SalesInfo> items;
        private boolean rankByCount;

        public void setRankCount(boolean byCount){
            this.rankByCount = byCount;
        }

        public RankAdapter(List<SalesInfo> salesInfos){
            this.items = salesInfos;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null){
                // An existing row view is reused, and a new one is inflated only when none is
                // passed in.
                view = LayoutInflater.from(getActivity()).inflate(StoreResources.LayoutRes2.item_rank10, viewGroup, false);
            }
            TextView nameTv = (TextView) view.findViewById(StoreResources.IdRes2.tv_name);
            TextView totalTv = (TextView) view.findViewById(StoreResources.IdRes2.tv_total);
            ProgressBar level = (ProgressBar) view.findViewById(StoreResources.IdRes2.pbg_level);
            SalesInfo item = items.get(i);
            nameTv.setText(item.getProductCname());
            totalTv.setText(rankByCount ? (item.getTotalSaleNum() + "") : MoneyUtils.doubleToString(item.getTotalSaleAmount()));

            Resources res = getResources();
            // The first three positions get a different progress drawable from the rows below
            // them.
            if (i < 3){
                level.setProgressDrawable(res.getDrawable(StoreResources.DrawableRes2.layer_sale_report_progress));
            } else level.setProgressDrawable(res.getDrawable(StoreResources.DrawableRes2.layer_sale_report_progress_2));
            // A maximum of 100 matches the percent scale set by computePercent, so the first row
            // fills its bar.
            level.setMax(100);
            level.setProgress(item.getPercent());

            return view;
        }
    }

    /**
     * Each value maps to the dateTime strings "-7", "-30" and "-90" in the load methods.
     */
    private enum DayRange{
        day7,day30,day90
    }
}
