/*
 * Binds a RecyclerView list of CouponBean records through the InitDataAdapter base, choosing
 * between a receive-more row and a full coupon card by each bean's show type. getContentViewType
 * maps the bean to a view-type constant, getAdapterViewId and createViewHolder turn that constant
 * into a layout and holder, and bindAdapterView dispatches on the holder class. bindCoupon fills a
 * card in stages: amount and condition by coupon type id, then validity dates, then styling and
 * click handling by use type or, failing that, by business use type. Three of the caller-supplied
 * listeners are used here: select, receive-more and use, the last reading a tag on the clicked
 * layout.
 */
package com.valnonia.coupon.coupons.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.bean.bill.CouponBean;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;

public class CouponAdapter extends InitDataAdapter<CouponBean> {

    /**
     * View types are offset from the base class's VIEW_HOLDER_CONTENT, so both stay distinct from
     * it.
     */
    private static final int TYPE_COUPON = VIEW_HOLDER_CONTENT + 1;
    private static final int TYPE_MINE_COUPON = VIEW_HOLDER_CONTENT + 2;

    /**
     * Receives the tapped coupon when a usable platform or stall coupon's use area is clicked. It
     * may be null, in which case taps do nothing.
     */
    private ItemSelectListener<CouponBean> selectListener;
    private OnClickListener receiveMoreListener;
    /**
     * Shared by every business-use-type card, so it can tell cards apart only through the tag set
     * on useLayout before it is attached.
     */
    private OnClickListener useListener;

    public CouponAdapter(Context context, int mode, ItemSelectListener<CouponBean> selectListener,
                         OnClickListener receiveMoreListener, OnClickListener useListener, OnClickListener clickListener) {
        super(context, 0, null, clickListener);
        this.selectListener = selectListener;
        this.receiveMoreListener = receiveMoreListener;
        this.useListener = useListener;
    }

    @Override
    protected int getContentViewType(int position) {
        // Example: a bean with showType 1 yields VIEW_HOLDER_CONTENT + 1, while showType 0, 2 or
        // any other value yields VIEW_HOLDER_CONTENT + 2.
        return list.get(position).getShowType() == 1 ? TYPE_COUPON : TYPE_MINE_COUPON;
    }

    @Override
    protected boolean isContentView(int position) {
        // The argument is compared with the view-type constants, so it is treated as a view type
        // rather than a list index.
        return position == TYPE_COUPON || position == TYPE_MINE_COUPON;
    }

    @Override
    public int getAdapterViewId(int position) {
        // TYPE_COUPON rows use the platform-stall title layout, which createViewHolder pairs with
        // ReceiveMoreHolder. Any other value returns 0.
        return position == TYPE_COUPON ? CouponR.LayoutRes2.item_marketing_coupon_platform_stall_title :
                 (position == TYPE_MINE_COUPON ? CouponR.LayoutRes2.item_marketing_mine_coupon : 0);
    }

    @Override
    public void bindAdapterView(ViewHolder holder, CouponBean bean, int position) {
        // Dispatch is by holder class, so a null holder from createViewHolder for an unknown type
        // matches neither branch and is not bound.
        if (holder instanceof ReceiveMoreHolder) {
            bindReceiveMore((ReceiveMoreHolder) holder);
        } else if (holder instanceof CouponHolder) {
            bindCoupon(bean, (CouponHolder) holder);
        }
    }

    @Override
    public ViewHolder createViewHolder(View view, int position) {
        // Note the pairing: TYPE_MINE_COUPON builds the full coupon card holder, while TYPE_COUPON
        // builds the receive-more holder.
        return position == TYPE_MINE_COUPON ? new CouponHolder(view) :
                (position == TYPE_COUPON ? new ReceiveMoreHolder(view) : null);
    }

    private void bindReceiveMore(ReceiveMoreHolder holder) {
        // The same listener object is attached on every bind, so recycled receive-more rows need
        // no other state.
        holder.receiveMoreView.setOnClickListener(receiveMoreListener);
    }

    private void bindCoupon(final CouponBean coupon, CouponHolder holder) {
        // A null bean leaves the recycled card untouched, so it keeps whatever it last displayed.
        if (coupon != null) {
            holder.descView.setText(coupon.getUsableRange());
            // Coupon types 1 and 3 put the currency sign in the small moneyView and the amount in
            // the large moneyUnitView. Type 2 swaps the sizes so the discount figure is large and
            // the unit small. Other ids leave these views as they were.
            switch (coupon.getCouponTypeId()) {
                case 1://满减券
                case 3:
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    // Casting to int drops any fractional part of the face value before it becomes
                    // text.
                    holder.moneyUnitView.setText((int) coupon.getParValue() + "");
                    holder.moneyView.setText("¥");
                    holder.useConditionView.setText("满¥" + StringUtils2.addComma(coupon.getMeetValue()) + "使用");
                    break;
                case 2://折扣券
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // The discount is divided by ten, round-tripped through a string into a double
                    // and then formatted by radixToStr. The business-use-type discount branch
                    // below skips the division.
                    holder.moneyView.setText(StringUtils2.radixToStr(Double.parseDouble(coupon.getDiscount() / 10 + "")));
                    holder.moneyUnitView.setText("折");
                    holder.useConditionView.setText("最高折扣¥" + (int)coupon.getDiscountMaxPrice());
                    break;
                default:
                    break;
            }

            // Default validity range built from the use start and end times. The business-use-type
            // branches overwrite it with their own start and end dates.
            holder.validDateView.setText("有效日期: " + DateUtils.covertDateToString(coupon.getUseStartTime()) + "-" + DateUtils.covertDateToString(coupon.getUseEndTime()));

            // Cleared up front because only the expired and used states of platform and stall
            // coupons set a stamp. Without this, a recycled card would keep the stamp of a
            // previous coupon.
            holder.statusView.setImageResource(CouponR.ColorRes2.transparent);
            // useType is checked before businessUseType, so the business-use-type styles apply
            // only when useType is neither 1 nor 2.
            if (coupon.getUseType() == 1) {//平台券样式
                holder.titleView.setText(coupon.getName());
                holder.iconView.setImageResource(CouponR.DrawableRes2.zhuoegoulogo);

                // Status 0 is the only state that makes the use area clickable. States 1 and 2
                // clear the listener so a recycled card cannot fire the select listener for an
                // expired or used coupon.
                if (coupon.getStatus() == 0) {//可使用状态
                    holder.statusView.setImageResource(CouponR.ColorRes2.transparent);
                    holder.useLayout.setBackgroundResource(CouponR.DrawableRes2.huangsebeijing);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.pingtaiquanqushiyong);
                    // The anonymous listener captures the final coupon parameter, so each click
                    // reports the bean bound at that moment.
                    holder.useLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectListener != null) {
                                selectListener.itemSelect(coupon);
                            }
                        }
                    });
                } else if (coupon.getStatus() == 1) {//已失效
                    holder.statusView.setImageResource(CouponR.DrawableRes2.yishixiaotupian);
                    holder.useLayout.setBackgroundResource(CouponR.DrawableRes2.shixiaobejing);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.yishixiao);
                    holder.useLayout.setOnClickListener(null);
                } else if (coupon.getStatus() == 2) {//已使用
                    holder.statusView.setImageResource(CouponR.DrawableRes2.yishiyongtupian);
                    holder.useLayout.setBackgroundResource(CouponR.DrawableRes2.shixiaobejing);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.yishiyong);
                    holder.useLayout.setOnClickListener(null);
                }

            } else if (coupon.getUseType() == 2) {//档口券样式
                holder.titleView.setText(coupon.getStallName());
                // Stall coupons load the stall logo with a fallback drawable instead of the fixed
                // platform logo.
                ImageLoader.displayImage(coupon.getStallLogo(), holder.iconView, CouponR.DrawableRes2
                        .icon_pingtai1);

                // Same status handling as for platform coupons, differing only in the background
                // and button images.
                if (coupon.getStatus() == 0) {//可使用状态
                    holder.statusView.setImageResource(CouponR.ColorRes2.transparent);
                    holder.useLayout.setBackgroundResource(CouponR.DrawableRes2.lansebeijing);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.dangkouquanqushiyong);
                    holder.useLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectListener != null) {
                                selectListener.itemSelect(coupon);
                            }
                        }
                    });
                } else if (coupon.getStatus() == 1) {//已失效
                    holder.statusView.setImageResource(CouponR.DrawableRes2.yishixiaotupian);
                    holder.useLayout.setBackgroundResource(CouponR.DrawableRes2.shixiaobejing);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.yishixiao);
                    holder.useLayout.setOnClickListener(null);
                } else if (coupon.getStatus() == 2) {//已使用
                    holder.statusView.setImageResource(CouponR.DrawableRes2.yishiyongtupian);
                    holder.useLayout.setBackgroundResource(CouponR.DrawableRes2.shixiaobejing);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.yishiyong);
                    holder.useLayout.setOnClickListener(null);
                }
            } else if ("1".equals(coupon.getBusinessUseType())) {//卓急送红包样式 businessUseType 1卓急送
                holder.titleView.setText(coupon.getTitle());
                holder.iconView.setImageResource(CouponR.DrawableRes2.zhuojisonglogo);
                holder.validDateView.setText("有效日期: " + DateUtils.covertDateToString(coupon.getStartDate()) + "-" + DateUtils.covertDateToString(coupon.getEndDate()));
                if ("01".equals(coupon.getCouponType())) {
                    holder.useConditionView.setText("现金券支付时直接使用");
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    holder.moneyUnitView.setText((int) coupon.getCouponValue() + "");
                    holder.moneyView.setText("¥");
                } else if ("02".equals(coupon.getCouponType())) {
                    // Unlike the coupon-type-id branch, the maximum discount amount is not cast to
                    // int here.
                    holder.useConditionView.setText("最高折扣¥" + coupon.getDiscountMaxAmount());
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // The discount is formatted as given, without the division by ten used for
                    // coupon type id 2.
                    holder.moneyView.setText(StringUtils2.radixToStr(Double.parseDouble(coupon.getDiscount()+"")));
                    holder.moneyUnitView.setText("折");
                }else if("03".equals(coupon.getCouponType())){
                    holder.useConditionView.setText("现金券支付时直接使用");
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    holder.moneyUnitView.setText((int) coupon.getCouponValue() + "");
                    holder.moneyView.setText("¥");
                }

                holder.descView.setText("使用卓集送APP下单时使用");
                holder.useLayout.setBackgroundResource(CouponR.DrawableRes2.lvsubeijing);
                holder.useTypeView.setImageResource(CouponR.DrawableRes2.wuliuqushiyong);

                // The tag is set before useListener is attached, so the listener can identify the
                // card kind from the clicked view.
                holder.useLayout.setTag("卓急送");
                holder.useLayout.setOnClickListener(useListener);
            }else if("4".equals(coupon.getBusinessUseType()) || "5".equals(coupon.getBusinessUseType())){//卓付惠
                holder.titleView.setText(coupon.getTitle());
                holder.iconView.setImageResource(CouponR.DrawableRes2.logo_zhuofuhui);
                holder.validDateView.setText("有效日期: " + DateUtils.covertDateToString(coupon.getStartDate()) + "-" + DateUtils.covertDateToString(coupon.getEndDate()));
                if ("01".equals(coupon.getCouponType()) || "03".equals(coupon.getCouponType())) {
                    holder.useConditionView.setText(coupon.getDesc());
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    holder.moneyUnitView.setText((int) coupon.getCouponValue() + "");
                    holder.moneyView.setText("¥");
                    holder.descView.setText(coupon.getLimitDesc());
                }
                holder.useLayout.setBackgroundResource(CouponR.DrawableRes2.card_huafei_bg);
                holder.useTypeView.setImageResource(CouponR.DrawableRes2.card_huafei_btn);
                holder.useLayout.setTag(String.valueOf(coupon.getUserCenterId()));
                holder.useLayout.setOnClickListener(useListener);
            }
        }
    }

    /**
     * Holds the views of one full coupon card, looked up once per inflated view so bindCoupon can
     * reuse them on every bind.
     */
    protected class CouponHolder extends ViewHolder {
        private TextView titleView; //标题
        private ImageView iconView; //左侧头像
        private TextView moneyView; //金额
        private TextView moneyUnitView; //金额单位: 块５０,5.0折
        private TextView useConditionView; //使用条件
        private TextView descView; //描述信息
        private ImageView statusView; //优惠券状态
        private RelativeLayout useLayout; //去使用布局
        private ImageView useTypeView; //使用方式
        private TextView validDateView; //有效日期

        public CouponHolder(View convertView) {
            super(convertView);
            titleView = (TextView) convertView.findViewById(CouponR.IdRes2.coupon_title);
            iconView = (ImageView) convertView.findViewById(CouponR.IdRes2.coupon_icon);
            moneyView = (TextView) convertView.findViewById(CouponR.IdRes2.coupon_money);
            moneyUnitView = (TextView) convertView.findViewById(CouponR.IdRes2.coupon_money_unit);
            useConditionView = (TextView) convertView.findViewById(CouponR.IdRes2
                    .coupon_use_condition);
            descView = (TextView) convertView.findViewById(CouponR.IdRes2.coupon_des);
            statusView = (ImageView) convertView.findViewById(CouponR.IdRes2.coupon_status);
            useLayout = (RelativeLayout) convertView.findViewById(CouponR.IdRes2
                    .linearLayout_to_use);
            useTypeView = (ImageView) convertView.findViewById(CouponR.IdRes2.coupon_use_type);
            validDateView = (TextView) convertView.findViewById(CouponR.IdRes2.coupon_valid_date);
        }
    }

    /**
     * Holds the single receive-more text view of a TYPE_COUPON row.
     */
    protected class ReceiveMoreHolder extends ViewHolder {
        private TextView receiveMoreView;

        public ReceiveMoreHolder(View convertView) {
            super(convertView);
            receiveMoreView = (TextView) convertView.findViewById(CouponR.IdRes2.receive_more_coupons);
        }
    }

}
