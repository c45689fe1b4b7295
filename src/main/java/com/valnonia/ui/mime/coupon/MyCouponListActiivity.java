/*
 * Shows the user's coupons in three tabs (usable, used, expired), each loaded ten at a time from
 * the API into a pull-to-refresh list. The tab counts and each page of coupons are requested
 * through ApiClient with this activity's handler, and the replies come back to handleMessage by
 * message code. currentType, currentPage, totalSize and coupons are shared by the tab listener,
 * the refresh listener and the response handler. A tab change or a pull from the start clears the
 * list and reloads page 1. A pull from the end asks for the next page, which is appended to the
 * list.
 */
package com.valnonia.ui.mime.coupon;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.CouponListCount;
import com.valnonia.core.bean.MyCouponListDitail;
import com.valnonia.core.bean.bill.CouponBean;
import io.fabric.sdk.android.Fabric;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCouponListActiivity extends AbstractFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    /**
     * Tab type codes sent to the API as the list type; currentType holds one of them, and any
     * value other than the first two is treated as expired.
     */
    public static final String TYPE_USABLE = "0";
    public static final String TYPE_USED = "1";
    public static final String TYPE_EXPIRED = "2";

    public static final double DEFAULT_DISCOUNT_RATE = 0.1;
    PullToRefreshListView listView;
    RadioGroup tabGroup;
    RelativeLayout emptyLayout;
    Button getCouponButton;
    private TextView unuseCountView;
    private TextView passCountView;
    private TextView usedCountView;
    private TextView emptyText;
    private CouponAdapter couponAdapter;
    private ArrayList<CouponBean> coupons;
    private Button receiveButton;

    private int totalSize;
    /**
     * Starts on the usable tab, so the first load and the first badge selection both use
     * TYPE_USABLE.
     */
    private String currentType = "0";
    private String emptyHint="";
    private String couponName;
    /**
     * Last page number reported by the server, not the last page asked for; handleCouponList
     * overwrites it on every reply.
     */
    private int currentPage = 1;

    private String couponType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_mycouponlist_layout);
        initTitleBarWithTitle(getString(R.string.title_full_coupon));
        readUrlParams();
        initData();
    }

    /**
     * couponType and couponName come from the URL parameters; couponType is sent with both the
     * count and list requests.
     */
    private void readUrlParams() {
        HashMap<String, String> extras = this.getUrlParam();
        couponType = extras.get("couponType");
        couponName = extras.get("couponName");
    }

    /**
     * Both requests are sent before initView finds any views. This works because the replies
     * arrive later through handleMessage. The page-1 call also never reaches the branch of
     * loadCoupons that touches listView.
     */
    private void initData() {
        getIntent();
        setActionBarTitle("我的优惠券");
        loadCouponCount();
        loadCoupons(true, currentPage);
        initView();
    }

    private void initView() {
        listView = (PullToRefreshListView) findViewById(R.id.pull_listview);
        tabGroup = (RadioGroup) findViewById(R.id.mcoupon_tittle_group);
        emptyLayout = (RelativeLayout) findViewById(R.id.mcouponlist_datanone);
        getCouponButton = (Button) findViewById(R.id.btn_get_coupon);
        getCouponButton.setOnClickListener(this);
        emptyText =  (TextView) findViewById(R.id.text_empty);
        receiveButton = (Button) findViewById(R.id.btn_get_coupon);
        // coupons is still null here, because the first reply has not arrived yet;
        // handleCouponList later hands the real list to the adapter through changeDataUi.
        couponAdapter = new CouponAdapter(this, currentType, coupons);
        listView.setAdapter(couponAdapter);

        unuseCountView = (TextView) findViewById(R.id.left_badgeview);
        passCountView = (TextView) findViewById(R.id.right_badgeview);
        usedCountView = (TextView) findViewById(R.id.center_badgeview);
        updateTabSelection();

        receiveButton.setOnClickListener(this);
        tabGroup.setOnCheckedChangeListener(this);
        // 下拉刷新监听
        listView.setOnRefreshListener(new RefreshListener());

        showEmpty(false);
    }

    private void resetList() {
        if (coupons != null) {
            coupons.clear();
        }
        currentPage = 1;
    }

    private void showEmpty(boolean isShow) {
        if(isShow){
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the badge that matches currentType as selected; the used count sits in the centre
     * badge and the expired count in the right one.
     */
    private void updateTabSelection() {
        if (currentType.equals(TYPE_USABLE)) {
            unuseCountView.setSelected(true);
            passCountView.setSelected(false);
            usedCountView.setSelected(false);
        } else if(currentType.equals(TYPE_USED)) {
            unuseCountView.setSelected(false);
            usedCountView.setSelected(true);
            passCountView.setSelected(false);
        } else {
            unuseCountView.setSelected(false);
            usedCountView.setSelected(false);
            passCountView.setSelected(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mcoupon_tittle_usablelist:
                currentType = TYPE_USABLE;
                break;
            case R.id.mcoupon_tittle_usedlist:
                currentType = TYPE_USED;
                break;
            case R.id.mcoupon_tittle_timeoutlist:
                currentType = TYPE_EXPIRED;
                break;
            default:
                break;
        }

        updateEmptyHint();
        emptyText.setText(emptyHint);

        updateTabSelection();
        resetList();
        loadCoupons(true, currentPage);
    }

    /**
     * 加载数据
     */
    private void loadCoupons(boolean isShow, int page) {

        //判断是否请求
        if ((page - 1) * 10 > totalSize) {
            listView.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
        } else {
            if(isShow) {
                showDialog();
            }
            // Page size is sent as "10", matching the 10 used in the check above; isShow controls
            // only the progress dialog.
            ApiClient.getInstance(this).getCouponList(handler, AppPreferences.getToken(this), couponType, currentType, page + "", "10");
        }
    }

    private void loadCouponCount() {
        String couponType = this.couponType;
        ApiClient.getInstance(this).getCouponCount(handler, AppPreferences.getToken(this), couponType);
    }

    @Override
    public void handleMessage(Message msg) {
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 1075:
                if (response.getStatus() == 0) {
                    ToastUtils.toastShow(this, this.getResources().getString(R.string.address_dic_get_fail));
                } else {
                    if (response != null && response.getData() != null) {
                        CouponListCount couponListCount = (CouponListCount) response.getData();
                        if (couponListCount != null) {
                            unuseCountView.setText("" + couponListCount.getUnuseCount());
                            usedCountView.setText("" + couponListCount.getUsedCount());
                            passCountView.setText("" + couponListCount.getPassCount());
                        }
                    }
                }
                break;
            case 1023:
                handleCouponList(msg);
                break;
        }
    }

    /**
     * A page 1 reply replaces the whole list and refreshes totalSize; later pages are appended
     * only when non-empty. The empty view is shown only when the resulting list is null or empty,
     * and the adapter always receives the current type with the list.
     */
    private void handleCouponList(Message msg) {
        closeDialog();
        listView.onRefreshComplete();
        ApiResponse response = (ApiResponse) msg.obj;
        if (response.getStatus() == 0) {
            ToastUtils.toastShow(this, this.getResources().getString(R.string.address_dic_get_fail));
        } else {
            if(response != null && response.getData() != null){
                MyCouponListDitail myCouponListDetail = (MyCouponListDitail) response.getData();
                if(myCouponListDetail != null) {
                    ArrayList<CouponBean> couponBeans = myCouponListDetail.getCoupons();
                    currentPage = myCouponListDetail.getCurrentPage();
                    if (currentPage == 1) {
                        coupons = couponBeans;
                        totalSize = myCouponListDetail.getTotalSize();
                    } else if (couponBeans != null && couponBeans.size() > 0) {
                        if (coupons == null) {
                            coupons = new ArrayList<>();
                        }
                        coupons.addAll(couponBeans);
                    }

                    if (coupons == null || coupons.size() <= 0) {
                        showEmpty(true);
                    } else {
                        showEmpty(false);
                    }
                    couponAdapter.changeDataUi(currentType, coupons);
                }
            }
        }
    }

    @Override
    protected void onRequestFailed(int what) {
        super.onRequestFailed(what);
        if(what == 1023) {
            listView.onRefreshComplete();
            couponAdapter.changeDataUi(currentType, coupons);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_coupon://跳转到领取优惠券页面
                startClass(R.string.CouponReceiveCenterListActivity, null);
                break;
        }
    }

    /**
     * Picks the empty-state text for the current tab, with the same three-way split as
     * updateTabSelection.
     */
    private void updateEmptyHint() {
        if (currentType.equals(TYPE_USABLE)) {
            emptyHint = "您暂时没有可用的优惠券";
        } else if(currentType.equals(TYPE_USED)) {
            emptyHint = "您暂时没有使用过的优惠券";
        } else {
            emptyHint = "您暂时没有失效的优惠券";
        }
    }

    private class StoreItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if("2".equals(couponType)) {
                HashMap<String, String> extras = new HashMap<>();
                // The position is shifted by one for the list's header row before the adapter is
                // asked for the account id.
                extras.put("stallsId", couponAdapter.getAccountId(position - 1));    //需要减去一个headerview
                startClass(R.string.MainStoreActivity, extras);
            }
        }
    }
    // 注意：OnRefreshListener<ListView>的ListView要和下面的实现的pulltorefreshBase<LIstView> 的ListView 匹配
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
        // 刷新界面的时候会自动调用这个方法
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            int refreshPage = 1;
            PullToRefreshBase.Mode mode = refreshView.getCurrentMode();
            if (mode == PullToRefreshBase.Mode.PULL_FROM_END) {
                refreshPage = currentPage + 1;
            } else {
                resetList();
            }
            LogUtil.i("onRefresh page = " + refreshPage);
            loadCoupons(false, refreshPage);
        }
    }
}
