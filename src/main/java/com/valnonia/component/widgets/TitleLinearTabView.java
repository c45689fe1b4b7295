/*
 * Builds a panel with a title bar above a row or grid of tabs. init inflates one fixed layout and
 * styles its title texts, images and sizes from XML attributes. setTabs fills the container with
 * equal-width tabs that start dimmed and unclickable. enableClick then lights up all of them, or
 * only those whose tag is a key in a map, while setServiceTabs builds a grid of service entries
 * that are enabled at once. The title bar and every tab send their clicks to onClick, which passes
 * either a title click or the tab's tag to the single ITitleTabViewClick listener.
 */
package com.valnonia.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.bean.userAuth.ApplyServiceBean;
import com.valnonia.core.utils.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * 标题栏+底部选项栏
 */
public class TitleLinearTabView extends LinearLayout implements View.OnClickListener {


    /**
     * The title bar and its three divider lines; hideTitleBar hides all four together.
     */
    private RelativeLayout titleBar;
    private View contentTopLine, titleTabTopLine, titleTabBottomLine;

    /**
     * 默认显示标题
     */
    private TextView mTitle;
    /**
     * 主标题背后图形
     */
    private ImageView mTitleImage;

    /**
     * 第二标题
     */
    private TextView mTitle2;
    /**
     * 第二标题旁的图形
     */
    private ImageView mTitleImage2;

    /**
     * 当按钮不能点击时候的透明度
     */
    private float disableAlpha = 0.6f;
    /**
     * 按钮内容容器
     */
    private LinearLayout mContentView, mTabContainer;

    /**
     * Receives both title and tab clicks; it may stay null, in which case onClick drops the click.
     */
    private ITitleTabViewClick mClickListener;

    public void setOnTabClickListener(ITitleTabViewClick mClickListener) {
        this.mClickListener = mClickListener;
    }

    public TitleLinearTabView(Context context) {
        super(context);
        init(null, 0);
    }

    public TitleLinearTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TitleLinearTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    /**
     * These are only defaults, because init overwrites both from attributes. The disabled colour
     * falls back to 0xFF999999, the same as the enabled default, so unless that attribute is set a
     * disabled tab differs only by alpha.
     */
    private int mTabTextColor = 0xFF999999, mTabTextColorDisable = 0x7F999999;
    /**
     * This is in pixels once init has run, since getDimension returns pixels; tabs apply it with
     * COMPLEX_UNIT_PX.
     */
    private float mTabTextSize = 12f;

    /**
     * Runs from every constructor, so the fields point into the inflated tree before any other
     * method is called. The layout is inflated without a parent, its children are looked up and
     * styled from the attributes, and the root is then added to this layout at full width.
     */
    private void init(AttributeSet attrs, int defStyle) {

        LinearLayout root = (LinearLayout) View.inflate(getContext(), ComponentResources.Layout.widget_title_tab_view, null);
        mTitle = (TextView) root.findViewById(ComponentResources.Id.txt_title);
        mTitleImage = (ImageView) root.findViewById(ComponentResources.Id.img_title);   //默认显示的标题图片
        mTitle2 = (TextView) root.findViewById(ComponentResources.Id.txt_title_2);
        mTitleImage2 = (ImageView) root.findViewById(ComponentResources.Id.img_title_2);
        titleBar = (RelativeLayout) root.findViewById(ComponentResources.Id.title_bar);
        contentTopLine = root.findViewById(ComponentResources.Id.content_top_line);
        titleTabTopLine = root.findViewById(ComponentResources.Id.title_tab_top_line);
        titleTabBottomLine = root.findViewById(ComponentResources.Id.title_tab_bottom_line);
        mTabContainer = (LinearLayout) root.findViewById(ComponentResources.Id.view_tab_container);
        mContentView = (LinearLayout) root.findViewById(ComponentResources.Id.content_view);
        root.findViewById(ComponentResources.Id.title_bar).setOnClickListener(this);
        // This must come after setOnClickListener, because that call makes the view clickable. The
        // title bar stays unclickable until enableTitleClick(true).
        root.findViewById(ComponentResources.Id.title_bar).setClickable(false);
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, ComponentResources.ChartViewStyleable.TitleLinearTabView, defStyle, 0);

        //不可点击时的透明度
        disableAlpha = a.getFloat(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabImageAlpha, 1.0f);
        //不可点击时选项的字体颜色
        mTabTextColorDisable = a.getColor(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitleTextColor2Disable, 0xFF999999);

        //标题
        if (a.hasValue(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitle)) {
            mTitle.setVisibility(View.VISIBLE);
            String string = a.getString(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitle);
            mTitle.setText(string);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the bar when no title
            // attribute is given; the second title does the same.
            mTitle.setVisibility(View.INVISIBLE);
        }
        //标题2
        if (a.hasValue(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitle2)) {
            mTitle2.setVisibility(View.VISIBLE);
            String string = a.getString(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitle2);
            mTitle2.setText(string);
        } else {
            mTitle2.setVisibility(View.INVISIBLE);
        }
        //主标题的字体颜色
        if (a.hasValue(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitleTextColor)) {
            // The colour is only applied when the attribute exists, so otherwise the layout's own
            // text colour stays.
            int color = a.getColor(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitleTextColor, 0xFF333333);
            mTitle.setTextColor(color);

        }

        //副标题的字体颜色
        if (a.hasValue(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitleTextColor2)) {
            int color = a.getColor(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitleTextColor2, 0xFF333333);
            mTitle2.setTextColor(color);
        }

        //背景图
        if (a.hasValue(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabImage)) {
            Drawable cover = a.getDrawable(
                    ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabImage);
            mTitleImage.setImageDrawable(cover);
            mTitleImage.setVisibility(View.VISIBLE);
        } else {
            // The images use GONE, not INVISIBLE, so a missing image takes no space.
            mTitleImage.setVisibility(View.GONE);
        }
        //背景图2
        if (a.hasValue(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabImage2)) {
            Drawable cover = a.getDrawable(
                    ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabImage2);
            mTitleImage2.setImageDrawable(cover);
            mTitleImage2.setVisibility(View.VISIBLE);
        } else {
            mTitleImage2.setVisibility(View.GONE);
        }
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // The sp defaults are converted to pixels to match getDimension, which returns pixels.
        // With a scaled density of 2, for example, 16sp becomes 32px. The size is then set in PX
        // so it is not scaled a second time.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16f, dm);
        textSize = a.getDimension(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitleTextSize, textSize);
        mTitle.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);

        float textSize2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12f, dm);
        textSize2 = a.getDimension(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTitleTextSize2, textSize2);
        mTitle2.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize2);


        float tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12f, dm);
        mTabTextSize = a.getDimension(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTabTextSize, tabTextSize);


        mTabTextColor = a.getColor(ComponentResources.ChartViewStyleable.TitleLinearTabView_titleLinearTabTabTextColor, 0xFF999999);

        // Recycled only after the last read, since a TypedArray must not be used once it is
        // recycled.
        a.recycle();

        addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }


    /**
     * Sets a badge count on each child of the tab container, pairing tabCount[i] with child i, so
     * tabCount needs at least as many entries as there are children. Zero or less hides the badge
     * but keeps its space, 1 to 99 show the number, and anything above 99 shows 99+. For example,
     * 5 shows 5 and 150 shows 99+.
     */
    public void setTabCount(int[] tabCount) {
        final int childCount = mTabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View item = mTabContainer.getChildAt(i);
            TextView tabCountView = (TextView) item.findViewById(ComponentResources.Id.tab_item_count);
            int count = tabCount[i];
            if (count <= 0) {
                tabCountView.setVisibility(View.INVISIBLE);

            } else {
                if (count > 99) {
                    tabCountView.setVisibility(View.VISIBLE);
                    tabCountView.setText("99+");
                } else {
                    tabCountView.setVisibility(View.VISIBLE);
                    tabCountView.setText(String.valueOf(count));
                }
            }
        }
    }


    /**
     * Appends one tab per title; existing tabs stay, and drawableId needs an entry for every
     * title. Each tab has weight 1 against the given weightSum, so 3 titles with weightSum 4 each
     * take a quarter of the width and a quarter stays empty. Tabs start unclickable and dimmed
     * until enableClick. Null or empty titles return before anything changes, which leaves the
     * content view as it was.
     */
    public void setTabs(CharSequence[] titles, int[] drawableId, int weightSum) {
        if (titles == null || titles.length <= 0) {
            return;
        }

        final int length = titles.length;
        final LinearLayout root = mTabContainer;

        root.setWeightSum(weightSum);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        for (int i = 0; i < length; i++) {
            View item = View.inflate(getContext(), ComponentResources.Layout.widget_title_tab, null);
            View clickView = item.findViewById(ComponentResources.Id.tab_item);
            // The tag is the title itself; onClick forwards it, and enableClick(HashMap) matches
            // map keys against it.
            clickView.setTag(titles[i]);
            clickView.setOnClickListener(this);
            // This must follow setOnClickListener, which would otherwise leave the tab clickable.
            clickView.setClickable(false);
            TextView title = (TextView) item.findViewById(ComponentResources.Id.txt_title);
            title.setText(titles[i]);
            title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
            title.setTextColor(mTabTextColorDisable);
            ImageView iconView = (ImageView) item.findViewById(ComponentResources.Id.title_icon);
            iconView.setImageResource(drawableId[i]);
            // disableAlpha is 1.0 unless the alpha attribute is set, since init reads it with that
            // default, so by default disabled tabs are not faded.
            iconView.setAlpha(disableAlpha);
            clickView.setAlpha(disableAlpha);
            root.addView(item, params);
        }
        // The content area is shown only once at least one tab has been added.
        mContentView.setVisibility(View.VISIBLE);

    }

    /**
     * 启用所有选项
     */
    public void enableClick() {
        // Makes every child in the container clickable, with the enabled colour and full opacity
        // on both the icon and the tab, undoing the dimming applied by setTabs.
        final int childCount = mTabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View item = mTabContainer.getChildAt(i);
            View clickView = item.findViewById(ComponentResources.Id.tab_item);
            clickView.setClickable(true);
            TextView title = (TextView) item.findViewById(ComponentResources.Id.txt_title);
            title.setTextColor(mTabTextColor);
            ImageView iconView = (ImageView) item.findViewById(ComponentResources.Id.title_icon);
            iconView.setAlpha(1f);
            clickView.setAlpha(1f);
        }
    }


    /**
     * 标题栏点击相应
     */
    public void enableTitleClick(boolean enable) {
        // With true, title bar clicks reach onClick and from there onTitleClick.
        findViewById(ComponentResources.Id.title_bar).setClickable(enable);
    }

    /**
     * 根据EnableList的设置进行修改
     */
    public void enableClick(HashMap<String, String> enableList) {
        // A tab is enabled only when its tag is a key in the map; values are ignored. Every other
        // tab is set back to the disabled look, so an empty map disables all of them. Keys are
        // compared with equals, so String keys match String titles. The map must not be null once
        // there is any tab.
        final int childCount = mTabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View item = mTabContainer.getChildAt(i);
            View clickView = item.findViewById(ComponentResources.Id.tab_item);
            if (enableList.containsKey(clickView.getTag())) {
                clickView.setClickable(true);
                TextView title = (TextView) item.findViewById(ComponentResources.Id.txt_title);
                title.setTextColor(mTabTextColor);
                ImageView iconView = (ImageView) item.findViewById(ComponentResources.Id.title_icon);
                iconView.setAlpha(1f);
                clickView.setAlpha(1f);
            } else {
                clickView.setClickable(false);
                TextView title = (TextView) item.findViewById(ComponentResources.Id.txt_title);
                title.setTextColor(mTabTextColorDisable);
                ImageView iconView = (ImageView) item.findViewById(ComponentResources.Id.title_icon);
                iconView.setAlpha(disableAlpha);
                clickView.setAlpha(disableAlpha);
            }
        }
    }

    /**
     * Works like the three-argument setTabs with weightSum equal to the number of titles, so the
     * tabs split the full width equally; for example, 4 titles take a quarter each.
     */
    public void setTabs(CharSequence[] titles, int[] drawableId) {
        if (titles == null || titles.length <= 0) {
            return;
        }

        final int length = titles.length;
        final LinearLayout root = mTabContainer;
        root.setWeightSum(length);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        for (int i = 0; i < length; i++) {
            View item = View.inflate(getContext(), ComponentResources.Layout.widget_title_tab, null);
            View clickView = item.findViewById(ComponentResources.Id.tab_item);
            clickView.setTag(titles[i]);
            clickView.setOnClickListener(this);
            clickView.setClickable(false);
            TextView title = (TextView) item.findViewById(ComponentResources.Id.txt_title);
            title.setText(titles[i]);
            title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
            title.setTextColor(mTabTextColorDisable);
            ImageView iconView = (ImageView) item.findViewById(ComponentResources.Id.title_icon);
            iconView.setImageResource(drawableId[i]);
            iconView.setAlpha(disableAlpha);
            clickView.setAlpha(disableAlpha);
            root.addView(item, params);
        }
        mContentView.setVisibility(View.VISIBLE);

    }

    /**
     * Replaces the container's content with a grid of service entries, spanCount per row. Each
     * entry shows the bean's name and an image that ImageLoader loads, with placeHolderId as the
     * placeholder. Unlike setTabs, these tabs are clickable and in the enabled colour at once. The
     * container is cleared even when the list is null or empty, and its orientation stays vertical
     * for later calls.
     */
    public void setServiceTabs(List<ApplyServiceBean> list, int spanCount, int placeHolderId) {
        final LinearLayout root = mTabContainer;
        root.removeAllViews();
        if (list == null || list.size() <= 0) {
            return;
        }
        final int length = list.size();
        // Rounds up, so 7 items with spanCount 4 give 1 + 1 = 2 rows. spanCount must be positive,
        // because zero makes the division throw.
        final int lineLength = length / spanCount + ((length % spanCount == 0) ? 0 : 1);

        root.setOrientation(LinearLayout.VERTICAL);
        root.setWeightSum(lineLength);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1f;
        // Rows fill the width, and the cells inside each row share it, each with weight 1 out of
        // spanCount.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int line = 0; line < lineLength; ++line) {
            LinearLayout lineContaioner = new LinearLayout(getContext());
            lineContaioner.setOrientation(LinearLayout.HORIZONTAL);
            lineContaioner.setWeightSum(spanCount);

            int start = line * spanCount;
            for (int i = 0; i < spanCount; i++) {
                int position = start + i;
                // Positions past the end get an empty View so the last row keeps the same column
                // widths. With 7 items and spanCount 4, position 7 is a blank cell.
                if ((position) >= length) {
                    View view = new View(getContext());
                    lineContaioner.addView(view, params);
                } else {
                    View item = View.inflate(getContext(), ComponentResources.Layout.widget_title_tab_service, null);
                    View clickView = item.findViewById(ComponentResources.Id.tab_item);
                    // The tag is the list position as a string, for example "0", and this is what
                    // the listener receives through onClick.
                    clickView.setTag(String.valueOf(position));
                    clickView.setClickable(true);
                    clickView.setOnClickListener(this);
                    TextView title = (TextView) item.findViewById(ComponentResources.Id.txt_title);
                    title.setText(list.get(position).getServiceName());
                    title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
                    title.setTextColor(mTabTextColor);
                    ImageView iconView = (ImageView) item.findViewById(ComponentResources.Id.title_icon);
                    iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.displayImage(list.get(position).getEntryImg(), iconView, placeHolderId);
                    lineContaioner.addView(item, params);
                }
            }
            root.addView(lineContaioner, lineParams);

        }
        mContentView.setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View v) {
        // Only the title bar has this id; every other click is treated as a tab click.
        if (v.getId() == ComponentResources.Id.title_bar) {
            if (mClickListener != null) {
                mClickListener.onTitleClick();
            }
        } else {
            // Tags set by both setTabs and setServiceTabs end up here; a non-String CharSequence
            // tag is passed on as its text.
            String tag = v.getTag() == null ? null : v.getTag().toString();
            if (mClickListener != null) {
                mClickListener.onBusinessClick(tag);
            }
        }
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitleBar() {
        // Does nothing unless all four views were found in the layout. Otherwise it hides the bar
        // and its three lines with GONE, so they free their space.
        if (titleBar != null && contentTopLine != null && titleTabTopLine != null && titleTabBottomLine != null) {
            titleBar.setVisibility(GONE);
            contentTopLine.setVisibility(GONE);
            titleTabTopLine.setVisibility(GONE);
            titleTabBottomLine.setVisibility(GONE);
        }

    }


}
