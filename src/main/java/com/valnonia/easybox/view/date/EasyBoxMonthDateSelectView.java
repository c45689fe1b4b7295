/*
 * Month calendar picker view: reads title styling from XML attributes, builds a header row above
 * the inherited grid, and fills that grid through MonthDateSelectAdapter. The header holds an
 * optional left icon, a centered month title and an optional right icon. readAttributes must run
 * before initViews, because buildLayout reads the fields it sets. Each initGridViewAdapter call
 * reloads the adapter's month data and rewrites the title from the given calendar. The icons only
 * post a DateMonthChangeEvent on the event bus, and changing the month is left to whichever
 * subscriber receives it.
 */
package com.valnonia.easybox.view.date;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.date.DateMonthChangeEvent;
import com.valnonia.component.widgets.date.DateSelectAdapter;
import com.valnonia.component.widgets.date.DateSelectView;
import com.valnonia.core.bean.easybox.EasyBoxDateObject;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.EasyBoxResources;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EasyBoxMonthDateSelectView extends DateSelectView<MonthDateViewHolder,EasyBoxDateObject> {

    /**
     * Space below the header row in pixels, kept at 12 unless the TitleMargin attribute is
     * present.
     */
    private int titleMargin = 12; // 默认12px的间距
    /**
     * SimpleDateFormat pattern for the header title, set in readAttributes.
     */
    private String titleFormat;
    private TextView titleView;
    private int titleColor;
    private float titleSize;
    /**
     * Stays null when the attribute is absent, which hides the matching icon in buildLayout.
     */
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    /**
     * All four are in pixels: the horizontal pair pads the whole header row, while top and bottom
     * pad only the title text.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    public EasyBoxMonthDateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void readAttributes(TypedArray typedArray) {
        super.readAttributes(typedArray);

        // 日期格式
        titleFormat = "yyyy年MM月";
        // The default pattern prints the four-digit year and the two-digit month with Chinese unit
        // characters, and is replaced only when the attribute exists.
        if(typedArray.hasValue(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleFormat)){
            titleFormat = typedArray.getString(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleFormat);
        }
        // 标题颜色
        titleColor = typedArray.getColor(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleTextColor,0xff333333);
        // 标题尺寸
        float defaultDateSelectViewTitleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,14,getResources().getDisplayMetrics());
        // The 14dp fallback is converted to pixels first, e.g. 28px at a display density of 2.0,
        // and getDimension also returns pixels, so titleSize is in px.
        titleSize = typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleTextSize, defaultDateSelectViewTitleTextSize);

        // 左右图标
        if(typedArray.hasValue(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewLeftDrawable)){
            leftDrawable = typedArray.getDrawable(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewLeftDrawable);
        }
        if(typedArray.hasValue(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewRightDrawable)){
            rightDrawable = typedArray.getDrawable(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewRightDrawable);
        }

        // 标题底部间距
        if(typedArray.hasValue(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleMargin)){
            titleMargin = (int) typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleMargin,16);
        }

        // title 两边的内边距
        paddingLeft = (int) (typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitlePaddingLeft,0));
        paddingRight = (int) (typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitlePaddingRight,0));

        // title 文字上下的内边距
        paddingTop = (int) (typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleTextPaddingTop,0));
        paddingBottom = (int) (typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleTextPaddingBottom,0));

    }

    @Override
    protected void initViews() {
        // Built first so the header row is added before anything super.initViews adds, and so
        // titleView exists before refreshMonth can be reached.
        buildLayout();
        super.initViews();
    }

    private void buildLayout(){
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setPadding(paddingLeft,0,paddingRight,0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView left = new ImageView(getContext());
        // Fixed 24px side and 12px vertical padding make each icon's touch area larger than its
        // drawable; CENTER_INSIDE only scales the drawable down, never up.
        left.setPadding(24,12,24,12);
        left.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        linearLayout.addView(left, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));

        titleView = new TextView(getContext());
        titleView.setTextColor(titleColor);
        titleView.setPadding(0,paddingTop,0,paddingBottom);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleSize);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 gives the title all the width the two icons leave, so with CENTER gravity the
        // text sits between them.
        titleLayout.weight=1;
        linearLayout.addView(titleView,titleLayout);

        ImageView right = new ImageView(getContext());
        right.setPadding(24,12,24,12);
        right.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        linearLayout.addView(right, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));


        // The left icon posts code 2 and the right icon posts code 1; the view itself does not
        // change months.
        if(leftDrawable!=null) {
            left.setImageDrawable(leftDrawable);
            left.setClickable(true);
            left.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtils.post(new DateMonthChangeEvent(2));
                }
            });
        }else{
            // INVISIBLE rather than GONE keeps the empty icon's padded width, so the title stays
            // in the same place whether or not an icon is set.
            left.setVisibility(INVISIBLE);
        }
        if(rightDrawable!=null){
            right.setImageDrawable(rightDrawable);
            right.setClickable(true);
            right.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusUtils.post(new DateMonthChangeEvent(1));
                }
            });
        }else{
            right.setVisibility(INVISIBLE);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin=titleMargin;
        addView(linearLayout,layoutParams);
    }



    @Override
    protected DateSelectAdapter initAdapter() {
        return new MonthDateSelectAdapter(getContext(),this);
    }

    @Override
    public int getDateTextLayout() {
        return EasyBoxResources.LayoutRes2.adapter_month_date_select_easy_buy;
    }

    @Override
    public void initGridViewAdapter(Calendar pCalendar, boolean isKeepSelect) {
        refreshMonth(pCalendar, isKeepSelect);
    }


    /**
     * Stores pCalendar itself as currentCalendar but hands the adapter a clone, so the adapter's
     * work on its copy cannot shift the month the title shows. A null calendar throws at clone.
     */
    private void refreshMonth(Calendar pCalendar,boolean isKeepSelect) {
        currentCalendar=pCalendar;
        if (adapter != null) {
            adapter.removeAll();
        }else {
            adapter = initAdapter();
        }
        adapter.initMonthDataList((Calendar)pCalendar.clone(),isKeepSelect);
        // The adapter is set again on every refresh, even when the same instance was reused.
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A new formatter is built from titleFormat on each call; titleView must already exist, so
        // buildLayout has to have run.
        SimpleDateFormat sdf = new SimpleDateFormat(titleFormat);
        titleView.setText(sdf.format(currentCalendar.getTime()));
    }




}
