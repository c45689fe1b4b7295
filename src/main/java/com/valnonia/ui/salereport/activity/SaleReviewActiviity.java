/*
 * Builds a sales review screen with three header panels (today, last seven days, last thirty days)
 * above a pager of four SaleReviewFragment pages. onCreate sends one ApiClient request tagged with
 * requestSaleReview. handleMessage fills the three panels through setValueItem when that reply
 * arrives. Tab clicks move the pager and page changes move the tab highlight, so the two stay in
 * step in both directions.
 */
package com.valnonia.ui.salereport.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.LinearTabView;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.component.widgets.onLinearTabViewClick;
import com.valnonia.core.bean.businessherper.SaleReviewTitleItem;
import com.valnonia.core.bean.businessherper.SaleReviewTitleResponse;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.BaseFragment;
import com.valnonia.ui.common.FragmentListAdapter;
import android.support.v4.app.Fragment;
import com.valnonia.store.salesanalysis.fragment.SaleReviewFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SaleReviewActiviity extends AbstractFragmentActivity implements ViewPager.OnPageChangeListener,onLinearTabViewClick{

    private NoScrollViewPager viewPager;
    private FragmentListAdapter pagerAdapter;
    private View topView1;
    private View topView2;
    private View topView3;
    private LinearTabView tabView;
    /**
     * Message code sent with the header request; handleMessage ignores any message whose what
     * value differs.
     */
    private final int requestSaleReview = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_review);
        initViews();
        loadData();
    }

    @Override
    public void onLeftButtonClick() {
        super.onLeftButtonClick();
    }

    private void initViews() {
        initTitleBarWithTitle("客单价");
        topView1 = findViewById(R.id.view_top_1);
        topView2 = findViewById(R.id.view_top_2);
        topView3 = findViewById(R.id.view_top_3);

        // Each panel gets a main caption and a caption for its comparison figure; the numbers
        // arrive later through handleMessage.
        setTitleItem(topView1,"今日(元)","昨日");
        setTitleItem(topView2,"近七天(元)","环比");
        setTitleItem(topView3,"近30天(元)","环比");

        LinearTabView linearTabView = (LinearTabView) findViewById(R.id.tab);
        linearTabView.setTabs(new String[]{"今天","昨天","近七天","其它"});

        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(this);
        // Page order has to match the tab labels set above, since tab index and page index are
        // passed to each other directly: TYPE 0 to 3 line up with 今天, 昨天, 近七天 and 其它.
        ArrayList<Fragment> fragments = new ArrayList<>();

        SaleReviewFragment todayFragment = new SaleReviewFragment();
        Bundle b1 = new Bundle();
        b1.putInt(ActivityExtraKey.TYPE.toString(),0);
        todayFragment.setArguments(b1);
        fragments.add(todayFragment);

        SaleReviewFragment yesFragment = new SaleReviewFragment();
        Bundle b2 = new Bundle();
        b2.putInt(ActivityExtraKey.TYPE.toString(),1);
        yesFragment.setArguments(b2);
        fragments.add(yesFragment);

        SaleReviewFragment sevenFragment = new SaleReviewFragment();
        Bundle b3 = new Bundle();
        b3.putInt(ActivityExtraKey.TYPE.toString(),2);
        sevenFragment.setArguments(b3);
        fragments.add(sevenFragment);

        SaleReviewFragment thirtyFragment = new SaleReviewFragment();
        Bundle b4 = new Bundle();
        b4.putInt(ActivityExtraKey.TYPE.toString(),3);
        thirtyFragment.setArguments(b4);
        fragments.add(thirtyFragment);

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        // Same R.id.tab view as linearTabView; this field is the one onPageSelected uses to move
        // the highlight.
        tabView = (LinearTabView) findViewById(R.id.tab);
        tabView.setOnTabClickListener(this);

    }

    private void setTitleItem(View v,String title1,String title2){
        ((TextView)v.findViewById(R.id.txt_title)).setText(title1);
        ((TextView)v.findViewById(R.id.txt_title_2)).setText(title2);
    }

    private void loadData() {
        // The dialog opened here is closed in handleMessage when the reply tagged
        // requestSaleReview comes back.
        showDialog();
        String token= AppPreferences.getToken(this);
        ApiClient.getInstance(this).getSaleReviewTitleDate(token,handler,requestSaleReview);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == requestSaleReview){
            // Closed before the status check so the dialog goes away on failure as well as on
            // success.
            closeDialog();
            ApiResponse response = (ApiResponse) msg.obj;
            // Status 1 means success; any other status sets all three panels to zero and toasts
            // the server's error message.
            if(response.getStatus() == 1){
                SaleReviewTitleResponse saleReviewTitleResponse = (SaleReviewTitleResponse) response.getData();
                SaleReviewTitleItem todayItem = saleReviewTitleResponse.getToday();
                SaleReviewTitleItem sevenItem = saleReviewTitleResponse.getLast7days();
                SaleReviewTitleItem monthItem = saleReviewTitleResponse.getMonth();
                setValueItem(topView1,todayItem.getSaleVolume(),todayItem.getIncrease());
                setValueItem(topView2,sevenItem.getSaleVolume(),sevenItem.getIncrease());
                setValueItem(topView3,monthItem.getSaleVolume(),monthItem.getIncrease());

            }else{
                setValueItem(topView1,0,0);
                setValueItem(topView2,0,0);
                setValueItem(topView3,0,0);
                ToastUtils.toastShow(this,response.getErrorMsg());
            }
        }
    }

    /**
     * Both numbers get two decimals. A magnitude of 10000 or more is divided by 10000 and given
     * the 万 suffix, e.g. 123456.7 becomes "12.35万" and -9999.5 stays "-9999.50". Only the sign of
     * increase picks the colour and the arrow.
     */
    private void setValueItem(View v,double value,double increase){
        // The pattern has no grouping separators, at least one integer digit and exactly two
        // decimals, so 0 prints as "0.00" and 5.126 as "5.13".
        DecimalFormat df = new DecimalFormat("######0.00");
        String content = "";
        if(Math.abs(value) < 10000){
            content = df.format(value);
        }else{
            content= df.format(value/10000) + "万";
        }
        ((TextView)v.findViewById(R.id.txt_value)).setText(String.valueOf(content));

        // The comparison figure is scaled on its own magnitude, independent of the main value.
        String s2 ="";
        if(Math.abs(increase) < 10000){
            s2 = df.format(increase);
        }else {
            s2 = df.format(increase / 10000) + "万";
        }
        TextView txtValue2 = (TextView) v.findViewById(R.id.txt_value_2);
        txtValue2.setText(String.valueOf(s2));

        ImageView img = (ImageView)v.findViewById(R.id.img);
        // A positive increase gets an explicit "+" and a visible arrow. This branch sets no drawable,
        // so the arrow keeps whatever image the view already holds.
        if (increase > 0) {
            txtValue2.setText("+"+s2);
            txtValue2.setTextColor(0xFFFC5F5A);
            img.setVisibility(View.VISIBLE);
        } else if (increase == 0){
            txtValue2.setText(String.valueOf(s2));
            txtValue2.setTextColor(0xFF555555);
            img.setVisibility(View.INVISIBLE);

        }else {
            // A negative value already carries a minus sign from DecimalFormat, so no prefix is
            // added here; only the image switches to the down arrow.
            txtValue2.setTextColor(0xFFA5CD69);
            txtValue2.setText(String.valueOf(s2));
            img.setImageResource(R.drawable.array_sale_review_down);
            img.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onTabClick(int postion) {
        // Animated page change; onPageSelected then fires and moves the tab highlight to the same
        // index.
        viewPager.setCurrentItem(postion,true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight on the shown page, whether the change came from a tab click or
        // from the pager itself.
        tabView.setCurrentTab(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
