/*
 * Lets the user pick one coupon to apply to an enquiry order. The coupon lists come from the
 * static selectedCoupons field, and the previously applied coupon from the static
 * selectedCouponId. Both are read in initParams before any view is bound, and without
 * selectedCoupons the activity finishes at once. Two tabs switch the list shown by one shared
 * adapter. Confirming on the usable tab sends the first checked coupon to the server with the key
 * and stall id from the URL parameters. The updated order returned under code 1057 is posted on
 * the EventBus with code 3001, and then the activity closes.
 */
package com.valnonia.ui.mime.coupon;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.OrderBean;
import com.valnonia.core.bean.bill.CouponBean;
import com.valnonia.core.bean.bill.Coupons;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.couponcenter.CouponListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 询价单中优惠券列表
 */
public class EnquiryConponActivity extends AbstractFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    //1:可使用    2:已失效
    private static final int TAB_USABLE = 1;
    private static final int TAB_USED = 2;
    //可使用优惠券与已失效根据这个值来判断
    private int currentTab = TAB_USABLE;

    private ListView couponListView;

    private RelativeLayout emptyLayout;
    //默认的文本
    private TextView emptyText;

    /**
     * The usable tab shows coupons.getUsed() and the other tab shows coupons.getUnused(). Both are
     * assigned in initViews and are null when the matching list is absent.
     */
    ArrayList<CouponBean> usableList = null;
    ArrayList<CouponBean> usedList = null;
    /**
     * The list the adapter currently displays; onCheckedChanged switches it between usableList and
     * usedList together with currentTab.
     */
    ArrayList<CouponBean> currentList;


    private CouponListAdapter couponAdapter;
    //参数（询价单）
    private OrderBean order;
    private Coupons coupons;
    /**
     * Shared with the caller through static fields: selectedCoupons supplies the coupon lists, and
     * selectedCouponId marks which coupon starts checked. useCoupon overwrites selectedCouponId,
     * so the chosen coupon starts checked the next time this screen opens in the same process.
     */
    public static Coupons selectedCoupons;
    public static long selectedCouponId;
    //商摊ID(标识你到底点击的是哪一个商铺里面的优惠券)
    private String stallsId;

    /**
     * Order key sent with the update request; it comes from the "key" URL parameter and stays null
     * when that parameter is absent.
     */
    private String key;

    private static final double DISCOUNT_BASE = 10.0;
    //tabTable
    private RadioGroup tabGroup;
    private RadioButton usableTabButton;
    private RadioButton usedTabButton;
    private TextView chooseButton;
    private LinearLayout usableLayout;
    private LinearLayout usedLayout;
    /**
     * Coupon type copied onto the returned order; it is "1" unless the "type" URL parameter
     * overrides it.
     */
    private String couponType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is registered through Fabric before the layout is set.
        Crashlytics crashlytics = new Crashlytics();
        Fabric.with(this, crashlytics);

        setContentView(R.layout.enquiry_couponlist);
        initTitleBarWithTitle("请选择优惠券");

        initParams();
    }

    /**
     * 获得参数
     */
    private void initParams() {
        HashMap<String, String> params = getUrlParam();
        if (params != null) {
            // Checked flags are reset on both lists, so only coupons whose id equals
            // selectedCouponId start checked. For example, with selectedCouponId 0 every coupon
            // starts unchecked unless one has id 0.
            coupons = selectedCoupons;
            if (coupons != null) {
                if (coupons.getUsed() != null) {
                    for (CouponBean couponBean : coupons.getUsed()) {
                        if (selectedCouponId == couponBean.getCouponId()) {
                            couponBean.setChecked(true);
                        } else {
                            couponBean.setChecked(false);
                        }
                    }
                }
                if (coupons.getUnused() != null) {
                    for (CouponBean couponBean : coupons.getUnused()) {
                        if (selectedCouponId == couponBean.getCouponId()) {
                            couponBean.setChecked(true);
                        } else {
                            couponBean.setChecked(false);
                        }
                    }
                }
            }
            //获取商摊ID
            if (params.containsKey("stallsId")) {
                stallsId = params.get("stallsId");
            }
            if (params.containsKey("type")) {
                couponType = params.get("type");
            }
            if (params.containsKey("key")) {
                key = params.get("key");
            }

        }
        // This check also runs when getUrlParam returns null, so a missing coupon set always
        // closes the screen before initViews touches any view.
        if (selectedCoupons == null) {
            finish();
        } else {
            initViews();
        }

    }

    /**
     * 界面的展示跟数据的加载
     */
    private void initViews() {
        couponListView = (ListView) findViewById(R.id.mlv_quirycoupon);
        emptyLayout = (RelativeLayout) findViewById(R.id.mcouponlist_datanone);
        emptyText = (TextView) findViewById(R.id.text_empty);
        tabGroup = (RadioGroup) findViewById(R.id.mcoupon_tittle_group);
        usableTabButton = (RadioButton) findViewById(R.id.mcoupon_tittle_usablelist);
        usedTabButton = (RadioButton) findViewById(R.id.mcoupon_tittle_usedlist);
        chooseButton = (TextView) findViewById(R.id.coupon_succ_choose);
        usableLayout = (LinearLayout) findViewById(R.id.line_left);
        usedLayout = (LinearLayout) findViewById(R.id.line_right);
        chooseButton.setOnClickListener(this);
        tabGroup.setOnCheckedChangeListener(this);

        // currentTab starts as TAB_USABLE, so the first render highlights the usable tab and binds
        // usableList.
        updateTabState();
        emptyText.setText(R.string.no_coupon);
        usableList = null == coupons ? null : coupons.getUsed();
        usedList = null == coupons ? null : coupons.getUnused();

        // Each tab title shows its list size, for example "(3)" for three coupons and "(0)" for a
        // null list.
        usableTabButton.setText(getString(R.string.coupon_can_used) + "(" + (usableList == null ? 0 : usableList.size()) + ")");
        usedTabButton.setText(getString(R.string.coupon_un_use) + "(" + (usedList == null ? 0 : usedList.size()) + ")");


        currentList = usableList;
        couponAdapter = new CouponListAdapter(this, currentTab, usableList);
        couponListView.setAdapter(couponAdapter);

        //是否呈现展示界面
        updateEmptyState(usableList);
    }

    /**
     * Shows the empty layout in place of the list when the given list is null or has no items.
     */
    private void updateEmptyState(ArrayList<CouponBean> list) {
        if (list != null && list.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            couponListView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            couponListView.setVisibility(View.GONE);
            if (currentTab == TAB_USABLE) {
                emptyText.setText(R.string.no_coupon);
            } else {
                emptyText.setText(R.string.no_coupon);
            }

        }
    }

    /**
     * Colours the selected tab orange and the other with the default text colour. Only the
     * selected tab's LinearLayout is visible; the other is INVISIBLE, so it still keeps its space.
     */
    private void updateTabState() {
        if (currentTab == TAB_USABLE) {
            usableTabButton.setTextColor(getResColor(R.color.color_orange));
            usedTabButton.setTextColor(getResColor(R.color.defaultTextColor));
            usableLayout.setVisibility(View.VISIBLE);
            usedLayout.setVisibility(View.INVISIBLE);

        } else {
            usedTabButton.setTextColor(getResColor(R.color.color_orange));
            usableTabButton.setTextColor(getResColor(R.color.defaultTextColor));
            usedLayout.setVisibility(View.VISIBLE);
            usableLayout.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves currentList and currentTab unchanged, but the tab, empty
        // state and adapter below are still refreshed.
        switch (checkedId) {
            //可使用的优惠券列表
            case R.id.mcoupon_tittle_usablelist:
                currentList = usableList;
                currentTab = TAB_USABLE;
                break;

            case R.id.mcoupon_tittle_usedlist:
                currentList = usedList;
                currentTab = TAB_USED;
                break;
        }
        updateTabState();
        updateEmptyState(currentList);
        // The adapter receives the tab as well as the list, just as it did in its constructor.
        couponAdapter.changeDataUi(currentTab, currentList);

    }

    /**
     * 更新当前询价单优惠券的使用
     */
    private void useCoupon(long couponId) {
        // selectedCouponId is stored as soon as the request is sent, before any reply arrives.
        showDialog();
        selectedCouponId = couponId;
        //传递参数：1.会员的token  2.key  3.商摊ID  4.优惠券ID
        ApiClient.getInstance(EnquiryConponActivity.this).updateCoupon(AppPreferences.getToken(EnquiryConponActivity.this), key, stallsId, couponId, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            //更新当前单据的优惠券
            case 1057:
                ApiResponse response = (ApiResponse) msg.obj;
                // Only a successful response replaces order. Its couponType is set from the URL
                // parameter before the EventBus post, so the receiver gets it, and then the screen
                // finishes.
                if (isHttpRequestOk(response)) {
                    order = (OrderBean) response.getData();
                    order.setCouponType(couponType);
                    //发送修改操作的返回的对象结果
                    EventBus.getDefault().post(new EventBusObject(order, 3001));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handleMessage never closes the dialog shown by useCoupon, so it is dismissed here when
        // the activity is destroyed, for example after finish in the 1057 branch.
        closeDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coupon_succ_choose:
                // Confirming applies the first checked coupon in usableList and returns. With no
                // checked coupon, or an empty or null list, a toast asks the user to choose. On
                // the other tab the click does nothing.
                if (currentTab == TAB_USABLE) {
                    if (usableList != null && usableList.size() > 0) {
                        for (CouponBean bean : usableList) {
                            if (bean.isChecked()) {
                                useCoupon(bean.getCouponId());
                                return;
                            }
                        }
                    }

                    toast("请选择优惠券");
                }
                break;
        }
    }

}
