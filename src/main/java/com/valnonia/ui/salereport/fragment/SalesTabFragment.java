/*
 * The host activity sets the date range and the title row through the setters, then calls refresh.
 * refresh picks the request by tab, and the reply goes through showData into rows, which the inner
 * adapter reads on every call. showData also writes into the activity's chart data, bottom total
 * array and selected tab fields, so the host must be a SaleAnalysisActivity.
 */
package com.valnonia.ui.salereport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.businessherper.SalesAnalysis;
import com.valnonia.core.bean.businessherper.SalesAnalysisData;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.ui.common.BaseFragment;
import com.valnonia.ui.salereport.activity.SaleAnalysisActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the sales analysis (argument "tabIndex": 0 by date, 1 by category, 2 by product)
 * for the date range set by the screen. Row 0 is the tab's title row. The date tab also hands its
 * rows to the screen's chart; every tab leaves its total in the screen's tabBottomData.
 */
public class SalesTabFragment extends BaseFragment {

    /**
     * The product tab asks only for page 1 of this size, so at most 50 products are listed.
     */
    private static final int PRODUCT_PAGE_SIZE = 50;

    private int tabIndex;
    private String start;
    private String end;
    /**
     * Recognised in the adapter by identity, not by value, to draw the header labels.
     */
    private SalesAnalysis titleData;
    /**
     * Replaced as a whole on each load rather than cleared; the adapter reads the field on every
     * call, so it always sees the newest list.
     */
    private List<SalesAnalysis> rows = new ArrayList<>();
    /**
     * Created with the field so it exists before onCreateView attaches it.
     */
    private RowAdapter adapter = new RowAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments fall back to the date tab.
        tabIndex = getArguments() == null ? 0 : getArguments().getInt("tabIndex");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        return listView;
    }

    public void setTitleData(SalesAnalysis titleData) {
        this.titleData = titleData;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void refresh(boolean showDialog) {
        // Sends nothing until both dates are set and the fragment is attached. The setters
        // therefore have to run first, and a call made too early is simply dropped.
        if (start == null || end == null || getActivity() == null) {
            return;
        }
        // Only success is handled, so a failed load keeps the rows of the previous load.
        DataCallback<SalesAnalysisData> callback = new DataCallback<SalesAnalysisData>(new SalesAnalysisData(), null) {
            @Override
            public void onSuccess(SalesAnalysisData data, int id) {
                showData(data);
            }
        };
        String token = AppPreferences.getToken(getActivity());
        // Tab 0 asks by date, tab 1 by category, and any other index by product name; each request
        // also carries the tab index.
        if (tabIndex == 0) {
            ApiManager.getInstance().getIMyInfoNetApi(callback).salesAnalysisDate(token, start, end, tabIndex);
        } else if (tabIndex == 1) {
            ApiManager.getInstance().getIMyInfoNetApi(callback).salesAnalysisCategory(token, start, end, tabIndex);
        } else {
            ApiManager.getInstance().getIMyInfoNetApi(callback).salesAnalysisProductName(token, start, end, tabIndex, 1, PRODUCT_PAGE_SIZE);
        }
    }

    private void showData(SalesAnalysisData data) {
        // A new list, so the list already handed to the activity's chart is never changed under
        // it.
        rows = new ArrayList<>();
        if (titleData != null) {
            // The title row, when set, always comes first. A title plus 3 sales gives 4 rows, with
            // data rows 1 to 3.
            rows.add(titleData);
        }
        if (data != null && data.getSaleList() != null) {
            rows.addAll((List) data.getSaleList());
        }
        adapter.notifyDataSetChanged();
        // After detach the rows are still updated, but nothing is pushed to the screen.
        SaleAnalysisActivity activity = (SaleAnalysisActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Only the date tab feeds the chart; it passes the same list, title row included.
        if (tabIndex == 0) {
            activity.setDatas(rows);
            activity.refreshChart();
        }
        // The total is stored per tab even when null, so switching tabs later can show it. It
        // reaches the bottom bar now only when non-null and this tab is the selected one. For
        // example, tab 2 loading while tab 0 is selected only fills tabBottomData[2].
        String total = data == null ? null : data.getAmountAll();
        activity.tabBottomData[tabIndex] = total;
        if (total != null && activity.selectedTab == tabIndex) {
            activity.setBottomData(total);
        }
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public SalesAnalysis getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_chart_sales, parent, false);
            }
            SalesAnalysis item = rows.get(position);
            TextView name = (TextView) convertView.findViewById(R.id.tv0);
            TextView count = (TextView) convertView.findViewById(R.id.tv1);
            TextView amount = (TextView) convertView.findViewById(R.id.tv2);
            // An identity check, so a data row with the same values as the title is still drawn as
            // data.
            if (item == titleData) {
                name.setText(item.getTotalName());
                count.setText("销量");
                amount.setText("销售额");
            } else {
                // Tab 0 names rows by date, tab 1 by first-level category, and any other tab by
                // product name.
                name.setText(tabIndex == 0 ? item.getDateStr()
                        : tabIndex == 1 ? item.getFirstLevelCategoryName() : item.getProductCname());
                count.setText(String.valueOf(item.getTotalSaleNum()));
                // The amount is formatted by MoneyUtils.rahToStr; the count is shown as its plain
                // number.
                amount.setText(MoneyUtils.rahToStr(item.getTotalSaleAmount()));
            }
            return convertView;
        }
    }
}
