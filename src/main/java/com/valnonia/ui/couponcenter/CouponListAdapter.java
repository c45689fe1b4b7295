/*
 * Binds coupon rows for two screens, chosen by the constructor. The tab constructor gives the
 * order's selectable list, and the other one sets receiveCenter for the coupon center. getView
 * resets every part of a recycled row before filling it. Check clicks change the CouponBean
 * checked flags in the shared list and redraw the rows, so at most one coupon stays checked.
 */
package com.valnonia.ui.couponcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.bill.CouponBean;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.List;

/**
 * Coupon rows. Built with a tab (the order's coupon choice), the usable tab (1) lets one coupon be
 * checked; built without, it is the coupon center: an entry of show type 1 is the heading of the
 * stalls' coupons, a coupon of take type 3 is marked as taken, the others open the coupon page.
 */
public class CouponListAdapter extends BaseAdapter {
    private static final int TAB_USABLE = 1;
    private static final int SHOW_TYPE_TITLE = 1;
    private static final int TAKE_TYPE_TAKEN = 3;

    private AbstractFragmentActivity context;
    /**
     * Held by reference, so the checked flags set here are visible to whoever passed in the list.
     */
    private List<CouponBean> coupons;
    private int tab;
    /**
     * Set only by the two-argument constructor and never changed, so one adapter keeps one mode.
     */
    private boolean receiveCenter;

    public CouponListAdapter(AbstractFragmentActivity context, int tab, List<CouponBean> coupons) {
        this.context = context;
        this.tab = tab;
        this.coupons = coupons;
    }

    public CouponListAdapter(AbstractFragmentActivity context, List<CouponBean> coupons) {
        this.context = context;
        this.coupons = coupons;
        this.receiveCenter = true;
    }

    /**
     * Switching tabs also replaces the list; the checkbox is shown only while tab is 1.
     */
    public void changeDataUi(int tab, List<CouponBean> coupons) {
        this.tab = tab;
        changeDataUi(coupons);
    }

    public void changeDataUi(List<CouponBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public CouponBean getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ui_coupon_list_item, parent, false);
        }
        final CouponBean coupon = getItem(position);
        TextView section = (TextView) convertView.findViewById(R.id.ui_coupon_section);
        View body = convertView.findViewById(R.id.ui_coupon_body);
        // Heading entries show only the section label and skip the rest of the binding; outside
        // the coupon center the show type is not checked.
        if (receiveCenter && coupon.getShowType() == SHOW_TYPE_TITLE) {
            section.setVisibility(View.VISIBLE);
            body.setVisibility(View.GONE);
            return convertView;
        }
        // Both visibilities are reset because a recycled row may have been a heading.
        section.setVisibility(View.GONE);
        body.setVisibility(View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.ui_coupon_value)).setText("￥" + StringUtils2.rahToStr(coupon.getCouponValue()));
        ((TextView) convertView.findViewById(R.id.ui_coupon_title)).setText(coupon.getTitle());
        ((TextView) convertView.findViewById(R.id.ui_coupon_desc)).setText(coupon.getLimitDesc());
        ((TextView) convertView.findViewById(R.id.ui_coupon_date)).setText(
                DateUtils.covertDateToString1(coupon.getUseStartTime()) + " - " + DateUtils.covertDateToString1(coupon.getUseEndTime()));
        final CheckBox check = (CheckBox) convertView.findViewById(R.id.ui_coupon_check);
        TextView action = (TextView) convertView.findViewById(R.id.ui_coupon_action);
        if (receiveCenter) {
            check.setVisibility(View.GONE);
            action.setVisibility(View.VISIBLE);
            // Take type 3 shows the taken text and disables the action; any other type offers to
            // take the coupon.
            boolean taken = coupon.getTakeType() == TAKE_TYPE_TAKEN;
            action.setText(taken ? R.string.ui_coupon_taken : R.string.ui_coupon_take);
            action.setEnabled(!taken);
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startClass(context.getString(R.string.CouponDesActivity), context.getHashObj("id", String.valueOf(coupon.getId())));
                }
            });
        } else {
            action.setVisibility(View.GONE);
            check.setVisibility(tab == TAB_USABLE ? View.VISIBLE : View.GONE);
            // Drops any checked-change listener so that setChecked below only mirrors the model;
            // selection is handled by the click listener.
            check.setOnCheckedChangeListener(null);
            check.setChecked(coupon.isChecked());
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Computed before the loop clears every flag, so tapping the checked coupon
                    // unchecks it. With A checked, tapping B leaves only B checked, and tapping B
                    // again leaves none.
                    boolean checked = !coupon.isChecked();
                    for (CouponBean other : coupons) {
                        other.setChecked(false);
                    }
                    coupon.setChecked(checked);
                    // Redrawing from the flags corrects the box that the CheckBox toggled on its
                    // own.
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }
}
