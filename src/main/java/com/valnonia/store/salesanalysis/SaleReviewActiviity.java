/*
 * Shows a headline strip of three figures above a pager of four SaleReviewFragment pages.
 * afterViews builds all views first and then requests the figures. The request's callback fills
 * the three header blocks through setItemValues, or fills them with zeros on error. Tab clicks
 * move the pager, and page changes move the tab highlight, so both stay matched by a shared
 * position from 0 to 3.
 */
package com.valnonia.store.salesanalysis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.FragmentAdapter;
import com.valnonia.component.widgets.LinearTabView;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.component.widgets.actionbar.click.onTabClick;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.businessherper.SaleReviewTitleItem;
import com.valnonia.core.bean.businessherper.SaleReviewTitleResponse;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.StoreResources;
import com.valnonia.store.salesanalysis.fragment.SaleReviewFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 查看销售情况
 * */
public class SaleReviewActiviity extends ValnoNiaActivity implements ViewPager.OnPageChangeListener,onTabClick {

    /**
     * The three header blocks come from the same layout. Each one holds txt_title, txt_title_2,
     * txt_value, txt_value_2 and img, which setItemLabels and setItemValues look up inside the
     * block.
     */
    private View todayView,last7View,monthView;

    private NoScrollViewPager pager;
    private LinearTabView tabView;
    /**
     * Holds the four fragments in tab order, so pager position i shows the fragment whose TYPE
     * argument is i.
     */
    private FragmentAdapter adapter;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_sale_review;
    }

    @Override
    public void afterViews() {
        // The views must be found before the request starts, because its callback writes straight
        // into todayView, last7View and monthView.
        initViews();
        loadSaleTitles();
    }

    private void initViews(){
        titleBar.init("客单价",true);
        todayView=findViewById(StoreResources.IdRes2.view_top_1);
        last7View=findViewById(StoreResources.IdRes2.view_top_2);
        monthView=findViewById(StoreResources.IdRes2.view_top_3);
        setItemLabels(todayView,"今日(元)","昨日");
        setItemLabels(last7View,"近七天(元)","环比");
        setItemLabels(monthView,"近30天(元)","环比");

        LinearTabView tabView=(LinearTabView)findViewById(StoreResources.IdRes2.tab);
        tabView.setTabs(new String[]{"今天","昨天","近七天","其它"});

        pager=(NoScrollViewPager)findViewById(StoreResources.IdRes2.view_pager);
        pager.addOnPageChangeListener(this);

        // Each fragment gets a TYPE argument from 0 to 3, in the same order as the tab labels. Tab
        // index, pager index and TYPE are therefore the same number.
        ArrayList<Fragment> list = new ArrayList<Fragment>();

        SaleReviewFragment fragment=new SaleReviewFragment();
        Bundle bundle =new Bundle();
        bundle.putInt(ActivityExtraKey.TYPE.toString(), 0);
        fragment.setArguments(bundle);
        list.add(fragment);

        fragment=new SaleReviewFragment();
        bundle = new Bundle();
        bundle.putInt(ActivityExtraKey.TYPE.toString(), 1);
        fragment.setArguments(bundle);
        list.add(fragment);

        fragment=new SaleReviewFragment();
        bundle = new Bundle();
        bundle.putInt(ActivityExtraKey.TYPE.toString(), 2);
        fragment.setArguments(bundle);
        list.add(fragment);

        fragment=new SaleReviewFragment();
        bundle = new Bundle();
        bundle.putInt(ActivityExtraKey.TYPE.toString(), 3);
        fragment.setArguments(bundle);
        list.add(fragment);
        adapter = new FragmentAdapter( this, getSupportFragmentManager(), list);

        pager.setAdapter(adapter);
        // This is the field that onPageSelected uses, so the click listener is registered on the
        // same tab view that later receives setCurrentTab.
        this.tabView = (LinearTabView) findViewById(StoreResources.IdRes2.tab);
        this.tabView.setOnTabClickListener(this);
    }

    /**
     * Writes the block's caption on the left and its comparison caption on the right.
     */
    private void setItemLabels(View layout,String left,String right){
        ((TextView)layout.findViewById(StoreResources.IdRes2.txt_title)).setText(left);
        ((TextView)layout.findViewById(StoreResources.IdRes2.txt_title_2)).setText(right);
    }

    /**
     * 加载顶部客单价数据
     * */
    private void loadSaleTitles(){
        String token= AppPreferences.getToken(SaleReviewActiviity.this);
        // On success, today, last7days and month are mapped onto the three blocks in that order,
        // each passing its sale volume and its increase.
        DataCallback<SaleReviewTitleResponse> callback=new DataCallback<SaleReviewTitleResponse>(new SaleReviewTitleResponse(),this) {
            @Override
            public void onSuccess(SaleReviewTitleResponse response, int id) {
                SaleReviewTitleItem todayItem=response.getToday();
                SaleReviewTitleItem last7DayItem=response.getLast7days();
                SaleReviewTitleItem monthItem=response.getMonth();
                setItemValues(todayView, todayItem.getSaleVolume(), todayItem.getIncrease());
                setItemValues(last7View, last7DayItem.getSaleVolume(), last7DayItem.getIncrease());
                setItemValues(monthView,monthItem.getSaleVolume(),monthItem.getIncrease());
            }

            @Override
            public void onError(String message, String statusCode) {
                // Writes zeros before the base error handling runs, so the strip shows "0.00"
                // instead of leaving the values empty.
                setItemValues(todayView, 0, 0);
                setItemValues(last7View, 0, 0);
                setItemValues(monthView,0,0);
                super.onError(message, statusCode);
            }
        };

        ApiManager.getInstance().getIMyInfoNetApi(callback).getSaleReviewTitleDate(token);
    }

    /**
     * 设置顶部客单价显示的数值
     * @param layout 顶部条目的布局
     * @param currentDayValue 当前时间的交易额
     * @param preDayValue  与对比时间相比的变化量
     */
    private void setItemValues(View layout, double currentDayValue, double preDayValue) {
        // The pattern always prints two decimals and at least one integer digit, so 0 becomes
        // "0.00" and 3.456 becomes "3.46".
        DecimalFormat df = new DecimalFormat("######0.00");
        String str = "";
        // Values of 10000 or more in size are divided by 10000 and get the 万 suffix. For example,
        // 12345.678 gives "1.23万", 9999.5 gives "9999.50", and because abs is used, -25000 gives
        // "-2.50万".
        if (Math.abs(currentDayValue) < 10000) {
            str = df.format(currentDayValue);
        } else {
            str = df.format(currentDayValue / 10000) + "万";
        }
        TextView textView = (TextView) layout.findViewById(StoreResources.IdRes2.txt_value);
        textView.setText(String.valueOf(str));

        // The change value goes through the same scaling as the main value.
        if (Math.abs(preDayValue) < 10000) {
            str = df.format(preDayValue);
        } else {
            str = df.format(preDayValue / 10000) + "万";
        }
        textView = (TextView) layout.findViewById(StoreResources.IdRes2.txt_value_2);
        textView.setText(String.valueOf(str));

        ImageView imageView = (ImageView) layout.findViewById(StoreResources.IdRes2.img);
        // The sign picks the style. A positive change gets a "+" prefix and a visible icon, so 0.5
        // shows "+0.50". Zero hides the icon but keeps its space. A negative change keeps the
        // minus sign from formatting and shows the down drawable.
        if(preDayValue > 0){
            textView.setText("+"+str);
            textView.setTextColor(0xfffc5f5a);
            imageView.setVisibility(View.VISIBLE);
        }else if(preDayValue == 0){
            textView.setText(String.valueOf(str));
            textView.setTextColor(0xff555555);
            imageView.setVisibility(View.INVISIBLE);
        }else{
            textView.setTextColor(0xffa5cd69);
            textView.setText(String.valueOf(str));
            imageView.setImageResource(StoreResources.DrawableRes2.array_sale_review_down);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择当前状态
     * */
    @Override
    public void onTabClick(int position) {
        // Scrolls smoothly, and the page change that follows calls onPageSelected, which moves the
        // tab highlight.
        pager.setCurrentItem(position,true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight in step with any page change, including one started by
        // onTabClick.
        tabView.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
