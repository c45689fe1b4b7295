/*
 * A horizontal row of equal-width tabs, built from text labels. Each tab toggles between ascending
 * and descending sort. The fields selectedTab and sortType are shared by setTabViews and
 * setSelectTab, and each tab tap runs setSelectTab before reporting the index and direction to the
 * listener. initTabViews must run before setSelectTab, because setSelectTab reads the child views
 * by index.
 */
package com.valnonia.easybox.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.easybox.EasyBoxResources;

/**
 * 自定义tab选择视图，每个tab可在升序(SORT_ASC)与降序(SORT_DESC)之间切换
 */

public class SelectView extends LinearLayout {

    public static final int SORT_DESC = 2; // 降序

    public static final int SORT_ASC = 1; //升序

    /**
     * Optional listener. When it is null, taps still update the tab visuals.
     */
    private OnSelectListener onSelectListener;

    /**
     * Stays -1 until the first setSelectTab call.
     */
    private int sortType = -1; //默认没有任何排序

    private int selectedTab = 0; //点击选择的tab位置

    private Context context;


    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        this.context = context;
    }

    public SelectView(Context context) {
        this(context, null);
    }


    /**
     * 初始化tab选项
     */
    public void initTabViews(String[] tabTexts) {
        setTabViews(tabTexts);
    }

    /**
     * 设置tab选项
     */
    private void setTabViews(String[] tabTexts) {
        removeAllViews();
        // Zero width with weight 1 splits the row equally, so three tabs each take a third.
        LayoutParams childP = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        childP.weight = 1;
        for (int i = 0; i < tabTexts.length; i++) {
            View contentView = LayoutInflater.from(context).inflate(EasyBoxResources.LayoutRes.item_box_choose, this, false);
            // The index is stored as the tag so the shared click handler can tell which tab was
            // tapped.
            contentView.setTag(i);
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    setSelectTab(position);
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(position, sortType);
                    }
                }
            });
            TextView tv = (TextView) contentView.findViewById(EasyBoxResources.IdResources.tv_select);
            tv.setText(tabTexts[i]);

            tv.setTextColor(getResources().getColor(EasyBoxResources.ColorRes.text333333));
            setTabDrawable(tv, EasyBoxResources.DrawableRes.paixuzhishinone);
            addView(contentView, childP);
        }

        // The result depends on prior state. On first setup selectedTab is already 0, so this call
        // takes the toggle branch and turns -1 into SORT_ASC, and the first tab starts ascending
        // with the up icon.
        setSelectTab(0);
    }

    /**
     * 选中新的tab时为降序(SORT_DESC),再次点击同一tab在升序(SORT_ASC)与降序(SORT_DESC)之间切换
     */
    public void setSelectTab(int tabIndex) {
        // Tapping the same tab flips the direction. Any value other than SORT_DESC, including the
        // initial -1, becomes SORT_ASC.
        if (selectedTab == tabIndex) {
            sortType = sortType == SORT_DESC ? SORT_ASC : SORT_DESC;
            TextView tv = (TextView) getChildAt(tabIndex).findViewById(EasyBoxResources.IdResources.tv_select);
            if (sortType == SORT_ASC) {
                setTabDrawable(tv, EasyBoxResources.DrawableRes.paixuzhishiup);
                tv.setTextColor(getResources().getColor(EasyBoxResources.ColorRes.orange));
            } else if (sortType == SORT_DESC) {
                setTabDrawable(tv, EasyBoxResources.DrawableRes.paixuzhishibottom);
                tv.setTextColor(getResources().getColor(EasyBoxResources.ColorRes.orange));
            }
            return;
        }
        selectedTab = tabIndex;
        TextView tv;

        // Other tabs are reset to the neutral icon and default color only when a direction is
        // already set. While sortType is still -1 they keep what setTabViews gave them.
        for (int i = 0; i < getChildCount(); i++) {
            tv = (TextView) getChildAt(i).findViewById(EasyBoxResources.IdResources.tv_select);
            if (selectedTab == i) {
                tv.setTextColor(getResources().getColor(EasyBoxResources.ColorRes.orange));
                setTabDrawable(tv, EasyBoxResources.DrawableRes.paixuzhishibottom);

            } else if (sortType == SORT_ASC) {
                setTabDrawable(tv, EasyBoxResources.DrawableRes.paixuzhishinone);
                tv.setTextColor(getResources().getColor(EasyBoxResources.ColorRes.text333333));

            } else if (sortType == SORT_DESC) {
                setTabDrawable(tv, EasyBoxResources.DrawableRes.paixuzhishinone);
                tv.setTextColor(getResources().getColor(EasyBoxResources.ColorRes.text333333));

            }

        }
        // Set after the loop so the loop still sees the previous direction. A newly chosen tab
        // always starts descending, matching the down icon drawn above.
        sortType = SORT_DESC;
    }


    public int getmSortType() {
        return sortType;
    }

    public int getmTabSelectIndex() {
        return selectedTab;
    }

    /**
     * Changes only the stored index and not the visuals. A later setSelectTab with the same index
     * will therefore toggle the direction instead of selecting the tab.
     */
    public void setmTabSelectIndex(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so they are set to the minimum
     * size first, or the icon would not show.
     */
    private void setTabDrawable(TextView tv, @DrawableRes int dra) {
        Drawable drawable = context.getResources().getDrawable(dra);
        // 图标显示在文字右侧
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    public void setmOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * 回调
     */
    public interface OnSelectListener {
        /**
         * tabPosition is the tapped index, and sortType is SORT_ASC or SORT_DESC as it stands
         * after the tap.
         */
        void onSelect(int tabPosition, int sortType);

    }
}
