/*
 * Month grid built in code for the date picker. readAttributes fills the title format, colour,
 * size, margin, paddings and arrow drawables. initViews then stacks the title bar, week bar, a
 * thin divider and the grid in that order. initGridViewAdapter reloads the adapter for a month and
 * writes that month into the title. The arrows do not page themselves: they post
 * DateMonthChangeEvent with 2 for previous and 1 for next, and whoever handles that event does the
 * paging.
 */
package com.valnonia.curtain.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.date.DateMonthChangeEvent;
import com.valnonia.component.widgets.date.DateSelectAdapter;
import com.valnonia.component.widgets.date.DateSelectView;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.curtain.CurtainRoutes;
import com.valnonia.curtain.adapter.CurtainDateAdapter;
import com.valnonia.curtain.adapter.CurtainDateHolder;
import com.valnonia.curtain.bean.MyDateObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RequstProcrssSelectDateView extends DateSelectView<CurtainDateHolder, MyDateObject> {
    /**
     * SimpleDateFormat pattern for the title text. The default gives a four-digit year and a
     * two-digit month, each followed by its unit character.
     */
    private String titleFormat;
    private int titleTextColor;
    private float titleTextSize;
    /**
     * Bottom margin under the title bar, in pixels; it stays 0 when the attribute is absent,
     * because the 16 fallback below sits inside a hasValue check.
     */
    private int titleMargin;

    private int titlePaddingLeft;
    private int titlePaddingRight;

    private int titleTextPaddingTop;
    private int titleTextPaddingBottom;

    private Drawable lastMonthDrawable;
    private Drawable nextMonthDrawable;
    private TextView titleTextView;

    public RequstProcrssSelectDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void readAttributes(TypedArray typedArray) {
        super.readAttributes(typedArray);
        // The default is set first so that a missing attribute keeps the built-in pattern.
        titleFormat = "yyyy年MM月";
        if (typedArray.hasValue(CurtainRoutes.styleable.DateSelectView_DateSelectViewTitleFormat))
            titleFormat = typedArray.getString(CurtainRoutes.styleable
                    .DateSelectView_DateSelectViewTitleFormat);
        titleTextColor = typedArray.getColor(CurtainRoutes.styleable.DateSelectView_DateSelectViewTitleTextColor
                , 0x33333333);
        // 14dp is converted to pixels for this screen, for example 28px at density 2.0.
        // getDimension also returns pixels, which is why the title later uses COMPLEX_UNIT_PX.
        float defSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources()
                .getDisplayMetrics
                        ());
        titleTextSize = typedArray.getDimension(CurtainRoutes.styleable.DateSelectView_DateSelectViewTitleTextSize, defSize);
        // An arrow drawable stays null when its attribute is missing, and initTitleView then hides
        // that arrow.
        if (typedArray.hasValue(CurtainRoutes.styleable.DateSelectView_DateSelectViewLeftDrawable))
            lastMonthDrawable = typedArray.getDrawable(CurtainRoutes.styleable
                    .DateSelectView_DateSelectViewLeftDrawable);
        if (typedArray.hasValue(CurtainRoutes.styleable.DateSelectView_DateSelectViewRightDrawable))
            nextMonthDrawable = typedArray.getDrawable(CurtainRoutes.styleable
                    .DateSelectView_DateSelectViewRightDrawable);
        if (typedArray.hasValue(CurtainRoutes.styleable.DateSelectView_DateSelectViewTitleMargin))
            titleMargin = (int) typedArray.getDimension(CurtainRoutes.styleable.DateSelectView_DateSelectViewTitleMargin, 16);

        // Pixel values are cast from float to int, which truncates; for example, 10.5px becomes
        // 10.
        titlePaddingLeft = (int) typedArray.getDimension(CurtainRoutes.styleable.DateSelectView_DateSelectViewTitlePaddingLeft, 0);
        titlePaddingRight = (int) typedArray.getDimension(CurtainRoutes.styleable.DateSelectView_DateSelectViewTitlePaddingRight, 0);
        titleTextPaddingTop = (int) typedArray.getDimension(CurtainRoutes.styleable.DateSelectView_DateSelectViewTitleTextPaddingTop, 0);
        titleTextPaddingBottom = (int) typedArray.getDimension(CurtainRoutes.styleable.DateSelectView_DateSelectViewTitleTextPaddingBottom, 0);
    }

    @Override
    protected DateSelectAdapter initAdapter() {
        // Called by initMonthDataGridView only when no adapter exists yet.
        return new CurtainDateAdapter(getContext(), this);
    }

    @Override
    public int getDateTextLayout() {
        return CurtainRoutes.layout.view_dateselect_text;
    }

    /**
     * Children are appended top to bottom, so this order is the on-screen order. The title must
     * exist before initGridViewAdapter runs, because that writes to titleTextView, and it uses the
     * fields that readAttributes sets.
     */
    @Override
    protected void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        initTitleView();
        initWeekBar();
        addLine();
        initGridView();
    }

    @Override
    public void initGridViewAdapter(Calendar initCalendar, boolean isFirst) {
        initMonthDataGridView(initCalendar, isFirst);
    }

    private void initMonthDataGridView(Calendar initCalendar, boolean isFirst) {
        // currentCalendar keeps the caller's instance, but the adapter gets a clone, so changes
        // the adapter makes to its copy do not reach currentCalendar or the title.
        currentCalendar = initCalendar;
        // On reload the existing adapter is emptied and reused; the first call creates it.
        if (adapter != null) {
            adapter.removeAll();
        } else {
            adapter = initAdapter();
        }
        Calendar calendar = (Calendar) initCalendar.clone();
        adapter.initMonthDataList(calendar, isFirst);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The title is formatted with the device's default locale; with the default pattern, a
        // March calendar shows the year followed by 03月.
        SimpleDateFormat dateFormat = new SimpleDateFormat(titleFormat);
        String dateString = dateFormat.format(currentCalendar.getTime());
        titleTextView.setText(dateString);
    }

    private void addLine() {
        TextView textView = new TextView(getContext());
        // 0.5dp converted to pixels by DensityUtils, used as the divider height.
        int dp1 = DensityUtils.dip2px(getContext(), 0.5f);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp1);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(getResources().getColor(CurtainRoutes.color.color_line_gray));
        addView(textView);
    }

    private void initTitleView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setPadding(titlePaddingLeft, 0, titlePaddingRight, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        //左侧导航按钮
        final ImageView lastMonthView = new ImageView(getContext());
        // These paddings are raw pixels, 24 at the sides and 12 above and below, not dp, so they
        // look smaller on denser screens.
        int padding = 24;
        lastMonthView.setPadding(padding, padding / 2, padding, padding / 2);
        lastMonthView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        linearLayout.addView(lastMonthView, new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //中间标题
        titleTextView = new TextView(getContext());
        titleTextView.setTextColor(titleTextColor);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleTextView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the title take all the width between the arrows, so its centred text sits
        // in the middle of the bar.
        layoutParams.weight = 1;
        linearLayout.addView(titleTextView, layoutParams);
        //右侧导航按钮
        final ImageView nextMonthView = new ImageView(getContext());
        nextMonthView.setPadding(padding, padding / 2, padding, padding / 2);
        nextMonthView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        linearLayout.addView(nextMonthView, new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // A missing drawable makes the arrow INVISIBLE rather than GONE, so it still reserves its
        // space and the title stays centred.
        if (lastMonthDrawable != null) {
            lastMonthView.setImageDrawable(lastMonthDrawable);
            lastMonthView.setClickable(true);
            lastMonthView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 2 asks for the previous month; the receiver of DateMonthChangeEvent does the
                    // actual paging.
                    EventBusUtils.post(new DateMonthChangeEvent(2));
                }
            });
        } else {
            lastMonthView.setVisibility(View.INVISIBLE);
        }
        if (nextMonthDrawable != null) {
            nextMonthView.setImageDrawable(nextMonthDrawable);
            nextMonthView.setClickable(true);
            nextMonthView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1 asks for the next month.
                    EventBusUtils.post(new DateMonthChangeEvent(1));
                }
            });
        } else {
            nextMonthView.setVisibility(View.INVISIBLE);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // titleMargin separates the title bar from the week bar below it.
        params.bottomMargin = titleMargin;
        addView(linearLayout, params);
    }

    /**
     * Returns null until initViews has run initTitleView.
     */
    public TextView getTitleTextView() {
        return titleTextView;
    }
}
