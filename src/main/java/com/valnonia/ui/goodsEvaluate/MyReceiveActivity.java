/*
 * Shows the signed-in user's received evaluations: a header with the user's logo and three
 * counters, and a three-tab pager of evaluation lists. onCreate builds the views and the pager,
 * then sends two requests. Their replies come back through the shared handler to handleMessage,
 * which routes each by message code to fill in either the counters or the logo. Counter buttons
 * open MyEvaluateActivity with an evaluate_type. Tab changes and button taps are reported to
 * TrackerManager under trackerKey, and the counts are requested again on every resume.
 */
package com.valnonia.ui.goodsEvaluate;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.TabPageIndicator;
import com.melnotix.architecture.tracker.TrackerManager;
import com.melnotix.architecture.tracker.annotation.Page;
import com.valnonia.R;
import com.valnonia.component.widgets.CircleImageView;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.goodsEvaluate.ReceiveCounts;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.tracker.ValnoNiaTrackerModelID;
import com.valnonia.tracker.ValnoNiaTrackerPageID;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.openstore.adapter.CollectPagerAdapter;

import java.util.ArrayList;

/**
 * The page id here matches the suffix that onCreate appends to trackerKey.
 */
@Page("myAllComment")
public class MyReceiveActivity extends AbstractFragmentActivity implements View.OnClickListener {
    private TabPageIndicator tabIndicator;
    private NoScrollViewPager viewPager;
    /**
     * The order of the titles must match the order in which addTabFragments adds fragments:
     * position 0 holds type 3, position 1 type 2 and position 2 type 1.
     */
    private String[] tabTitles = {"\u5dee\u8bc4", "\u4e2d\u8bc4", "\u597d\u8bc4"};
    /**
     * The tab index selected at start; 0 opens the first tab, which is the type 3 fragment.
     */
    private int currentTab = 0;

    private CircleImageView stallIconView;
    private TextView topNameView, topCountView;
    private TextView appealNameView, appealCountView;
    private TextView remarkNameView, remarkCountView;
    /**
     * Set in initPager and read by showUserLogo. initPager runs before loadUserInfo in onCreate,
     * so it is set before any user info reply can be shown.
     */
    private DisplayImageOptions displayOptions;
    private View evaluateLayout;
    /**
     * The key shared by every tracker call on this screen.
     */
    private String trackerKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_evaluatelayout);
        // Built from the app string resource followed by ".myAllComment", which matches the @Page
        // value.
        trackerKey = getResources().getString(R.string.VALNONIA) + ".myAllComment";
        initTitleBarWithTitle("\u6211\u6536\u5230\u7684\u8bc4\u8bba");
        // initViews must run before initPager, which uses the pager and indicator fields.
        // initPager must run before the load calls because it sets displayOptions.
        this.initViews();
        this.initPager();
        loadCounts();
        loadUserInfo();
    }

    private void initViews() {
        stallIconView = (CircleImageView) findViewById(R.id.iv_stallicon);
        topNameView = (TextView) this.findViewById(R.id.mtv_topName);
        topCountView = (TextView) this.findViewById(R.id.mtv_topCount);
        appealNameView = (TextView) this.findViewById(R.id.mtv_appealName);
        appealCountView = (TextView) this.findViewById(R.id.mtv_appealCount);
        remarkNameView = (TextView) this.findViewById(R.id.mtv_remarkName);
        remarkCountView = (TextView) this.findViewById(R.id.mtv_remarkCount);
        tabIndicator = (TabPageIndicator) findViewById(R.id.mtabIndictor);
        viewPager = (NoScrollViewPager) findViewById(R.id.mpager);
        evaluateLayout = findViewById(R.id.ll_evaluate);
        // All three buttons route to onClick, which tells them apart by view id.
        this.findViewById(R.id.btn_my_top).setOnClickListener(this);
        this.findViewById(R.id.btn_my_ask).setOnClickListener(this);
        this.findViewById(R.id.btn_my_reply).setOnClickListener(this);
    }

    /**
     * Fills the three counters from one reply: top from getIsTop, appeal from getIsAppeal and
     * remark from getHasReply.
     */
    private void showCounts(ReceiveCounts counts) {
        topCountView.setText(String.valueOf(counts.getIsTop()));
        appealCountView.setText(String.valueOf(counts.getIsAppeal()));
        remarkCountView.setText(String.valueOf(counts.getHasReply()));
    }

    private void initPager() {
        displayOptions = ImageLoaderHelper.getOptions(R.drawable.user_default_head);
        ArrayList<Fragment> fragments = new ArrayList<>();
        addTabFragments(fragments);
        // The adapter pairs titles with fragments by index, so both arrays must have the same
        // length and order.
        CollectPagerAdapter tabAdapter = new CollectPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(tabAdapter);
        // The indicator must be bound to the pager before setCurrentItem can select a tab.
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setCurrentItem(currentTab);
        // Registered on the indicator rather than the pager, because setViewPager made the
        // indicator the pager's listener and the indicator forwards page changes to this one.
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position + "1" is string concatenation, so tab 0 sends "01", tab 1 sends "11"
                // and tab 2 sends "21".
                TrackerManager.initInjectedView(this, evaluateLayout, trackerKey, ValnoNiaTrackerModelID.MY_ALL_COMMENT_2 + "", position + "1");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadCounts() {
        // Only this request opens the progress dialog; handleMessage closes it.
        showDialog();
        // 9004: received evaluation counts
        ApiClient.getInstance(this).getMreceiveCounts(9004, AppPreferences.getToken(this), handler);
    }

    private void loadUserInfo() {
        // The reply arrives in handleMessage with code 1024. No dialog is shown for it.
        ApiClient.getInstance(this).getUserInfo(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Closed for every message, whatever its code, so a reply to either request dismisses the
        // dialog.
        closeDialog();
        switch (msg.what) {
            case 1024: // user info
                handleUserInfoResponse((ApiResponse) msg.obj);
                break;
            case 9004: // received evaluation counts
                handleCountsResponse((ApiResponse) msg.obj);
                break;
        }
    }

    private void handleUserInfoResponse(ApiResponse response) {
        // Only status 1 counts as success. A null or failed reply is ignored and the header keeps
        // its placeholder.
        if (response != null && 1 == response.getStatus()) {
            UserInfo user = (UserInfo) response.getData();
            if (user != null) {
                showUserLogo(user);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the counts without a dialog each time the screen returns to the foreground,
        // for example after MyEvaluateActivity closes. On first launch this runs right after
        // onCreate's loadCounts, so two count requests go out.
        ApiClient.getInstance(this).getMreceiveCounts(9004, AppPreferences.getToken(this), handler);
    }

    private void showUserLogo(UserInfo buyerInfo) {
        String buyerLogo = buyerInfo.getBuyerLogo();
        // The logo URL goes through addImageSize with 140 before loading into the circular view.
        // displayOptions supplies the default head image as a placeholder.
        ImageLoader.getInstance()
                .displayImage(ImageUrlUtils.addImageSize(buyerLogo, 140), stallIconView, displayOptions);
    }

    private void handleCountsResponse(ApiResponse response) {
        if (response != null && 1 == response.getStatus()) {
            ReceiveCounts counts = (ReceiveCounts) response.getData();
            if (counts != null) {
                showCounts(counts);
            }
        }
    }

    /**
     * Builds three list fragments, all clickable and none allowed to pin, differing only in type.
     * The order in which they are added fixes their tab positions.
     */
    private void addTabFragments(ArrayList<Fragment> fragments) {
        EvaluateListFragment fragment3 = new EvaluateListFragment(ValnoNiaTrackerPageID.MY_ALL_COMMENT);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putBoolean("clickable", true);
        bundle.putBoolean("cantop", false);
        fragment3.setArguments(bundle);
        EvaluateListFragment fragment2 = new EvaluateListFragment(ValnoNiaTrackerPageID.MY_ALL_COMMENT);
        bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putBoolean("clickable", true);
        bundle.putBoolean("cantop", false);
        fragment2.setArguments(bundle);
        EvaluateListFragment fragment1 = new EvaluateListFragment(ValnoNiaTrackerPageID.MY_ALL_COMMENT);
        bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putBoolean("clickable", true);
        bundle.putBoolean("cantop", false);
        fragment1.setArguments(bundle);
        // Adding 3, 2, 1 puts type 3 at position 0 so that it lines up with tabTitles.
        fragments.add(fragment3);
        fragments.add(fragment2);
        fragments.add(fragment1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_my_reply:
                // Button to tracker value to evaluate_type: top sends "2" and type 1, ask sends
                // "3" and type 2, reply sends "4" and type 3.
                TrackerManager.initInjectedView(this, evaluateLayout, trackerKey, ValnoNiaTrackerModelID.MY_ALL_COMMENT_1 + "", "4");
                this.startClass(R.string.MyEvaluateActivity, this.getHashObj(new String[]{"evaluate_type", "3"}));
                break;
            case R.id.btn_my_ask:
                TrackerManager.initInjectedView(this, evaluateLayout, trackerKey, ValnoNiaTrackerModelID.MY_ALL_COMMENT_1 + "", "3");
                this.startClass(R.string.MyEvaluateActivity, this.getHashObj(new String[]{"evaluate_type", "2"}));
                break;
            case R.id.btn_my_top:
                TrackerManager.initInjectedView(this, evaluateLayout, trackerKey, ValnoNiaTrackerModelID.MY_ALL_COMMENT_1 + "", "2");
                this.startClass(R.string.MyEvaluateActivity, this.getHashObj(new String[]{"evaluate_type", "1"}));
                break;
        }
    }
}
