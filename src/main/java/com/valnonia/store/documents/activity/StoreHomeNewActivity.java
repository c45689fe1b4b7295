/*
 * Shows a store's home page: the store id is read from the launch URL parameters, a one-tab goods
 * pager is built under a sticky header, and then separate requests fetch store info, topic
 * activity, coupons, the latest notice and review stats. Each callback fills its own header block
 * and asks the sticky layout to remeasure its top views. Header taps go to search, the notice and
 * coupon dialogs, the store detail screen and the topic screen. Callbacks share storeId, the
 * fetched stall info used for sharing, the coupon list used by the dialog and by claiming, and the
 * collected and sharing flags.
 */
package com.valnonia.store.documents.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.widget.BottomDialog;
import com.valnonia.component.widgets.StickyNavLayout;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.bean.accountbean.CollectStallReq;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.market.CouponBean;
import com.valnonia.core.bean.store.StoreActivityInfoBean;
import com.valnonia.core.bean.store.StoreCouponResultBean;
import com.valnonia.core.bean.store.StoreEvaluateInfoBean;
import com.valnonia.core.bean.store.StoreNoticeInfo;
import com.valnonia.core.bean.store.StoreNoticeListResult;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.model.CartRefreshEvent;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.store.StoreResources;
import com.valnonia.store.documents.adapters.CouponAdapter;
import com.valnonia.store.documents.adapters.StorePagerAdapter;
import com.valnonia.store.documents.event.ScanResultEvent;
import com.valnonia.store.documents.fragment.StoreGoodsListFragment;
import com.valnonia.store.event.TypeBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺主页
 */
public class StoreHomeNewActivity extends ValnoNiaActivity implements View.OnClickListener, StickyNavLayout.IStickyNavLayoutAttach {

    /**
     * Defaults to "0" and is replaced by loadStoreId. It must be set before initViews, which
     * copies it into the fragment arguments and every request.
     */
    private String storeId = "0";
    /**
     * Set from the server collect status in bindStallInfo, then flipped locally after each
     * successful collect call rather than set from the requested action.
     */
    private boolean collected = false;
    /**
     * Set when a share starts and cleared by the first result or error callback, so one share
     * reports its count at most once.
     */
    private boolean sharing = false;
    /**
     * Last store info received by getStoreInfo. toShare builds nothing while this is null.
     */
    private StallInfos stallInfos;
    /**
     * Claimable coupons from the last non-empty coupon response. The dialog adapter and takeCoupon
     * work on this same list by position.
     */
    private ArrayList<CouponBean> coupons;
    /**
     * Created again each time the coupon dialog opens. takeCoupon refreshes it only when it
     * exists.
     */
    private CouponAdapter couponAdapter;

    protected StorePagerAdapter storeAdapter;
    List<StoreGoodsListFragment> fragments;

    private StickyNavLayout stickyNavLayout;
    private LinearLayout searchLayout;
    private LinearLayout storeInfoLayout;
    private TextView topicInfoText;
    private TextView topicNumText;
    private LinearLayout couponLayout;
    private LinearLayout noticeLayout;
    private TextView couponNumText;
    private TextView noticeContentText;
    private LinearLayout topicLayout;
    private RelativeLayout storeImageLayout;
    private ImageView labImage;
    private ImageView logoImage;
    private TextView nameText;
    private TextView mainBusinessText;
    private TextView addressText;
    private TextView reviewBuyersText;
    private TextView applauseRateText;
    private TextView thirtyDaysText;
    private ImageView backImage;
    private View dottedLineView;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_store_home_new;
    }

    @Override
    public void afterViews() {
        // loadStoreId must run first, because initViews passes storeId to the fragment and to
        // every request.
        loadStoreId();
        initViews();
    }

    /**
     * "id" takes precedence over "stallsId". For example, id=12 with stallsId=34 gives "12". If
     * neither key is present, or the value is empty or the literal "null", an error toast is shown
     * but loading continues with whatever value storeId then holds.
     */
    private void loadStoreId() {
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey("id")) {
            storeId = params.get("id");
            if (TextUtils.isEmpty(storeId) || storeId.equals("null")) {
                toastError(getResources().getString(StoreResources.ActivityIds.toast_common_system_busy));
            }
        } else if (params.containsKey("stallsId")) {
            storeId = params.get("stallsId");
            if (TextUtils.isEmpty(storeId) || storeId.equals("null")) {
                toastError(getResources().getString(StoreResources.ActivityIds.toast_common_system_busy));
            }
        } else {
            toastError(getResources().getString(StoreResources.ActivityIds.toast_common_system_busy));
        }
    }

    private void initViews() {
        stickyNavLayout = (StickyNavLayout) findViewById(StoreResources.IdRes2.stickyNavLayout);

        magicIndicator = (MagicIndicator) findViewById(StoreResources.IdRes2.id_stickynavlayout_indicator);
        viewPager = (ViewPager) findViewById(StoreResources.IdRes2.id_stickynavlayout_viewpager);

        fragments = new ArrayList<>();

        StoreGoodsListFragment allGoodsFragment = new StoreGoodsListFragment();
        Bundle allBundle = new Bundle();
        // The goods fragment receives the store id and list type 1 through its arguments bundle,
        // so storeId must already be resolved here.
        allBundle.putString(ActivityExtraKey.STORE_ID.toString(), storeId);
        allBundle.putInt(ActivityExtraKey.STORE_GOODS_LIST_TYPE.toString(), 1);
        allGoodsFragment.setArguments(allBundle);
        fragments.add(allGoodsFragment);

        // The pager holds the single goods fragment built above.
        storeAdapter = new StorePagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(storeAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        List<String> titles = new ArrayList<>();
        commonNavigator.setAdapter(new NavigatorAdapter(titles, viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets the indicator follow pager swipes and page changes.
        MagicIndicatorHelper.bind(magicIndicator, viewPager);

        backImage = (ImageView) findViewById(StoreResources.IdRes2.iv_back);
        backImage.setOnClickListener(this);

        searchLayout = (LinearLayout) findViewById(StoreResources.IdRes2.search_good_layout);
        searchLayout.setOnClickListener(this);
        // The search edit box uses the same click branch as the search layout, so tapping it opens
        // the search screen.
        findViewById(StoreResources.IdRes2.store_search_edit).setOnClickListener(this);
        dottedLineView = findViewById(StoreResources.IdRes2.view_dotted_line);


        storeInfoLayout = (LinearLayout) findViewById(StoreResources.IdRes2.ll_store_info_main_layout);
        storeInfoLayout.setOnClickListener(this);
        storeImageLayout = (RelativeLayout) findViewById(StoreResources.IdRes2.rl_store_image_layout);
        // Hidden until bindStallInfo finds either a badge to show or a logo URL.
        storeImageLayout.setVisibility(View.GONE);
        labImage = (ImageView) findViewById(StoreResources.IdRes2.iv_store_lab_image);
        logoImage = (ImageView) findViewById(StoreResources.IdRes2.iv_store_logo_image);
        nameText = (TextView) findViewById(StoreResources.IdRes2.tv_store_info_name);
        mainBusinessText = (TextView) findViewById(StoreResources.IdRes2.tv_store_info_main);
        addressText = (TextView) findViewById(StoreResources.IdRes2.tv_store_address);


        topicLayout = (LinearLayout) findViewById(StoreResources.IdRes2.ll_topic_info_layout);
        topicLayout.setOnClickListener(this);
        topicInfoText = (TextView) findViewById(StoreResources.IdRes2.tv_topic_info);
        topicNumText = (TextView) findViewById(StoreResources.IdRes2.tv_topic_num);

        couponLayout =  (LinearLayout) findViewById(StoreResources.IdRes2.ll_store_coupon_layout);
        couponLayout.setOnClickListener(this);
        couponNumText = (TextView) findViewById(StoreResources.IdRes2.tv_store_coupon_num);

        noticeLayout =  (LinearLayout) findViewById(StoreResources.IdRes2.ll_store_notice_layout);
        noticeLayout.setOnClickListener(this);
        noticeContentText = (TextView) findViewById(StoreResources.IdRes2.tv_store_new_notice);

        reviewBuyersText = (TextView) findViewById(StoreResources.IdRes2.tv_review_buyers);
        applauseRateText = (TextView) findViewById(StoreResources.IdRes2.tv_applause_rate);
        thirtyDaysText = (TextView) findViewById(StoreResources.IdRes2.tv_the_last_thirty_days);

        // Requests start last, because their callbacks write into the views looked up above.
        getDatas();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Every branch except back and notice sends a tracker click, and
        // all but the cart branch send it without preconditions.
        int id = v.getId();
        if (id == StoreResources.IdRes2.iv_back) {
            onBackPressed();
        } else if (id == StoreResources.IdRes2.search_good_layout || id == StoreResources.IdRes2.store_search_edit) {
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_TOP_BANNER, ValnoNiaTrackerFiledID.STALLSDETAIL_SEARCH);
            AnalyticsHelper.onEventSearchClick("click_searchBox", this, getString(StoreResources.ActivityIds.StoreHomeNewActivity), "searchInStal", null);
            //店内搜索
            HashMap<String, String> hashMap = new HashMap<>();
            // The search screen receives the store id as "stallsId" together with flags marking an
            // in-store search.
            hashMap.put("search", "search");
            hashMap.put("stallsId", storeId);
            hashMap.put("from_store_search_new", "1");
            startClass(StoreResources.ActivityIds.MainProListActivity, hashMap);
        } else if (id == StoreResources.IdRes2.ll_store_notice_layout) {
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_ANNOUNCEMENT, ValnoNiaTrackerFiledID.STALLSDETAIL_ANNOUNCEMENT, DataType.TRACK_STALL, storeId);
            showStoreNoticeDialog();
        } else if (id == StoreResources.IdRes2.ll_store_coupon_layout) {
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_ACTIIVTY_AND_COUPON, ValnoNiaTrackerFiledID.STALLSDETAIL_COUPONS_INFO,DataType.TRACK_STALL,storeId);
            showCouponDialog();
        } else if (id == StoreResources.IdRes2.ll_store_home_bottom_layout) {
            // The cart screen opens only when checkLogin passes. Otherwise nothing is tracked or
            // opened.
            if (checkLogin()) {
                ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_CART, ValnoNiaTrackerFiledID.STALLSDETAIL_CART, DataType.TRACK_STALL, storeId);
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"tool", "cart"}));
                startClass(StoreResources.ActivityIds.BillActivity, null);
            }
        } else if (id == StoreResources.IdRes2.ll_store_info_main_layout) {
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_STALL_INFOS, ValnoNiaTrackerFiledID.STALLSDETAIL_STALL_INFO, DataType.TRACK_STALL, storeId);
            // The store detail screen receives the id under "stallsId".
            startClass(StoreResources.ActivityIds.MainStoreInfoActivity, getHashObj(new String[]{"stallsId", storeId}));
        } else if (id == StoreResources.IdRes2.ll_topic_info_layout) {
            //跳转到专题
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_ACTIIVTY_AND_COUPON, ValnoNiaTrackerFiledID.STALLSDETAIL_ACTIIVTY_INFO,DataType.TRACK_STALL,storeId);
            // The topic screen is opened without any store parameter.
            startClass(StoreResources.ActivityIds.GiantCheapActivity, null);
        }
    }

    /**
     * The five requests run independently and may finish in any order. Each callback updates only
     * its own block. The cart count is asked for only when logged in. This method also runs again
     * for the TypeBean reload event.
     */
    public void getDatas() {
        getStoreInfo();
        getTopicInfo();
        getStoreCoupon();
        getNewStoreNotice();
        getStoreProEvaluateInfo();

        if (AppPreferences.isLogin(getActivity())) {
            getMyCartTotalSize();
        }
    }

    /**
     * 购物车商品数量
     */
    public void getMyCartTotalSize() {
        ApiManager.getInstance().getMerchDetailNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
            @Override
            public void onSuccess(CommonMode<String> data, int action) {
                try {
                    // A null or non-numeric payload throws here and is caught and printed, so the
                    // callback never fails.
                    Integer.parseInt(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).getMyCartTotalSize(getToken());
    }

    /**
     * 获取店铺基本信息
     */
    public void getStoreInfo() {
        ApiManager.getInstance().getStoreHomeNewApiImpl(new DataCallback<StallInfos>(new StallInfos(), this) {
            @Override
            public void onSuccess(StallInfos stallInfo, int action) {
                // A null response leaves the previous info and header unchanged. The info is
                // stored before binding so that toShare can use it later.
                if (stallInfo != null) {
                    StoreHomeNewActivity.this.stallInfos = stallInfo;
                    bindStallInfo(stallInfo);
                }
            }
        }).getStoreInfo(getToken(), storeId);
    }

    /**
     * 收藏店铺
     */
    public void doCollect(int doAction) {
        // doAction is sent as a string in fa_cs, with the store id and the user token.
        CollectStallReq collectStallReq = new CollectStallReq();
        collectStallReq.setFa_cs(String.valueOf(doAction));
        collectStallReq.setSt_si(storeId);
        collectStallReq.setUc_to(getToken());

        ApiManager.getInstance().getCollectionNetApi(new DataCallback<CommonMode>(new CommonMode(), this) {
            @Override
            public void onSuccess(CommonMode data, int action) {
                // The flag is toggled on any success. For example, false becomes true and the
                // collect-success toast is shown, while true becomes false and the cancel toast is
                // shown.
                collected = !collected;
                ToastUtils.toastShow(StoreHomeNewActivity.this, collected ? getResources().getString(StoreResources.ActivityIds.toast_main_store_collect_success) : getResources().getString(StoreResources.ActivityIds.toast_main_store_cancel_collect));
            }
        }).collectStall(collectStallReq);
    }

    /**
     * 获取专题活动信息
     */
    public void getTopicInfo() {
        ApiManager.getInstance().getStoreHomeNewApiImpl(new DataCallback<StoreActivityInfoBean>(new StoreActivityInfoBean(), this) {
            @Override
            public void onSuccess(StoreActivityInfoBean storeActivityInfoBean, int action) {
                if (storeActivityInfoBean != null) {
                    // Topic name and time are joined directly, each passed through replaceNull
                    // first.
                    topicInfoText.setText(StringUtils2.replaceNull(storeActivityInfoBean.getTopicName()) + StringUtils2.replaceNull(storeActivityInfoBean.getTopicTime()));
                    // The product count is wrapped in the count text, for example 8 becomes "共8个".
                    topicNumText.setText("共"+ storeActivityInfoBean.getTopicProdCount()+"个");
                    topicLayout.setVisibility(View.VISIBLE);
                    // The dotted line is shown by whichever of the topic, coupon or notice blocks
                    // appears. None of these callbacks hides it again.
                    dottedLineView.setVisibility(View.VISIBLE);
                } else {
                    // Only the topic block is hidden. The dotted line keeps whatever state it had.
                    topicLayout.setVisibility(View.GONE);
                }

                // Called after every response so the sticky header height follows the visibility
                // changes made above.
                stickyNavLayout.updateTopViews();
            }
        }).getStoreActivityInfo(getToken(), storeId);
    }

    /**
     * 获取对应店铺的优惠券
     */
    public void getStoreCoupon() {
        // Without a token no request is sent, coupons stays unchanged, and the coupon block keeps
        // its current visibility.
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }

        ApiManager.getInstance().getStoreHomeNewApiImpl(new DataCallback<StoreCouponResultBean>(new StoreCouponResultBean(), this) {
            @Override
            public void onSuccess(StoreCouponResultBean data, int action) {
                if (data != null && StringUtils2.ListNotNull(data.getCoupons())) {
                    // Stored for the dialog and for takeCoupon, which index into it by position.
                    StoreHomeNewActivity.this.coupons = data.getCoupons();
                    // The count text uses the list size, for example 3 coupons gives "共3种可领".
                    couponNumText.setText("共" + data.getCoupons().size() + "种可领");
                    couponLayout.setVisibility(View.VISIBLE);
                    dottedLineView.setVisibility(View.VISIBLE);
                } else {
                    couponLayout.setVisibility(View.GONE);
                }

                // Remeasures the sticky header after the coupon block may have changed visibility.
                stickyNavLayout.updateTopViews();
            }
        }).getStoreCoupon(token, storeId);
    }

    /**
     * EventBus main-thread handler. A successful flag with a non-empty token reloads the coupons.
     * getStoreCoupon checks the token again before sending.
     */
    public void onEventMainThread(SuccessFlagHolder sfh) {
        String token = getToken();
        if (sfh.isSuccess() && StringUtils2.StringNotNull(token)) {
            getStoreCoupon();//刷新店铺优惠券
        }

    }

    /**
     * 获取店铺最新的一条公告
     */
    public void getNewStoreNotice() {
        // Requests the first page of five notices of type "all". Only the first entry is
        // displayed.
        ApiManager.getInstance().getIStoreNoticeNetApi(new DataCallback<StoreNoticeListResult>(new StoreNoticeListResult(), this) {
            @Override
            public void onSuccess(StoreNoticeListResult data, int action) {
                if (data != null && StringUtils2.ListNotNull(data.getLivelist())) {
                    StoreNoticeInfo noticeInfo = data.getLivelist().get(0);
                    // Only status 1 shows the notice. Any other status hides the block.
                    if (noticeInfo.getStatus() == 1) {
                        // Empty content leaves the visible block with blank text.
                        // showStoreNoticeDialog then opens nothing, because it reads this text.
                        noticeContentText.setText(StringUtils2.StringNotNull(noticeInfo.getNoticeContent()) ? noticeInfo.getNoticeContent() : "");
                        noticeLayout.setVisibility(View.VISIBLE);
                        dottedLineView.setVisibility(View.VISIBLE);
                    } else {
                        noticeLayout.setVisibility(View.GONE);
                    }
                } else {
                    noticeLayout.setVisibility(View.GONE);
                }

                // Remeasures the header after the notice block may have appeared or disappeared.
                stickyNavLayout.updateTopViews();
            }
        }).getStoreNoticeList(storeId, 1, 5, "all", getToken());
    }

    /**
     * 获取商品评价信息
     */
    public void getStoreProEvaluateInfo() {
        ApiManager.getInstance().getStoreHomeNewApiImpl(new DataCallback<StoreEvaluateInfoBean>(new StoreEvaluateInfoBean(), this) {
            @Override
            public void onSuccess(StoreEvaluateInfoBean storeEvaluateInfoBean, int action) {
                if (storeEvaluateInfoBean != null) {
                    // Numbers are shown as plain strings. For example, an applause rate of 98
                    // appears as "98%".
                    reviewBuyersText.setText(String.valueOf(storeEvaluateInfoBean.getReviewBuyers()));
                    applauseRateText.setText(String.valueOf(storeEvaluateInfoBean.getApplauseRate()) + "%");
                    thirtyDaysText.setText(String.valueOf(storeEvaluateInfoBean.getTheLastThirtyDays()));
                }

                // Runs even for a null response, so the header is remeasured in every case.
                stickyNavLayout.updateTopViews();
            }
        }).getStoreProEvaluateInfo(getToken(), storeId);
    }

    /**
     * 领取优惠券
     */
    public void takeCoupon(final int position, final String couponId, String code) {
        // The dialog listener passes the user token as code.
        ApiManager.getInstance().getMerchDetailNetApi(new DataCallback<CouponTokenResult>(new CouponTokenResult(), this) {
            @Override
            public void onSuccess(CouponTokenResult couponTokenResult, int action) {
                String msg = "";
                if (couponTokenResult != null) {
                    if (couponTokenResult.getResult() == 1) {
                        // Guards against the list being empty or shorter than position, for
                        // example position 2 with two coupons. In that case the row is not updated
                        // but the success toast still shows.
                        if (StringUtils2.ListNotNull(coupons) && coupons.size() > position && couponTokenResult.getCouponActivity() != null) {
                            // The take type and description come from the server's coupon
                            // activity, so the adapter redraws that row in its claimed state.
                            coupons.get(position).setTakeType(couponTokenResult.getCouponActivity().getTakeType());
                            coupons.get(position).setTakeDesc(couponTokenResult.getCouponActivity().getTakeDesc());
                            if (couponAdapter != null) {
                                couponAdapter.notifyDataSetChanged();
                            }
                        }
                        msg = getString(StoreResources.ActivityIds.toast_main_store_get_success);
                        ToastUtils.toastShow(StoreHomeNewActivity.this, msg, StoreResources.DrawableRes2.tip_success_xhdip);
                    } else {
                        // Any result other than 1 shows the server's message with the error icon.
                        ToastUtils.toastShow(StoreHomeNewActivity.this, couponTokenResult.getMsg(), StoreResources.DrawableRes2.tip_wrong_xhdip);
                    }
                } else {
                    //提示获取优惠券失败
                    if (couponTokenResult != null) {
                        ToastUtils.toastShow(StoreHomeNewActivity.this, couponTokenResult.getMsg(), StoreResources.DrawableRes2.tip_wrong_xhdip);
                    }
                }
            }
        }).takeCoupon(couponId, code);
    }

    /**
     * 请求增加分享次数
     *
     * @param ch     分享渠道
     * @param st_si  店铺id
     * @param result 分享是否成功 1成功 2失败
     */
    public void requestShareCount(int to, String ch, String st_si, int result) {
        // Reports one share with the channel name, store id and result code, forwarding the first
        // argument unchanged. toShare always passes 2. The response is read as review stats and
        // refreshes the same three fields as getStoreProEvaluateInfo.
        ApiManager.getInstance().getStoreHomeNewApiImpl(new DataCallback<StoreEvaluateInfoBean>(new StoreEvaluateInfoBean(), this) {
            @Override
            public void onSuccess(StoreEvaluateInfoBean storeEvaluateInfoBean, int action) {
                //重新获取评分
                if (storeEvaluateInfoBean != null) {
                    reviewBuyersText.setText(String.valueOf(storeEvaluateInfoBean.getReviewBuyers()));
                    applauseRateText.setText(String.valueOf(storeEvaluateInfoBean.getApplauseRate()) + "%");
                    thirtyDaysText.setText(String.valueOf(storeEvaluateInfoBean.getTheLastThirtyDays()));
                }

                // Remeasures the sticky header after the stats refresh.
                stickyNavLayout.updateTopViews();
            }
        }).requestShareCount(getToken(), to, ch, st_si, result);
    }

    private void bindStallInfo(StallInfos store) {
        // The self-operated badge takes precedence over the VIP badge. A store that is both shows
        // only the self-operated one.
        if (store.isSelf()) {
            storeImageLayout.setVisibility(View.VISIBLE);
            labImage.setVisibility(View.VISIBLE);
            labImage.setImageDrawable(getResources().getDrawable(StoreResources.DrawableRes2.icon_store_zhi));//自营
        } else if (store.getVip() == 1) {
            storeImageLayout.setVisibility(View.VISIBLE);
            labImage.setVisibility(View.VISIBLE);
            labImage.setImageDrawable(getResources().getDrawable(StoreResources.DrawableRes2.icon_store_cheng));//诚信
        } else {
            // With no badge, the image block keeps its current visibility. It stays gone only if
            // the logo check below does not show it.
            labImage.setVisibility(View.GONE);
        }
        // A non-empty logo URL shows the block and loads a circular image, with the given
        // placeholder drawable.
        if (StringUtils2.StringNotNull(store.getImgUrl())) {
            storeImageLayout.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.VISIBLE);
            ImageLoader.displayCicleImage(store.getImgUrl(), logoImage, StoreResources.DrawableRes2.cp_bg);
        } else {
            logoImage.setVisibility(View.GONE);
        }

        nameText.setText(store.getStallName()); //店铺名称

        if (StringUtils2.StringNotNull(store.getAddress())) {
            addressText.setText(store.getAddress());
        } else {
            // A missing address shows a dash placeholder.
            addressText.setText("－－");
        }

        // A null or literal "null" main business shows a placeholder after the label.
        if (store.getMainBusiness() == null || store.getMainBusiness().equals("null")) {
            mainBusinessText.setText("主营业务:－－ ");
        } else {
            mainBusinessText.setText("主营业务:" + store.getMainBusiness());
        }


        // Initialises the collect flag from the server, where 1 means collected and any other
        // value means not collected.
        if (store.getCollectStatus() == 1) {
            collected = true;
        } else {
            collected = false;
        }
    }

    //显示优惠券弹窗
    public void showCouponDialog() {
        // With no fetched coupons, tapping the coupon block does nothing.
        if (coupons != null && !coupons.isEmpty()) {//有优惠券才显示
            //显示优惠券列表
            View coupon = LayoutInflater.from(this).inflate(StoreResources.LayoutRes2.store_home_coupon_dialog, null);
            final BottomDialog dialog = new BottomDialog.Builder(this).setContentView(coupon).create();
            ListView listView = (ListView) coupon.findViewById(StoreResources.IdRes2.coupon_list);
            listView.setDivider(null);
            // Replaces the adapter field so that takeCoupon refreshes the list currently on
            // screen.
            couponAdapter = new CouponAdapter(this, coupons);
            couponAdapter.setOnReceiveCouponClickListener(new CouponAdapter.CouponReceiveListener() {
                @Override
                public void onClick(String couponId, int position) {
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_GET_COUPONS, ValnoNiaTrackerFiledID.STALLSDETAIL_GET_COUPONS,DataType.TRACK_COUPONID,couponId);
                    // The tapped row's position and coupon id go to takeCoupon, which updates that
                    // same position on success.
                    takeCoupon(position, couponId, getToken());
                }
            });
            listView.setAdapter(couponAdapter);

            // The close view and the cancel image both dismiss the dialog the same way.
            coupon.findViewById(StoreResources.IdRes2.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            ImageView tvCancel = (ImageView) coupon.findViewById(StoreResources.IdRes2.tv_cancel);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
        }
    }

    /**
     * EventBus main-thread handler. Type 3002 reloads all header data through getDatas. Other
     * types are ignored.
     */
    public void onEventMainThread(TypeBean typeBean) {
        if (3002 == typeBean.getType()) {
            getDatas();
        }
    }

    public void toShare() {
        // Set before the null check, so it is cleared only by a later result or error callback.
        sharing = true;

        if (null != stallInfos) {
            //是否是供货商
            String handlerUrl = stallInfos.getIsSupplyProxy() == 1 ? "https://h5.shop.example/#!/schoolSell/home?m_d=" : "https://h5.shop.example/#!/stall/share?st_si=";
            // The share title embeds the stall name from the last store info.
            String title = "好店分享,【" + stallInfos.getStallName() + "】 欢迎您进来逛逛";
            final String mUrl = handlerUrl + storeId;

            final String description = "好货不等人，先到先得哦\n优选商城甄选货品，邀您速速体验";

            // The app launcher icon is used as the share thumbnail.
            UMImage image = new UMImage(getContext(), StoreResources.DrawableRes2.ic_launcher);

            ShareHelper.getInstance().doCustomShare(this, mUrl, description, title, image, new ShareHelper.ShareCallback(getActivity()) {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    // Only the first result or error after a share reports it, with result code 1
                    // for success and 2 for failure.
                    if (sharing) {
                        sharing = false;
                        requestShareCount(2, share_media.toString(), storeId, 1);// 1 表示成功
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    super.onError(share_media, throwable);
                    if (sharing) {
                        sharing = false;
                        requestShareCount(2, share_media.toString(), storeId, 2);// 2 表示失败
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    // Cancellation reports nothing and leaves the sharing flag as it is.
                    super.onCancel(share_media);
                }
            }, null, new ShareHelper.ShareClickListener() {
                @Override
                public void shareOnclick(SHARE_MEDIA shareType) {
                    // Tracks which platform was tapped in the share panel. Platforms other than
                    // these four send no tracker event.
                    if (shareType == SHARE_MEDIA.QQ) {
                        ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_TOP_BANNER, ValnoNiaTrackerFiledID.STALLSDETAIL_SHARE_QQ,DataType.TRACK_STALL,storeId);
                    } else if(shareType == SHARE_MEDIA.WEIXIN) {
                        ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_TOP_BANNER, ValnoNiaTrackerFiledID.STALLSDETAIL_SHARE_WEIXIN,DataType.TRACK_STALL,storeId);
                    } else if(shareType == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_TOP_BANNER, ValnoNiaTrackerFiledID.STALLSDETAIL_SHARE_WEIXINFRIEND,DataType.TRACK_STALL,storeId);
                    } else if(shareType == SHARE_MEDIA.SINA) {
                        ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_TOP_BANNER, ValnoNiaTrackerFiledID.STALLSDETAIL_SHARE_WEIBO,DataType.TRACK_STALL,storeId);
                    }
                }

                @Override
                public void cancelOnclick() {
                    // Tracks closing the share panel without picking a platform.
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.STALLSDETAIL_TOP_BANNER, ValnoNiaTrackerFiledID.STALLSDETAIL_SHARE_CANCEL,DataType.TRACK_STALL,storeId);
                }
            });
        }
    }

    //显示店铺公告弹窗
    public void showStoreNoticeDialog() {
        // Reads the notice text currently shown rather than the fetched data. Blank text opens no
        // dialog.
        String content = noticeContentText.getText().toString().trim();
        if (StringUtils2.StringNotNull(content)) {
            new ConfirmDialog(this).show("公告", content, null, "知道了", null, null);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The existing comment marks result code 1001 as the scan result. The barcode is read from
        // the SCAN_RESULT extra.
        if (resultCode == 1001) { // 二维码扫描操作
            String barcode = data.getStringExtra(ActivityExtraKey.SCAN_RESULT.toString());
            if (StringUtils2.StringNotNull(barcode)) {
                // Posts the barcode with type 2. The ScanResultEvent handler below writes the key
                // into the search box.
                EventBus.getDefault().post(new ScanResultEvent(barcode, 2)); // 广播数据出去
            } else {
                // An empty barcode only shows a toast. No event is posted.
                ToastUtils.toastShow(this, "扫瞄到的数据为空");
            }
        }
    }

    //扫描结果回调
    public void onEventMainThread(ScanResultEvent scanResultEvent) {
        ((EditText) findViewById(StoreResources.IdRes2.store_search_edit)).setText(scanResultEvent.getKey());
    }

    /**
     * EventBus main-thread handler. Only type 1 re-queries the cart count, and only when logged
     * in.
     */
    public void onEventMainThread(CartRefreshEvent event){
        if(event.getType() == 1){
            if (AppPreferences.isLogin(getActivity())) {
                getMyCartTotalSize();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries the cart count each time the screen resumes while logged in.
        if (AppPreferences.isLogin(getActivity())) {
            getMyCartTotalSize();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share helper's hold on this activity when the activity is destroyed.
        ShareHelper.getInstance().release(this);
    }

    @Override
    public void setViewId(int mInnerScrollViewId) {
        // Callback of IStickyNavLayoutAttach. It writes the given inner scroll view id straight
        // into the layout's field, so stickyNavLayout must already be found by initViews.
        stickyNavLayout.mInnerScrollViewId = mInnerScrollViewId;
    }
}
