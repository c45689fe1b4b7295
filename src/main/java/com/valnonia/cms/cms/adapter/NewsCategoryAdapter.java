/*
 * Renders news categories as a row of labels in which at most one is highlighted.
 * selectedPosition, set through setSelectPostion, decides in convert which label gets the
 * highlighted text color and background; every other label gets the plain pair. convert also adds
 * extra outer padding to the first and last items.
 */
package com.valnonia.cms.cms.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.component.widgets.recyclerview.adapter.CommonRecycleViewAdapter;
import com.valnonia.component.widgets.recyclerview.adapter.ViewHolderHelper;
import com.valnonia.core.moduleBean.cms.common.NewNewsTitelDec;
import com.valnonia.magicindicator.buildins.UIUtil;

/**
 * 新闻分类条目 适配器
 */
public class NewsCategoryAdapter extends CommonRecycleViewAdapter<NewNewsTitelDec> {

    /**
     * -1 matches no position, so nothing is highlighted until setSelectPostion is called.
     */
    private int selectedPosition = -1;

    public NewsCategoryAdapter(Context context) {
        super(context, AppResources.layout.news_ctgy_item_layout);
    }

    public int getSelectPostion() {
        return selectedPosition;
    }

    public void setSelectPostion(int position) {
        this.selectedPosition = position;
        // Redraws every row, because both the previously highlighted row and the newly selected
        // one have to change.
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolderHelper helper, NewNewsTitelDec data, int position) {
        if (null != data) {
            View v = helper.getConvertView();
            // 10 dp is converted to pixels for the screen density, and the other three sides keep
            // the view's current padding. With a single item only this first branch runs, so that
            // item gets the extra left padding but not the right.
            if(position == 0) {
                // 第一个条目
                v.setPadding(UIUtil.dip2px(mContext, 10.0), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
            } else if(position == getSize() - 1) {
                // 最后一个条目
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), UIUtil.dip2px(mContext, 10.0), v.getPaddingBottom());
            } else {
                // 中间条目
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
            }

            TextView titleView = helper.getView(AppResources.id.tv_news_ctgy);
            titleView.setText(data.getCategoryName());
            // Compares against the adapter position. For example, after setSelectPostion(2) only
            // the third row uses the highlighted color and background.
            if (selectedPosition == position) {
                titleView.setTextColor(mContext.getResources().getColor(AppResources.color.color_F8822B));
                titleView.setBackground(mContext.getResources().getDrawable(AppResources.Drawable2.bg_ffdeb9_15dp));
            } else {
                titleView.setTextColor(mContext.getResources().getColor(AppResources.color.text999999));
                titleView.setBackground(mContext.getResources().getDrawable(AppResources.Drawable2.bg_f7f7f7_15dp));
            }
        }
    }

}
