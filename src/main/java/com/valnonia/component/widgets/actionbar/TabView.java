/*
 * Lays out one clickable TextView per tab name in a row and styles each by position: the first
 * gets the left drawable, the last the right, those between the middle one, and a lone tab the
 * middle one, with a separate color and drawable set for the selected tab. Styles come from
 * TabView XML attributes at construction, or from a NormalActionBar TypedArray via
 * obtainStyledAttributesFromTabActionBar, which only affects tabs restyled afterwards by
 * setTabNames or setSelectTab. A tap goes through onClick to setSelectTab, which restyles every
 * tab and then notifies the onTabClick listener.
 */
package com.valnonia.component.widgets.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.actionbar.click.onTabClick;

public class TabView extends LinearLayout implements View.OnClickListener {
    /**
     * Notified from setSelectTab with the requested index; while null, selection changes report
     * nothing.
     */
    private onTabClick mTabClick;

    private CharSequence[] mTabNames;
    /**
     * Holds the last index passed to setSelectTab, stored even when it lies outside the current
     * tabs.
     */
    private int mSelectTabIndex = 0;

    private int mColorTabText; // 默认tab字体的颜色
    private int mColorTabTextSelect;// 选中后tab字体的颜色

    private Drawable mDrawableTabLeft; // 默认tab最左边的图片
    private Drawable mDrawableTabMiddle; // 默认tab中间的图片
    private Drawable mDrawableTabRight; // 默认tab最右边的图片

    private Drawable mDrawableTabLeftSelect; // 选中后tab最左边的图片
    private Drawable mDrawableTabMiddleSelect; // 选中后tab中间的图片
    private Drawable mDrawableTabRightSelect; // 选中后tab最右边的图片

    /**
     * Constructors given attrs pass them to init, so XML attributes on the tag reach the
     * TypedArray along with the theme and defaults.
     */
    public TabView(Context context) {
        super(context);

        init(null, 0);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs, defStyle);
    }

    public void setTabClick(onTabClick mTabClick) {
        this.mTabClick = mTabClick;
    }

    /**
     * attrs is null from the one-argument constructor, in which case obtainStyledAttributes yields
     * only theme and default values.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes

        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                ComponentResources.styleable.TabView, defStyle, 0);
        obtainStyledAttributes(a);
        // Every value is read before recycle, because the TypedArray must not be used after it is
        // recycled.
        a.recycle();
    }

    private void obtainStyledAttributes(TypedArray a) {
        // Missing colors fall back to the literals given here; missing drawables come back null,
        // so a tab using one is drawn without a background.
        mColorTabText = a.getColor(
                ComponentResources.styleable.TabView_TabViewTabTextColor, Color.WHITE);
        mColorTabTextSelect = a
                .getColor(
                        ComponentResources.styleable.TabView_TabViewTabTextSelectColor,
                        0xffff6600);

        mDrawableTabLeft = a
                .getDrawable(ComponentResources.styleable.TabView_TabViewTabBackgroundLeft);
        mDrawableTabMiddle = a
                .getDrawable(ComponentResources.styleable.TabView_TabViewTabBackground);
        mDrawableTabRight = a
                .getDrawable(ComponentResources.styleable.TabView_TabViewTabBackgroundLeft);

        mDrawableTabLeftSelect = a
                .getDrawable(ComponentResources.styleable.TabView_TabViewTabSelectBackgroundLeft);
        mDrawableTabMiddleSelect = a
                .getDrawable(ComponentResources.styleable.TabView_TabViewTabSelectBackgroundMiddle);
        mDrawableTabRightSelect = a
                .getDrawable(ComponentResources.styleable.TabView_TabViewTabSelectBackgroundRight);
    }

    /**
     * Replaces all eight style values from the action bar's TypedArray, which is not recycled
     * here, so the caller keeps ownership; tabs already shown keep their old look until
     * setSelectTab runs again.
     */
    public void obtainStyledAttributesFromTabActionBar(TypedArray a) {
        mColorTabText = a.getColor(
                ComponentResources.styleable.NormalActionBar_NormalActionBarTabTextColor,
                0xffff6600);
        mColorTabTextSelect = a
                .getColor(
                        ComponentResources.styleable.NormalActionBar_NormalActionBarTabTextSelectColor,
                        Color.WHITE);

        mDrawableTabLeft = a
                .getDrawable(ComponentResources.styleable.NormalActionBar_NormalActionBarTabBackgroundLeft);
        mDrawableTabMiddle = a
                .getDrawable(ComponentResources.styleable.NormalActionBar_NormalActionBarTabBackgroundMiddle);
        mDrawableTabRight = a
                .getDrawable(ComponentResources.styleable.NormalActionBar_NormalActionBarTabBackgroundRight);

        mDrawableTabLeftSelect = a
                .getDrawable(ComponentResources.styleable.NormalActionBar_NormalActionBarTabSelectBackgroundLeft);
        mDrawableTabMiddleSelect = a
                .getDrawable(ComponentResources.styleable.NormalActionBar_NormalActionBarTabSelectBackgroundMiddle);
        mDrawableTabRightSelect = a
                .getDrawable(ComponentResources.styleable.NormalActionBar_NormalActionBarTabSelectBackgroundRight);
    }

    public void setTabNames(CharSequence[] names) {
        // Drops any previous tabs, so a second call replaces the row rather than appending to it.
        removeAllViews();

        // One LayoutParams instance is shared by every tab.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Vertical padding is 6dp and horizontal 18dp, converted to pixels for this display; the
        // int cast truncates, e.g. 6dp at density 2.625 is 15.75 and becomes 15.
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6, dm);
        int padding1 = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18, dm);

        for (int i = 0; i < names.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText(names[i]);
            // The Integer position stored here is what onClick reads back to pick the tab.
            tv.setTag(i);
            tv.setClickable(true);
            tv.setOnClickListener(this);
            tv.setPadding(padding1, padding, padding1, padding);

            addView(tv, layoutParams);
        }

        // Styles the new row with tab 0 selected, which also fires the listener with 0; an empty
        // names array leaves no children, so only the listener call happens.
        setSelectTab(0);
    }

    public int getSelectTabIndex() {
        return mSelectTabIndex;
    }

    public void setSelectTab(int index) {
        // Stored before the range check, so getSelectTabIndex returns this value even when no tab
        // matched it.
        mSelectTabIndex = index;

        int childCount = getChildCount();

        // Each tab is first reset to its unselected look by position, then the chosen one is
        // overlaid with the selected look.
        if (childCount > 0 && index >= 0 && index < childCount) {
            if (childCount == 1) {
                TextView textView = ((TextView) getChildAt(0));
                textView.setTextColor(mColorTabText);
                textView.setBackgroundDrawable(mDrawableTabMiddle);
            } else if (childCount == 2) {

                // With two tabs there is no middle, so they take the left and right drawables.
                TextView textView0 = ((TextView) getChildAt(0));
                textView0.setBackgroundDrawable(mDrawableTabLeft);
                textView0.setTextColor(mColorTabText);

                TextView textView2 = ((TextView) getChildAt(1));
                textView2.setBackgroundDrawable(mDrawableTabRight);
                textView2.setTextColor(mColorTabText);

            } else if (childCount > 2) {
                TextView textView = ((TextView) getChildAt(0));
                textView.setBackgroundDrawable(mDrawableTabLeft);
                textView.setTextColor(mColorTabText);

                for (int i = 1; i < childCount - 1; i++) {
                    TextView textViewTmp = ((TextView) getChildAt(i));
                    textViewTmp.setTextColor(mColorTabText);
                    textViewTmp.setBackgroundDrawable(mDrawableTabMiddle);
                }

                TextView textViewTmp = ((TextView) getChildAt(childCount - 1));
                textViewTmp.setTextColor(mColorTabText);
                textViewTmp.setBackgroundDrawable(mDrawableTabRight);
            }

            // Example with three tabs and index 1: tabs 0, 1, 2 are reset to left, middle, right,
            // then tab 1 gets the selected color and the middle-select drawable; index 2 would get
            // right-select instead.
            TextView textView = ((TextView) getChildAt(index));
            textView.setTextColor(mColorTabTextSelect);

            // A lone tab is both first and last, so it uses the middle-select drawable.
            if (childCount == 1) {
                textView.setBackgroundDrawable(mDrawableTabMiddleSelect);
            } else {
                if (index == 0) {
                    textView.setBackgroundDrawable(mDrawableTabLeftSelect);

                } else if (index == childCount - 1) {
                    textView.setBackgroundDrawable(mDrawableTabRightSelect);

                } else {
                    textView.setBackgroundDrawable(mDrawableTabMiddleSelect);

                }
            }
        }

        // Runs on every call, including out-of-range indices, an empty row and the automatic
        // selection made by setTabNames.
        if (mTabClick != null) {
            mTabClick.onTabClick(index);
        }

    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in setTabNames, since this class registers itself only on
        // those TextViews.
        int index = (Integer) v.getTag();
        setSelectTab(index);
    }
}
