/*
 * Sales analysis screen that combines a date range, a bar chart and a tabbed ViewPager of
 * SalesAnalysisFragment pages. A new range comes from the start and end labels through a bottom
 * date dialog, or from the DateRangePop menu. Either way it is written into tv_start and tv_end,
 * posted as a DateRange event, and the pager jumps to the first tab. Results arrive as SalesReport
 * events in onEventMainThread, and only those tagged with tab 0 redraw the chart and the total.
 * Selecting a bar shows its date and amount, and deselecting clears the labels.
 */
package com.valnonia.store.salesanalysis;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.IBottomDateDialog;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.bean.businessherper.SalesAnalysis;
import com.valnonia.core.callback.DialogSelectionListener;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.model.DateRange;
import com.valnonia.core.model.SalesReport;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.FragmentTabAdapter;
import com.valnonia.store.popup.DateRangePop;
import com.valnonia.store.salesanalysis.chart.ChartHelper;
import com.valnonia.store.salesanalysis.fragment.SalesAnalysisFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SaleAnalysisActivity extends ValnoNiaActivity implements
        View.OnClickListener, OnChartValueSelectedListener, DialogSelectionListener {

    //销售分析首页
    private TextView tv_start;
    private TextView tv_end;
    private BarChart mBarChart;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    /**
     * Shared yyyy-MM-dd formatter created in setDatas. The pop callback and both select methods
     * use it, so setDatas must run before any date can be chosen.
     */
    private DateFormat dateFormat;
    private MagicIndicator magicIndicator;
    private ViewPager viewPagaer;
    private FragmentTabAdapter adapter;
    private List<Fragment> fragments;
    private DateRangePop datePopWindow;
    private TextView cesh_all_money;
    /**
     * Records which label opened the date dialog, because onSelected receives only the picked
     * date.
     */
    private boolean isEnd = false;
    /**
     * Chart rows from the latest tab-0 SalesReport, replaced on each such event.
     */
    private List<SalesAnalysis> dateList = new ArrayList<>();

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.sale_new_analysis_layout;
    }

    @Override
    public void afterViews() {
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        initDatePop();
        titleBarHelper.init("销售分析", true, StoreResources.DrawableRes2.caidan_fenxi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the range menu below the title-bar icon, 1.5dp lower after conversion to
                // pixels.
                datePopWindow.showAsDropDown(v, 0, DensityUtils.dip2px(getContext(), 1.5f));
            }
        });
        magicIndicator = (MagicIndicator) findViewById(StoreResources.IdRes2.magic_Indicator_newAnalysis);
        viewPagaer = (ViewPager) findViewById(StoreResources.IdRes2.viewpager);
        tv_start = (TextView) findViewById(StoreResources.IdRes2.tv_start);
        tv_end = (TextView) findViewById(StoreResources.IdRes2.tv_end);
        mBarChart = (BarChart) findViewById(StoreResources.IdRes2.chart);
        cesh_all_money = (TextView) findViewById(StoreResources.IdRes2.tv_gross_all);
        tv1 = (TextView) findViewById(StoreResources.IdRes2.tv1);
        tv2 = (TextView) findViewById(StoreResources.IdRes2.tv2);
        tv3 = (TextView) findViewById(StoreResources.IdRes2.tv3);
        ChartHelper.initChart(mBarChart, this);
        // Fills the default range into both labels, which the date dialogs and the select methods
        // later read.
        setDatas();
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        String[] title = getResources().getStringArray(StoreResources.ArrayRes2.saleAnalysis_title);
        fragments = new ArrayList<Fragment>();
        // Creates one fragment per title string, each with its tab index, so the pages line up
        // with the indicator's titles.
        for (int i = 0; i < title.length; i++) {
            fragments.add(SalesAnalysisFragment.newInstance(i));
        }
        adapter = new FragmentTabAdapter(getSupportFragmentManager(),
                fragments, title);
        viewPagaer.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter(Arrays.asList(title), viewPagaer));
        magicIndicator.setNavigator(commonNavigator);

        MagicIndicatorHelper.bind(magicIndicator, viewPagaer);
    }


    private void bindClickListeners() {
        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);
    }

    /**
     * The end is getPreDay of now, and the start is getAfterDay(end, -6), six days earlier. The
     * two labels therefore cover seven calendar days, counting both ends.
     */
    private void setDatas() {
        Date startDate;
        Date endDate;
        Date cu = new Date();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        endDate = DateUtils.getPreDay(cu);
        startDate = DateUtils.getAfterDay(endDate, -6);
        tv_start.setText(dateFormat.format(startDate));
        tv_end.setText(dateFormat.format(endDate));

    }

    private void initDatePop() {
        datePopWindow = new DateRangePop(this);
        // The pop supplies only a start date. The end is reset to the day before now, and then the
        // new range is posted.
        datePopWindow.setSucceedCallBackListener(new SuccessCallback<Date>() {
            @Override
            public void succeedCallBack(@Nullable Date data) {
                Date endDate;
                Date cu = new Date();
                endDate = DateUtils.getPreDay(cu);
                tv_start.setText(dateFormat.format(data));
                tv_end.setText(dateFormat.format(endDate));
                updateTimeEvent();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == StoreResources.IdRes2.tv_start) {
            isEnd = false;
            // The dialog opens on the label's current text and answers through onSelected, because
            // this activity is passed in as its listener.
            new IBottomDateDialog().createDialog(true, this, this, tv_start.getText().toString());

        } else if (id == StoreResources.IdRes2.tv_end) {
            isEnd = true;
            new IBottomDateDialog().createDialog(true, this, this, tv_end.getText().toString());

        }
    }

    @Override
    public void onSelected(DialogBean dialog) {
        // The picked value is cast to String and later parsed as yyyy-MM-dd by selectStartTime or
        // selectEndTime.
        String date = (String) dialog.getObj();
        if (isEnd) {
            selectEndTime(date);
        } else {
            selectStartTime(date);
        }
    }

    /**
     * Cancelling keeps the current range and posts nothing.
     */
    @Override
    public void onCancel() {

    }


    // 选择开始时间 默认计算一月之内时间
    public void selectStartTime(String time) {
        Date startDate = null;
        Date endDate = null;

        startDate = DateUtils.StringToDate(time, "yyyy-MM-dd");
        // 获取结束时间
        String endTime = tv_end.getText().toString().trim();
        // An empty end label stops here, so tv_start is not updated and no event is posted.
        if (!TextUtils.isEmpty(endTime)) {
            endDate = DateUtils.StringToDate(endTime, "yyyy-MM-dd");
        } else {
            return;
        }

        // 开始时间大于结束时间
        if (!DateUtils.compareDate(startDate, endDate)) { //大于结束时间
            endDate = DateUtils.getAfterDay(startDate, 30);
            if (DateUtils.dateLessToday(endDate)) {
                tv_end.setText(dateFormat.format(endDate));
            } else {
                Date yesterday = DateUtils.getAfterDay(new Date(), -1);
                tv_end.setText(dateFormat.format(yesterday));
            }
        } else {
            // The order is right but the range exceeds the month check, so a toast explains the
            // limit and the end moves to 30 days after the start.
            boolean isMoreOneMonth = DateUtils.timeStampMoreOneMonth(
                    startDate, endDate);
            if (isMoreOneMonth) {
                toastInfo(getResources().getString(StoreResources.ActivityIds.end_limit_time));
                endDate = DateUtils.getAfterDay(startDate, 30);
                tv_end.setText(dateFormat.format(endDate));
            }
        }

        // The start label is written only after the end is settled, so the posted range reads both
        // final values.
        tv_start.setText(time);

        updateTimeEvent();
    }

    // 选择结束时间 默认计算一月之内时间
    public void selectEndTime(String time) {
        Date startDate = null;
        Date endDate = null;
        endDate = DateUtils.StringToDate(time, "yyyy-MM-dd");
        // 获取开始时间
        String startTime = tv_start.getText().toString().trim();
        if (!TextUtils.isEmpty(startTime)) {
            startDate = DateUtils.StringToDate(startTime, "yyyy-MM-dd");
        } else {
            return;
        }

        // 开始时间大于结束时间
        if (!DateUtils.compareDate(startDate, endDate)) {
            startDate = DateUtils.getAfterDay(endDate, 0);
            tv_start.setText(dateFormat.format(startDate));
        } else {
            // If the range exceeds the month check, a toast is shown and the start moves back to
            // 30 days before the chosen end.
            boolean isTrue = DateUtils.timeStampMoreOneMonth(startDate, endDate);
            if (isTrue) {
                toastInfo(getResources().getString(StoreResources.ActivityIds.end_limit_time));
                startDate = DateUtils
                        .getAfterDay(endDate, -30);
                tv_start.setText(dateFormat.format(startDate));
            }

        }
        tv_end.setText(time);
        updateTimeEvent();
    }

    public void updateTimeEvent() {
        String startTimeStr = tv_start.getText().toString();
        String endTimeStr = tv_end.getText().toString();
        // The event carries the two label strings as they are, not Date objects.
        EventBusUtils.postSticky(new DateRange(startTimeStr,endTimeStr));
        // Jumps to the first tab without animation, since onEventMainThread only handles tab-0
        // reports and the chart should match the new range.
        viewPagaer.setCurrentItem(0,false);//时间选择处 默认加载第一个
    }


    //图表选择时间
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e != null) {
            try {
                // The entry's data is cast to SalesAnalysis. A wrong type or a failing getter
                // throws, the exception is only printed, and any label not yet set keeps its old
                // text.
                SalesAnalysis meDate = (SalesAnalysis) e.getData();
                tv1.setText(meDate.getDateStr());
                tv2.setText("¥ " + MoneyUtils.moneyToString(meDate.getTotalSaleAmount()));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    @Override
    public void onNothingSelected() {
        tv1.setText("");
        tv2.setText("");
        tv3.setText("");
        // Passing null removes any bar highlight left on the chart.
        mBarChart.highlightValues(null);
    }

    /**
     * Reports for other tabs are ignored. When StringUtils2.ListNotNull accepts the list the chart
     * is redrawn; otherwise the chart and the labels are cleared. The total label is set in both
     * cases.
     */
    public void onEventMainThread(SalesReport salesReport) {
        if (salesReport != null && salesReport.getCurrnetTab() == 0) {
            dateList = salesReport.getDatas();
            if (StringUtils2.ListNotNull(dateList)) {
                ChartHelper.setData(this, mBarChart, dateList);//柱状图数据
            } else {
                mBarChart.clear();
                tv1.setText("");
                tv2.setText("");
                tv3.setText("");
            }
            String money = StringUtils2.rahToStr(salesReport.getTotalAmout());//总额
            cesh_all_money.setText(money);
        }
    }
}
