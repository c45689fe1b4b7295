/*
 * Hosts two swipeable pages, a daily summary at index 0 and a settlement summary at index 1, with
 * a tab label above each. Tapping a label moves the ViewPager, and every page change comes back
 * through onPageSelected to recolor the labels and show one indicator line, so tabs and pager stay
 * in step whichever side starts the change. When a settlement click is reported through
 * onSettleClick, the status and day become launch parameters for the order detail screen.
 */
package com.valnonia.ui.settle.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.BaseFragment;
import com.valnonia.ui.common.FragmentListAdapter;
import com.valnonia.ui.settle.SettleClickListener;
import com.valnonia.ui.settle.SettleOrderStatus;
import com.valnonia.ui.settle.fragment.SettleDayFragment;
import com.valnonia.ui.settle.fragment.SettleMonthFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SettleAccountActivity extends AbstractFragmentActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, SettleClickListener {

    /**
     * The add order fixes the tab indices, with the day fragment at 0 and the month fragment at 1;
     * onClick and updateTabColor rely on these positions.
     */
    private ArrayList<BaseFragment> fragments; //fragment对象集合
    private TextView tvDay, //今日汇总
            tvSettleDay;   //结算汇总
    private View tabLineDay, tabLineSettle;

    private ViewPager viewPager; //ViewPager
    private FragmentListAdapter pagerAdapter; //viewpager适配器
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_account);
        // All view lookup and pager setup happens in initViews, so it must run after
        // setContentView.
        initData();
        initViews();
    }

    private void initData(){

    }
    private void initViews(){
        // The title bar gets a help icon on the right, and a tap on it is handled in
        // onRightBtnClick.
        initTitleBar("结算金额查询", R.drawable.ic_title_help, -1);
        tvDay = (TextView) findViewById(R.id.txt_day); //今日汇总
        tvSettleDay = (TextView) findViewById(R.id.txt_settle_day); //结算日汇总
        tvDay.setOnClickListener(this);
        tvSettleDay.setOnClickListener(this);
        tabLineDay = findViewById(R.id.tab_hit_1);  //底部tab指示线
        tabLineSettle = findViewById(R.id.tab_hit_2); //底部tab指示线
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(this);
        initPager();
        // Paints the first tab as selected to match the page the pager starts on.
        updateTabColor(0);
    }
    @Override
    public void onLeftButtonClick() {
        super.onLeftButtonClick();
        finish();
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // Opens the help page from resources with no extra parameters, unlike the detail screen,
        // which passes one.
        startClass(getResString(R.string.settle_help_url), null);
    }

    /**
     * 刷新tab颜色
     */
    private void updateTabColor(int position) {

        int orangeColor = getResources().getColor(R.color.color_orange);
        int grayColor = 0xff666666;
        // Only positions 0 and 1 are handled; any other position leaves the colors and lines as
        // they were.
        if (position == 0) {
            tvDay.setTextColor(orangeColor);
            tvSettleDay.setTextColor(grayColor);
            tabLineDay.setVisibility(View.VISIBLE);
            tabLineSettle.setVisibility(View.GONE);
        } else if (position == 1) {
            tvDay.setTextColor(grayColor);
            tvSettleDay.setTextColor(orangeColor);
            tabLineSettle.setVisibility(View.VISIBLE);
            tabLineDay.setVisibility(View.GONE);
        }
    }

    private void initPager() {
        fragments = new ArrayList<BaseFragment>();
        SettleDayFragment settleDayFragment = new SettleDayFragment();
        fragments.add(settleDayFragment);
        SettleMonthFragment settleMonthFragment = new SettleMonthFragment();
        fragments.add(settleMonthFragment);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0,true); //默认选中第一个tab
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This is the single place that restyles the tabs, reached both from swipes and from the
        // label taps in onClick.
        updateTabColor(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_day:  //日汇总
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.txt_settle_day:  //结算日
                viewPager.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSettleClick(SettleOrderStatus status, long currentDay) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", status.toString());
        params.put("time", String.valueOf(currentDay*24*60*60*1000));
        startClass(getResString(R.string.SettleOrderDetailActivity),params);
    }
}
