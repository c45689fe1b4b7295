/*
 * Binds each coupon to a recycled row. The amount and threshold text depend on the coupon type,
 * the validity line joins the formatted start and end times, and the receive button's text and
 * enabled state follow the take type. A tap on an enabled button either opens the login screen or
 * hands the coupon to the listener from setOnReceiveCouponClickListener.
 */
package com.valnonia.ui.merchdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.market.CouponBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The coupons of a store or merchandise in the coupon dialog. Type 1 is an amount off above a
 * target, any other type a discount up to a cap. Take type 1 can be received, 2 is used up, 3 is
 * already received; receiving asks for a login first.
 */
public class CouponAdapter extends BaseAdapter {

    public interface CouponClickListener {
        void onClick(CouponBean coupon);
    }

    private AbstractFragmentActivity activity;
    private List<CouponBean> coupons;
    private CouponClickListener listener;
    /**
     * The pattern #0 prints whole numbers without decimals and rounds half-even, so 20.0 shows as
     * 20 and 9.5 as 10.
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0");

    public CouponAdapter(AbstractFragmentActivity activity, List<CouponBean> coupons) {
        this.activity = activity;
        this.coupons = coupons;
    }

    public void setOnReceiveCouponClickListener(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty dialog instead of an error.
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.store_home_coupon_list_item, parent, false);
        }
        final CouponBean coupon = coupons.get(position);
        TextView amountText = (TextView) view.findViewById(R.id.coupon_amount);
        TextView limitText = (TextView) view.findViewById(R.id.coupon_limit);
        TextView validityText = (TextView) view.findViewById(R.id.coupon_validity);
        TextView receiveButton = (TextView) view.findViewById(R.id.coupon_receive);
        if (coupon.getCouponTypeId() == 1) {
            amountText.setText(priceFormat.format(coupon.getParValue()) + "元");
            limitText.setText(activity.getString(R.string.coupon_minus_limit, priceFormat.format(coupon.getTargetValue())));
        } else {
            // The stored discount is scaled by 0.1 before formatting. A value of 85 reaches
            // handleDouble as 8.5.
            amountText.setText(StringUtils2.handleDouble(coupon.getDiscount() * 0.1) + "折");
            limitText.setText(activity.getString(R.string.coupon_discount_limit, priceFormat.format(coupon.getDiscountMaxPrice())));
        }
        validityText.setText(activity.getString(R.string.coupon_validity,
                DateUtils.covertDateToString(coupon.getStartTime()) + "-" + DateUtils.covertDateToString(coupon.getEndTime())));
        // Only take type 1 leaves the button enabled. Type 2 and every other value disable it,
        // with different texts.
        if (coupon.getTakeType() == 1) {
            receiveButton.setEnabled(true);
            receiveButton.setText(R.string.coupon_unreceive);
        } else if (coupon.getTakeType() == 2) {
            receiveButton.setEnabled(false);
            receiveButton.setText(R.string.coupon_finished);
        } else {
            receiveButton.setEnabled(false);
            receiveButton.setText(R.string.coupon_received);
        }
        // The listener is replaced on every bind so a recycled row reports its current coupon.
        // Disabled buttons keep it but deliver no clicks.
        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppPreferences.isLogin(activity)) {
                    // A logged-out user goes to login and the listener is not called, so the
                    // coupon is received only on a later tap.
                    activity.startClass(R.string.UserLoginActivity, null);
                } else if (listener != null) {
                    listener.onClick(coupon);
                }
            }
        });
        return view;
    }
}
