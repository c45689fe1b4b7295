/*
 * Flattens a list of coupon groups into one RecyclerView sequence: each group with rows adds a
 * date title row (view type 1) followed by one row per coupon (view type 2). getContentViewSize,
 * getContentViewType and bindContentView walk the groups in the same way, so they agree on which
 * position maps to which title or coupon. onBindViewHolder picks between error, content, empty and
 * loading rows from the base adapter's state flags. The tab type given at construction decides
 * which counts or dates a coupon row shows.
 */
package com.valnonia.store.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.store.IntegrityCouponBean;
import com.valnonia.core.bean.store.IntegrityCouponListResult;
import com.valnonia.core.enums.CouponTabEnum;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

import java.util.ArrayList;
import java.util.List;

public class IntegrityCouponAdapter extends InitDataAdapter<IntegrityCouponListResult> {

    /**
     * Compared with the CouponTabEnum values in bindCouponItem to choose what the two count fields
     * show.
     */
    private int couponTabType;

    public IntegrityCouponAdapter(Context context, int couponTabType, View.OnClickListener retryListener) {
        super(context, 0, null, retryListener);
        this.context = context;
        this.couponTabType = couponTabType;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        // Type 1 is a group's date title and type 2 is a coupon row; any other type gets 0.
        if (1 == viewType) {
            return StoreResources.LayoutRes2.integrity_coupon_list_item;
        } else if (2 == viewType) {
            return StoreResources.LayoutRes2.integrity_coupon_list_item_sub;
        }
        return 0;
    }

    /**
     * Left empty because the onBindViewHolder override below does all binding and never calls this
     * method.
     */
    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, IntegrityCouponListResult data, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The error row wins only when showType is 3 and status views are enabled; otherwise a
        // non-empty group list is bound as content, and an empty one shows the empty row only when
        // status views are enabled.
        if (initData) {
            if (3 == showType && showStatusView) { //错误页面
                bindErrorView(holder);
                return;
            }

            if (list.size() > 0) { //列表
                bindContentView(holder, position);
            } else if (showStatusView) //背景页面
                bindEmptyView(holder);

        } else if (showStatusView) { //loading页面
            bindLoadingView(holder);
        }
    }

    /**
     * Walks the groups, keeping in size the flat position where the current group starts. Example
     * with groups of 2 and 3 coupons, position 4: the first group gives size 1, index 3, not below
     * 2, so size becomes 3; the second group's title is at 3, so size becomes 4 and index 0 binds
     * its first coupon.
     */
    private void bindContentView(RecyclerView.ViewHolder holder, int position) {
        int size = 0;
        for (IntegrityCouponListResult couponListResultBean : list) {
            ArrayList<IntegrityCouponBean> couponBeans = couponListResultBean.getRows();
            // Null or empty groups add no rows here, matching getContentViewSize and
            // getContentViewType; all three must skip the same groups or positions shift.
            if (couponBeans != null && couponBeans.size() > 0) {
                if (position == size) { //设置标题
                    bindDateTitle((DateTitleViewHolder) holder, couponBeans);
                    break;
                } else {
                    size++;
                    int index = position - size;
                    if (index < couponBeans.size()) {
                        // The flag is true only for the group's final coupon, which switches its
                        // divider style.
                        bindCouponItem((CouponItemViewHolder) holder, couponBeans.get(index), index == couponBeans.size() - 1);
                        break;
                    } else {
                        size += couponBeans.size();
                    }
                }
            }
        }

    }

    private void bindCouponItem(CouponItemViewHolder itemViewHolder, IntegrityCouponBean couponBean, boolean isLast) {
        // Type 1 shows a spend-and-reduce title from the meet and par values, type 2 a discount
        // title capped by the maximum reduction, and any other type a blank title.
        switch (couponBean.getCouponTypeId()) {
            case 1:
                itemViewHolder.titleView.setText("满" + MoneyUtils.getIntMoneyText(couponBean.getMeetValue()) + "减" + MoneyUtils.getIntMoneyText(couponBean.getParValue()));
                break;
            case 2:
                double discount = couponBean.getDiscount();
                // The stored discount is divided by ten, so 85 becomes 8.5; a formatted result
                // ending in ".0" loses that suffix so a whole value shows without decimals.
                String discountStr = StringUtils2.radixToStr(Double.parseDouble((discount / 10.0) + ""));
                if(discountStr.endsWith(".0")){
                    discountStr = discountStr.substring(0, discountStr.lastIndexOf(".0"));
                }
                itemViewHolder.titleView.setText(discountStr + "折" + "最高减免" + MoneyUtils.getIntMoneyText(couponBean.getDiscountMaxPrice()));
                break;
            default:
                itemViewHolder.titleView.setText("");
                break;
        }

        // The receive tab shows the coupon count and creation date, the get tab the coupon count
        // and number received, and the use tab the number received and number used; any other tab
        // value leaves both fields as they were.
        if (couponTabType == CouponTabEnum.RECEIVE_COUPON.intValue()) {
            itemViewHolder.numsView.setText(couponBean.getCouponNum() + "张");
            itemViewHolder.dateOrNumsView.setText(DateUtils.covertDateToString(couponBean.getCreateTime(), DateUtils.COUPON_DATE_FORMAT));
        } else if (couponTabType == CouponTabEnum.GET_COUPON.intValue()) {
            itemViewHolder.numsView.setText(couponBean.getCouponNum() + "张");
            itemViewHolder.dateOrNumsView.setText(couponBean.getGetNum() + "张");
        } else if (couponTabType == CouponTabEnum.USE_COUPON.intValue()) {
            itemViewHolder.numsView.setText(couponBean.getGetNum() + "张");
            itemViewHolder.dateOrNumsView.setText(couponBean.getUseCount() + "张");
        }
        // The last coupon of a group shows the end line instead of the middle divider; both are
        // set each time because holders are reused.
        if (isLast) {
            itemViewHolder.middleLine.setVisibility(View.GONE);
            itemViewHolder.endLine.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.middleLine.setVisibility(View.VISIBLE);
            itemViewHolder.endLine.setVisibility(View.GONE);
        }
    }

    /**
     * The title date comes from the first coupon of the group.
     */
    private void bindDateTitle(DateTitleViewHolder holder, ArrayList<IntegrityCouponBean> couponBeans) {
        holder.dateTitleView.setText(getDateTitle(couponBeans));
    }

    private class DateTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView dateTitleView;

        public DateTitleViewHolder(View itemView) {
            super(itemView);
            dateTitleView = (TextView) itemView.findViewById(StoreResources.IdRes2.coupon_date_title);
        }
    }

    /**
     * Counts one title plus one row per coupon for each non-empty group; groups of 2 and 3 coupons
     * give 7, and a null list gives 0.
     */
    @Override
    protected int getContentViewSize() {
        int viewSize = 0;
        if (list != null) {
            for (IntegrityCouponListResult couponListResultBean : list) {
                ArrayList<IntegrityCouponBean> couponBeans = couponListResultBean.getRows();
                if (couponBeans != null && couponBeans.size() > 0) {
                    viewSize++;
                    viewSize += couponBeans.size();
                }
            }
        }
        return viewSize;
    }

    @Override
    protected int getContentViewType(int position) {
        // Uses the same walk as bindContentView; a position past the last group's coupons keeps
        // type 0.
        int type = 0;
        int size = 0;
        for (IntegrityCouponListResult couponListResultBean : list) {
            ArrayList<IntegrityCouponBean> couponBeans = couponListResultBean.getRows();
            if (couponBeans != null && couponBeans.size() > 0) {
                if (position == size) { //设置标题
                    type = 1;
                    break;
                } else {
                    size++;
                    int index = position - size;
                    if (index < couponBeans.size()) {
                        type = 2;
                        break;
                    } else {
                        size += couponBeans.size();
                    }
                }
            }
        }
        return type;
    }

    @Override
    protected boolean isContentView(int viewType) {
        if (1 == viewType || 2 == viewType) {
            return true;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Other view types get no holder from this method.
        if (1 == viewType) {
            return new DateTitleViewHolder(view);
        }else if(2 == viewType){
            return new CouponItemViewHolder(view);
        }
        return null;
    }

    /**
     * Returns an empty string for a null or empty group, otherwise the first coupon's creation
     * time in the title date format.
     */
    private String getDateTitle(List<IntegrityCouponBean> beanList) {
        String title = "";
        if (beanList != null && beanList.size() > 0) {
            IntegrityCouponBean couponBean = beanList.get(0);
            title = DateUtils.covertDateToString(couponBean.getCreateTime(), DateUtils.TITLE_DATE_FORMAT);
        }

        return title;
    }

    private static class CouponItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView numsView;
        private TextView dateOrNumsView;
        private View middleLine;
        private View endLine;

        public CouponItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(StoreResources.IdRes2.coupon_title_value);
            numsView = (TextView) itemView.findViewById(StoreResources.IdRes2.coupon_nums_value);
            dateOrNumsView = (TextView) itemView.findViewById(StoreResources.IdRes2.coupon_nums_or_date);
            middleLine = itemView.findViewById(StoreResources.IdRes2.coupon_item_middle_line);
            endLine = itemView.findViewById(StoreResources.IdRes2.coupon_item_end_line);
        }
    }

}
