/*
 * A vertical date picker that reads colours, sizes and backgrounds from XML attributes. It lays
 * out a row of weekday labels above a seven-column grid and is the IDateSelectViewStyle its
 * DateSelectAdapter queries while binding cells. Attributes are read before views are built
 * because the week row uses the label text, colour and paddings. Subclasses create the adapter;
 * setCurrentSelect and setDateNow push dates into it, and the getters return null while there is
 * no adapter. Grid clicks pass the clicked cell's date to the ItemSelectListener, and an optional
 * ISetDateSelectViewStyle can take over styling of single cells.
 */
package com.valnonia.component.widgets.date;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.widgets.MyGridView;
import com.valnonia.core.bean.DateObject;

import java.util.Calendar;

public abstract class DateSelectView<V extends DateSelectHolder, D extends DateObject> extends LinearLayout implements AdapterView.OnItemClickListener, IDateSelectViewStyle<V, D> {
    /**
     * 一周的布局
     */
    private LinearLayout weekBar;

    /**
     * 显示日期的gridview
     */
    protected GridView gridView;

    /**
     * 日期的adapter
     */
    protected DateSelectAdapter<V, D> adapter;

    /**
     * 当前选中日期
     */
    protected Calendar currentCalendar;

    /**
     * adapter
     */
    public DateSelectAdapter<V, D> getAdapter() {
        return adapter;
    }

    /**
     * 选择监听器
     */
    private ItemSelectListener<D> onItemSelect;

    public void setOnItemSelect(ItemSelectListener<D> onItemSelect) {
        this.onItemSelect = onItemSelect;
    }


    /**
     * 当前选中时间
     */
    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    /**
     * 子控件日期样式
     */
    private ISetDateSelectViewStyle setDateSelectViewStyle;

    public void setDateSelectViewStyle(ISetDateSelectViewStyle setDateSelectViewStyle) {
        this.setDateSelectViewStyle = setDateSelectViewStyle;
    }

    /**
     * The only constructor here, taking the XML attribute set; it passes defStyle 0.
     */
    public DateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, ComponentResources.ChartViewStyleable.DateSelectView, defStyle, 0);

        readAttributes(a);

        // Every attribute has been copied into fields by now, because the TypedArray must not be
        // read after recycle.
        a.recycle();

        // Must follow readAttributes, because initWeekBar reads weekText, its colour, size and
        // paddings.
        initViews();
    }


    /**
     * 设置已选择的日期
     * @param dateObject 选中的日期
     */
    public void setCurrentSelect(D dateObject) {
        // currentCalendar is changed in place when present, with year, month and day set one field
        // at a time.
        if (currentCalendar != null) {
            currentCalendar.set(Calendar.YEAR, dateObject.getYear());
            currentCalendar.set(Calendar.MONTH, dateObject.getMonth());
            currentCalendar.set(Calendar.DATE, dateObject.getDate());
        }

        if (adapter != null) {
            // The selection is stored first and then every cell is rebound, so the selected style
            // moves to the new date.
            adapter.setCurrentSelect(dateObject);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置当期日期
     * @param dateObject 当前日期
     */
    public void setDateNow(D dateObject) {
        if (adapter != null) {
            // Does not redraw; call update() to rebind cells with the new date.
            adapter.setDateNow(dateObject);
        }
    }

    /**
     * 初始化布局
     */
    protected void initViews() {
        // addView appends in vertical order, so the week row sits above the grid.
        this.setOrientation(VERTICAL);
        initWeekBar();
        initGridView();
    }

    /**
     * 初始化周布局的文本
     */
    protected void initWeekBar() {
        // Labels are split on commas, and each takes weight 1 of a weightSum equal to their count,
        // so the columns are equal; the default seven start with Sunday to match the adapter's
        // Sunday-first rows and the 7-column grid.
        String[] data = weekText.split(",");
        int count = data.length;

        weekBar = new LinearLayout(getContext());
        weekBar.setId(weekBar.hashCode());
        // Pixel paddings are truncated to int.
        weekBar.setPadding(0, (int) weekBarPaddingTop, 0, (int) weekBarPaddingBottom);
        weekBar.setWeightSum(count);
        weekBar.setOrientation(HORIZONTAL);

        // One LayoutParams instance is shared by every label.
        LinearLayout.LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.CENTER;

        for (int i = 0; i < count; i++) {
            TextView weekTextView = new TextView(getContext());

            weekTextView.setTextColor(weekTextColor);
            weekTextView.setText(data[i]);
            weekTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,weekTextSize);
            weekTextView.setGravity(Gravity.CENTER);
            weekBar.addView(weekTextView, params);
        }

        LayoutParams selfParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(weekBar, selfParams);
    }

    /**
     * 初始化日期
     */
    protected void initGridView() {
        gridView = new MyGridView(getContext());
        // Seven columns, one per weekday, matching the rows the adapter builds.
        gridView.setNumColumns(7);
        gridView.setOnItemClickListener(this);
        // Transparent cache hint and selector, so cell highlighting comes only from the adapter's
        // styling.
        gridView.setCacheColorHint(Color.TRANSPARENT);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        LayoutParams selfParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(gridView, selfParams);
    }

    /**
     * 数据更新
     */
    public void update() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 当前日期
     */
    public D getDateNow() {
        // Null until an adapter is set, and likewise for getCurrentDate.
        return adapter != null ? adapter.getDateNow() :null;
    }

    /**
     * 选中的日期
     */
    public D getCurrentDate() {
        return adapter != null ? adapter.getCurrentSelect() :null;
    }


    /**
     * 抽象初始留起grid view adapter参数
     *
     * @param initDate 初始化时间
     * @param onInit   时候当前日期设置属性
     */
    public abstract void initGridViewAdapter(Calendar initDate, boolean onInit);

    // Custom attributes
    private String weekText;
    /**
     * Week label colour and label text size, the size in pixels.
     */
    private int weekTextColor;
    private float weekTextSize;
    /**
     * Padding above and below the week row in pixels; both default to 14dp.
     */
    private float weekBarPaddingTop;
    private float weekBarPaddingBottom;

    /**
     * Cell text colours for previous month, next month, the shown month, the selection and today,
     * handed to the adapter through the style getters below; all share the same default colour.
     */
    private int dateTextColorLast;
    private int dateTextColorNext;
    /**
     * Cell text size in pixels; the default is 14dp converted to pixels.
     */
    private float dateTextSize;
    private int dateTextColor;
    private int dateTextColorSelect;
    private int dateTextColorNow;

    /**
     * Backgrounds for today, plain cells and the selection, null unless the attribute is present.
     */
    private Drawable dateTextBackgroundNow;
    private Drawable dateTextBackground;
    private Drawable dateTextBackgroundSelect;

    protected void readAttributes(TypedArray a) {
        // Default labels, kept unless the attribute is set.
        weekText = "日,一,二,三,四,五,六";

        weekText = a.hasValue(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewWeekText) ?
                a.getString(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewWeekText):weekText;
        weekTextColor = a.getColor(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewWeekTextColor, 0xff333333);

        DisplayMetrics res_met = getResources().getDisplayMetrics();
        // COMPLEX_UNIT_PX returns the value unchanged, so the default week text size is 14 pixels,
        // not scaled by density.
        float defSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, res_met);
        weekTextSize = a.getDimension(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewWeekTextSize, defSize);

        // defSize is reused as 14dp in pixels, e.g. 28px at density 2, for both paddings and the
        // date text size default.
        defSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, res_met);
        weekBarPaddingTop = a.getDimension(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewWeekPaddingTop, defSize);
        weekBarPaddingBottom = a.getDimension(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewWeekPaddingBottom, defSize);

        dateTextColorLast = a.getColor(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextColorLast, 0xff333333);
        dateTextColorNext = a.getColor(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextColorNext, 0xff333333);
        dateTextSize = a.getDimension(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextSize, defSize);
        dateTextColor = a.getColor(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextColor, 0xff333333);
        dateTextColorSelect = a.getColor(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextColorSelect, 0xff333333);
        dateTextColorNow = a.getColor(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextColorNow, 0xff333333);

        // When an attribute is missing its field stays null, and the adapter then sets a null
        // background on those cells.
        if (a.hasValue(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextBackgroundNow)) {
            dateTextBackgroundNow = a.getDrawable(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextBackgroundNow);
        }
        if (a.hasValue(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextBackground)) {
            dateTextBackground = a.getDrawable(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextBackground);
        }
        if (a.hasValue(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextBackgroundSelect)) {
            dateTextBackgroundSelect = a.getDrawable(ComponentResources.ChartViewStyleable.DateSelectView_DateSelectViewDataTextBackgroundSelect);
        }
    }


    /**
     * Item点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Needs an adapter; the item is cast to D unchecked.
        DateObject object = adapter.getItem(position);
        if (onItemSelect != null) {
            onItemSelect.itemSelect((D) object);
        }
    }

    @Override
    public Drawable getDateBackgroundDrawable() {
        return dateTextBackground;
    }

    @Override
    public Drawable getDateBackgroundDrawableSelect() {
        return dateTextBackgroundSelect;
    }

    @Override
    public boolean setDateViewStyle(V dateSelectHolder, D dateObject) {
        // With no hook it returns false, so the adapter applies its default styling.
        return setDateSelectViewStyle !=null ? setDateSelectViewStyle.setDateViewStyle(dateSelectHolder, dateObject):false;
    }

    @Override
    public int getDateTextColor() {
        return dateTextColor;
    }

    @Override
    public int getDateTextColorSelect() {
        return dateTextColorSelect;
    }

    @Override
    public float getDateTextSize() {
        return dateTextSize;
    }

    @Override
    public int getDateTextColorLastMonth() {
        return dateTextColorLast;
    }

    @Override
    public int getDateTextColorNextMonth() {
        return dateTextColorNext;
    }

    @Override
    public int getDateTextColorNow() {
        return dateTextColorNow;
    }

    @Override
    public Drawable getDateBackgroundDrawableNow() {
        return dateTextBackgroundNow;
    }

    public Calendar getCurrentShownCalendar() {
        // Needs an adapter; reflects the period passed to its last init call.
        return adapter.getCalendarShown();
    }

    public DateObject getStartDay(){
        // First cell; in a month grid this is a previous-month day unless the month starts on a
        // Sunday, e.g. 25 Feb when March 2024 is shown.
        return (DateObject)adapter.getItem(0);
    }

    public DateObject getEndDay(){
        // Last cell, e.g. 6 Apr when March 2024 is shown; an empty adapter gives index -1.
        return (DateObject)adapter.getItem(adapter.getCount()-1);
    }


    /**
     * Returns a raw DateSelectAdapter, leaving the generic types to the subclass.
     */
    protected abstract DateSelectAdapter initAdapter();
}
