/*
 * Lists orders for a buyer or a seller as six tabbed OrderListFragment pages, with a time-filter
 * popup under the title bar. onCreate runs parseParams first, because the role it reads chooses
 * the screen title and the tab titles, and the index and fromMyFragment parameters set the
 * starting tab and the back behavior. initViews builds the time popup, and setupPager then creates
 * the fragments and binds them to the pager and the TabPageIndicator. Tapping the title's center
 * name drops the popup down from the action bar; its rows have click listeners, updateArrow
 * switches the arrow and the row marks, and postTimeType broadcasts a TimeType on EventBus.
 */
package com.valnonia.ui.order;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.viewpagerindicator.TabPageIndicator;
import com.valnonia.R;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.core.bean.orderlist.TimeType;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 交易列表
 */
public class OrderListActivity extends AbstractFragmentActivity {

    private static final long SERIAL_ID = -1627869184L;
    private static final int FIRST_TAB = 0;

    private static final int SECOND_TAB = FIRST_TAB + 1;

    /**
     * Entry i holds the value i, so TAB_TYPES[index] equals index; an index above 6 would throw
     * ArrayIndexOutOfBoundsException in addTab.
     */
    private static final int[] TAB_TYPES = {FIRST_TAB, FIRST_TAB + 1,
                              FIRST_TAB + 2, FIRST_TAB + 3, FIRST_TAB + 4,
                            FIRST_TAB + 5, FIRST_TAB + 6};

    private TabPageIndicator       indicator;
    /**
     * pager and mViewPager are both looked up from R.id.pager; only mViewPager gets the adapter.
     */
    private ViewPager pager;
    private String                 role;
    private RelativeLayout actionBarLayout;
    private ImageView firstTimeImage;
    private ImageView secondTimeImage;

    private Context context;
    private NoScrollViewPager mViewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list);

        parseParams();
        // title is set by parseParams, so this call must follow it.
        initTitle(title);

        initViews();
        setupPager();
    }

    private void initViews(){
        context = this;
        indicator = (TabPageIndicator)findViewById(R.id.indicator);
        pager = (ViewPager) findViewById(R.id.pager);
        actionBarLayout= (RelativeLayout) findViewById(R.id.actionBar);
        // bindTimePopupViews inside initTimePopup assigns firstTimeImage and secondTimeImage,
        // which updateArrow needs at the end of initTimePopup.
        initTimePopup();
    }

    private String[]   titles = null;
    private String title = "";
    private void parseParams() {
        HashMap<String, String> params = getUrlParam();
        role = params.get("role");
        // Only the string "1" means seller; any other value, including a missing role (null),
        // falls to the buyer title and tab titles.
        if("1".equals(role)) {
            title = getResources().getString(R.string.already_sell);
            titles = getResources().getStringArray(R.array.order_list_seller);
        } else {
            title = getResources().getString(R.string.already_buy);
            titles = getResources().getStringArray(R.array.order_list_buyer);

        }
        if (params.containsKey("index"))
        {
            // initialIndex is a page position among the six tabs, not an order type;
            // Integer.parseInt rejects a non-numeric value with NumberFormatException.
            initialIndex = Integer.parseInt(params.get("index"));

        }
        //是否是从MyFragment进入
        if (params.containsKey("fromMyFragment"))
        {
            // The key's presence alone sets the flag; its value is not read.
            this.fromMyFragment = true;

        }
    }

    @Override
    public void onLeftButtonClick() {
        super.onLeftButtonClick();
        if (!fromMyFragment) {
            // Posts with code 3107 only when the screen was not opened with the fromMyFragment
            // parameter.
            this.PostValue(null, 3107);
        }
        // The static state shared by OrderListFragment instances is reset to 0 whenever the left
        // button is pressed.
        OrderListFragment.currentState = 0;
    }

    private void initNothing()
    {

    }

    private int initialIndex = 0;
    private boolean fromMyFragment = false;

    private void setupPager() {
        ArrayList<OrderListFragment> fragments = new ArrayList<OrderListFragment>();
        addTab(FIRST_TAB,fragments);
        addTab(SECOND_TAB,fragments);
        addTab(FIRST_TAB + 2,fragments);
        addTab(FIRST_TAB + 3,fragments);
        // FIRST_TAB + 4 is skipped, so six fragments are created from types 0, 1, 2, 3, 5, 6;
        // each tab is titled by its type's entry in titles (seven entries, types 0 to 6).
        addTab(FIRST_TAB + 5,fragments);
        addTab(FIRST_TAB + 6,fragments);

        // The adapter receives the same titles, role and fragment list used here; page i is the
        // i-th fragment added above.
        OrderListPagerAdapter adapter = new OrderListPagerAdapter(getSupportFragmentManager(),
                                                   titles,
                                                   role,
                                                   fragments);
        mViewPager = (NoScrollViewPager) findViewById(R.id.pager);
        mViewPager.setNoScroll(true);
        mViewPager.setAdapter(adapter);

        // A local indicator is looked up from the same id as the indicator field and is the one
        // bound to mViewPager.
        TabPageIndicator indicator = (TabPageIndicator)
                findViewById(R.id.indicator);
        indicator.setViewPager(mViewPager);
        // Example: index 4 selects the fifth page, whose fragment was built with type 5 because
        // type 4 is skipped.
        indicator.setCurrentItem(initialIndex);

        // The page-change listener is attached after the starting item is chosen.
        indicator.setOnPageChangeListener(new OrderPageChangeListener(this));

    }

    private void addTab(int index, ArrayList<OrderListFragment> fragments) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        // Each fragment receives its order type and the role through its arguments Bundle.
        args.putInt("type", TAB_TYPES[index]);
        args.putString("role", role);
        fragment.setArguments(args);
        fragments.add(fragment);
    }


    PopupWindow timePopup = null;
    private void initTimePopup()
    {

        View view = LayoutInflater.from(this).inflate(R.layout.view_order_list_time, null);

        // The popup is built not focusable and is made focusable below before it is first shown.
        timePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
        bindTimePopupViews(timePopup, view );

        // 0x00000000 is a fully transparent ARGB color, so only the inflated layout's own
        // background shows.
        timePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        timePopup.setOutsideTouchable(false);
        timePopup.setTouchable(true);
        timePopup.setFocusable(true);
        timePopup.update();

        // The initial state is the first time row marked and the arrow pointing down.
        updateArrow(true);
    }

    private void showTimePopup(View view)
    {
        timePopup.showAsDropDown(view);
        onPopupToggled(true);
    }

    private void onPopupToggled(boolean isShow)
    {
    }
    int timeFilter = 1;
    private void bindTimePopupViews(PopupWindow popup, View view)
    {
        RelativeLayout firstLayout = (RelativeLayout)view.findViewById(R.id.firstLayout);
        RelativeLayout secondLayout = (RelativeLayout)view.findViewById(R.id.secondLayout);
        firstTimeImage = (ImageView)view.findViewById(R.id.text_first_img);
        secondTimeImage = (ImageView)view.findViewById(R.id.text_second_img);

        firstLayout.setOnClickListener(new OrderFirstTimeClickListener(this,popup));
        secondLayout.setOnClickListener(new OrderSecondTimeClickListener(this,popup));
    }

    void postTimeType(TimeType timeType)
    {
        // Sets source on the caller's own object, since the same instance is posted; EventBus
        // subscribers can use it to tell that this activity sent the event.
        timeType.source = "activity";
        EventBus.getDefault().post(timeType);
    }
    @Override
    public void centerNameClick() {
        super.centerNameClick();
        // The popup drops down below the action bar layout.
        showTimePopup(actionBarLayout);

    }

    /**
     * true shows icon_down and the first row's image; false shows icon_up and the second row's
     * image, so exactly one row image is visible after each call.
     */
    void updateArrow(boolean isFirst)
    {
        centerNameImg.setVisibility(View.VISIBLE);
        if (isFirst) {

            centerNameImg.setImageResource(R.drawable.icon_down);
            firstTimeImage.setVisibility(View.VISIBLE);
            secondTimeImage.setVisibility(View.GONE);
        }
        else
        {

            centerNameImg.setImageResource(R.drawable.icon_up);
            firstTimeImage.setVisibility(View.GONE);
            secondTimeImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs the popup hook with false on every touch before normal dispatch.
        onPopupToggled(false);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is closed for every message, whatever its what code.
        closeDialog();
        switch (msg.what) {
            case 1041: {
                ApiResponse apiResponse = (ApiResponse) msg.obj;
                apiResponse.getData();
            }
            break;
        }

    }



}
