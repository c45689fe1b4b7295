/*
 * Loads a paged list of the stalls where a coupon can be used and shows it in a list inside a
 * pull-to-refresh scroll view. onCreate calls initViews, which reads couponID and couponDetail
 * from the URL params, then requests page 1. The response comes back through handleMessage to
 * handleStallResult. That method builds the adapter on the first load and appends pages once
 * isLoadingMore is set. Pulling up uses the last response's current page and total size to decide
 * whether to fetch the next page.
 */
package com.valnonia.ui.marketingCoupon.CouponsResultActivity;

import android.os.Bundle;
import android.os.Message;
import android.text.Spanned;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.bean.marketingCoupon.CouponStallDtosBean;
import com.valnonia.core.bean.marketingCoupon.MarketingCouponPop;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.marketingCoupon.CouponsResultActivity.adapter.StallAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 部分代金券适用：档口、店铺 筛选列表
 *
 */
public class CouponsResultPortionPopActivity extends AbstractFragmentActivity{
    /**
     * Request code that handleMessage matches to route the stall list response.
     */
    public static final int COUPON_REQUEST_CODE = 100;

    private TextView defaultRewardText;//咱没有数据呀
    private TextView fullSubtractText;//满减
    private MyListView listView;
    private PullToRefreshScrollView scrollView;
    /**
     * Every stall loaded so far. The first response replaces it, and later pages are appended.
     */
    private List<CouponStallDtosBean> stalls = new ArrayList<>();
    private StallAdapter adapter;
    /**
     * Last stall response, null until one arrives; the pull listener pages from it.
     */
    private MarketingCouponPop couponPop;
    private String couponId;//代金券的ID
    private String couponDetail;//代金券抬头的~100红包什么的

    /**
     * Set before each load-more request and cleared nowhere in this class. After the first
     * pull-up, every later result is appended.
     */
    private boolean isLoadingMore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_result_portion_pop);
        initTitleBarWithTitle("活动档口");
        initViews();
        loadCouponStalls(true,1);//优惠券部分兑换码：部分兑换码的那些店面列表
    }

    private void initViews(){
        fullSubtractText = (TextView) findViewById(R.id.tv_full_subtract);
        listView = (MyListView) findViewById(R.id.mStrong_list);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.pull_scroll_view);
        defaultRewardText = (TextView) findViewById(R.id.tv_default_reward);

        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    if(couponPop == null){
                        scrollView.onRefreshComplete();
                    }else if(adapter != null){
                        // Assumes 10 stalls per page, the size loadCouponStalls requests. Example:
                        // page 2 of total 25 → 20 < 25, so page 3 is loaded; on page 3, 30 ≥ 25
                        // shows the toast.
                        if(couponPop.getCurrentPage()*10 >= couponPop.getTotalSize()) {
                            ToastUtils.toastShow(CouponsResultPortionPopActivity.this, getResources().getString(R.string.toast_no_more_data));
                            scrollView.onRefreshComplete();//上拉到没有更多数据时，提示一句没有更多数据
                        }else{
                            isLoadingMore = true;
                            loadCouponStalls(true, couponPop.getCurrentPage() + 1);//类似上拉加载更多
                        }
                    }else{//刚进入activity时候，adapter肯定为null啊，瞎拉什么，结束上拉刷新的动画
                        scrollView.onRefreshComplete();
                    }
                }
            }
        });

        // Missing params leave couponId or couponDetail null; a null couponDetail hides the banner
        // below.
        HashMap<String, String> map = getUrlParam();
        if (map != null) {
            if (map.containsKey("couponID")) {
                couponId = map.get("couponID");
            }
            if (map.containsKey("couponDetail")) {
                couponDetail = map.get("couponDetail");
            }
        }
        if(couponDetail!=null){//部分兑换码，顶部要用特殊颜色显示：满减文字，满减红包金额（这些加上#FF6600）
            SpannableBuilder builder = new SpannableBuilder();
            builder.AddColor("#666666","以下档口支持");
            builder.AddColor("#FF6600",couponDetail);
            Spanned spanned = builder.ToSpannedText();
            fullSubtractText.setText(spanned);
            fullSubtractText.setVisibility(View.VISIBLE);
        }else{
            fullSubtractText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEmptyBtnClick() {
        // The empty-state button closes this screen.
        finish();
    }

    /**
     * 部分代金券的满减及部分店面的筛选
     * @param isShowDialog
     * @param page
     */
    private void loadCouponStalls(boolean isShowDialog,int page){
        if(isShowDialog){
            showDialog();
        }
        // Page size 10 here must match the ×10 check in the pull listener.
        ApiClient.getInstance(this).getStallMerchandiseByCoupon(COUPON_REQUEST_CODE, couponId, page, 10, handler);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case COUPON_REQUEST_CODE:
                handleStallResult((ApiResponse) msg.obj);
                break;
        }
    }

    /**
     * 处理优惠券筛选出的店面列表
     * @param data
     */
    private void handleStallResult(ApiResponse data){
        // Closes the dialog and the pull animation before the status check, so both end on any
        // reply. A non-1 status shows an error toast and keeps the list area visible.
        closeDialog();
        scrollView.onRefreshComplete();
        if(data.getStatus() == 1) {// status为正常的时候去掉空白状态页
            couponPop = (MarketingCouponPop) data.getData();
            if(couponPop !=null && couponPop.getCouponStallDtos().size()>0){
                setEmptyState(false);
                // Append path: adds the new page and notifies the adapter made by the first load.
                if(isLoadingMore){//isLoadingMore为true说明该请求是上拉加载更多业务
                    stalls.addAll(couponPop.getCouponStallDtos());
                    adapter.changeAdapterNotify(stalls);
                }else{//第一次加载和在activity Oncreate时没有adapter、stalls可供上拉加载，需要进入这里创建进一个adapter再进listView
                    stalls = couponPop.getCouponStallDtos();
                    adapter = new StallAdapter(this,stalls);
                    listView.setAdapter(adapter);
                }
            }else{
                setEmptyState(true);
            }
        }else{
            ToastUtils.toastShow(this,getResources().getString(R.string.updata_orderaddress_error2),R.drawable.tip_wrong_xhdip);
            setEmptyState(false);
        }
    }

    /**
     * Hides the whole scroll view, not only the list, when there is nothing to show.
     */
    private void setEmptyState(boolean isEmpty){
        if(isEmpty){
            scrollView.setVisibility(View.GONE);
            defaultRewardText.setVisibility(View.VISIBLE);
        }else{
            scrollView.setVisibility(View.VISIBLE);
            defaultRewardText.setVisibility(View.GONE);
        }
    }
}
