/*
 * Drives a three-tab sales-analysis screen whose date range, set by two date pickers or a preset
 * popup, is copied into every tab fragment before a tab is refreshed. Tabs are switched through a
 * ViewPager that hosts fragment views directly, with a sliding cursor and label colors tracking
 * the page. Sales rows and footer text come in through the public setDatas, refreshChart and
 * setBottomData. refreshChart draws every row after the first as a bar, and a tapped bar fills the
 * footer from the same list with its index shifted back by one.
 */
package com.valnonia.ui.salereport.activity;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.valnonia.R;
import com.valnonia.component.widgets.IBottomDateDialog;
import com.valnonia.core.callback.DialogSelectionListener;
import com.valnonia.core.bean.DialogBean;
import com.valnonia.core.bean.businessherper.SalesAnalysis;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.store.salesanalysis.chart.WanValueFormatter;
import com.valnonia.ui.salereport.adapter.DateRangeAdapter;
import com.valnonia.ui.salereport.fragment.SalesTabFragment;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaleAnalysisActivity extends AbstractFragmentActivity implements View.OnClickListener,
    OnChartValueSelectedListener, DialogSelectionListener {

  private FragmentManager fragmentManager;
  private RelativeLayout tab0Layout;
  private RelativeLayout tab1Layout;
  private RelativeLayout tab2Layout;
  private TextView tab0Label;
  private TextView tab1Label;
  private TextView tab2Label;
  private TextView tab0Dot;
  private TextView tab1Dot;
  private TextView tab2Dot;
  private ImageView cursorImage;
  private ViewPager viewPager;
  /**
   * Built once in initPager with tab indexes 0 to 2; position in this list equals ViewPager page
   * and tab number.
   */
  private ArrayList<SalesTabFragment> fragments;
  private BarChart barChart;
  // header
  private TextView startDateView;
  private TextView endDateView;

  // footer
  private TextView selectedDateView;
  private TextView selectedSaleView;
  private TextView selectedTotalView;
  private TextView grossAllView;
  private Typeface typeface;
  private ImageView headRightImage;
  private LinearLayout rightIconLayout;
  /**
   * Overwritten in initListeners with the current date formatted as yyyy-MM-dd.
   */
  private String todayString = "2016-05-05";
  /**
   * Shared yyyy-MM-dd formatter; it is created in initListeners, so any date formatting before
   * that call would hit null.
   */
  private DateFormat dateFormat;
  // 日期范围选择
  Boolean selectingEnd = false;
  /**
   * One footer text per tab, indexed like fragments; a null entry leaves the footer unchanged when
   * that tab is selected.
   */
  public String[] tabBottomData = new String[3];
  /**
   * Index 0 is never drawn; bar x index n shows row n + 1.
   */
  private List<SalesAnalysis> salesList = new ArrayList<SalesAnalysis>();
  private List<String> rangeLabels = new ArrayList<String>();
  private DateRangeAdapter popupAdapter;
  private PopupWindow popupWindow;

  public void setDatas(List<SalesAnalysis> datas) {
    salesList = datas;
  }

  /**
   * Last page reported by onPageSelected; the cursor math and the refresh decisions after a date
   * change both read it.
   */
  public int selectedTab = 0;

  /**
   * The order matters: fragmentManager and the date texts are set in initListeners, and initPager
   * needs the manager to instantiate pages. updateFragmentDates needs both the fragments and those
   * texts. showDialog is paired with closeDialog at the end of refreshChart.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sale_analysis_layout);
    initTitleBarWithTitle("销售分析");
    initViews();
    initListeners();
    initCursor();
    initPager();
    updateFragmentDates();
    showDialog();
    setupChart();
  }

  /**
   * Sizes the cursor to a third of the screen width, one slot per tab; a 1080 px wide screen gives
   * 360 px. onPageScrolled later moves it by whole multiples of this width.
   */
  private void initCursor() {
    Display currDisplay = getWindow().getWindowManager().getDefaultDisplay();//获取屏幕当前分辨率
    DisplayMetrics dm = new DisplayMetrics();
    currDisplay.getMetrics(dm);
    int screenW = dm.widthPixels;
    int avgW = screenW / 3;
    LinearLayout.LayoutParams curP = (LinearLayout.LayoutParams) cursorImage.getLayoutParams();
    curP.width = avgW;
    cursorImage.setLayoutParams(curP);
  }

  private void initViews() {
    headRightImage = (ImageView) findViewById(R.id.head_right_imageview);
    rightIconLayout = (LinearLayout) findViewById(R.id.ll_rightIv);
    headRightImage.setImageDrawable(getResources().getDrawable(R.drawable.caidan_fenxi));
    headRightImage.setVisibility(View.VISIBLE);
    startDateView = (TextView) findViewById(R.id.tv_start);
    endDateView = (TextView) findViewById(R.id.tv_end);

    barChart = (BarChart) findViewById(R.id.chart);
    selectedDateView = (TextView) findViewById(R.id.tv1);
    selectedSaleView = (TextView) findViewById(R.id.tv2);
    selectedTotalView = (TextView) findViewById(R.id.tv3);

    tab0Layout = (RelativeLayout) findViewById(R.id.rl_tab0);
    tab0Label = (TextView) findViewById(R.id.tv_tab0);
    tab0Dot = (TextView) findViewById(R.id.tv_dot0);

    tab1Layout = (RelativeLayout) findViewById(R.id.rl_tab1);
    tab1Label = (TextView) findViewById(R.id.tv_tab1);
    tab1Dot = (TextView) findViewById(R.id.tv_dot1);

    tab2Layout = (RelativeLayout) findViewById(R.id.rl_tab2);
    tab2Label = (TextView) findViewById(R.id.tv_tab2);
    tab2Dot = (TextView) findViewById(R.id.tv_dot2);

    cursorImage = (ImageView) findViewById(R.id.cursor);
    viewPager = (ViewPager) findViewById(R.id.viewpager);

    grossAllView = (TextView) findViewById(R.id.tv_gross_all);
  }

  private void initListeners() {
    // header
    startDateView.setOnClickListener(this);
    endDateView.setOnClickListener(this);

    tab0Layout.setOnClickListener(this);
    tab1Layout.setOnClickListener(this);
    tab2Layout.setOnClickListener(this);
    rightIconLayout.setOnClickListener(this);

    // 初始化时间段
    Date date = new Date();
    // Defaults the range to seven dates ending at the day returned by getPreDay, using the same -6
    // offset as the first popup choice.
    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    todayString = dateFormat.format(date);
    Date preDate = DateUtils.getPreDay(date);
    Date afterDate = DateUtils.getAfterDay(preDate, -6);
    startDateView.setText(dateFormat.format(afterDate));
    endDateView.setText(dateFormat.format(preDate));

    // The order of these labels must match the positions handled in the popup's item click switch.
    rangeLabels.add("近7天");
    rangeLabels.add("近15天");
    rangeLabels.add("近30天");
    popupAdapter = new DateRangeAdapter(rangeLabels, this);
    fragmentManager = getSupportFragmentManager();
  }

  /**
   * Each fragment learns its tab from the tabIndex argument. A limit of 2 with three pages keeps
   * every page alive, so destroyItem is seldom reached.
   */
  private void initPager() {
    fragments = new ArrayList<SalesTabFragment>();
    for (int i = 0; i < 3; i++) {
      SalesTabFragment fragment = new SalesTabFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("tabIndex", i);
      fragment.setArguments(bundle);
      fragments.add(fragment);
    }
    fragments.get(0).setTitleData(new SalesAnalysis("日期", -1l, 0.0));
    fragments.get(1).setTitleData(new SalesAnalysis("商品分类", -2l, 0.0));
    fragments.get(2).setTitleData(new SalesAnalysis("商品名称", -3l, 0.0));
    viewPager.setAdapter(new SalesPagerAdapter(fragments));
    viewPager.setOffscreenPageLimit(2);
    viewPager.setCurrentItem(0);
    updateTabColors(0);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams curP = (LinearLayout.LayoutParams) cursorImage.getLayoutParams();
        int imgWidth = cursorImage.getWidth();
        // Two cases move the cursor. With selectedTab 0, position 0 and offset 0.5 at 360 px
        // width, the margin is 180. With selectedTab 1, position 0 and offset 0.25, it is 360 -
        // 360 * 0.75 = 90. If position is above selectedTab, the margin is left as it was.
        if (selectedTab == position) {//从一个tab到另一个 三种情况
          curP.leftMargin = (int) (imgWidth * positionOffset + selectedTab * imgWidth);
        } else if (selectedTab > position) {
          curP.leftMargin = (int) (selectedTab * imgWidth - imgWidth * (1 - positionOffset));
        }
        cursorImage.setLayoutParams(curP);
      }

      @Override public void onPageSelected(int position) {
        // Selecting a page refreshes its fragment with true. That differs from the refresh(false)
        // used after date changes.
        selectedTab = position;
        updateTabColors(selectedTab);
        SalesTabFragment tabFragment = fragments.get(selectedTab);
        fragments.get(selectedTab).refresh(true);
        String tabData = tabBottomData[selectedTab];
        if (tabData != null) {
          setBottomData(tabData);
        }
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
  }

  /**
   * The selected label gets 0xffff4900 and the other two 0xff444444; position values outside 0 to
   * 2 grey out all three.
   */
  private void updateTabColors(int position) {
    tab0Label.setTextColor(position == 0 ? 0xffff4900 : 0xff444444);
    tab1Label.setTextColor(1 == position ? 0xffff4900 : 0xff444444);
    tab2Label.setTextColor(2 == position ? 0xffff4900 : 0xff444444);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_rightIv:
        showRangePopup();
        break;
      case R.id.rl_tab0:
        // Jumps without animation; onPageSelected still fires when the page actually changes.
        viewPager.setCurrentItem(0, false);
        break;
      case R.id.rl_tab1:
        viewPager.setCurrentItem(1, false);
        break;
      case R.id.rl_tab2:
        viewPager.setCurrentItem(2, false);
        break;
      case R.id.tv_start:
        // Records which end of the range the shared dialog callback onSelected should update.
        selectingEnd = false;
        IBottomDateDialog dialog1 = new IBottomDateDialog();
        dialog1.createDialog(true, SaleAnalysisActivity.this, SaleAnalysisActivity.this,
            startDateView.getText().toString());
        break;
      case R.id.tv_end:
        selectingEnd = true;
        IBottomDateDialog dialog2 = new IBottomDateDialog();
        dialog2.createDialog(true, SaleAnalysisActivity.this, SaleAnalysisActivity.this,
            endDateView.getText().toString());
        break;
    }
  }

  /**
   * The picked date goes to the side chosen by selectingEnd, and the opposite side is adjusted
   * from the result of compareDate and timeStampMoreOneMonth. Nothing changes if the other view is
   * empty.
   */
  @Override public void onSelected(DialogBean reason) {
    String selectDate = (String) reason.getObj();
    if (selectingEnd) {
      Date selectDateTime = DateUtils.StringToDate(selectDate, "yyyy-MM-dd");
      String startDate = startDateView.getText().toString().trim();
      if (TextUtils.isEmpty(startDate)) {
        return;
      }
      Date startDateTime = DateUtils.StringToDate(startDate, "yyyy-MM-dd");
      // When compareDate reports false, the start is set to the picked end date itself (offset 0).
      if (!DateUtils.compareDate(startDateTime, selectDateTime)) {
        //起始比结束时间晚，调整起始时间
        startDateView.setText(dateFormat.format(DateUtils.getAfterDay(selectDateTime, 0)));
      } else {
        if (DateUtils.timeStampMoreOneMonth(startDateTime, selectDateTime)) {
          toast("开始时间与结束时间超出31天");
          // A span judged over a month pulls the start back to 30 days before the new end.
          startDateView.setText(dateFormat.format(DateUtils.getAfterDay(selectDateTime, -30)));
        }
      }
      endDateView.setText(selectDate);
      updateFragmentDates();
      // setCurrentItem below fires onPageSelected, and its refresh, only when the page changes, so
      // tab 0 is refreshed here when it is already current.
      if (selectedTab == 0) {
        fragments.get(0).refresh(false);
      }
      viewPager.setCurrentItem(0, false);
    } else {
      Date selectDateTime = DateUtils.StringToDate(selectDate, "yyyy-MM-dd");
      String endDate = endDateView.getText().toString().trim();
      if (TextUtils.isEmpty(endDate)) {
        return;
      }
      Date endDateTime = DateUtils.StringToDate(endDate, "yyyy-MM-dd");
      if (!DateUtils.compareDate(selectDateTime, endDateTime)) {
        //起始比结束时间晚，调整结束时间
        Date plusDate = DateUtils.getAfterDay(selectDateTime, 30);
        Date today = DateUtils.getAfterDay(new Date(), -1);
        endDateView.setText((!DateUtils.dateLessToday(plusDate)) ? dateFormat.format(today)
            : dateFormat.format(plusDate));
      } else {
        if (DateUtils.timeStampMoreOneMonth(selectDateTime, endDateTime)) {
          toast("开始时间与结束时间超出31天");
          // Over a month, the end is cut to 30 days after the picked start.
          endDateView.setText(dateFormat.format(DateUtils.getAfterDay(selectDateTime, 30)));
        }
      }
      startDateView.setText(selectDate);
      updateFragmentDates();
      if (selectedTab == 0) {
        fragments.get(0).refresh(false);
      }
      viewPager.setCurrentItem(0, false);
    }
  }

  /**
   * Pages are fragment views rather than fragment objects: instantiateItem returns the view, which
   * is why isViewFromObject compares by identity.
   */
  public class SalesPagerAdapter extends PagerAdapter {

    private List<SalesTabFragment> tabFragments;

    public SalesPagerAdapter(List<SalesTabFragment> tabs) {
      tabFragments = tabs;
    }

    @Override public int getCount() {
      return tabFragments.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Only detaches the view; the fragment stays added to the manager and is reused the next
      // time the page is instantiated.
      container.removeView(tabFragments.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      Fragment currentFragment = tabFragments.get(position);
      // Adds the fragment without a container and runs the transaction at once, so getView is
      // available on the next line instead of after a later frame.
      if (!currentFragment.isAdded()) {
        FragmentTransaction transaction =
            fragmentManager.beginTransaction();
        transaction.add(currentFragment, currentFragment.getClass().getSimpleName());
        transaction.commit();
        fragmentManager.executePendingTransactions();
      }
      // A view that still has a parent is already in the pager; adding it again would throw.
      if (currentFragment.getView().getParent() == null) {
        container.addView(currentFragment.getView());
      }
      return currentFragment.getView();
    }
  }

  /**
   * Cancelling the date dialog leaves both dates as they were.
   */
  @Override public void onCancel() {
  }

  private void showRangePopup() {
    View view = View.inflate(this, R.layout.layout_pop, null);
    ListView mListView = (ListView) view.findViewById(R.id.lv_pop);
    mListView.setAdapter(popupAdapter);
    if (popupWindow == null) {
      // The popup is created once and reused on later calls.
      popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
    }
    popupWindow.setAnimationStyle(R.style.popupAnimation);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    // A background is set so the popup dismisses on outside touches on platforms that need one.
    popupWindow.setBackgroundDrawable(new ColorDrawable(0));

    int[] location = new int[2];

    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Date date = new Date();
        Date preDate = DateUtils.getPreDay(date);
        Date startDate = null;
        // Positions follow rangeLabels. The offsets -6, -14 and -29 from the preDate anchor pair
        // with the 7, 15 and 30 in the labels at those positions. The end date is always that
        // anchor.
        switch (position) {
          case 0:
            startDate = DateUtils.getAfterDay(preDate, -6);
            break;
          case 1:
            startDate = DateUtils.getAfterDay(preDate, -14);
            break;
          case 2:
            startDate = DateUtils.getAfterDay(preDate, -29);
            break;
        }

        startDateView.setText(dateFormat.format(startDate));
        endDateView.setText(dateFormat.format(preDate));
        updateFragmentDates();
        // Same refresh rule as in onSelected: tab 0 is refreshed directly only when setCurrentItem
        // will not trigger onPageSelected.
        if (selectedTab == 0) {
          fragments.get(0).refresh(false);
        }
        viewPager.setCurrentItem(0, false);
        popupWindow.dismiss();
      }
    });
    headRightImage.getLocationOnScreen(location);
    popupWindow.showAsDropDown(headRightImage);
  }

  /**
   * Fragments receive the date strings exactly as displayed. This must run after every change to
   * either view and before any refresh, or the tabs query the old range.
   */
  private void updateFragmentDates() {
    for (SalesTabFragment tabFragment : fragments) {
      tabFragment.setStart(startDateView.getText().toString());
      tabFragment.setEnd(endDateView.getText().toString());
    }
  }

  /**
   * 刷新chartUI
   */
  public void refreshChart() {
    // Clears the footer and any highlight first so a bar picked from the previous data is not
    // shown against new bars.
    onNothingSelected();
    ArrayList<String> xVals = new ArrayList<String>();
    ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
    // Starts at 1 so row 0 is skipped; row i becomes bar i - 1, and onValueSelected reverses that
    // shift. With three rows, two bars are drawn at x 0 and 1.
    for (int i = 1; i < salesList.size(); i++) {
      SalesAnalysis analysis = salesList.get(i);
      xVals.add(analysis.getDateStr());
      yVals.add(new BarEntry(new BigDecimal(analysis.getTotalSaleAmount()).floatValue(), i - 1));
    }
    // An existing data set is updated in place and both the data and the chart are notified;
    // otherwise a styled data set is built on the first call.
    if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
      BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
      set1.setYVals(yVals);
      barChart.getData().setXVals(xVals);
      barChart.getData().notifyDataChanged();
      barChart.notifyDataSetChanged();
    } else {
      BarDataSet barDataSet = new BarDataSet(yVals, "DataSet");
      barDataSet.setBarSpacePercent(50f);
      barDataSet.setColor(0xff9ebeec);
      barDataSet.setBarShadowColor(0xff3e7cd4);
      barDataSet.setHighLightAlpha(30);

      ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet>();
      dataSets.add(barDataSet);

      BarData data = new BarData(xVals, dataSets);
      data.setDrawValues(false);
      data.setValueTextSize(10f);
      data.setValueTypeface(typeface);
      barChart.setData(data);
    }
    barChart.invalidate();
    // Ends the loading dialog opened in onCreate.
    closeDialog();
  }

  /**
   * 初始化柱状图
   */
  private void setupChart() {
    barChart.setOnChartValueSelectedListener(this);
    barChart.setDrawBarShadow(true);
    barChart.setDrawValueAboveBar(true);
    barChart.setNoDataText("");
    barChart.setDescription("");

    barChart.setMaxVisibleValueCount(60);
    // scaling can now only be done on x- and y-axis separately
    barChart.setPinchZoom(false);

    barChart.setDrawGridBackground(true);
    barChart.setGridBackgroundColor(0xff3575d0);
    barChart.setScaleEnabled(false);
    barChart.setPinchZoom(false);
    barChart.setBackgroundColor(0xff3575d0);
    XAxis xAxis = barChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setTypeface(typeface);
    xAxis.setDrawGridLines(false);
    xAxis.setDrawAxisLine(false);

    xAxis.setDrawLabels(false);
    xAxis.setSpaceBetweenLabels(2);
    // One formatter instance serves both y axes.
    WanValueFormatter custom = new WanValueFormatter();

    YAxis leftAxis = barChart.getAxisLeft();
    leftAxis.setTypeface(typeface);
    leftAxis.setLabelCount(10, false);
    leftAxis.setValueFormatter(custom);
    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    leftAxis.setSpaceTop(30f);
    // The left axis starts at 0 with 30 percent headroom above the tallest bar.
    leftAxis.setAxisMinValue(0f);

    leftAxis.setGridLineWidth(1);
    leftAxis.setGridColor(0xff397bd4);
    leftAxis.setTextColor(0xffa7b5da);
    leftAxis.setAxisLineColor(0x00000000);

    YAxis rightAxis = barChart.getAxisRight();
    // The right axis is disabled, so its remaining settings do not show.
    rightAxis.setEnabled(false);
    rightAxis.setDrawGridLines(false);
    rightAxis.setTypeface(typeface);
    rightAxis.setLabelCount(8, false);
    rightAxis.setValueFormatter(custom);
    rightAxis.setSpaceTop(15f);
    rightAxis.setAxisMinValue(0f);

    Legend l = barChart.getLegend();
    l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
    l.setForm(Legend.LegendForm.SQUARE);
    l.setFormSize(9f);
    l.setTextSize(11f);
    l.setXEntrySpace(4f);
    l.setEnabled(false);
  }

  @Override public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
    if (e != null) {
      // Bar x index 0 maps to salesList row 1, matching the shift in refreshChart.
      int index = e.getXIndex();
      SalesAnalysis selectedItem = salesList.get(index + 1);
      selectedDateView.setText(selectedItem.getDateStr());
      selectedSaleView.setText("¥ " + MoneyUtils.moneyToString(selectedItem.getTotalSaleAmount()));
    }
  }

  @Override public void onNothingSelected() {
    selectedDateView.setText("");
    selectedSaleView.setText("");
    selectedTotalView.setText("");
    // Passing null clears every chart highlight.
    barChart.highlightValues(null);
  }

  /**
   * Public setter for the gross total footer; onPageSelected also calls it with the stored text of
   * each tab.
   */
  public void setBottomData(String gross) {
    grossAllView.setText(gross);
  }
}
