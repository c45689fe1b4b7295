/*
 * Coupon claim center list. onCreate requests page 1 behind a progress dialog, and handleMessage
 * routes replies by message code: 7001 carries a list page, and 1056 carries a CouponTokenResult.
 * List pages rebuild or extend the shared coupons list, which the adapter redraws. Claim replies
 * and EventBus type 6001 events mark the matching coupon as taken. Pull-to-refresh asks for page 1
 * from the start or for the next page from the end, ten coupons per page.
 */
package com.valnonia.ui.couponcenter;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.component.widgets.CenterDialog;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.ReceiveCouponList;
import com.valnonia.core.bean.bill.CouponBean;
import io.fabric.sdk.android.Fabric;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;

/**
 * 领取中心
 */
public class CouponReceiveCenterListActiivity extends AbstractFragmentActivity implements View.OnClickListener {

    PullToRefreshListView listView;
    RelativeLayout emptyLayout;
    /**
     * Taken from the page 1 reply and compared with (page - 1) * 10 in requestCouponList. Because
     * it starts at 0, only page 1 can be requested before the first reply arrives.
     */
    private int totalSize;
    /**
     * Only ever increased. handleListResponse shows the empty view when it is zero or less.
     */
    private int loadedCount;
    /**
     * The list the adapter shows. List replies, claims and events all change it in place and then
     * pass it to changeDataUi.
     */
    private ArrayList<CouponBean> coupons = new ArrayList<CouponBean>();
    private CouponListAdapter couponAdapter;
    private TextView emptyText;
    private String extraParam = "";
    /**
     * Set by refresh to the page being asked for, while currentPage comes from the server's reply.
     */
    private int currentRequestPage = 1;
    private int currentPage = 1;
    Button getCouponButton;
    ArrayList<CouponBean> pendingCoupons;
    ArrayList<CouponBean> cachedCoupons;
    private LinearLayout guideLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_receivecouponlist_layout);
        initTitleBarWithTitle("领券中心");
        initData();
        initViews();
    }

    private void initData() {
        getIntent();
        setActionBarTitle("领券中心");
        setActionBarRBtnStr(R.string.coupon_package);
        // true makes only this first load show a progress dialog. Refreshes rely on the
        // pull-to-refresh indicator instead.
        requestCouponList(true,currentPage);
    }

    /**
     * The right action-bar button, labelled coupon_package, passes the MyCouponActivity string
     * resource to startClass.
     */
    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        startClass(R.string.MyCouponActivity,null);
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.pull_listview);
        emptyLayout = (RelativeLayout) findViewById(R.id.mcouponlist_datanone);
        getCouponButton = (Button) findViewById(R.id.btn_get_coupon);

        getCouponButton.setOnClickListener(this);
        guideLayout = (LinearLayout) findViewById(R.id.coupon_guide_layout);
        // The guide overlay is shown only while the stored guide value is the empty string.
        // Tapping it stores "no" in onClick, so it stays hidden from then on.
        if("".equals(AppPreferences.getCouponGuide(this))) {
            guideLayout.setVisibility(View.VISIBLE);
            // An alpha of 100 out of 255 makes the overlay background partly transparent.
            guideLayout.getBackground().setAlpha(100);
            guideLayout.setOnClickListener(this);
        }
        emptyText = (TextView) findViewById(R.id.text_empty);

        couponAdapter = new CouponListAdapter(this, coupons);
        listView.setAdapter(couponAdapter);
        listView.setOnItemClickListener(new NoOpItemClickListener());
        listView.setOnRefreshListener(new RefreshListener());
        setEmptyState(false);
    }

    private class NoOpItemClickListener implements AdapterView.OnItemClickListener {


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }

    private void resetPage() {
        currentPage = 1;
    }

    private void setEmptyState(boolean show) {
        if (show) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            // Showing the empty view also hides the guide overlay. Hiding the empty view does not
            // bring the overlay back.
            guideLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
            int page;
            // Pulling from the end asks for the page after the last one the server returned, and
            // any other mode restarts at page 1. For example, with currentPage 2 a pull from the
            // end asks for page 3 and a pull from the start asks for page 1.
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                page = currentPage + 1;
            } else {
                resetPage();
                page = 1;
            }
            LogUtil.i("onRefresh page = " + page);
            currentRequestPage = page;
            requestCouponList(false,page);
        }
    }

    private void requestCouponList(boolean showdialog,int page) {
        // Each page holds ten coupons, matching the "10" sent below. With totalSize 25, page 3 is
        // requested (20 > 25 is false), while page 4 (30 > 25) only stops the spinner and shows
        // the no-more-data toast.
        if ((page - 1) * 10 > totalSize) {
            listView.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
        } else {
            if(showdialog) {
                showDialog();
            }
            ApiClient.getInstance(this).getCouponReceiveCenterList(handler, AppPreferences.getToken(this), page + "", "10");
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Every reply closes the progress dialog first, whatever its code.
        closeDialog();
        ApiResponse apiResponse = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 7001:
                handleListResponse(msg);
                break;
            case 1056:
                if (apiResponse.getStatus() == 0) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.address_dic_get_fail));
                } else if (apiResponse != null && apiResponse.getData() != null) {
                    CouponTokenResult couponTokenResult = (CouponTokenResult) apiResponse.getData();
                    if (couponTokenResult != null) {
                        // Result 1 shows the success dialog when getPersonNum is 1, or a short
                        // toast otherwise, and then marks the coupon taken. Any other result shows
                        // the server's message.
                        switch (couponTokenResult.getResult()) {
                            case 1:
                                if(couponTokenResult.getPersonNum()==1)
                                {
                                    showReceiveSuccessDialog();
                                }else
                                {
                                    ToastUtils.toastShow(this,"领取成功");
                                }
                                markCouponTaken(couponTokenResult.getCouponId());
                                break;
                            default:
                                ToastUtils.toastShow(this, couponTokenResult.getMsg());
                                break;
                        }
                    }
                }
                break;
        }
    }


    private void showReceiveSuccessDialog()
    {
        LayoutInflater mInflater = LayoutInflater.from(this);
        View contentView = mInflater.inflate(R.layout.coupon_recevie_success, null);
        final CenterDialog dialog = new CenterDialog.Builder(this).setContentView(contentView).createCenterDialog();
        // The close button is found through the built dialog, and tapping it only dismisses the
        // dialog.
        TextView btn = (TextView) dialog.findViewById(R.id.coupon_succ_close);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    private void handleListResponse(Message msg) {
        closeDialog();
        // Stops the pull-to-refresh spinner for failed and successful replies alike.
        listView.onRefreshComplete();
        ApiResponse apiResponse = (ApiResponse) msg.obj;

        if (apiResponse.getStatus() == 0) {
            ToastUtils.toastShow(this, getResources().getString(R.string.address_dic_get_fail));
        } else {
            if (apiResponse != null && apiResponse.getData() != null) {
                ReceiveCouponList data = (ReceiveCouponList) apiResponse.getData();
                if (data != null) {

                    ArrayList<CouponBean> personlCoupons = data.getPlatformCoupons();

                    ArrayList<CouponBean> stallCoupons = data.getStallCoupons();
                    //初始化title
                    CouponBean title = new CouponBean();
                    title.setShowType(1);
                    // The page number comes from the reply, not the request, so the next pull from
                    // the end asks for the page after this one.
                    currentPage = data.getCurrentPage();
                    // Page 1 rebuilds the list: platform coupons first, then the title row and the
                    // stall coupons if there are any. totalSize is refreshed too. For example, 2
                    // platform and 3 stall coupons give 6 entries.
                    if (currentPage == 1) {
                        if (coupons.size() > 0) {
                            coupons.clear();
                        }
                        if (personlCoupons != null && personlCoupons.size() > 0) {
                            coupons.addAll(personlCoupons);
                            loadedCount = loadedCount + coupons.size();
                        }
                        if (stallCoupons != null && stallCoupons.size() > 0) {
                            coupons.add(title);
                            coupons.addAll(stallCoupons);
                            loadedCount = loadedCount + coupons.size();
                        }
                        totalSize = data.getTotalSize();
                    } else {
                        // Later pages append only stall coupons to the existing list. Platform
                        // coupons in these replies are not added.
                        if (stallCoupons != null && stallCoupons.size() > 0) {
                            if (coupons == null) {
                                coupons = new ArrayList<CouponBean>();
                                if (personlCoupons != null && personlCoupons.size() > 0) {
                                    coupons.addAll(personlCoupons);
                                }
                                coupons.add(title);

                            }
                            coupons.addAll(stallCoupons);
                        }
                    }
                    // The empty view depends on loadedCount, not on the list's current size.
                    if (coupons == null || loadedCount<=0) {
                        setEmptyState(true);

                    } else {
                        setEmptyState(false);
                    }
                    couponAdapter.changeDataUi(coupons);

                }
            }
        }
    }

    @Override
    protected void onRequestFailed(int requestCode) {
        super.onRequestFailed(requestCode);
        switch (requestCode) {
            // For failure code 1023 the spinner is stopped and the current list is redrawn
            // unchanged.
            case 1023:
                listView.onRefreshComplete();
                couponAdapter.changeDataUi(coupons);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // The get-coupon button passes the GiantCheapActivity string resource to startClass.
        // Tapping the guide stores "no" so initViews no longer shows it.
        switch (v.getId()) {
            case R.id.btn_get_coupon:
                startClass(R.string.GiantCheapActivity,null);
                break;
            case R.id.coupon_guide_layout:
                AppPreferences.setCouponGuide(this,"no");
                guideLayout.setVisibility(View.GONE);
                break;
        }


    }

    public void onEventMainThread(EventBusObject e) {
        super.onEventMainThread(e);
        // Type 6001 carries an Integer coupon id, which is marked taken the same way as a claim
        // reply.
        switch (e.getType()) {
            case 6001:
                int couponId = (Integer) e.getObject();
                markCouponTaken(couponId);
                break;
        }
    }

    /**
     * Sets take type 3 on every entry whose id matches and redraws after each match. If nothing
     * matches, the list and adapter are left untouched.
     */
    private void markCouponTaken(int couponId){
        for (int i=0;i<coupons.size();i++)
        {
            if(coupons.get(i).getId()==couponId)
            {
                coupons.get(i).setTakeType(3);
                couponAdapter.changeDataUi(coupons);
            }
        }
    }
}
