/*
 * Shows a sales-range report for a chosen date range as a pie chart of order counts per city, with
 * color and percentage tags beside it, plus a list of the same rows. afterViews builds the views,
 * sets a default range and calls loadReport, which requests rows for startDate and endDate and
 * hands them to showData or showNetworkError. Tapping a date opens a date dialog, and
 * endTimeSelected records which side is being edited. onSelected then adjusts the other side to
 * keep the span bounded, stores both dates and reloads. When rows exist, updatePieData builds the
 * slices and label beans, and populateLabels splits those labels between the two side containers.
 */
package com.valnonia.store.my.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.IBottomDateDialog;
import com.valnonia.component.widgets.MultiStateView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.callback.DialogSelectionListener;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.store.my.ChartLableBean;
import com.valnonia.core.bean.store.my.SalesRangeBean;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.DensityUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.NetworkUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.store.R;
import com.valnonia.store.my.adapter.SalesRangeAdapter;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 销售范围报表
 */
public class StoreSalesRangeActivity extends ValnoNiaActivity implements View.OnClickListener, DialogSelectionListener {
    /**
     * Request dates in yyyy-MM-dd form; after every change they are copied from the two date
     * views, and loadReport sends them.
     */
    private String startDate;
    private String endDate;
    /**
     * True when the end-date view opened the current dialog; onSelected reads it to decide which
     * date was picked.
     */
    private boolean endTimeSelected;
    /**
     * 选择的日期的日期：年月日格式
     */
    private DateFormat dateFormat;
    private ImageView backView;
    private TextView titleView;
    /**
     * 销售范围布局
     */
    private ListView listView;
    private TextView startTimeView;
    private TextView endTimeView;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private PieChart pieChart;
    /**
     * Fixed palette of ten colors filled by initColors; slice i takes entry i.
     */
    private List<Integer> colors = new ArrayList<>();
    private RelativeLayout chartLayout;
    /**
     * 容器
     */
    private MultiStateView stateView;
    /**
     * 数据为空的页面
     */
    private View emptyView;
    /**
     * 适配器
     */
    private SalesRangeAdapter adapter;

    @Override
    public int getViewId() {
        return R.layout.activity_store_sales_range;
    }

    @Override
    public void afterViews() {
        // Chart header inflated without a parent; it holds the pie chart and both tag containers
        // and becomes the list's first header, so it scrolls with the rows.
        View viewHeadChart = LayoutInflater.from(this).inflate(R.layout.store_salesrange_layout, null);
        listView = (ListView) findViewById(R.id.listview);
        if (viewHeadChart != null) {
            chartLayout = (RelativeLayout) viewHeadChart.findViewById(R.id.rl_chart);
            //饼状图左侧底布局
            leftContainer = (LinearLayout) viewHeadChart.findViewById(R.id.ll_contanierLeft);
            pieChart = (PieChart) viewHeadChart.findViewById(R.id.mPieChart);
            //饼状图右侧底布局
            rightContainer = (LinearLayout) viewHeadChart.findViewById(R.id.ll_contanierRight);
            listView.addHeaderView(viewHeadChart);
        }
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(getResources().getString(R.string.store_sales_range_title));
        stateView = (MultiStateView) findViewById(R.id.common_multi_state_view);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);
        initEmptyView();
        backView.setOnClickListener(this);
        // Added after the chart header, so it sits between the chart and the rows.
        View headview = LayoutInflater.from(this).inflate(R.layout.item_chart_sales_range_top, listView, false);
        listView.addHeaderView(headview);
        adapter = new SalesRangeAdapter(this);
        listView.setAdapter(adapter);
        stateView.setIsshowContentView(false);
        // initDates must run before loadReport because it sets the dates the request sends;
        // initPieChart fills the palette that updatePieData indexes into.
        initDates();
        initPieChart();
        loadReport();

    }

    /***
     * 数据为空页面
     */
    private void initEmptyView() {
        emptyView = findViewById(R.id.v_empty);
        TextView contentTextView = (TextView) emptyView.findViewById(R.id.tv_text_lable);
        TextView buttonView = (TextView) emptyView.findViewById(R.id.tv_button);
        contentTextView.setText("暂无数据");
        contentTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.store_notice_history_empty, 0, 0);
        buttonView.setVisibility(View.GONE);

    }

    private void initPieChart() {
        // Library percent mode; value text is switched off later, and the side tags show
        // percentages computed in updatePieData.
        pieChart.setUsePercentValues(true);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.setExtraOffsets(5, 0, 5, 0);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);



        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // 半径
        pieChart.setHoleRadius(40f);
        // Same radius as the hole, so no translucent ring is visible around it.
        pieChart.setTransparentCircleRadius(40f);

        pieChart.setDrawCenterText(false);

        // A start angle of -90 degrees puts the first slice at the top.
        pieChart.setRotationAngle(-90);
        // 触摸旋转
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setFormSize(12f);// 设置比例块大小
        l.setXEntrySpace(1f);
        l.setYEntrySpace(2f);

        l.setWordWrapEnabled(true);

        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        // The built-in legend is off; populateLabels draws the city tags in the side containers
        // instead.
        l.setEnabled(false);
        initColors();
    }

    private void initColors() {
        int colorBlue = getContext().getResources().getColor(R.color.palatinate_blue);
        int colorBlue2 = getContext().getResources().getColor(R.color.muddy_waters);
        int colorGreen = getContext().getResources().getColor(R.color.aqua);
        int colorGreen1 = getContext().getResources().getColor(R.color.free_speech_green);
        int colorPink = getContext().getResources().getColor(R.color.pink_flamingo);
        int colorRed = getContext().getResources().getColor(R.color.tree_poppy);
        int colorPurple = getContext().getResources().getColor(R.color.vivid_violet);
        int colorRed1 = getContext().getResources().getColor(R.color.scarlet);
        int colorYellow = getContext().getResources().getColor(R.color.daffodil);
        int colorYellow1 = getContext().getResources().getColor(R.color.gray);

        // The order of these adds sets which color each slice gets: slice 0 takes the first one
        // added.
        colors.add(colorBlue);
        colors.add(colorBlue2);
        colors.add(colorGreen);
        colors.add(colorGreen1);
        colors.add(colorPink);
        colors.add(colorRed);
        colors.add(colorPurple);
        colors.add(colorRed1);
        colors.add(colorYellow);
        colors.add(colorYellow1);
    }

    private void initDates() {
        Date now = new Date();
        // Same pattern that onSelected uses to parse view text, so the displayed and parsed dates
        // match.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date preDay = DateUtils.getPreDay(now);
        // The start is preDay moved by -6 days through getAfterDay, giving a seven-day default
        // window that ends on preDay.
        Date afterDay = DateUtils.getAfterDay(preDay, -6);
        String startDate = dateFormat.format(afterDay);
        String endDate = dateFormat.format(preDay);
        startTimeView.setText(startDate);
        endTimeView.setText(endDate);
        // The fields mirror the view text, so the first request uses the displayed range.
        this.startDate = dateFormat.format(afterDay);
        this.endDate = dateFormat.format(preDay);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
    }

    /**
     * 加载
     */
    private void loadReport() {
        // Without a saved token, no request is made and the page stays as it is.
        String token = AppPreferences.getToken(getContext());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The request ends in onSuccess, which passes the rows to showData, or in onError, which
        // shows the retry view after the base handling.
        DataCallback callback = new DataCallback<CommonListMode<SalesRangeBean>>(new CommonListMode<SalesRangeBean>(new SalesRangeBean()), this) {
            @Override
            public void onSuccess(CommonListMode<SalesRangeBean> data, int totalItems) {
                List<SalesRangeBean> list = data.getRows();
                showData(list);
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                showNetworkError();
            }
        };
        // Each call sends the current startDate and endDate, and its result replaces whatever is
        // shown.
        ApiManager.getInstance().getIMyInfoNetApi(callback).getSalesScopeReport(getToken(), startDate, endDate);
    }

    /**
     * 显示数据
     *
     * @param list
     */
    private void showData(List<SalesRangeBean> list) {
        // Null and empty lists are handled alike: the chart and list are hidden, the empty view is
        // shown and the adapter is cleared.
        if (list != null && list.size() > 0) {
            //有数据时
            chartLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.replaceData(list);
            updatePieData(list);
        } else {
            //无数据时
            chartLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Clearing the adapter stops rows from an earlier range from staying visible.
            adapter.replaceData(new ArrayList<SalesRangeBean>());
        }
        // State 0 is set after either branch, while showNetworkError sets state 1.
        stateView.setViewState(0);

    }

    /**
     * 显示网络错误提示
     */
    private void showNetworkError() {
        // stateView is assigned in afterViews; before that, this method does nothing.
        if (stateView != null) {
            stateView.setViewState(1);
            stateView.setCustomErrorView(R.drawable.no_network, getString(R.string.no_network), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A retry tap reloads only when a network is connected; otherwise it shows a
                    // toast and leaves the error view in place.
                    if (!NetworkUtils.isNetworkConnected(getContext())) {
                        ToastUtils.toastShow(StoreSalesRangeActivity.this.getContext(), getString(R.string.no_network), R.drawable.tip_info_xhdip);
                    } else {
                        loadReport();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // endTimeSelected is set before the dialog opens; the dialog is prefilled with that view's
        // text and reports back through onSelected on this activity.
        if (id == R.id.tv_start_time) {//打开开始时间
            endTimeSelected = false;
            IBottomDateDialog dateDialog = new IBottomDateDialog();
            dateDialog.createDialog(true, this, this, startTimeView.getText().toString());
        } else if (id == R.id.tv_end_time) {//打开结束时间
            endTimeSelected = true;
            IBottomDateDialog dateDialog = new IBottomDateDialog();
            dateDialog.createDialog(true, this, this, endTimeView.getText().toString());
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onSelected(DialogBean dialogBean) {
        // The dialog's object is cast to String and parsed as yyyy-MM-dd.
        String date = (String) dialogBean.getObj();
        if (endTimeSelected) {//结束时间
            // End date picked. If the start is earlier and DateUtils reports a span over a month,
            // the start moves to 30 days before the new end. If the start is not earlier, the
            // start becomes the end day itself.
            Date time = DateUtils.StringToDate(date, "yyyy-MM-dd");
            String s = startTimeView.getText().toString().trim();
            // If the start view is empty, nothing is stored or reloaded, so the pick is dropped.
            if (!TextUtils.isEmpty(s)) {
                Date start = DateUtils.StringToDate(s, "yyyy-MM-dd");
                if (start.compareTo(time) < 0) {//开始时间小于结束时间
                    boolean timeMoreThanOneMonth = DateUtils.timeStampMoreOneMonth(start, time);
                    if (timeMoreThanOneMonth) {
                        //如果时间跨度大于一个月，开始时间设为结束时间前30天
                        int days = -30;
                        time = DateUtils.getAfterDay(time, days);
                        startTimeView.setText(dateFormat.format(time));
                    }

                } else {
                    // An offset of 0 makes the start the same day as the picked end, giving a
                    // one-day range.
                    startTimeView.setText(dateFormat.format(DateUtils.getAfterDay(time, 0)));
                }
                endTimeView.setText(date);
                // The fields are read back from the views, so they hold exactly what is displayed.
                this.startDate = startTimeView.getText().toString();
                this.endDate = endTimeView.getText().toString();
                LogUtil.d("StartTime" + startTimeView.getText().toString());
                LogUtil.d("EndTime" + endTimeView.getText().toString());
                loadReport();
            }

        } else {
            // Start date picked. A span over a month pulls the end to start + 30 days. If the
            // start is not before the end, the end becomes start + 30 days, replaced by the day
            // before now when dateLessToday returns false.
            Date time = DateUtils.StringToDate(date, "yyyy-MM-dd");
            String s = endTimeView.getText().toString().trim();
            if (!TextUtils.isEmpty(s)) {
                Date end = DateUtils.StringToDate(s, "yyyy-MM-dd");
                if (time.compareTo(end) < 0) {//开始时间小于结束时间
                    boolean timeMoreThanOneMonth = DateUtils.timeStampMoreOneMonth(time, end);
                    if (timeMoreThanOneMonth) {
                        //如果时间跨度大于一个月，结束时间设为开始时间后30天
                        int days = 30;
                        time = DateUtils.getAfterDay(time, days);
                        endTimeView.setText(dateFormat.format(time));
                    }

                } else {
                    int days = 30;
                    Date day = DateUtils.getAfterDay(time, days);
                    // Holds now moved by -1 day; it is the upper bound for the end date in this
                    // branch.
                    Date today = DateUtils.getAfterDay(new Date(), -1);
                    if (!DateUtils.dateLessToday(day)) {
                        day = today;
                    }
                    endTimeView.setText(dateFormat.format(day));
                }
                startTimeView.setText(date);
                this.startDate = startTimeView.getText().toString();
                this.endDate = endTimeView.getText().toString();
                LogUtil.d("StartTime" + startTimeView.getText().toString());
                LogUtil.d("EndTime" + endTimeView.getText().toString());
                loadReport();
            }
        }

    }

    /**
     * Cancelling keeps both dates and does not reload.
     */
    @Override
    public void onCancel() {
    }


    /**
     * 更新Pie图表数据
     */
    private void updatePieData(List<SalesRangeBean> list) {
        // Total order count over all rows; each slice's share is its count divided by this total.
        int count = 0;
        // This local list shadows the palette field and collects the per-slice colors given to the
        // data set; this.colors itself is not changed.
        List<Integer> colors = new ArrayList<>();//颜色集合

        List<PieEntry> pieValues = new ArrayList<>();
        List<String> xVals = new ArrayList<>();
        List<ChartLableBean> labelBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            count += list.get(i).getOrderCount();
        }
        //用来计算最后一项的百分比
        float cumulativePercent = 0;
        for (int i = 0; i < list.size(); i++) {
            SalesRangeBean rangeBean= list.get(i);
            xVals.add(rangeBean.getCityName());
            // The slice value is the order count, and the bean is attached as entry data so
            // CityNameFormatter can read its city name.
            PieEntry value = new PieEntry(rangeBean.getOrderCount(), "",rangeBean);
            pieValues.add(value);
            ChartLableBean labelBean = new ChartLableBean();
            // Past the tenth slice, the pie reuses the first palette color while the tag square
            // gets 0, which is fully transparent as an Android color int.
            if (this.colors.size() > i) {
                colors.add(this.colors.get(i));
                labelBean.setColor(this.colors.get(i));
            } else {
                //防止出现数组越界异常
                colors.add(this.colors.get(0));
                labelBean.setColor(0);
            }
            //获取所在地区所占总和的百分比
            float percent = (float) rangeBean.getOrderCount() / (float) count;
            //最后一项的比例为100减去之前各项的累计
            if (i < list.size() - 1) {
                // Every item but the last is rounded to two decimals and added up; the last takes
                // the remainder, so the tags sum to 100. Example: counts 3, 2, 2 give a total of
                // 7, so 42.857 becomes 42.86, 28.571 becomes 28.57, and the last is 100 − 71.43 =
                // 28.57.
                percent = formatfloat(percent * 100);
                labelBean.setPercent(formatPercent(percent));
                cumulativePercent += percent;//累计之前各项的比例
            } else {
                // The remainder is not passed through formatfloat, but formatPercent still prints
                // two decimals; a single-row list comes straight here and shows 100.00 %.
                percent = 100 - cumulativePercent;
                labelBean.setPercent(formatPercent(percent));
            }
            labelBean.setText(list.get(i).getCityName());
            labelBeans.add(labelBean);
        }
        PieDataSet set = new PieDataSet(pieValues, "Election Results");
        colors.add(ColorTemplate.getHoloBlue());
        set.setColors(colors);
        // 设置x轴名称偏移量
        set.setValueLinePart1OffsetPercentage(80f);
        PieData data = new PieData(set);

        // The formatter yields city names, but value drawing is turned off below, so nothing is
        // drawn on the slices.
        data.setValueFormatter(new CityNameFormatter());

        data.setValueTextSize(11f);
        data.setValueTextColor(getContext().getResources().getColor(R.color.common_font_d_gray));
        pieChart.setData(data);
        // 不显示数据对应的Label
        pieChart.setDrawSliceText(false);
        // Value text is disabled on each data set after setData, so no numbers or names are drawn
        // on the pie.
        for (IPieDataSet mults : pieChart.getData().getDataSets()) {
            mults.setDrawValues(false);
        }
        // undo all highlights
        pieChart.highlightValues(null);

        // Redraws after the data is replaced; the tags are then rebuilt in the same item order as
        // the slices.
        pieChart.invalidate();
        //标签刷新
        populateLabels(labelBeans);
    }

    /**
     * 动态变化饼图左右标签
     */
    private void populateLabels(List<ChartLableBean> list) {
        //移除所有元素
        leftContainer.removeAllViews();
        // Both containers are emptied first, so repeated loads don't stack tags from earlier
        // ranges.
        rightContainer.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            //前5项放在右侧，其余放在左侧
            if (i < 5) {
                // Items 0–4 go to the right column and items 5 and up to the left, each in list
                // order; for example, seven cities put five on the right and two on the left.
                addTagView(rightContainer, R.layout.item_chart_right_tag, list.get(i));
            } else {
                addTagView(leftContainer, R.layout.item_chart_left_tag, list.get(i));
            }
        }
    }

    private void addTagView(LinearLayout Layout, int layoutRes, ChartLableBean labels) {
        // Each tag is inflated from the given layout without a parent, then filled with the city
        // name, the percent text and the slice color as the square's background.
        View contentView = LayoutInflater.from(this).inflate(layoutRes, null);
        TextView cityNameText = (TextView) contentView.findViewById(R.id.tv_cityName_tag);
        TextView percentageText = (TextView) contentView.findViewById(R.id.tv_city_percentage);
        TextView squareText = (TextView) contentView.findViewById(R.id.tv_tag_square);
        cityNameText.setText(labels.getText());
        percentageText.setText(labels.getPercent());
        squareText.setBackgroundColor(labels.getColor());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DensityUtils.dip2px(getContext(), 6);
        params.setMargins(0, 0, 0, margin);
        Layout.addView(contentView);
    }

    /**
     * 将百分比格式化为两位小数加" %"，如：99.99 %
     *
     * @param percent
     * @return
     */
    private String formatPercent(float percent) {
        // The pattern keeps at least one integer digit and exactly two decimals, so 5f becomes
        // "5.00 %" and 42.857f becomes "42.86 %".
        DecimalFormat format = new DecimalFormat("###,###,##0.00");
        String percentStr = format.format(percent) + " %";
        return percentStr + "";
    }

    /**
     * 四舍五入保留两位小数
     *
     * @param f
     * @return
     */
    public static float formatfloat(float f) {
        // Scales by 100, rounds to the nearest whole number with Math.round, then divides back:
        // 12.3456 becomes 1234.56, then 1235, then 12.35.
        return (float) Math.round(f * 100) / 100;
    }


}
