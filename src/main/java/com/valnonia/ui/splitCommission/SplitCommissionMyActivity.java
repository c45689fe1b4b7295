/*
 * Shows the current user's sharing summary (share count, earnings, ranking), hosts a list fragment
 * below it, and offers three sort tabs whose choice is broadcast. onCreate binds the views,
 * attaches the fragment, fires the share-info request and then labels the tabs. The reply comes
 * back through handleMessage, which formats the numbers into the header views. Tab taps go through
 * tabClickListener, which sets sortIndex and sortOrder via updateSortTabs before calling
 * postSortEvent, so the posted event always reflects the state just set. Sorting is published on
 * the default EventBus rather than passed to the fragment directly.
 */
package com.valnonia.ui.splitCommission;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.splitCommission.SplitCommissionInfo;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * 我的分享
 */
public class SplitCommissionMyActivity extends AbstractFragmentActivity implements View.OnClickListener{
    private TextView shareTimesView;
    private TextView earnMoneyView;
    private TextView rankingView;
    private ImageView splitCommissionImage;
    /**
     * Kept so initViews can reuse the instance the FragmentManager already holds after the
     * activity is recreated.
     */
    private Fragment myFragment;
    private LinearLayout gotoWalletLayout;

    /**
     * These values are joined as "field&order" by postSortEvent, e.g. "view_count&asc".
     */
    private final String sortAsc = "asc";
    private final String sortDesc = "desc";
    private final String sortShareCount = "share_count";
    private final String sortViewCount = "view_count";
    private final String sortSalesVolume = "sales_volume";

    /**
     * Current sort state. It starts as share count, descending, and only updateSortTabs changes
     * it.
     */
    private String sortOrder = sortDesc;
    private int sortIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(com.valnonia.R.layout.activity_my_split_commission);
        initTitleBarWithTitle("我的分享");
        initViews();
        // The request is asynchronous and its reply lands in handleMessage, so the header views
        // must already be bound by initViews.
        loadShareInfo();

        // initSortTabs only labels and wires the tabs and sets no icon or colour; highlighting
        // happens in updateSortTabs when a tab is tapped.
        initSortTabs(0, sortOrder);
        AnalyticsHelper.onEvent(this,"MyShare", getHashObj(new String[]{"countevent","count"}));
    }

    /**
     * The order of tabViewIds must match both the string array and the index-to-field mapping in
     * postSortEvent (0 share count, 1 view count, 2 sales volume). The array needs at least
     * three entries.
     */
    private void initSortTabs(int selectedIndex, String defaultOrder) {
        String [] sortTabTexts = getResources().getStringArray(R.array.imploy_list_tab);
        int [] tabViewIds = new int[]{ R.id.btn_sort_by_share_count, R.id.btn_sort_by_view_count, R.id.btn_sort_by_sale_count };
        for (int i = 0; i < tabViewIds.length; i++) {
            View tabView = findViewById(tabViewIds[i]);
            // The index stored as the tag is what tabClickListener reads back to tell which tab
            // was hit.
            tabView.setTag(i);
            tabView.setOnClickListener(tabClickListener);

            TextView tabTextView = (TextView)tabView.findViewById(R.id.txt_tab_name);
            tabTextView.setText(sortTabTexts[i]);
        }
        // Only the last tab hides its divider, so dividers appear just between tabs.
        findViewById(R.id.btn_sort_by_sale_count).findViewById(R.id.tab_divider).setVisibility(View.GONE);
    }

    /**
     * Tapping the tab that is already selected flips its order between asc and desc. Tapping any
     * other tab selects it in descending order. For example, with sortIndex 1 and desc, tapping
     * tab 1 posts "view_count&asc", and tapping tab 2 after that posts "sales_volume&desc".
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int selectedIndex = (int)v.getTag();
            if (sortIndex == selectedIndex) {
                if (sortOrder.equals(sortAsc)) {
                    updateSortTabs(selectedIndex, sortDesc);
                } else if (sortOrder.equals(sortDesc)) {
                    updateSortTabs(selectedIndex, sortAsc);
                }
                postSortEvent();
            } else {
                updateSortTabs(selectedIndex, sortDesc);
                postSortEvent();
            }
        }
    };



    /**
     * Resets all three tabs to the neutral icon and grey text, then marks selectedIndex in orange
     * with an up arrow for asc and a down arrow otherwise. The parameter shadows the field, so the
     * field is written last through this. selectedIndex must be 0 to 2, or the array lookup
     * throws.
     */
    private void updateSortTabs(int selectedIndex, String sortOrder) {
        int [] tabViewIds = new int[]{ R.id.btn_sort_by_share_count, R.id.btn_sort_by_view_count, R.id.btn_sort_by_sale_count };
        sortIndex = selectedIndex;
        for (int i = 0; i < tabViewIds.length; i++) {
            View tabView = findViewById(tabViewIds[i]);
            ImageView iv = (ImageView)tabView.findViewById(R.id.ic_tab_image);
            iv.setImageResource(R.drawable.paixuzhishinone);
            TextView tabTextView = (TextView)tabView.findViewById(R.id.txt_tab_name);
            tabTextView.setTextColor(0xFF666666);
        }
        View selectedTab = findViewById(tabViewIds[selectedIndex]);
        ImageView iv = (ImageView)selectedTab.findViewById(R.id.ic_tab_image);
        TextView tabTextView = (TextView)selectedTab.findViewById(R.id.txt_tab_name);
        tabTextView.setTextColor(0xFFFF5C0C);
        if (sortOrder.equals(sortAsc)) {
            iv.setImageResource(R.drawable.paixuzhishiup);
        } else {
            iv.setImageResource(R.drawable.paixuzhishibottom);
        }
        this.sortOrder = sortOrder;
    }

    /**
     * 按当前排序方式发送排序事件
     */
    private void postSortEvent(){
        // Stays null if sortIndex is outside 0 to 2, and the event is then posted with null data.
        String data = null;
        if (sortIndex == 0) {
            data = sortShareCount + "&" + sortOrder;
        } else if (1 == sortIndex) {
            data = sortViewCount + "&" + sortOrder;
        } else if (2 == sortIndex) {
            data = sortSalesVolume + "&" + sortOrder;
        }
        // Code 9003 tags this sort request for subscribers on the default bus.
        EventBus.getDefault().post(new EventBusObject(data, 9003));
    }
    private void loadShareInfo(){
        HashMap<String, String> hashMap = this.getUrlParam();
        if (hashMap != null) {
            if (hashMap.containsKey("type")) {

            }
        }
        // The user id comes from saved preferences, and the request reports back through handler.
        ApiClient.getInstance(this).findBuyerShareInfo(handler, AppPreferences.getUserId(this));
    }


    private void initViews() {
        shareTimesView = (TextView)findViewById(R.id.has_share_times);
        earnMoneyView = (TextView)findViewById(R.id.has_earn_money);
        rankingView = (TextView)findViewById(R.id.has_ranking);
        splitCommissionImage = (ImageView)findViewById(R.id.show_split_commission);
        gotoWalletLayout = (LinearLayout)findViewById(R.id.ll_gotoMwailt);
        gotoWalletLayout.setOnClickListener(this);
        splitCommissionImage.setOnClickListener(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Looking the fragment up by tag first means a recreated activity shows the instance the
        // FragmentManager restored, instead of adding a second copy.
        myFragment = fm.findFragmentByTag("splitCommissionMyFragment");
        if (myFragment == null) {
            myFragment = SplitCommissionMyFragment.newInstance();
            ft.add(R.id.content, myFragment, "splitCommissionMyFragment");
        } else {
            ft.show(myFragment);
        }
        ft.commit();
    }

    @Override
    public void handleMessage(Message msg) {
        // Closed for every reply, whatever its code.
        closeDialog();
        ApiResponse response = (ApiResponse)msg.obj;
        switch (msg.what) {
            case 13001:
                if(response.getStatus() == 0){
                    ToastUtils.toastShow(this, getResources().getString(com.valnonia.R.string.address_dic_get_fail));
                }else{
                    if (response != null && response.getData() != null) {
                        SplitCommissionInfo splitCommissionInfo = (SplitCommissionInfo)response.getData();
                        // A null count shows a plain 0 without the 次 suffix; any other count is
                        // followed by 次.
                        shareTimesView.setText(splitCommissionInfo.getUserShareNum() == null ? "0" : splitCommissionInfo.getUserShareNum()+"次");
                        // Amounts below 10000 are shown in 元. From 10000 up the value is divided
                        // by 10000 before StringUtils2.rahToStr formats it, and the unit becomes
                        // 万元; for example, 25000 is formatted as 25000/10000 with 万元.
                        if(splitCommissionInfo.getUserBrokerage() < 10000){
                            earnMoneyView.setText(  StringUtils2.rahToStr(splitCommissionInfo.getUserBrokerage()) +"元");
                        }else{
                            earnMoneyView.setText(  StringUtils2.rahToStr(splitCommissionInfo.getUserBrokerage()/10000) +"万元");
                        }
                        // A missing or zero ranking shows fixed text instead of a number.
                        if(splitCommissionInfo.getUserBrokerageRanking()==null || splitCommissionInfo.getUserBrokerageRanking()==0){
                            rankingView.setText("垫底");
                        }else{
                            rankingView.setText(splitCommissionInfo.getUserBrokerageRanking()+"");
                        }
                    }
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Both targets are opened by startClass, with the activity name taken from a string
        // resource and no parameters; the image tap also logs an analytics event first.
        switch (v.getId()){
            case R.id.ll_gotoMwailt :
                startClass(getString(R.string.MyWalltActivity), null);
                break;
            case R.id.show_split_commission :
                AnalyticsHelper.onEvent(getBaseContext(),"MySharemore", getHashObj(new String[]{"countevent","count"}));
                startClass(getString(R.string.SplitCommissionHotActivity), null);
                break;
        }
    }
}
