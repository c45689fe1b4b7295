/*
 * Binds a list of coupons to list rows, showing each coupon's face value or discount, spending
 * limit, validity period and claim state. getView reuses rows through a holder stored in the view
 * tag, then refills the row from the CouponBean at that position. Tapping the claim button either
 * opens the login screen or passes the coupon id and row position to the listener given to
 * setOnReceiveCouponClickListener. For coupons whose channel type is not 2, tapping the goods area
 * opens a goods screen filtered by that coupon.
 */
package com.valnonia.store.documents.adapters;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.market.CouponBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

import java.text.DecimalFormat;
import java.util.List;

/**
 * CouponAdapter：优惠券适配器
 */
public class CouponAdapter extends BaseAdapter {
    private static final long serialVersionUID = 1L;
    /**
     * The activity inflates rows, resolves strings and starts the login and goods screens. The
     * coupon list is kept by reference, so getCount and getView read whatever it holds when they
     * are called.
     */
    private ValnoNiaActivity activity;
    private List<CouponBean> coupons;
    private CouponReceiveListener receiveListener;


    /**
     * The pattern "#0" prints no fraction digits, so a par value of 50.0 shows as "50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0");

    public CouponAdapter(ValnoNiaActivity activity, List<CouponBean> coupons) {
        this.activity = activity;
        this.coupons = coupons;
    }

    public void setOnReceiveCouponClickListener(CouponReceiveListener listener) {
        this.receiveListener = listener;
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int i) {
        return coupons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final CouponBean coupon = coupons.get(position);
        CouponViewHolder holder;

        // A null view means there is no row to recycle, so one is inflated and its child views are
        // cached in a holder on its tag; later binds then skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(StoreResources.LayoutRes2.store_home_coupon_list_item, null);

            holder = new CouponViewHolder();
            holder.amountText = (TextView) view.findViewById(StoreResources.IdRes2.coupon_amount);
            holder.limitText = (TextView) view.findViewById(StoreResources.IdRes2.coupon_limit);
            holder.validityText = (TextView) view.findViewById(StoreResources.IdRes2.coupon_validity);
            holder.receiveButton = (TextView) view.findViewById(StoreResources.IdRes2.coupon_receive);
            holder.activityLayout = (RelativeLayout) view.findViewById(StoreResources.IdRes2.activity_goods_layout);
            holder.integrityIcon = (ImageView) view.findViewById(StoreResources.IdRes2.integrity_coupon_icon);

            view.setTag(holder);

        } else {
            holder = (CouponViewHolder) view.getTag();
        }


        // Type id 1 is shown as a fixed amount off with a minimum spend. Every other type id is
        // shown as a discount with a maximum price.
        if (coupon.getCouponTypeId() == 1) {
            String mount = priceFormat.format(coupon.getParValue()) + "元";
            holder.amountText.setText(mount);
            holder.limitText.setText(activity.getString(StoreResources.ActivityIds.coupon_minus_limit, priceFormat.format(coupon.getTargetValue())));

        } else {
            // The stored discount is scaled by 0.1 before formatting, so 85 becomes 8.5. The unit
            // style then covers the last two characters of the resulting text.
            String discount = StringUtils2.handleDouble(coupon.getDiscount() * 0.1) + "折";
            SpannableString ss = new SpannableString(discount);
            ss.setSpan(new TextAppearanceSpan(activity, StoreResources.StyleRes.coupon_sum_unit), discount.length() - 2, discount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.amountText.setText(ss);
            holder.limitText.setText(activity.getString(StoreResources.ActivityIds.coupon_discount_limit, priceFormat.format(coupon.getDiscountMaxPrice())));

        }

        holder.validityText.setText(activity.getString(StoreResources.ActivityIds.coupon_validity, DateUtils.covertDateToString(coupon.getStartTime()) + "-" + DateUtils.covertDateToString
                (coupon.getEndTime())));

        // This is read after limitText is filled, so it holds this coupon's limit text. The
        // goods-area click uses it to build the detail extra, which stays empty when this text is
        // empty.
        final String text = "" + holder.limitText.getText();
        //尚未领取1,已领取完2,已领取3
        if (coupon.getTakeType() == 1) {
            // A take type outside 1 to 3 sets nothing, so the button keeps the text and enabled
            // state left over from the recycled row.
            holder.receiveButton.setEnabled(true);
            holder.receiveButton.setText(activity.getString(StoreResources.ActivityIds.coupon_unreceive));

        } else if (coupon.getTakeType() == 2) {
            holder.receiveButton.setEnabled(false);
            holder.receiveButton.setText(activity.getString(StoreResources.ActivityIds.coupon_finished));

        } else if (coupon.getTakeType() == 3) {
            holder.receiveButton.setEnabled(false);
            holder.receiveButton.setText(activity.getString(StoreResources.ActivityIds.coupon_received));

        }

        // A new listener is set on every bind, replacing the recycled row's one, so it captures
        // this row's coupon and position. A logged-out tap opens login and claims nothing; a
        // logged-in tap with no listener set does nothing.
        holder.receiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AppPreferences.isLogin(activity)) {
                    if (null != receiveListener) {
                        receiveListener.onClick(coupon.getCouponId(), position);
                    }

                } else {
                    activity.startClass(StoreResources.ActivityIds.UserLoginActivity, null);
                }
            }
        });

        // Channel type 2 shows the icon and makes the goods area INVISIBLE, which keeps its space.
        // Other types remove the icon with GONE and make the goods area visible and clickable.
        if (coupon.getChannelType() == 2) {
            holder.integrityIcon.setVisibility(View.VISIBLE);
            holder.activityLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.integrityIcon.setVisibility(View.GONE);
            holder.activityLayout.setVisibility(View.VISIBLE);
            holder.activityLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The array lists each extra's name followed by its value: the coupon id, an
                    // isCoupon flag of "1", and the detail text.
                    activity.startClass(StoreResources.ActivityIds.CouponsResultAllTerraceActivity, activity.getHashObj(new String[]{"couponID", "" + coupon.getCouponId()
                            , "isCoupon", "1", "couponDetail", ("".equals(text) ? "" : "以下商品" + text)}));
                }
            });
        }

        return view;
    }

    /**
     * Receives the tapped coupon's id and row position, and is called only while the user is
     * logged in.
     */
    public static interface CouponReceiveListener {
        public void onClick(String couponId, int position);
    }

    private static class CouponViewHolder {
        public TextView amountText;
        public TextView limitText;
        public TextView validityText;
        public TextView receiveButton;
        public RelativeLayout activityLayout;
        private ImageView integrityIcon;
    }
}
