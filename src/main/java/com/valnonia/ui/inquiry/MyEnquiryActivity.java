/*
 * Shows a user's inquiries in a two-tab pager: the left tab holds MyEnquiryListFragment and the
 * right holds MyEnquiryOfferListFragment. onCreate first works out from the URL parameters or the
 * host whether the user acts as buyer or seller. It then builds the pager and checks the matching
 * radio button, whose listener moves the pager and updates the badge highlight. Badge counts come
 * from an asynchronous ApiClient request whose reply arrives in handleMessage under code 1081, and
 * an EventBus Integer event of 2000 repeats that request. Leaving through the back key or the left
 * title button posts 2001 on the default EventBus.
 */
package com.valnonia.ui.inquiry;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.CustomViewPager;
import com.valnonia.core.bean.InquiryCount;
import com.valnonia.fragment.MyEnquiryListFragment;
import com.valnonia.fragment.MyEnquiryOfferListFragment;
import com.valnonia.core.enums.UserTypeEnum;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.ui.common.FragmentListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 询价列表，分买家、卖家两个标签页
 */
public class MyEnquiryActivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener{

    /**
     * TAB_LEFT and TAB_RIGHT double as ViewPager indexes, so they must follow the order in which
     * initViews adds the fragments.
     */
    public static final int TAB_LEFT = 0;
    public static final int TAB_RIGHT = 1;

    private Context context;

    /**
     * Index of the selected tab; onCheckedChanged writes it and updateTabSelection reads it to
     * highlight exactly one badge.
     */
    private int currentTab = TAB_LEFT;
    private RadioGroup tabRadioGroup;
    private RadioButton leftGroupButton, rightGroupButton;
    private TextView leftBadgeView,rightBadgeView;
    private CustomViewPager materialsPager;

    /**
     * Set by readUrlParams; BUY opens on the left tab and any other value opens on the right.
     */
    private UserTypeEnum userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_enquiry);
        Log.i("paramObject====","onCreate");
        initActionBar(getString(R.string.enquiry_type_list), R.drawable.ic_nav_add);
        // Must run before initViews, which reads userType to pick the initial tab.
        readUrlParams();
        initViews();
    }

    private void readUrlParams() {
        HashMap<String, String> param = getUrlParam();
        // An explicit type parameter wins; otherwise the user is a seller only when the activity's
        // host equals the MyInquiryActivityWithSeller string, and a buyer in every other case.
        if (param.containsKey("type")) {
            userType = UserTypeEnum.getUserType(param.get("type"));
        } else {
            userType = getString(R.string.MyInquiryActivityWithSeller).equals(getThisHost()) ? UserTypeEnum.SELL : UserTypeEnum.BUY;
        }

        // A seller needs a stored stall id. finish() only marks the activity to close, so onCreate
        // still goes on to initViews after the toast.
        if (UserTypeEnum.SELL == userType && TextUtils.isEmpty(AppPreferences.getStallId(this))) {
            ToastUtils.toastShow(this, "还不是卖家，请认证为卖家~");
            finish();
        }
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        startClass(getString(R.string.InquiryPurchase), null);
    }

    private void initViews() {
        context = this;
        tabRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        leftGroupButton = (RadioButton) findViewById(R.id.left_group_btn);
        rightGroupButton = (RadioButton) findViewById(R.id.right_group_btn);
        leftBadgeView = (TextView) findViewById(R.id.left_badgeview);
        rightBadgeView = (TextView) findViewById(R.id.right_badgeview);

        materialsPager = (CustomViewPager) findViewById(R.id.vp_materials);

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new MyEnquiryListFragment());
        list.add(new MyEnquiryOfferListFragment());
        materialsPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), list));

        // The listener is attached before setChecked so that checking the button runs
        // onCheckedChanged, which sets currentTab and moves the pager to the matching page.
        tabRadioGroup.setOnCheckedChangeListener(this);
        if (userType == UserTypeEnum.BUY) {
            leftGroupButton.setChecked(true);
        } else {
            rightGroupButton.setChecked(true);
        }
        updateTabSelection();

        loadInquiryCount();
    }

    private void updateTabSelection() {
        if (currentTab == TAB_LEFT) {
            leftBadgeView.setSelected(true);
            rightBadgeView.setSelected(false);
        } else {
            leftBadgeView.setSelected(false);
            rightBadgeView.setSelected(true);
        }
    }

    private void loadInquiryCount(){
        // 1081 is the request code that the reply carries back as msg.what, matched in
        // handleMessage.
        ApiClient.getInstance(context).getInquiryCount(1081, AppPreferences.getToken(this),1,1,handler);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only the count reply is handled; a null response or null data leaves the badge text
        // unchanged. The left badge shows the inquiry count and the right one the quote count.
        if (msg.what == 1081) {
            ApiResponse result = (ApiResponse) msg.obj;
            if (result != null) {
                InquiryCount count = (InquiryCount) result.getData();
                if (count != null) {
                    leftBadgeView.setText(count.getInqCount() + "");
                    rightBadgeView.setText(count.getQoutCount() + "");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id other than the two buttons leaves currentTab as it was.
        switch (checkedId) {

            case R.id.left_group_btn:
                currentTab = TAB_LEFT;
                break;

            case R.id.right_group_btn:
                currentTab = TAB_RIGHT;
                break;
        }
        // The pager is moved only when it is not already on that page.
        if (materialsPager.getCurrentItem() != currentTab)
            materialsPager.setCurrentItem(currentTab);

        updateTabSelection();
    }

    /**
     * Delivery on the main thread lets this touch the badge views; only the value 2000 reloads the
     * counts, and other values are just logged.
     */
    public void onEventMainThread(Integer event){
        LogUtil.i("onEventMainThread event a = " + event);
        if(event.intValue() == 2000){
            loadInquiryCount();
        }

    }

    @Override
    public void onLeftButtonClick() {
        // 2001 is autoboxed to an Integer and posted before the base class handles the click.
        EventBus.getDefault().post(2001);
        super.onLeftButtonClick();
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(2001);
        super.onBackPressed();
    }
}
