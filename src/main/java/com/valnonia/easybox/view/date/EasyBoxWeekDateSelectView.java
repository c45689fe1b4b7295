/*
 * Week calendar picker view: reads title and value text styling from XML attributes, builds a
 * header row above the inherited grid, and fills that grid through WeekDateSelectAdapter. The
 * header shows the formatted date at the left and a free value text pushed to the right. As in the
 * month view, readAttributes has to run before initViews, since buildLayout reads its fields. Each
 * initGridViewAdapter call reloads the week data and rewrites the left title.
 */
package com.valnonia.easybox.view.date;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.widgets.date.DateSelectAdapter;
import com.valnonia.component.widgets.date.DateSelectHolder;
import com.valnonia.component.widgets.date.DateSelectView;
import com.valnonia.core.bean.DateObject;
import com.valnonia.easybox.EasyBoxResources;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class EasyBoxWeekDateSelectView extends DateSelectView<DateSelectHolder,DateObject> {

    /**
     * Pixels below the header row, kept at 12 unless the TitleMargin attribute is set.
     */
    private int titleMargin = 12; // 默认12px的间距
    private String titleFormat;
    private TextView titleText;
    private TextView valueText;
    private int titleColor;
    private float titleSize;
    private int valueColor;
    private float valueSize;
    private int paddingLeft;
    private int paddingRight;


    public EasyBoxWeekDateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the SimpleDateFormat pattern, which is null until readAttributes has run.
     */
    public String getTitleFormat() {
        return titleFormat;
    }

    @Override
    protected void readAttributes(TypedArray typedArray) {
        super.readAttributes(typedArray);

        // 日期格式
        titleFormat = "yyyy年MM月";
        if(typedArray.hasValue(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleFormat)){
            titleFormat = typedArray.getString(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleFormat);
        }
        // 标题颜色
        titleColor = typedArray.getColor(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleTextColor,0xff333333);
        // 标题尺寸
        float defaultDateSelectViewTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,14,getResources().getDisplayMetrics());
        // Title and value share the same 14dp fallback converted to pixels, e.g. 42px at density
        // 3.0.
        titleSize = typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleTextSize, defaultDateSelectViewTextSize);
        // title 两边的内边距
        paddingLeft = (int) (typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitlePaddingLeft,0));
        paddingRight = (int) (typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitlePaddingRight,0));

        // 值颜色
        valueColor = typedArray.getColor(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleValueTextColor,0xff333333);
        // 值尺寸
        valueSize = typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleValueTextSize, defaultDateSelectViewTextSize);


        // 标题底部间距
        if(typedArray.hasValue(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleMargin)){
            titleMargin = (int) typedArray.getDimension(EasyBoxResources.DateSelectViewStyleable.DateSelectView_DateSelectViewTitleMargin,16);
        }

    }

    @Override
    protected void initViews() {
        // The header is added before anything super.initViews adds, and titleText must exist
        // before refreshWeek formats into it.
        buildLayout();
        super.initViews();
    }

    @Override
    public void initGridViewAdapter(Calendar pCalendar, boolean isKeepSelect) {
        refreshWeek(pCalendar, isKeepSelect);
    }

    private void buildLayout(){
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setPadding(paddingLeft,0,paddingRight,0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);


        titleText = new TextView(getContext());
        titleText.setTextColor(titleColor);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With no weight, the title takes only its text width at the left.
        linearLayout.addView(titleText,titleLayout);

        valueText = new TextView(getContext());
        valueText.setTextColor(valueColor);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
        valueText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams vLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 hands the value all remaining width, and RIGHT gravity then puts its text
        // against the right edge.
        vLayout.weight=1;
        linearLayout.addView(valueText,vLayout);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin=titleMargin;
        addView(linearLayout,layoutParams);
    }

    /**
     * 标题右侧文字
     * */
    public void setValueText(String valueText){
        // The null checks let callers use these setters before the header is built, in which case
        // the call does nothing.
        if(this.valueText!=null){
            this.valueText.setText(valueText);
        }
    }

    /**
     * 标题左侧日期
     * */
    public void setTitleText(String titleTextValue){
        // A title set here is replaced by the formatted date on the next refreshWeek.
        if(titleText!=null){
            titleText.setText(titleTextValue);
        }
    }



    @Override
    protected DateSelectAdapter initAdapter() {
        return new WeekDateSelectAdapter(getContext(),this);
    }

    @Override
    public int getDateTextLayout() {
        return EasyBoxResources.LayoutRes2.adapter_week_date_select_easy_buy;
    }

    private void refreshWeek(Calendar pCalendar,boolean isKeepSelect) {
        // Keeps pCalendar as currentCalendar but gives the adapter a clone, so building the week
        // list cannot change the date formatted into the title. An existing adapter is cleared and
        // reused.
        currentCalendar=pCalendar;
        if (adapter != null) {
            adapter.removeAll();
        }else {
            adapter = initAdapter();
        }
        adapter.initWeekDataList((Calendar)pCalendar.clone(),isKeepSelect);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Uses titleFormat, so the default pattern shows only year and month even for a week.
        SimpleDateFormat sdf = new SimpleDateFormat(titleFormat);
        titleText.setText(sdf.format(currentCalendar.getTime()));
    }


}
