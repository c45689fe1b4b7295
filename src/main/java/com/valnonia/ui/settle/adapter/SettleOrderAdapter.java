/*
 * Backs a settle order list with a header row drawn from the adapter's own date, amount and
 * status, then one row per order kept in an internal list. Callers fill the list with addAll and
 * empty it with removeAll, and must notify the list themselves because neither method does. Every
 * position is shifted by one, so position p above 0 is order p-1. A tap on an order row goes to
 * the OrderActionListener with the order and its adapter position.
 */
package com.valnonia.ui.settle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.settle.SettleOrderDay;
import com.valnonia.ui.order.OrderActionListener;
import com.valnonia.ui.settle.SettleOrderStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Settled orders of one day: row 0 sums the day (date, amount, status), each further row is an
 * order; a tap on an order opens its detail through the listener.
 */
public class SettleOrderAdapter extends BaseAdapter {

    /**
     * The view types must stay 0 and 1, because getViewTypeCount returns 2 and Android requires
     * type values below that count.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ORDER = 1;

    private Context context;
    private SettleOrderStatus status;
    /**
     * Milliseconds of the day shown in the header, formatted into its date label.
     */
    private long time;
    private OrderActionListener listener;
    /**
     * Header amount, shown exactly as given. It stays "0.00" until setMoney is called.
     */
    private String money = "0.00";
    private List<SettleOrderDay> orders = new ArrayList<>();

    public SettleOrderAdapter(Context context, SettleOrderStatus status, long time, OrderActionListener listener) {
        this.context = context;
        this.status = status;
        this.time = time;
        this.listener = listener;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Appends to the list without clearing it or notifying. Call removeAll first for a fresh load,
     * and notifyDataSetChanged afterwards.
     */
    public void addAll(List<SettleOrderDay> list) {
        orders.addAll(list);
    }

    public void removeAll() {
        orders.clear();
    }

    @Override
    public int getCount() {
        // Always one more than the number of orders, so a day with no orders still shows its
        // header.
        return orders.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The header item is the amount String, not an order, so a caller casting getItem must
        // check for position 0.
        return position == 0 ? money : orders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ORDER;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Header and order rows use different layouts. getItemViewType makes sure a recycled view
        // of one kind is never handed to the other.
        if (position == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_head_settle_order_detail, parent, false);
            }
            // time is a day's UTC midnight, so the header prints it in UTC.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            ((TextView) convertView.findViewById(R.id.txt_date)).setText(format.format(new Date(time)));
            ((TextView) convertView.findViewById(R.id.txt_money)).setText(money);
            ((TextView) convertView.findViewById(R.id.txt_status)).setText(statusLabel(status.intValue()));
            return convertView;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_settle_order_code, parent, false);
        }
        // The order is final so the click listener below keeps this row's order. A recycled view
        // gets a new listener on each bind, which replaces the old one.
        final SettleOrderDay order = orders.get(position - 1);
        ((TextView) convertView.findViewById(R.id.txt_order_code)).setText(order.getCode());
        ((TextView) convertView.findViewById(R.id.txt_status)).setText(statusLabel(order.getSettleStatus()));
        // INVISIBLE instead of GONE keeps the mark's space reserved, whether the mark shows or
        // not.
        convertView.findViewById(R.id.img_order_success).setVisibility(
                order.getSettleStatus() == SettleOrderStatus.DONE.intValue() ? View.VISIBLE : View.INVISIBLE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position passed is the adapter position, which is one above the order's
                    // index in the list.
                    listener.onOrderDetailClick(order, true, position);
                }
            }
        });
        return convertView;
    }

    /**
     * DONE and TO_SETTLE each get their own label, and every other value falls back to the label
     * for all.
     */
    private String statusLabel(int value) {
        if (value == SettleOrderStatus.DONE.intValue()) {
            return "已结算";
        } else if (value == SettleOrderStatus.TO_SETTLE.intValue()) {
            return "待结算";
        }
        return "全部";
    }
}
