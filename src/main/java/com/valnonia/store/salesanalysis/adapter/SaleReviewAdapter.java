/*
 * Feeds a list of sales-review bars, one per day or per hour, followed by a single footer row that
 * draws the scale. Every add override lets the base list store the items, then folds each item's
 * average sale into maxValue, rounded up to an int; removeAll and resetMaxValue clear it. Callers
 * are expected to call reGetMaxValue after loading so the scale gets headroom, and setType before
 * rows are drawn, since getView reads type for every title. Each bar and the footer are drawn
 * against the same maxValue.
 */
package com.valnonia.store.salesanalysis.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.ui.salereport.component.SaleReviewItemFootView;
import com.valnonia.ui.salereport.component.SaleReviewItemView;
import com.valnonia.core.bean.businessherper.SaleReviewListItem;
import com.valnonia.store.StoreResources.IdRes2;
import com.valnonia.store.StoreResources.LayoutRes2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SaleReviewAdapter extends BaseListAdapter<SaleReviewListItem> {

    /**
     * 1=按日期显示、2=按小时显示
     */
    public int type;
    /**
     * 最大值
     */
    private int maxValue = 0;

    public void setType(int type) {
        this.type = type;
    }

    public SaleReviewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // The extra row past the data is the footer; an empty list reports 0, so the footer is
        // never shown on its own.
        int size = 0;
        if (mList.size() <= 0) {
            size = 0;
        } else {
            size = mList.size() + 1;
        }
        return size;
    }

    public void resetMaxValue() {
        this.maxValue = 0;
    }


    @Override
    public void addAll(ArrayList<SaleReviewListItem> list) {
        super.addAll(list);
        for (SaleReviewListItem item : list) {
            // If reading the average throws NumberFormatException, the running maximum is reset to
            // 0 rather than kept; every add override follows the same rule.
            try {
                maxValue = (int) Math.ceil(Math.max(item.getAverageSale(), Double.valueOf(maxValue)));
            } catch (NumberFormatException e) {
                maxValue = 0;
            }
        }
    }

    @Override
    public void add(SaleReviewListItem object) {
        super.add(object);
        try {
            maxValue = (int) Math.ceil(Math.max(object.getAverageSale(), Double.valueOf(maxValue)));
        } catch (NumberFormatException e) {
            maxValue = 0;
        }
    }

    @Override
    public void addList(ArrayList<SaleReviewListItem> list) {
        super.addList(list);
        for (SaleReviewListItem item : list) {
            try {
                maxValue = (int) Math.ceil(Math.max(item.getAverageSale(), Double.valueOf(maxValue)));
            } catch (NumberFormatException e) {
                maxValue = 0;
            }
        }
    }

    @Override
    public void addItem(SaleReviewListItem newData, int position) {
        super.addItem(newData, position);
        try {
            maxValue = (int) Math.ceil(Math.max(newData.getAverageSale(), Double.valueOf(maxValue)));
        } catch (NumberFormatException e) {
            maxValue = 0;
        }
    }

    @Override
    public void addList(ArrayList<SaleReviewListItem> newDatas, int position) {
        super.addList(newDatas, position);
        for (SaleReviewListItem item : newDatas) {
            try {
                maxValue = (int) Math.ceil(Math.max(item.getAverageSale(), Double.valueOf(maxValue)));
            } catch (NumberFormatException e) {
                maxValue = 0;
            }
        }
    }

    @Override
    public void removeAll() {
        super.removeAll();
        maxValue = 0;
    }

    /**
     * Rounds the maximum up to a multiple of 4 and adds a quarter of headroom, e.g. 13 -> 16 ->
     * 20. A maximum of 0 skips the loop and takes the 5 fallback, so the bars never scale against
     * 0.
     */
    public void reGetMaxValue() {
        for (int i = 0; i < 4 && maxValue > 0; i++) {
            if (maxValue % 4 == 0) {
                // Not idempotent: a second call on 20 finds a multiple of 4 again and yields 25.
                maxValue = maxValue + maxValue / 4;
                return;
            } else {
                maxValue++;
            }
        }
        if (maxValue == 0) {
            maxValue = 5;
        }
    }

    public int getMaxValue() {
        return maxValue;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are bars (type 0); the one position equal to size is the footer
        // (type 1).
        if (position < mList.size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Below, this.type is the date/hour display mode.
        int viewType = getItemViewType(position);

        SaleReviewItemHolder holder = null;
        SaleReviewFootHolder footHolder = null;

        // New rows inflate the layout for their view type and cache the looked-up views in a
        // holder tag; recycled rows reuse that tag, which works because getViewTypeCount keeps the
        // two kinds of row apart.
        if (convertView == null) {
            if (viewType == 0) {
                holder = new SaleReviewItemHolder();
                convertView = View.inflate(mContext, LayoutRes2.adapter_sale_review, null);
                // 布局引用
                holder.chartView = (SaleReviewItemView) convertView
                        .findViewById(IdRes2.sale_re_view);
                //显示文本
                holder.titleView = (TextView) convertView.findViewById(IdRes2.txt_title);
                convertView.setTag(holder);
            } else {
                footHolder = new SaleReviewFootHolder();
                convertView = View.inflate(mContext, LayoutRes2.adapter_foot_sale_review, null);
                footHolder.footView = (SaleReviewItemFootView) convertView
                        .findViewById(IdRes2.sale_review_foot);
                footHolder.headText = (TextView) convertView.findViewById(IdRes2.txt_foot_head);
                convertView.setTag(footHolder);
            }

        } else {
            if (viewType == 0) {
                holder = (SaleReviewItemHolder) convertView.getTag();
            } else {
                footHolder = (SaleReviewFootHolder) convertView.getTag();
            }
        }

        if (viewType == 0) {
            SaleReviewListItem item = mList.get(position);
            double saleValue = item.getAverageSale();
            String time = item.getDateTime();
            // Date mode: the stored year-month-day string is reparsed and shown as month-day only;
            // on a parse failure the title is left unchanged, so a recycled row may keep its old
            // text.
            if (this.type == 1) {
                String format = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                try {
                    long ll = sdf.parse(time).getTime();
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd");
                    holder.titleView.setText(sdf2.format(new Date(ll)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (this.type == 2) {
                // Hour mode: the hour number is zero-padded, e.g. 7 becomes "07:00" and 15 becomes
                // "15:00"; a value that isn't a number shows "00:00".
                String showTime = "00:00";
                try {
                    int itime = Integer.valueOf(time);
                    if (itime < 10) {
                        showTime = "0" + itime + ":00";
                    } else {
                        showTime = itime + ":00";
                    }
                } catch (NumberFormatException e) {
                    Log.d("DATE ERROR", "not a number value");
                }
                holder.titleView.setText(showTime);
            }

            // Bar length comes from saleValue measured against the shared maxValue.
            holder.chartView.setValue(saleValue, maxValue);
        } else {
            // The footer gets the same maximum so its scale lines up with the bars; its leading
            // label is fixed text per mode.
            footHolder.footView.setMaxValue(maxValue);
            if (this.type == 1) {
                footHolder.headText.setText("08-10");
            } else if (this.type == 2) {
                footHolder.headText.setText("00:00");
            }
        }

        return convertView;
    }

    /**
     * Caches the bar view and its time label for a data row.
     */
    private class SaleReviewItemHolder {

        //销售记录的图标
        SaleReviewItemView chartView;
        //销售记录的标题
        TextView titleView;
    }


    /**
     * Caches the scale view and its leading label for the footer row.
     */
    private class SaleReviewFootHolder {
        //销售图表的尾部
        SaleReviewItemFootView footView;
        //销售记录尾部的文本
        TextView headText;
    }
}
