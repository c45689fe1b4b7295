/*
 * Lists coupons in four row kinds chosen by each bean's showType: a coupon card (0), and three
 * fixed rows (1 to 3) that only inflate their own layouts. bindCoupon fills a cached
 * CouponViewHolder from the bean's coupon type, its platform-or-stall use type and its take state.
 * It attaches a CouponClickListener only where the coupon can still be taken. Clicks flow back out
 * either through CouponReceiveCallback with an id, or, for the use action, into
 * navigator.startClass with a screen name read from string resources and a parameter map.
 */
package com.valnonia.cart.activity;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cart.AppResources;
import com.valnonia.component.widgets.CustomRoundProgressBar;
import com.valnonia.core.bean.bill.CouponBean;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

public class CouponAdapter extends BaseAdapter {
    /**
     * activity supplies the inflater, the string resources and the analytics context; navigator is
     * used only to open screens.
     */
    private FragmentActivity activity;
    private BaseActivity navigator;
    /**
     * May be replaced at any time through setReceiveCoupon. Listeners read this field when
     * clicked, so rows bound earlier also use the new callback.
     */
    private CouponReceiveCallback receiveCallback;
    private LayoutInflater inflater;
    private List<CouponBean> coupons;

    /**
     * 领取优惠券的回调
     */
    public interface CouponReceiveCallback {
        void toReceive(long couponId);
    }

    public CouponReceiveCallback getReceiveCoupon() {
        return receiveCallback;
    }

    public void setReceiveCoupon(CouponReceiveCallback receiveCallback) {
        this.receiveCallback = receiveCallback;
    }

    public CouponAdapter(FragmentActivity activity, BaseActivity navigator, List<CouponBean> list,
                         CouponReceiveCallback callback) {
        this.activity = activity;
        this.navigator = navigator;
        this.coupons = list;
        this.receiveCallback = callback;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Same effect as updateData: the adapter's reference is swapped for the given list and the
     * list is redrawn.
     */
    public void setCouponDitails(List<CouponBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (coupons == null) {
            return 0;
        }
        return coupons.size();
    }

    @Override
    public CouponBean getItem(int position) {
        // Returns null for a null list or for any failing lookup, such as an out-of-range
        // position, instead of throwing.
        CouponBean bean = null;
        if (coupons != null) {
            try {
                bean = coupons.get(position);
            } catch (Exception e) {
            }
        }
        return bean;
    }

    public void updateData(List<CouponBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    /**
     * 0 stands for no bean at pos.
     */
    public long getCouponId(int pos) {
        CouponBean bean = getItem(pos);
        if (bean != null) {
            return bean.getCouponId();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The four types match the showType values 0 to 3 handled in getView. ListView needs
     * getItemViewType to stay within 0 to 3, so every bean's showType must as well.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return coupons.get(position).getShowType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result;
        // Because the view type equals showType, a recycled convertView always comes from the same
        // layout as the new row. This is what makes the holder cast in case 0 valid.
        switch (coupons.get(position).getShowType()) {
            case 0:
                if (convertView == null) {
                    // Card rows carry a CouponViewHolder as their tag, created once per inflated
                    // view.
                    convertView = inflater.inflate(AppResources.layout.item_marketing_coupon, null);
                    CouponViewHolder holder = new CouponViewHolder(convertView);
                    convertView.setTag(holder);
                }
                // getItem is used here so a failing lookup yields null, which bindCoupon skips.
                bindCoupon(getItem(position), (CouponViewHolder) convertView.getTag());
                result = convertView;
                break;
            case 1:
                if (convertView == null) {
                    // Title and closing rows have nothing to bind. Inflating against parent with
                    // attach set to false keeps their layout params.
                    convertView = inflater.inflate(AppResources.layout.item_marketing_coupon_platform_title, parent,
                            false);
                }
                result = convertView;
                break;
            case 2:
                if (convertView == null) {
                    convertView = inflater.inflate(AppResources.layout.item_marketing_coupon_stall_title, parent,
                            false);
                }
                result = convertView;
                break;
            case 3:
                if (convertView == null) {
                    convertView = inflater.inflate(AppResources.layout.item_marketing_coupon_no_more, parent, false);
                }
                result = convertView;
                break;
            default:
                result = convertView;
        }
        return result;
    }

    private void bindCoupon(CouponBean item, CouponViewHolder holder) {
        if (item != null) {
            // 使用范围
            holder.desView.setText(item.getUsableRange());
            switch (item.getCouponTypeId()) {
                // Full-cut layout: a small ¥ in moneyView and a large whole-number face value in
                // moneyUnitView. For example, a par value of 20.9 shows as 20, with '满¥' plus the
                // comma-formatted meet value plus '使用' beneath.
                case 1:
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    holder.moneyUnitView.setText((int) item.getParValue() + "");
                    holder.moneyView.setText("¥");
                    holder.conditionView.setText("满¥" + StringUtils2.addComma(item.getMeetValue()) + "使用");
                    break;
                // Discount layout swaps the two text sizes. The stored discount is divided by ten
                // before formatting, so 85 becomes 8.5 ahead of StringUtils2.radixToStr. The cap
                // is truncated to an int.
                case 2:
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.moneyView.setText(StringUtils2.radixToStr(Double.parseDouble(item.getDiscount()
                            / 10.0 + "")));
                    holder.moneyUnitView.setText("折");
                    holder.conditionView.setText("最高折扣¥" + (int) item.getDiscountMaxPrice());
                    break;
                case 3:
                    // Type 3 is drawn exactly like type 1.
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    holder.moneyUnitView.setText((int) item.getParValue() + "");
                    holder.moneyView.setText("¥");
                    holder.conditionView.setText("满¥" + StringUtils2.addComma(item.getMeetValue()) + "使用");
                default:
                    break;
            }
            // 设置进度
            holder.progressBar.setProgress(item.getPercentAge());
            // 平台券
            if (item.getUseType() == 1) {
                // 平台券
                holder.titleView.setText(item.getName());
                // Platform cards use a fixed logo and an amber palette. The stall branch sets the
                // same title, icon, colour, background and ring views, because a recycled holder
                // keeps whatever the previous bean left.
                holder.iconView.setImageResource(AppResources.drawable.zhuoegoulogo);
                holder.moneyUnitView.setTextColor(Color.parseColor("#F19F00"));
                holder.moneyView.setTextColor(Color.parseColor("#F19F00"));
                holder.layoutToUse.setBackgroundResource(AppResources.drawable.huangsebeijing);
                holder.progressBar.setCircleColor(Color.parseColor("#EAB600"));
                // takeType 1 is the only state given a take listener. States 2 and 3 set the
                // listener to null so a recycled row cannot keep a previous bean's listener.
                if (item.getTakeType() == 1) {
                    // 平台领取无限制
                    holder.statusView.setImageResource(AppResources.color.transparent);
                    holder.useTypeView.setImageResource(AppResources.drawable.pingtailiqilingqu);
                    // A listener of type 1 routes the click to receiveCallback with item.getId().
                    holder.layoutToUse.setOnClickListener(new CouponClickListener(1, item.getId(), item));
                } else if (item.getTakeType() == 2) {
                    // 平台领取抢完
                    holder.statusView.setImageResource(AppResources.color.transparent);
                    holder.useTypeView.setImageResource(AppResources.drawable.pingtaiyiqiangwan);
                    holder.layoutToUse.setOnClickListener(null);
                } else if (item.getTakeType() == 3) {
                    // 平台已领取
                    holder.statusView.setImageResource(AppResources.drawable.yilingqutupian);
                    holder.useTypeView.setImageResource(AppResources.drawable.pingtaiyilingqu);
                    holder.layoutToUse.setOnClickListener(null);
                }
            } else if (item.getUseType() == 2) {
                // 当口券
                holder.titleView.setText(item.getStallName());
                // The stall icon comes from the bean's logo through ImageLoader rather than from a
                // fixed drawable.
                ImageLoader.displayImage(item.getStallLogo(), holder.iconView, AppResources.drawable.icon_pingtai1);
                holder.moneyUnitView.setTextColor(Color.parseColor("#42B6FF"));
                holder.moneyView.setTextColor(Color.parseColor("#42B6FF"));
                holder.layoutToUse.setBackgroundResource(AppResources.drawable.lansebeijing);
                holder.progressBar.setCircleColor(Color.parseColor("#616BA9"));
                if (item.getTakeType() == 1) {
                    // 当口无限制
                    holder.statusView.setImageResource(AppResources.color.transparent);
                    holder.useTypeView.setImageResource(AppResources.drawable.dangkouquanlijilingqu);
                    holder.layoutToUse.setOnClickListener(new CouponClickListener(1, item.getId(), item));
                } else if (item.getTakeType() == 2) {
                    // 当口抢完
                    holder.statusView.setImageResource(AppResources.color.transparent);
                    holder.useTypeView.setImageResource(AppResources.drawable.dangkouyiqiangwan);
                    holder.layoutToUse.setOnClickListener(null);
                } else {
                    // 当口已领取
                    holder.statusView.setImageResource(AppResources.drawable.yilingqutupian);
                    holder.useTypeView.setImageResource(AppResources.drawable.dangkouyilingqu);
                    holder.layoutToUse.setOnClickListener(null);
                }
            }
            // Runs after the useType branches, so a channelType 2 icon replaces the icon set
            // above.
            if (item.getChannelType() == 2) {
                holder.iconView.setImageResource(AppResources.drawable.merch_sincerity_pop);
            }
        }
    }

    /**
     * Looks up all ten card views once per inflated row, so bindCoupon never calls findViewById.
     */
    protected class CouponViewHolder {

        private TextView titleView;// 标题
        private ImageView iconView;// 图标
        private TextView moneyView;// 优惠金额
        private TextView moneyUnitView;// 优惠金额的单位（单位）
        private TextView conditionView;// 使用条件（文字）
        private TextView desView;// 游惠详细（快过期了还是什么等）
        private ImageView statusView;// 领取状态
        private RelativeLayout layoutToUse;// 左:领取券
        private ImageView useTypeView;// 优惠使用的类型：平台或者档口
        private CustomRoundProgressBar progressBar;// 使用进度环

        public CouponViewHolder(View view) {
            this.titleView = (TextView) view.findViewById(AppResources.id.coupon_title);
            this.iconView = (ImageView) view.findViewById(AppResources.id.coupon_icon);
            this.moneyView = (TextView) view.findViewById(AppResources.id.coupon_money);
            this.moneyUnitView = (TextView) view.findViewById(AppResources.id.coupon_money_unit);
            this.conditionView = (TextView) view.findViewById(AppResources.id.coupon_use_condition);
            this.desView = (TextView) view.findViewById(AppResources.id.coupon_des);
            this.statusView = (ImageView) view.findViewById(AppResources.id.coupon_status);
            this.layoutToUse = (RelativeLayout) view.findViewById(AppResources.id.linearLayout_to_use);
            this.useTypeView = (ImageView) view.findViewById(AppResources.id.coupon_use_type);
            this.progressBar = (CustomRoundProgressBar) view.findViewById(AppResources.id.roundProgressBar);
        }
    }

    /**
     * Holds the action type, the id handed out on click and the bean used to build route
     * parameters. Type 1 takes the coupon, type 3 uses it, and any other type does nothing on
     * click.
     */
    class CouponClickListener implements View.OnClickListener {

        private int type;
        private long couponId;
        private CouponBean coupon;

        /**
         * Changes the action taken by later clicks on this same listener.
         */
        public void setType(int type) {
            this.type = type;
        }

        public CouponClickListener(int type, long couponId, CouponBean couponBLG) {
            super();
            this.type = type;
            this.couponId = couponId;
            this.coupon = couponBLG;
        }

        /**
         * Builds the couponDetail text passed to the use screens. Type 1 turns meet 100 and par 10
         * into 满¥100减¥10, type 2 gives the scaled discount and the capped amount, and any other
         * type gives null. Amounts are truncated to int, not rounded.
         */
        public String getData() {
            String data = null;
            if (coupon.getCouponTypeId() == 1) {// 满减
                data = "满¥" + (int) coupon.getMeetValue() + "减¥" + (int) coupon.getParValue();
            } else if (coupon.getCouponTypeId() == 2) {// 折扣
                data = "使用"
                        + StringUtils2.radixToStr(Double.parseDouble(coupon.getDiscount() / 10.0 + ""))
                        + "折券,最高折扣¥"
                        + (int) coupon.getDiscountMaxPrice();
            }
            return data;
        }

        @Override
        public void onClick(View v) {
            // Each handled action logs its analytics event before acting.
            switch (type) {
                case 1:
                    AnalyticsHelper.onEvent(activity, "attainCoupons");
                    // Needs receiveCallback to be set, since it is read from the adapter at click
                    // time.
                    receiveCallback.toReceive(couponId);
                    break;
                case 3:// 立即使用
                    AnalyticsHelper.onEvent(activity, "useCoupons");
                    // Use goes ahead only for status 0; any other status logs the event and stops.
                    if (coupon.getStatus() == 0) {
                        if (coupon.getUseType() == 1) {// 平台券
                            // 跳转到配置的类去,或者跳转到平台页 按类别判断的
                            switch (coupon.getLimitType()) {
                                case 1:// 全局
                                    navigator.startClass(
                                            activity.getString(AppResources.string.CouponsResultAllTerraceActivity),
                                            MapUtils.getHashObj("couponID", couponId + "",
                                                    "couponDetail", getData()));
                                    break;
                                case 2:// 指定货品
                                    navigator.startClass(
                                            activity.getString(AppResources.string.CouponsResultPortionPopActivity),
                                            MapUtils.getHashObj("couponID", couponId + "",
                                                    "couponDetail", getData()));
                                    break;
                                case 3:// 指定分类
                                    navigator.startClass(
                                            activity
                                                    .getString(AppResources.string.CouponsResultPortionCategoryActivity),
                                            MapUtils.getHashObj("couponID", couponId + "",
                                                    "couponDetail", getData()));
                                    break;
                                case 4:// 指定档口
                                    navigator.startClass(
                                            activity.getString(AppResources.string.CouponsResultPortionPopActivity),
                                            MapUtils.getHashObj("couponID", couponId + "",
                                                    "couponDetail", getData(), "stallsId",
                                                    coupon.getMerchantId()));
                                    break;
                                default:
                                    break;
                            }
                        } else if (coupon.getUseType() == 2) {// 当口券
                            // 跳转到更多货品,或者当口页
                            switch (coupon.getLimitType()) {
                                case 1:// 全局
                                    // 跳转到当口主页
                                    navigator.startClass(activity.getString(AppResources.string.StoreHomeNewActivity),
                                            MapUtils.getHashObj("stallsId", coupon.getMerchantId()));
                                    break;
                                case 5:// 指定档口货品
                                    navigator.startClass(activity
                                            .getString(AppResources.string.CouponsResultPortionMerchandiseActivity),
                                            MapUtils.getHashObj("couponID", couponId + "",
                                                    "couponDetail", getData(), "stallsId",
                                                    coupon.getMerchantId()));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
            }

        }

    }
}
