/*
 * RecyclerView adapter for NewCouponBean rows on a coupon-choosing list. Each row shows an amount
 * and condition chosen by coupon type id (bindValue), colours and background chosen by use type
 * (bindStyle), a range text and a start-end date span. In mode 1, tapping a row's select area
 * keeps at most one coupon checked across the list, and getSelectCouponId reports it. In any other
 * mode, rows are display-only and the checkbox is hidden.
 */
package com.valnonia.coupon.coupons.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.coupon.CouponR;
import com.valnonia.core.bean.bill.NewCouponBean;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;

public class CouponSelectAdapter extends InitDataAdapter<NewCouponBean> {
    private int selectMode;  //1 可选择

    public CouponSelectAdapter(Context context, int mode, View.OnClickListener listener) {
        super(context, 0, null, listener);
        selectMode = mode;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return CouponR.LayoutRes2.coupon_list_item_choose;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, NewCouponBean bean, int position) {
        // The cast holds because createViewHolder builds a CouponViewHolder for every view type.
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        bindValue(viewHolder, bean);
        // Style is applied after the values, and the mode branch below runs last, so it has the
        // final say on disabledReasonText visibility.
        bindStyle(viewHolder, bean);

        //使用范围
        if (bean.getLimitType() == 1)
            viewHolder.descText.setText(bean.getUsableRange());
        else
            viewHolder.descText.setText(bean.getCouponsDesc());
        //适用时间
        String startStr = DateUtils.covertDateToString(bean.getStartTime());
        String endStr = DateUtils.covertDateToString(bean.getEndTime());
        // Joins the two formatted dates with a hyphen, as start-end.
        String useTimeText = startStr + "-" + endStr;
        viewHolder.useTimeText.setText(useTimeText);

        if (selectMode == 1) {
            // In selectable mode the reason text is hidden even if bindStyle showed it.
            viewHolder.disabledReasonText.setVisibility(View.GONE);
            // A new listener is set on each bind, capturing this row's bean and position.
            viewHolder.selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an unchecked row checks it and unchecks every other row. Tapping the
                    // checked row unchecks everything. For example, with row 0 checked, tapping
                    // row 1 leaves only row 1 checked.
                    if (!bean.isChecked()) {
                        bean.setChecked(!bean.isChecked());
                        for (int i = 0; i < list.size(); i++) {
                            if (i != position)
                                list.get(i).setChecked(false);
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(false);
                        }
                    }
                    // Rebinds the whole list so every checkbox image matches the new state.
                    notifyDataSetChanged();
                }
            });
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            if (bean.isChecked())
                viewHolder.checkBox.setImageResource(CouponR.DrawableRes2.checkbox_selected);
            else
                viewHolder.checkBox.setImageResource(CouponR.DrawableRes2.checkbox_normal);
        } else {
            // In other modes the reason text is always visible, even when bindStyle hid it for an
            // empty reason.
            viewHolder.disabledReasonText.setVisibility(View.VISIBLE);
            viewHolder.selectLayout.setClickable(false);
            viewHolder.checkBox.setImageResource(CouponR.DrawableRes2.checkbox_normal);
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new CouponViewHolder(v);
    }

    private static class CouponViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout backgroundLayout;  //Background
        private TextView moneyText; //可用金额
        private TextView moneyUnitText;  //金额单位
        private TextView useTimeText;   //使用时间
        private TextView descText;     //使用范围
        private TextView disabledReasonText;     //不可用原因
        private TextView useConditionText;   //使用条件
        private ImageView checkBox;        //CheckBox
        private RelativeLayout selectLayout; //选择区域

        public CouponViewHolder(View view) {
            super(view);
            descText = (TextView) view.findViewById(CouponR.IdRes2.coupon_desc);
            useTimeText = (TextView) view.findViewById(CouponR.IdRes2.coupon_use_time);
            checkBox = (ImageView) view.findViewById(CouponR.IdRes2.coupon_selected);
            selectLayout = (RelativeLayout) view.findViewById(CouponR.IdRes2.coupon_selected_layout);
            backgroundLayout = (RelativeLayout) view.findViewById(CouponR.IdRes2.relativeLayout2);
            moneyText = (TextView) view.findViewById(CouponR.IdRes2.coupon_money);
            moneyUnitText = (TextView) view.findViewById(CouponR.IdRes2.coupon_money_unit);
            useConditionText = (TextView) view.findViewById(CouponR.IdRes2.coupon_use_condition);
            disabledReasonText = (TextView) view.findViewById(CouponR.IdRes2.coupon_disabled_reason);
        }
    }

    private void bindValue(CouponViewHolder viewHolder, NewCouponBean bean) {
        // Coupon types 1 and 3 show a face value in yuan with a "满…使用" threshold. Type 2 shows
        // getDiscount()/10.0 as a 折 value, so 85 becomes 8.5, capped by getDiscountMaxPrice. Other
        // type ids set no text.
        switch (bean.getCouponTypeId()) {
            case 1:    //满减券
                viewHolder.moneyText.setText(StringUtils2.rahToStr(bean.getParValue()));
                viewHolder.moneyUnitText.setText("元");
                viewHolder.useConditionText.setText("满" + context.getResources().getString(CouponR.StringRes2.rmb) + StringUtils2.rahToStr(bean.getTargetValue()) + "使用");
                break;
            case 2:  //折扣券
                viewHolder.moneyText.setText(StringUtils2.radixToStr(bean.getDiscount() / 10.0));
                viewHolder.moneyUnitText.setText("折");
                viewHolder.useConditionText.setText("最多折扣" + context.getResources().getString(CouponR.StringRes2.rmb) + StringUtils2.rahToStr(bean.getDiscountMaxPrice()));
                break;
            case 3:   //优惠券
                viewHolder.moneyText.setText(StringUtils2.rahToStr(bean.getParValue()));
                viewHolder.moneyUnitText.setText("元");
                viewHolder.useConditionText.setText("满" + context.getResources().getString(CouponR.StringRes2.rmb) + StringUtils2.rahToStr(bean.getTargetValue()) + "使用");
                break;
        }
    }

    //样式设置
    private void bindStyle(CouponViewHolder viewHolder, NewCouponBean bean) {
        // Use types 1 and 2 differ only in background, colour and reason badge drawable. The
        // reason badge shows only when the reason is non-empty, and other use types leave the
        // row's style unchanged.
        switch (bean.getUseType()) {
            case 1:
//                  用券平台设置
                viewHolder.backgroundLayout.setBackgroundResource(CouponR.DrawableRes2.di_pingtaiyouhui);
                viewHolder.moneyText.setTextColor(context.getResources().getColor(CouponR.ColorRes2.coupon_type_bg));
                viewHolder.moneyUnitText.setTextColor(context.getResources().getColor(CouponR.ColorRes2.coupon_type_bg));
                if (!TextUtils.isEmpty(bean.getReason())) {
                    viewHolder.disabledReasonText.setVisibility(View.VISIBLE);
                    viewHolder.disabledReasonText.setText(bean.getReason());
                    viewHolder.disabledReasonText.setTextColor(context.getResources().getColor(CouponR.ColorRes2.coupon_type_bg));
                    viewHolder.disabledReasonText.setBackgroundResource(CouponR.DrawableRes2.bg_coupon_reason_pingtai);
                } else {
                    viewHolder.disabledReasonText.setVisibility(View.GONE);
                }
                break;
            case 2:
//                    用券店铺设置
                viewHolder.backgroundLayout.setBackgroundResource(CouponR.DrawableRes2.di_dangkouyouhui);
                viewHolder.moneyText.setTextColor(context.getResources().getColor(CouponR.ColorRes2.coupon_blue));
                viewHolder.moneyUnitText.setTextColor(context.getResources().getColor(CouponR.ColorRes2.coupon_blue));
                if (!TextUtils.isEmpty(bean.getReason())) {
                    viewHolder.disabledReasonText.setVisibility(View.VISIBLE);
                    viewHolder.disabledReasonText.setText(bean.getReason());
                    viewHolder.disabledReasonText.setTextColor(context.getResources().getColor(CouponR.ColorRes2.coupon_blue));
                    viewHolder.disabledReasonText.setBackgroundResource(CouponR.DrawableRes2.bg_coupon_reason_dangkou);
                } else {
                    viewHolder.disabledReasonText.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * index must be within the list. A null bean at that index yields 0.
     */
    public long getCouponId(int index) {
        NewCouponBean bean = list.get(index);
        return bean == null ? 0 : bean.getCouponId();
    }

    /**
     * Returns the id of the first checked coupon, or 0 when none is checked. The click handling
     * keeps at most one coupon checked.
     */
    public long getSelectCouponId() {
        long couponId = 0;
        for (NewCouponBean bean : list) {
            if (bean.isChecked()) {
                couponId = bean.getCouponId();
                break;
            }
        }
        return couponId;
    }
}
