/*
 * Hosts two pages in a CustomViewPager, the user's own inquiries and a list of offers, switched by
 * a two-button RadioGroup, with a count badge above each. The type URL parameter picks the
 * starting page, and asking for the offers page while the user has no stalls id closes the screen.
 * Counts are fetched with request id 1081 and fetched again when integer event 2001 arrives on the
 * EventBus; leaving by back or the left button posts 2002.
 */
package com.valnonia.my;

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
import com.valnonia.entity.InquiryCount;
import com.valnonia.fragment.MyEnquiryListFragment;
import com.valnonia.fragment.MyEnquiryOfferListFragment;
import com.valnonia.ui.common.FragmentListAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.CustomViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyEnquiry extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener{

    private RadioGroup mRadioGroup;
    private RadioButton mRadioLButton;
    private RadioButton mRadioRButton;
    private TextView mLeftBadgeView;
    private TextView mRightBadgeView;

    private Context mContext;
    private CustomViewPager mViewPager;

    /**
     * mIndex is the page shown (0 or 1) and follows the radio buttons; mType is the starting page
     * asked for in the URL.
     */
    private int mIndex = 0;
    private int mType;

    public static final int INDEX_LEFT = 0;
    public static final int INDEX_RIGHT = 1;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.layout_my_enquiry);
        Log.i("paramObject====", "onCreate");
        String tittle= getString(R.string.enquiry_type_list);
        initActionBar(tittle,R.drawable.ic_nav_add);
        initData();
        initView();
    }

    private void initData() {
        // A non-numeric type value makes parseInt throw, and any number other than 0 later checks
        // the right button.
        if(getUrlParam().containsKey("type")){
            String type = getUrlParam().get("type");
            mType = Integer.parseInt(type);
        }else{
            mType = INDEX_LEFT;
        }
        if(mType == INDEX_RIGHT){
            // Only a logged-in user without a stalls id is turned away; finish does not stop
            // onCreate, so initView still runs afterwards.
            if(UserHelper.user!=null && TextUtils.isEmpty(UserHelper.user.getStallsId())){
                ToastUtils.toastShow(this,"还不是卖家，请认证为卖家~");
                finish();
            }
        }
    }


    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        startClass(getString(R.string.InquiryPurchase),null);
    }

    private void initView() {
        mContext = this;
        mRadioGroup = (RadioGroup)findViewById(R.id.radio_group);
        mRadioLButton = (RadioButton)findViewById(R.id.left_group_btn);
        mRadioRButton = (RadioButton)findViewById(R.id.right_group_btn);

        mLeftBadgeView = (TextView)findViewById(R.id.left_badgeview);
        mRightBadgeView = (TextView)findViewById(R.id.right_badgeview);

        mViewPager = (CustomViewPager) findViewById(R.id.vp_materials);

        // Fragment order must match INDEX_LEFT and INDEX_RIGHT, because mIndex is used directly as
        // the pager position.
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        MyEnquiryListFragment mFragment = new MyEnquiryListFragment();
        list.add(mFragment);
        MyEnquiryOfferListFragment mFragmentOffer = new MyEnquiryOfferListFragment();
        list.add(mFragmentOffer);
        FragmentListAdapter mMpAdapter = new FragmentListAdapter(getSupportFragmentManager(),list);
        mViewPager.setAdapter(mMpAdapter);


        // The listener is set before a button is checked, so checking it runs onCheckedChanged,
        // which moves the pager: for mType 1 this sets mIndex to 1 and shows the offers page.
        mRadioGroup.setOnCheckedChangeListener(this);
        if(mType == INDEX_LEFT){
            mRadioLButton.setChecked(true);
        }else{
            mRadioRButton.setChecked(true);
        }
        changeCountBg();
        getCount();
    }

    private void changeCountBg(){
        if(mIndex == INDEX_LEFT){
            mLeftBadgeView.setSelected(true);
            mRightBadgeView.setSelected(false);
        }else{
            mLeftBadgeView.setSelected(false);
            mRightBadgeView.setSelected(true);
        }
    }

    /**
     * If isNeedLogin passes but no user is loaded, the login screen opens instead; otherwise
     * counts are requested with id 1081.
     */
    private void getCount(){
         if (!isNeedLogin()) {
             if(UserHelper.user == null){
                 startClass(R.string.UserLoginActivity,null);
             }else{
                 ValnoniaServiceFactory.getInstance(mContext).getInquiryCount(1081, UserHelper.user.getToken(), 1 ,1, handler);
             }
         }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what== 1081){
            Result result = (Result)msg.obj;
            if(result!= null){
                InquiryCount mCount =  (InquiryCount)result.getData();
                if(mCount!= null){
                    mLeftBadgeView.setText(""+mCount.getInqCount());
                    mRightBadgeView.setText(""+mCount.getQoutCount());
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
        switch(checkedId) {
            case R.id.left_group_btn://自己的询价
                mIndex = INDEX_LEFT;
                break;
            case R.id.right_group_btn:
                mIndex = INDEX_RIGHT;
                break;
        }

        // The pager moves only when it shows the other page, so checking the current page only
        // refreshes the badge highlight.
        if(mViewPager.getCurrentItem() != mIndex){
            mViewPager.setCurrentItem(mIndex);
        }
        changeCountBg();
    }

    @Override
    public void onLeftButtonClick() {
        // Event 2002 is posted before the base class handles the click, and the same is done on
        // back press.
        EventBus.getDefault().post(2002);
        super.onLeftButtonClick();
    }

    /**
     * Receives integer events on the main thread; only 2001 triggers a fresh count request.
     */
    public void onEventMainThread(Integer event) {
        LogUtil.i("onEventMainThread event a = " + event);
        if(event == 2001){
            getCount();
        }
    }

    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(2002);
        super.onBackPressed();
    }
}
