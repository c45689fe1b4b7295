/*
 * Binds a RecyclerView list of CouponDecInfo records through InitDataAdapter, mixing claimable
 * coupon cards with platform and stall section titles. Each record's show type picks a view type,
 * which getAdapterViewId and createViewHolder turn into a layout and a holder. bindAdapterView
 * fills only coupon cards, since the title holders carry no views to set. bindCoupon sets the
 * amount and condition by coupon type id and the progress ring, then colours and take-state images
 * by use type. Taps on a card's use area call the select listener with the coupon and its take
 * type, so the caller decides what each state's tap does.
 */
package com.valnonia.coupon.coupons.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.listener.TypedItemSelectListener;
import com.valnonia.component.widgets.CustomRoundProgressBar;
import com.valnonia.core.bean.CouponDecInfo;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;

public class CouponDecAdapter extends InitDataAdapter<CouponDecInfo> {

    /**
     * Consecutive view types above the base class's VIEW_HOLDER_CONTENT. Show type 0 maps to
     * TYPE_COUPON, 1 to the platform title and 2 to the stall title.
     */
    private static final int TYPE_COUPON = VIEW_HOLDER_CONTENT + 1;
    private static final int TYPE_PLATFORM_TITLE = TYPE_COUPON + 1;
    private static final int TYPE_STALL_TITLE = TYPE_PLATFORM_TITLE + 1;

    /**
     * Receives the coupon plus its take type (1, 2 or 3) on a use-area tap. It may be null, in
     * which case taps do nothing.
     */
    private TypedItemSelectListener<CouponDecInfo> selectListener;

    public CouponDecAdapter(Context context, TypedItemSelectListener<CouponDecInfo> selectListener, OnClickListener
            clickListener, OnClickListener rightClickListener) {
        // Both click listeners are handed to the base class, and this class does not use them
        // directly.
        super(context, 0, null,
                clickListener, rightClickListener);
        this.selectListener = selectListener;
    }

    @Override
    protected int getContentViewType(int position) {
        int showType = list.get(position).getShowType();
        // Unknown show types fall back to a coupon card; for example, showType 7 yields
        // TYPE_COUPON.
        return showType == 0 ? TYPE_COUPON :
                (showType == 1 ? TYPE_PLATFORM_TITLE : (showType == 2 ? TYPE_STALL_TITLE : TYPE_COUPON));
    }

    @Override
    public int getAdapterViewId(int position) {
        // The argument is compared with the view-type constants, so it is a view type here.
        // Unknown values return 0.
        return position == TYPE_COUPON ? CouponR.LayoutRes2.item_marketing_coupon :
                (position == TYPE_PLATFORM_TITLE ? CouponR.LayoutRes2.item_marketing_coupon_platform_title : (position == TYPE_STALL_TITLE ?
                        CouponR.LayoutRes2.item_marketing_coupon_stall_title : 0));
    }

    @Override
    protected boolean isContentView(int position) {
        // All three view types defined here are reported as content types.
        return position == TYPE_COUPON || position == TYPE_PLATFORM_TITLE
                || position == TYPE_STALL_TITLE;
    }

    @Override
    public ViewHolder createViewHolder(View view, int position) {
        return position == TYPE_COUPON ? new CouponDecHolder(view) :
                (position == TYPE_PLATFORM_TITLE ? new PlatformTitleHolder(view) : (position == TYPE_STALL_TITLE ?
                        new StallTitleHolder(view) : null));
    }

    @Override
    public void bindAdapterView(ViewHolder holder, CouponDecInfo bean, int position) {
        // Title holders hold no views, so nothing is bound for them.
        if (holder instanceof CouponDecHolder) {
            bindCoupon(bean, (CouponDecHolder) holder);
        }
    }

    private void bindCoupon(final CouponDecInfo coupon, CouponDecHolder holder) {
        if (coupon != null) {
            holder.descView.setText(coupon.getUsableRange());
            // Same amount layout as the coupon list. Types 1 and 3 show a currency sign with a
            // large truncated face value and a spend threshold, and type 2 shows a large discount
            // figure divided by ten with a maximum-discount cap. Other ids leave the views
            // unchanged.
            switch (coupon.getCouponTypeId()) {
                case 1://满减券
                case 3:
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    holder.moneyUnitView.setText((int) coupon.getParValue() + "");
                    holder.moneyView.setText("¥");
                    holder.useConditionView.setText("满¥" + StringUtils2.addComma(coupon.getMeetValue()) + "使用");
                    break;
                case 2://折扣券
                    holder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    holder.moneyUnitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.moneyView.setText(StringUtils2.radixToStr(Double.parseDouble(coupon.getDiscount() / 10 + "")));
                    holder.moneyUnitView.setText("折");
                    holder.useConditionView.setText("最高折扣¥" + (int) coupon.getDiscountMaxPrice());
                    break;
                default:
                    break;
            }

            // The ring's progress comes from getPercentAge, and its colour is set per use type
            // below.
            holder.progressBar.setProgress(coupon.getPercentAge());

            // Text colours, background and ring colour are set in each use-type branch, so a
            // recycled card never keeps the other type's colouring.
            if (coupon.getUseType() == 1) {//平台券样式
                holder.titleView.setText(coupon.getName());
                holder.iconView.setImageResource(CouponR.DrawableRes2.zhuoegoulogo);
                holder.moneyUnitView.setTextColor(Color.parseColor("#F19F00"));
                holder.moneyView.setTextColor(Color.parseColor("#F19F00"));
                holder.useLayout.setBackgroundResource(CouponR.DrawableRes2.huangsebeijing);
                holder.progressBar.setCircleColor(Color.parseColor("#EAB600"));

                // Every take type attaches a listener, including the second state, and passes its
                // number to the select listener so the caller can react per state. Only take type
                // 3 shows a stamp image.
                if (coupon.getTakeType() == 1) {//立即领取
                    holder.statusView.setImageResource(CouponR.ColorRes2.transparent);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.pingtailiqilingqu);
                    // Captures the final coupon parameter, so the click reports the bean bound at
                    // that moment.
                    holder.useLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectListener != null) {
                                selectListener.itemSelect(coupon, 1);
                            }
                        }
                    });
                } else if (coupon.getTakeType() == 2) {//已抢完
                    holder.statusView.setImageResource(CouponR.ColorRes2.transparent);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.pingtaiyiqiangwan);
                    holder.useLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectListener != null) {
                                selectListener.itemSelect(coupon, 2);
                            }
                        }
                    });
                } else if(coupon.getTakeType() == 3){//已领取图片
                    holder.statusView.setImageResource(CouponR.DrawableRes2.yilingqutupian);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.pingtaiquanqushiyong);
                    holder.useLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectListener != null) {
                                selectListener.itemSelect(coupon, 3);
                            }
                        }
                    });
                }

            } else if (coupon.getUseType() == 2) {//档口券样式
                // Stall cards load the stall logo with a fallback drawable and switch to stall
                // colours and button images. Take-type handling matches the platform branch.
                holder.titleView.setText(coupon.getStallName());
                ImageLoader.displayImage(coupon.getStallLogo(), holder.iconView, CouponR.DrawableRes2
                        .icon_pingtai1);
                holder.moneyUnitView.setTextColor(Color.parseColor("#42B6FF"));
                holder.moneyView.setTextColor(Color.parseColor("#42B6FF"));
                holder.useLayout.setBackgroundResource(CouponR.DrawableRes2.lansebeijing);
                holder.progressBar.setCircleColor(Color.parseColor("#616BA9"));

                if (coupon.getTakeType() == 1) {//立即领取
                    holder.statusView.setImageResource(CouponR.ColorRes2.transparent);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.dangkouquanlijilingqu);
                    holder.useLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectListener != null) {
                                selectListener.itemSelect(coupon, 1);
                            }
                        }
                    });
                } else if (coupon.getTakeType() == 2) {//已抢完
                    holder.statusView.setImageResource(CouponR.ColorRes2.transparent);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.dangkouyiqiangwan);
                    holder.useLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectListener != null) {
                                selectListener.itemSelect(coupon, 2);
                            }
                        }
                    });
                } else if(coupon.getTakeType() == 3){//已领取图片
                    holder.statusView.setImageResource(CouponR.DrawableRes2.yilingqutupian);
                    holder.useTypeView.setImageResource(CouponR.DrawableRes2.dangkouquanqushiyong);
                    holder.useLayout.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectListener != null) {
                                selectListener.itemSelect(coupon, 3);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Views of one coupon card, looked up once per inflated view. Unlike the coupon list card, it
     * has a progress ring and no validity-date view.
     */
    protected class CouponDecHolder extends ViewHolder {
        private TextView titleView; //标题
        private ImageView iconView; //左侧头像
        private TextView moneyView; //金额
        private TextView moneyUnitView; //金额单位: 块５０,5.0折
        private TextView useConditionView; //使用条件
        private TextView descView; //描述信息
        private ImageView statusView; //优惠券状态
        private RelativeLayout useLayout; //去使用布局
        private ImageView useTypeView; //使用方式
        private CustomRoundProgressBar progressBar; //进度条

        public CouponDecHolder(View convertView) {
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
            progressBar = (CustomRoundProgressBar) convertView.findViewById(CouponR.IdRes2
                    .roundProgressBar);
        }
    }

    /**
     * Plain holder for the platform section title; nothing in it is bound.
     */
    private class PlatformTitleHolder extends ViewHolder {

        public PlatformTitleHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * Plain holder for the stall section title; nothing in it is bound.
     */
    private class StallTitleHolder extends ViewHolder {

        public StallTitleHolder(View convertView) {
            super(convertView);
        }
    }
}
