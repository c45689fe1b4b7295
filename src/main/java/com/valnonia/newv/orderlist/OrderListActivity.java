/*
 * Shows a tabbed order list for either the seller or the buyer role and lets the user switch its
 * time range from a popup. onCreate must call bindDatas before the other steps, because it fills
 * mRole, mTitles and mActivityTitle, which the action bar, the fragments and the adapter read.
 * bindView builds the popup and its two rows. initView then creates seven OrderFragment pages in a
 * pager driven by a tab indicator. Choosing a popup row posts a TimeType on the default EventBus,
 * where the pages can pick it up.
 */
package com.valnonia.newv.orderlist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.viewpagerindicator.TabPageIndicator;
import com.valnonia.R;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.object.Result;
import com.valnonia.newv.orderlist.adapter.SellerFragmentAdapter;
import com.valnonia.newv.orderlist.bean.TimeType;
import com.valnonia.newv.orderlist.fragment.OrderFragment;
import com.valnonia.component.widgets.NoScrollViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderListActivity extends AbstractFragmentActivity {
    private RelativeLayout mActionBar;
    private Context mContext;
    private static final int CLICK_STATUS_BEFORE_THREE_MONTH = 0;
    private static final int CLICK_STATUS_IN_THREE_MONTH = 1;

    private static final int[] TYPE = new int[]{
            0, 1, 2, 3, 4, 5, 6
    };

    private TabPageIndicator mIndicator;
    private ViewPager mOrderlist;

    private String[] mTitles = null;

    /**
     * Not read anywhere in this class.
     */
    private static final long HALF_YEAR_TIME = (long)-1627869184;

    private String mRole;

    private String mActivityTitle = "";

    private int mIndex = 0; // 默认从0开始

    private boolean isFromMyFrag = false;

    private NoScrollViewPager mViewPager;

    PopupWindow mPopupWindow = null;
    int mTimeType = 1;

    private ImageView mFirstImg;
    private ImageView mSecondImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list);

        bindDatas();
        initActionBar(mActivityTitle);

        bindView();
        initView();

    }

    private void bindView() {
        this.mContext = this;
        mIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        mOrderlist = (ViewPager) findViewById(R.id.pager);
        mActionBar = (RelativeLayout) findViewById(R.id.actionBar);
        initPop();
    }

    private void bindDatas() {
        HashMap<String,String> hashMap = getUrlParam();
        mRole = hashMap.get("role");
        // Only the exact string "1" selects the seller titles; any other value, or a missing role
        // (null), falls through to the buyer titles.
        if ("1".equals(mRole)) {
            mActivityTitle = this.getResources().getString(R.string.already_sell);
            mTitles = getResources().getStringArray(R.array.order_list_seller);
        } else {
            mActivityTitle = this.getResources().getString(R.string.already_buy);
            mTitles = getResources().getStringArray(R.array.order_list_buyer);
        }

        if (hashMap.containsKey("index")) {
            // Integer.parseInt throws NumberFormatException on a non-numeric index; the parsed
            // value becomes the tab selected in initView, and it stays 0 when the key is absent.
            mIndex = Integer.parseInt(hashMap.get("index"));
        }

        // Only the presence of the key counts; its value is ignored.
        if (hashMap.containsKey("fromMyFragment")){
            isFromMyFrag = true;
        }
    }

    @Override
    public void onLeftButtonClick() {
        super.onLeftButtonClick();
        if(!isFromMyFrag) {
            // The message is posted only when the screen was not opened with the fromMyFragment
            // parameter.
            PostValue(null, 3107);
        }
        // Resets the time range shared statically with OrderFragment to 0, the same type the first
        // popup row posts, so that value is not left over from this screen.
        OrderFragment.mTimeType = CLICK_STATUS_BEFORE_THREE_MONTH;
    }

    private void bindEvents() {
        
    }

    private void initView() {

        ArrayList<OrderFragment> list = new ArrayList<>();
        // 使用集合存放Fragment,比较后续的控制
        newFragment(0, list);
        newFragment(1, list);
        newFragment(2, list);
        newFragment(3, list);
        newFragment(4, list);
        newFragment(5, list);
        newFragment(6, list);

        SellerFragmentAdapter adapter = new SellerFragmentAdapter(getSupportFragmentManager(),
                mTitles,mRole,list);

        // R.id.pager is the same view bound to mOrderlist in bindView, cast here to the
        // NoScrollViewPager type.
        mViewPager = (NoScrollViewPager) findViewById(R.id.pager);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(adapter);


        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(mViewPager);

        // mIndex comes from the URL parameter; a value outside 0 to 6 does not match any of the
        // seven pages.
        indicator.setCurrentItem(mIndex);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Each page gets its type and the role through its arguments Bundle, so pos must be 0 to 6 or
     * the TYPE lookup throws ArrayIndexOutOfBoundsException.
     */
    private void newFragment(int pos, ArrayList<OrderFragment> list) {
        OrderFragment frag = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE[pos]);
        bundle.putString("role",mRole);
        frag.setArguments(bundle);
        list.add(frag);
    }

    /**
     * registerMenuListener runs first because it fills mFirstImg and mSecondImg, which the closing
     * updatePopMenu(true) call dereferences, so the first row starts out checked.
     */
    private void initPop() {

        View contentView = LayoutInflater.from(this).inflate(
                R.layout.view_order_list_time, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        registerMenuListener(mPopupWindow, contentView);
        // 响应点击后退事件
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();

        // 初始化默认选中近三个月的数据
        updatePopMenu(true);
    }

    private void popupBubbleMenu(View view) {
        mPopupWindow.showAsDropDown(view);
        blindWindow(true);
    }

    private void blindWindow(boolean isBlind) {
    }


    private void registerMenuListener(PopupWindow mPopupWindow, View contentView) {
        RelativeLayout text_first = (RelativeLayout)contentView.findViewById(R.id.firstLayout);
        RelativeLayout text_second = (RelativeLayout)contentView.findViewById(R.id.secondLayout);

        mFirstImg = (ImageView)contentView.findViewById(R.id.text_first_img);
        mSecondImg = (ImageView)contentView.findViewById(R.id.text_second_img);

        // The first row posts type 0 and marks itself checked. The second row below posts type 1
        // and marks itself checked.
        text_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                blindWindow(false);

                TimeType timeType = new TimeType();
                timeType.type=0;
                updatePopMenu(true);
                changeTime(timeType);
            }
        });

        text_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                blindWindow(false);

                TimeType timeType = new TimeType();
                timeType.type=1;
                updatePopMenu(false);
                changeTime(timeType);
            }
        });

    }

    /**
     * Stamps the event with source "activity" before posting it on the default EventBus, so
     * whoever receives it can see where the event came from.
     */
    private void changeTime(TimeType timeType) {
        timeType.source = "activity";
        EventBus.getDefault().post(timeType);
    }

    @Override
    public void centerNameClick() {
        super.centerNameClick();
            // The popup drops down under the action bar rather than under the title view that was
            // tapped.
            popupBubbleMenu(mActionBar);
    }

    /**
     * true shows the first row's check image and the down arrow next to the title; false shows the
     * second row's check image and the up arrow.
     */
    private void updatePopMenu(boolean isNearTime) {
        txtTopTitleCenterNameImg.setVisibility(View.VISIBLE);
        if (isNearTime) {
            mFirstImg.setVisibility(View.VISIBLE);
            mSecondImg.setVisibility(View.GONE);
            txtTopTitleCenterNameImg.setImageResource(R.drawable.icon_down);
        } else {

            mFirstImg.setVisibility(View.GONE);
            mSecondImg.setVisibility(View.VISIBLE);
            txtTopTitleCenterNameImg.setImageResource(R.drawable.icon_up);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        blindWindow(false);
        // 如果你想要自己处理，则屏蔽此行代码，这里如果不屏蔽，代理事件将会由父类事件自己处理
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // closeDialog runs for every message, whatever its what value is.
        closeDialog();

        // Only message 1041 is handled here; all others get just the parent handling and the
        // dialog close above.
        switch (msg.what) {
            case 1041://订单列表
                Result ressult1 = (Result) msg.obj;
                ressult1.getData();
                break;
        }

    }
}
