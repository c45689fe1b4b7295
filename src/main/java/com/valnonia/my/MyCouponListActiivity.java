/*
 * Shows the user's coupons of one type, taken from the URL parameters, split into usable, used and
 * expired tabs, with a count badge per tab and pull-to-refresh paging. onCreate reads the type and
 * name, requests the counts and the first page, then wires the views. Replies come back through
 * handleMessage by request id: 1075 fills the badges, and 1023 goes to onFindCouponEvent, which
 * replaces or extends mCouponDitails and redraws the adapter. Switching tabs changes applyStatus,
 * clears the list and reloads page 1; pulling from the end asks for the next page, and a page past
 * totalSize is refused without a request.
 */
package com.valnonia.my;

import android.content.Intent;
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
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.entity.CouponListCount;
import com.valnonia.entity.MyCouponListDitail;
import com.valnonia.my.adapter.MyCouponDetailAdapter;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.bill.bean.CouponBean;
import com.valnonia.newv.main.Main;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCouponListActiivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Status codes sent to the server as the coupon status filter; applyStatus holds one of them,
     * and it also decides which badge is highlighted.
     */
    public static final String STATUS_USERABLE = "0";
    public static final String STATUS_USERED = "1";
    public static final String STATUS_UN_USERABLE = "2";

    private String applyStatus = STATUS_USERABLE;
    /**
     * Total coupon count for the current tab, taken only from page-1 replies; it caps paging in
     * getListDatafroNet and is 0 until the first reply.
     */
    private int totalSize;
    /**
     * Coupon type from the couponType URL parameter; it filters both requests, and the value "2"
     * makes list items open a store.
     */
    private String mUseType = "";
    private String mUseName;

    private MyCouponDetailAdapter mAdapter;
    private ArrayList<CouponBean> mCouponDitails;
    PullToRefreshListView mCouponlist;
    RadioGroup mGroup;
    RelativeLayout couponlist_datanone;
    private TextView emptText;
    private Button btnSee;
    private String EmptyStr = "";

    private TextView mLeftBadgeView;
    private TextView mRightBadgeView;
    private TextView mCenterBadgeView;

    /**
     * Page last loaded, overwritten by the server's currentPage on each list reply; the page size
     * is fixed at 10.
     */
    private int mPageIndex = 1;
    public static final double COUNT = 0.1;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_mycouponlist_layout);
        String tittle = getString(R.string.title_full_coupon);
        initActionBar(tittle);

        bindDatas();
        initData();
    }

    /**
     * A key missing from the URL parameters leaves the field null, and that null then goes into
     * the requests and the title.
     */
    private void bindDatas() {
        HashMap<String, String> hashMap = getUrlParam();
        mUseType = hashMap.get("couponType");
        mUseName = hashMap.get("couponName");
    }

    private void initData() {
        getIntent();
        setActionBarTitle(mUseName);
        // Both requests are sent before initview looks up the views; their replies are handled in
        // handleMessage, which uses the adapter and the badge views.
        getListCount();
        getListDatafroNet(true,mPageIndex);
        initview();
    }

    private void initview() {
        mCouponlist = (PullToRefreshListView) findViewById(R.id.pull_listview);
        mGroup = (RadioGroup) findViewById(R.id.mcoupon_tittle_group);
        couponlist_datanone = (RelativeLayout) findViewById(R.id.mcouponlist_datanone);
        emptText = (TextView) findViewById(R.id.text_empty);
        btnSee = (Button) findViewById(R.id.btn_get_coupon);

        // mCouponDitails may still be null here; the list reaches the adapter later through
        // changeDataUi in onFindCouponEvent.
        mAdapter = new MyCouponDetailAdapter(this, applyStatus, mCouponDitails);
        mCouponlist.setAdapter(mAdapter);

        mLeftBadgeView = (TextView) findViewById(R.id.left_badgeview);
        mRightBadgeView = (TextView) findViewById(R.id.right_badgeview);
        mCenterBadgeView = (TextView) findViewById(R.id.center_badgeview);
        changeCountBg();

        btnSee.setOnClickListener(this);
        mGroup.setOnCheckedChangeListener(this);
        mCouponlist.setOnItemClickListener(new Myitemocl());
        mCouponlist.setOnRefreshListener(new MListViewOnRefreshListener());
        // The placeholder starts hidden; only onFindCouponEvent shows it, when a reply leaves the
        // list empty.
        setEmptyLayoutVisibility(false);
    }

    /**
     * Clears the list in place and goes back to page 1, so the next reply replaces rather than
     * appends; the adapter is not redrawn here.
     */
    private void initPageData() {
        if (mCouponDitails != null) {
            mCouponDitails.clear();
        }
        mPageIndex = 1;
    }

    private void setEmptyLayoutVisibility(boolean isVisibility) {
        if (isVisibility) {
            couponlist_datanone.setVisibility(View.VISIBLE);
            mCouponlist.setVisibility(View.GONE);
        } else {
            couponlist_datanone.setVisibility(View.GONE);
            mCouponlist.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the badge of the active tab as selected: left for usable, center for used, right for
     * any other status.
     */
    private void changeCountBg() {
        if (applyStatus.equals(STATUS_USERABLE)) {
            mLeftBadgeView.setSelected(true);
            mRightBadgeView.setSelected(false);
            mCenterBadgeView.setSelected(false);
        } else if (applyStatus.equals(STATUS_USERED)) {
            mLeftBadgeView.setSelected(false);
            mCenterBadgeView.setSelected(true);
            mRightBadgeView.setSelected(false);
        } else {
            mLeftBadgeView.setSelected(false);
            mCenterBadgeView.setSelected(false);
            mRightBadgeView.setSelected(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mcoupon_tittle_usablelist:
                applyStatus = STATUS_USERABLE;
                break;
            case R.id.mcoupon_tittle_usedlist:
                applyStatus = STATUS_USERED;
                break;
            case R.id.mcoupon_tittle_timeoutlist:
                applyStatus = STATUS_UN_USERABLE;
                break;
        }
        // setEmptyUI must run before setText, because it is what fills EmptyStr for the new
        // status.
        setEmptyUI();
        emptText.setText(EmptyStr);
        changeCountBg();
        initPageData();
        getListDatafroNet(true,mPageIndex);
    }


    /**
     * The guard refuses a page whose first item would lie beyond totalSize: with totalSize 25,
     * page 4 gives 30 > 25 and shows the no-more-data toast, while page 3 gives 20 and is
     * requested. Page 1 passes whenever totalSize is not negative.
     */
    private void getListDatafroNet(boolean isShowDialog, int page){
        if((page-1)*10>totalSize){
            // The pull gesture has to be ended here as well, or the refresh indicator stays
            // visible.
            mCouponlist.onRefreshComplete();
            ToastUtils.toastShow(this, getString(R.string.toast_no_more_data));
            return;
        }

        // Nothing is sent while isNeedLogin returns true; if no user is loaded, the token falls
        // back to an empty string.
        if (!isNeedLogin()) {
            if (isShowDialog) {
                showDialog();
            }
            String token = "";
            if (UserHelper.user != null) {
                token = UserHelper.user.getToken();
            }

            // The page number and the page size of 10 are sent as strings; the reply comes back
            // through handler.
            ValnoniaServiceFactory.getInstance(this).getCouponList(handler, token, mUseType, applyStatus, page + "", "10");
        }
    }

    /**
     * Requests the per-status badge counts, with the same login guard and token fallback as the
     * list request.
     */
    private void getListCount(){
        if (!isNeedLogin()) {
            String token = "";
            if (UserHelper.user != null) {
                token = UserHelper.user.getToken();
            }
            String type = mUseType;
            ValnoniaServiceFactory.getInstance(this).getCouponCount(handler, token, type);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        closeDialog();
        Result r = (Result) msg.obj;
        switch (msg.what) {
            case 1023:
                onFindCouponEvent(msg);
                break;
            case 1075:
                // A status of 0 means failure and only shows a toast; the badges keep their old
                // numbers.
                if (r.getStatus() == 0) {
                    ToastUtils.toastShow(this, getResources().getString(R.string.address_dic_get_fail));
                } else {
                    //使用r.getData()返回相应datas；
                    if (r != null && r.getData() != null) {
                        CouponListCount count = (CouponListCount) r.getData();
                        if (count != null) {
                            mLeftBadgeView.setText("" + count.getUnuseCount());
                            mCenterBadgeView.setText("" + count.getUsedCount());
                            mRightBadgeView.setText("" + count.getPassCount());
                        }
                    }

                }
                break;
        }

    }

    /**
     * The server's currentPage decides the mode: page 1 replaces the list and sets totalSize, and
     * any other page appends its coupons, while an empty or null page leaves the list as it is.
     * For example, after page 1 brings 10 items, a page-2 reply with 5 items gives 15 shown.
     */
    private void onFindCouponEvent(Message msg) {
        closeDialog();
        // The pull indicator stops before the status check, so failed replies also end the
        // gesture.
        mCouponlist.onRefreshComplete();
        Result r = (Result) msg.obj;
        if (r.getStatus() == 0) {
            ToastUtils.toastShow(this, getResources().getString(R.string.address_dic_get_fail));
        } else {
            //使用r.getData()返回相应datas；
            if (r != null && r.getData() != null) {
                MyCouponListDitail myCouponListDitail = (MyCouponListDitail) r.getData();
                if (myCouponListDitail != null) {
                    ArrayList<CouponBean> couponDitails = myCouponListDitail.getCoupons();

                    mPageIndex = myCouponListDitail.getCurrentPage();
                    if (mPageIndex == 1) {
                        // Replacement takes the reply's own list object, which may be null; a
                        // later append then starts a fresh list.
                        mCouponDitails = couponDitails;
                        totalSize = myCouponListDitail.getTotalSize();
                    } else {
                        if (couponDitails != null && couponDitails.size() > 0) {
                            if (mCouponDitails == null) {
                                mCouponDitails = new ArrayList<>();
                            }
                            mCouponDitails.addAll(couponDitails);
                        }
                    }

                    if (mCouponDitails != null && mCouponDitails.size() > 0) {
                        setEmptyLayoutVisibility(false);
                    } else {
                        setEmptyLayoutVisibility(true);
                    }
                    mAdapter.changeDataUi(applyStatus, mCouponDitails);
                }

            }

        }
    }

    @Override
    protected void onDataFail(int token) {
        super.onDataFail(token);
        if (token == 1023) {
            mCouponlist.onRefreshComplete();
            mAdapter.changeDataUi(applyStatus, mCouponDitails);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_coupon:
                Intent in = new Intent(this, Main.class);
                startActivity(in);
                break;
        }
    }

    //列表点击，店铺优惠券进入店铺界面
    private class Myitemocl implements AdapterView.OnItemClickListener{

        /**
         * Only type-"2" coupons react, opening the store screen with the row's account id as
         * stallsId; the list position is shifted by one to index the adapter's data.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String type = "2";
            if(type.equals(mUseType)){
                HashMap<String, String> map = new HashMap<>();
                map.put("stallsId",mAdapter.getAccountId(position-1));
                startClass(R.string.MainStoreActivity, map);
            }
        }
    }

    /**
     * onCheckedChanged applies this text, so until a tab is changed the placeholder keeps the text
     * its layout gives it.
     */
    private void setEmptyUI() {
        if (applyStatus.equals(STATUS_USERABLE)) {
            EmptyStr = "您暂时没有可用的优惠券";
        } else if (applyStatus.equals(STATUS_USERED)) {
            EmptyStr = "您暂时没有使用过的优惠券";
        } else {
            EmptyStr = "您暂时没有失效的优惠券";
        }
    }

    private class MListViewOnRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            int page = 1;
            if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                page = mPageIndex + 1;
            }else{
                initPageData();
            }
            LogUtil.i("onRefresh page = "+page);
            getListDatafroNet(false,page);
        }
    }
}
