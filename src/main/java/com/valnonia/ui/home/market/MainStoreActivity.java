/*
 * Shows one stall's home page: it reads the stall id from the launch parameters, sends six
 * requests in a row, and renders each reply in handleMessage, which tells replies apart by
 * msg.what. The replies fill the stall info, statistics, tags, products, coupons and
 * full-reduction note, and they don't depend on each other except that sharing needs stallInfo
 * from the stall info reply. Taps on the page's sections open list, category, detail, payment or
 * login screens carrying the stall id. The collect state is kept locally and flipped only on a
 * successful collect reply. initViews must finish before bindListeners and loadData, because it
 * creates the lists the adapters wrap; when no valid id is found those steps are skipped and only
 * the back button works.
 */
package com.valnonia.ui.home.market;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.widget.BottomDialog;
import com.valnonia.component.widgets.CenterDialog;
import com.valnonia.component.widgets.GridViewNoMove;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.SInfo;
import com.valnonia.core.bean.SearchListInfo;
import com.valnonia.core.bean.StallCategories;
import com.valnonia.core.bean.StallCategory;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.bean.StatisticalInfo;
import com.valnonia.core.bean.market.CouponBean;
import com.valnonia.core.bean.market.CouponBeanBase;
import com.valnonia.core.bean.merchDetail.FullDecreaseEntity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ShareUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.category.adapter.CategoryGoodsAdapter;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.merchdetail.CouponAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺首页
 */
public class MainStoreActivity extends AbstractFragmentActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Named small integers used both as list indexes and as status, type and collect codes
     * compared with server data; for example VALUE_ONE is the success status of a collect reply
     * and also the value sent to add a collection.
     */
    private static final int VALUE_ONE = 1;
    private static final int VALUE_TWO = 2;
    private static final int VALUE_THREE = 3;
    private static final int VALUE_ZERO = 0;
    /** 搜索分类key值数组 */
    public static final String[] TAB_KEYS = new String[]{"all", "sell", "new", "more", "share",
            "search", "tag"};
    /**
     * Taken from the "id" launch parameter, or from "stallsId" when "id" is absent; every request
     * and every screen opened from here carries it.
     */
    private String stallId;
    private Context context;
    private DisplayImageOptions loadingOptions, backgroundOptions;
    /**
     * Starts empty in initLists; the tag reply replaces the whole list with the server's list.
     */
    private ArrayList<StallCategory> stallCategories;
    private CommonAdapter<StallCategory> tagAdapter;
    private CategoryGoodsAdapter productAdapter;
    /**
     * Stays null when no valid stall id is found, which onCreate uses as the signal to skip setup;
     * otherwise productAdapter wraps this exact object and the product reply refills it in place.
     */
    private ArrayList<Merchandises> merchandises;
    private LinearLayout couponContainer;
    private LayoutInflater inflater;
    private ImageView bannerImage, searchBackIcon, searchIcon, shareIcon, integrityTag;
    private TextView storeNameText, storeAddrText, mainBusinessText, payAccountText;
    private View tagDivLayout, galleryLine;
    View shareView;
    private RelativeLayout collectLayout;
    private CheckBox collectCheckBox;
    private TextView collectText, allProCount, saleProCount, newProCount;
    private HorizontalScrollView horizontalScroll;
    private GridViewNoMove storeListView, storeGridView;
    private ScrollView scrollView;
    /**
     * Set from collectStatus in the stall info reply and inverted on each successful collect
     * reply, never on the tap itself.
     */
    private boolean collected = false;
    /**
     * Set on each share tap and cleared by the first completion callback, so one tap sends at most
     * one share-count request.
     */
    private boolean sharing = false;
    /**
     * Null until the stall info reply arrives; while it is null the share button does nothing.
     */
    private StallInfos stallInfo;
    private LinearLayout searchGoodLayout, proClassLayout, proDetailLayout, allProLayout;
    private LinearLayout saleProLayout, newProLayout, moreLayout;
    private TextView allProTitle, saleProTitle, newProTitle;
    TextView shareProTitle;
    TextView shareNum;
    private LinearLayout fullDecreaseLayout;
    private TextView fullDecreaseText;
    private List<FullDecreaseEntity> fullDecreaseList = new ArrayList<FullDecreaseEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_store_main);
        inflater = LayoutInflater.from(this);
        context = this;
        initViews();
        // merchandises is created only by initOptions, which initViews reaches only after a valid
        // stall id, so a null list here means the id was missing or invalid and no requests are
        // sent.
        if (merchandises == null) {
            searchBackIcon.setOnClickListener(this);
            return;
        }
        // Must run after initViews, since the adapters created here wrap stallCategories and
        // merchandises.
        bindListeners();
        loadData();
    }

    /*
     * 初始化view
     */
    private void initViews() {
        //以下为店铺统计模块
        allProCount = (TextView) findViewById(R.id.all_pro);
        saleProCount = (TextView) findViewById(R.id.sale_pro);
        newProCount = (TextView) findViewById(R.id.new_pro);
        allProTitle = (TextView) findViewById(R.id.all_pro_title);
        saleProTitle = (TextView) findViewById(R.id.sale_pro_title);
        newProTitle = (TextView) findViewById(R.id.new_pro_title);
        galleryLine = findViewById(R.id.id_gallery_line);
        //以下为店铺信息模块
        storeNameText = (TextView) findViewById(R.id.store_info_name);
        integrityTag = (ImageView) findViewById(R.id.store_integrity_tag);
        storeAddrText = (TextView) findViewById(R.id.store_info_addr);
        mainBusinessText = (TextView) findViewById(R.id.store_info_main);
        collectCheckBox = (CheckBox) findViewById(R.id.store_collect);
        collectText = (TextView) findViewById(R.id.store_collect_text);
        couponContainer = (LinearLayout) findViewById(R.id.id_gallery);
        tagDivLayout = findViewById(R.id.tag_div_layout);
        horizontalScroll = (HorizontalScrollView) findViewById(R.id.h_scrollview);
        storeGridView = (GridViewNoMove) findViewById(R.id.store_gridview);
        storeListView = (GridViewNoMove) findViewById(R.id.store_girdelistview);
        collectLayout = (RelativeLayout) findViewById(R.id.store_collect_ll);
        payAccountText = (TextView) findViewById(R.id.store_pay_account);
        // 以下为搜索商品模块
        searchGoodLayout = (LinearLayout) findViewById(R.id.search_good_ll);
        searchBackIcon = (ImageView) findViewById(R.id.search_left_iv);
        searchIcon = (ImageView) findViewById(R.id.search_iv);
        proClassLayout = (LinearLayout) findViewById(R.id.store_proclass);
        proDetailLayout = (LinearLayout) findViewById(R.id.store_pro_detail);
        allProLayout = (LinearLayout) findViewById(R.id.all_pro_ll);
        saleProLayout = (LinearLayout) findViewById(R.id.sale_pro_ll);
        newProLayout = (LinearLayout) findViewById(R.id.new_pro_ll);
        moreLayout = (LinearLayout) findViewById(R.id.store_more);
        shareIcon = (ImageView) findViewById(R.id.share_iv);
        shareNum = (TextView) findViewById(R.id.share_num);
        shareProTitle = (TextView) findViewById(R.id.share_pro_title);
        shareView = findViewById(R.id.share_view);
        collectCheckBox.setEnabled(false);
        fullDecreaseLayout = (LinearLayout) findViewById(R.id.store_full_decrease_layout);
        fullDecreaseText = (TextView) findViewById(R.id.full_decrease_text);
        // 获取店铺id
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("id")) {
            stallId = param.get("id");
            if (TextUtils.isEmpty(stallId) || stallId.equals("null")) {
                ToastUtils.toastShow(context, getResources().getString(R.string.store_error2));
                return;
            }
        } else if (param.containsKey("stallsId")) {
            stallId = param.get("stallsId");
            if (TextUtils.isEmpty(stallId) || stallId.equals("null")) {
                ToastUtils.toastShow(context, getResources().getString(R.string.store_error2));
                return;
            }
        } else {
            ToastUtils.toastShow(context, getResources().getString(R.string.store_error2));
            return;
        }
        // Reached only with a valid id; these two calls create the lists whose presence onCreate
        // checks.
        initLists();
        initOptions();
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        // The scroll to the top is queued on the activity's handler instead of run at once, so it
        // runs after the current call chain returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        });
    }

    /*
     * 获取后台数据
     */
    private void loadData() {
        // One progress dialog covers the whole batch; handleMessage calls closeDialogDelay(1000)
        // on every reply it receives.
        showDialog();
        // Each request hands its reply to handler, and each case in handleMessage only touches its
        // own views. Of these six requests, only this one sends the stored token.
        requestStoreInfo();
        requestStoreTotal();
        requestAllTags();
        requestProList();
        requestCoupons();
        requestFullDecrease();
    }

    /*
     * 初始化参数
     */
    private void initOptions() {
        loadingOptions = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        backgroundOptions = ImageLoaderHelper.getOptions(R.drawable.store_bg);
        // Creating this list last is what marks setup as complete for the check in onCreate.
        merchandises = new ArrayList<Merchandises>();
    }

    /*
     * 初始化列表
     */
    private void initLists() {
        stallCategories = new ArrayList<StallCategory>();
    }

    /*
     * 绑定监听事件
     */
    private void bindListeners() {
        collectLayout.setOnClickListener(this);
        searchBackIcon.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchGoodLayout.setOnClickListener(this);
        proDetailLayout.setOnClickListener(this);
        proClassLayout.setOnClickListener(this);
        payAccountText.setOnClickListener(this);
        shareView.setOnClickListener(this);
        allProLayout.setOnClickListener(this);
        saleProLayout.setOnClickListener(this);
        newProLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        storeListView.setOnItemClickListener(this);
        // 设置tagAdapter参数
        storeGridView.setAdapter(tagAdapter = new CommonAdapter<StallCategory>(
                getApplicationContext(), stallCategories, R.layout.nv_store_tag_item) {
            // Each tag cell handles its own tap: it clears every highlight, paints the tapped cell
            // yellow with white text, and opens the product list filtered by this tag's id and the
            // stall id.
            @Override
            public void convert(ViewHolder helper, final StallCategory item) {
                helper.setText(R.id.store_tag, item.getName());
                final TextView tagTextView = (TextView) helper.getView(R.id.store_tag);
                tagTextView.getText().toString();
                tagTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsHelper.onEventUserClick(MainStoreActivity.this, "store", "sale",
                                "recLabel");
                        // Resetting first keeps a single tag highlighted; onResume resets again
                        // when the user comes back.
                        resetTagColors();
                        v.setBackgroundColor(getResources().getColor(R.color.store_yellow1));
                        TextView text = (TextView) v.findViewById(R.id.store_tag);
                        text.setTextColor(getResources().getColor(R.color.white));
                        startClass(R.string.MainProListActivity,
                                getHashObj(new String[]{"tag", item.getTagId(), "stallsId", stallId}));
                    }
                });
            }
        });
        // 设置产品列表Adapter参数
        productAdapter = new CategoryGoodsAdapter(this, merchandises,
                R.layout.nv_list_item);
        // The adapter holds merchandises itself, so the product reply must refill that same list
        // rather than assign a new one.
        storeListView.setAdapter(productAdapter);
    }

    /**
     * Rebuilds the coupon strip from scratch and hides the strip and its divider line when the
     * list is empty. Type 1 coupons show the face value and a spend-threshold line; every other
     * type shows a discount label and its cap. Tapping any item opens the dialog with the whole
     * list, not only that coupon.
     */
    private void renderCoupons(final ArrayList<CouponBean> coupons) {
        if (coupons.size() == VALUE_ZERO) {
            couponContainer.setVisibility(View.GONE);
            galleryLine.setVisibility(View.GONE);
        } else {
            couponContainer.setVisibility(View.VISIBLE);
            galleryLine.setVisibility(View.VISIBLE);
        }
        // Old items are removed on every call, so a reload never duplicates coupons.
        couponContainer.removeAllViews();
        for (int i = VALUE_ZERO, l = coupons.size(); i < l; i++) {
            View view = inflater.inflate(R.layout.store_coupon_item, couponContainer, false);
            TextView unitText = (TextView) view.findViewById(R.id.unit);
            TextView moneyText = (TextView) view.findViewById(R.id.couponMoney);
            TextView lessText = (TextView) view.findViewById(R.id.lessMoney);
            CouponBean coupon = coupons.get(i);
            SpannableString spannableString;
            // Type 1 shows the unit view beside the face value; the line below reads the target
            // value followed by the face value, as in spend 100, minus 10.
            if (coupon.getCouponTypeId() == VALUE_ONE) {
                unitText.setVisibility(View.VISIBLE);
                spannableString = new SpannableString(""
                        + StringUtils2.handleDouble(coupon.getParValue()));
                ForegroundColorSpan fcs = new ForegroundColorSpan(
                        getResources().getColor(R.color.action_bar));
                // Colours only the first character of the amount text.
                spannableString.setSpan(fcs, VALUE_ZERO, VALUE_ONE,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                lessText.setText("满" + StringUtils2.handleDouble(coupon.getTargetValue()) + "减"
                        + StringUtils2.handleDouble(coupon.getParValue()));
            } else {
                unitText.setVisibility(View.INVISIBLE);
                // The stored discount is scaled by 0.1 before formatting, so a discount value of
                // 85 becomes 8.5 and is shown followed by the 折 character.
                String discount = String
                        .valueOf(""
                                + StringUtils2.handleDouble(coupon.getDiscount()
                                        * 0.1D));
                spannableString = new SpannableString(discount + "折");
                // The 40 pixel size applies only to the single 折 character after the number, from
                // index discount.length() to one past it; for "8.5" that is index 3 to 4.
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(40);
                spannableString.setSpan(ass, discount.length(),
                        discount.length() + VALUE_ONE,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan fcs = new ForegroundColorSpan(
                        getResources().getColor(R.color.action_bar));
                spannableString.setSpan(fcs, VALUE_ZERO, VALUE_ONE,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Non-type-1 coupons show their maximum deduction instead of a threshold.
                lessText.setText("最多抵" + StringUtils2.handleDouble(coupon.getDiscountMaxPrice()));
            }
            moneyText.setText(spannableString);

            couponContainer.addView(view);
            // Every item opens the same dialog over the full coupon list.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCouponDialog(coupons);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the highlight left by a tag tap, so returning from that tag's product list shows
        // every tag unselected.
        resetTagColors();
    }

    @Override
    public void onClick(View view) {
        // Apart from back, collect, share and pay, each case opens another screen with the stall
        // id; the "product" or "search" value comes from TAB_KEYS, where index 0 is all, 1 sell, 2
        // new, 3 more, 4 share and 5 search.
        switch (view.getId()) {
            case R.id.search_left_iv:
                finish();
                break;

            case R.id.store_search_edit:
                startClass(R.string.MainProListActivity, getHashObj(new String[]{"stallsId", stallId}));
                break;

            case R.id.search_iv:
                AnalyticsHelper.onEventUserClick(this, "store", "nav", context.getResources()
                        .getString(R.string.MainStoreActivity));
                startClass(R.string.MainProClassActivity, getHashObj(new String[]{"stallsId", stallId}));
                break;
            case R.id.all_pro_ll:
                AnalyticsHelper.onEventKeyClick("clickOnStall", context, null, "all");
                // The analytics flag is "0" when the count view still shows the placeholder word
                // that renderStatistics writes for a count of zero or less, and "1" otherwise; the
                // new and sale cases follow the same rule.
                if (allProCount.getText().equals("all")) {
                    AnalyticsHelper.onEventSearchClick("searchByCate", context, context
                            .getResources().getString(R.string.MainStoreActivity), "searchInStal",
                            "0");
                } else {
                    AnalyticsHelper.onEventSearchClick("searchByCate", context, context
                            .getResources().getString(R.string.MainStoreActivity), "searchInStal",
                            "1");
                }
                startClass(R.string.MainProListActivity, getHashObj(new String[]{"product", TAB_KEYS[0],
                        "stallsId", stallId}));
                break;
            case R.id.new_pro_ll:
                AnalyticsHelper.onEventKeyClick("clickOnStall", context, null, "new");
                if (newProCount.getText().equals("new")) {
                    AnalyticsHelper.onEventSearchClick("searchByCate", context, context
                            .getResources().getString(R.string.MainStoreActivity), "searchInStal",
                            "0");
                } else {
                    AnalyticsHelper.onEventSearchClick("searchByCate", context, context
                            .getResources().getString(R.string.MainStoreActivity), "searchInStal",
                            "1");
                }
                startClass(R.string.MainProListActivity, getHashObj(new String[]{"product", TAB_KEYS[2],
                        "stallsId", stallId}));
                break;
            case R.id.sale_pro_ll:
                AnalyticsHelper.onEventKeyClick("clickOnStall", context, null, "sale");
                if (saleProCount.getText().equals("sale")) {
                    AnalyticsHelper.onEventSearchClick("searchByCate", context, context
                            .getResources().getString(R.string.MainStoreActivity), "searchInStal",
                            "0");
                } else {
                    AnalyticsHelper.onEventSearchClick("searchByCate", context, context
                            .getResources().getString(R.string.MainStoreActivity), "searchInStal",
                            "1");
                }
                startClass(R.string.MainProListActivity, getHashObj(new String[]{"product", TAB_KEYS[1],
                        "stallsId", stallId}));
                break;
            case R.id.store_collect_ll:
                // Sends 0 to remove the collection and 1 to add it; the shown state changes only
                // when the reply reports success.
                if (collected) {
                    requestCollect(VALUE_ZERO);
                } else {
                    requestCollect(VALUE_ONE);
                }
                AnalyticsHelper.onEventKeyClick("collect", context, null, "stall");
                break;
            case R.id.search_good_ll:
                AnalyticsHelper.onEventSearchClick("click_searchBox", context, context
                        .getResources().getString(R.string.MainStoreActivity), "searchInStal", null);
                startClass(R.string.MainProListActivity,
                        getHashObj(new String[]{"search", TAB_KEYS[5], "stallsId", stallId}));
                break;
            case R.id.share_iv:
                // Marks a share in progress for the completion callbacks below.
                sharing = true;
                // Read once at tap time and reused when the share-count request is sent after
                // completion.
                final String token = AppPreferences.getToken(this);
                // Nothing happens until the stall info reply has filled stallInfo.
                if (stallInfo != null) {
                    String url = "";
                    // Stalls whose isSupplyProxy equals 1 get a different page prefix; the stall
                    // id is appended to whichever prefix is chosen.
                    if (VALUE_ONE == stallInfo.getIsSupplyProxy()) {
                        url = "http://h5.shop.example/#!/schoolSell/home?m_d=";
                    } else {
                        url = "http://h5.shop.example/#!/stall/share?st_si=";
                    }
                    if (!isTextEmpty(stallInfo.getImgUrl())) {
                        ShareUtils.getInstance(context).doShare(
                                "好货不等人，先到先得哦\n优品汇甄选货品，邀您速速体验",
                                "好店分享,【" + stallInfo.getStallName() + "】 欢迎您进来逛逛",
                                url + stallId, R.drawable.ic_launcher, new SocializeListeners.SnsPostListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                            SocializeEntity entity) {
                                        // A result code of 200 is reported as platform code 1, and
                                        // any other code as 2.
                                        int platformCode = VALUE_TWO;
                                        if (eCode == 200) {
                                            platformCode = VALUE_ONE;
                                        }
                                        // Only the first completion after a tap sends the count;
                                        // the flag is cleared before the request, so later
                                        // callbacks for the same tap are ignored.
                                        if (sharing) {
                                            sharing = false;
                                            ApiClient.getInstance(MainStoreActivity.this)
                                                    .requestShareCount(70000000, token, VALUE_TWO,
                                                            platform.toString(), stallId,
                                                            platformCode, handler);
                                        }
                                    }
                                });
                    } else {
                        ShareUtils.getInstance(context).doShare(
                                "好货不等人，先到先得哦\n优品汇甄选货品，邀您速速体验",
                                "好店分享,【" + stallInfo.getStallName() + "】 欢迎您进来逛逛",
                                url + stallId, R.drawable.ic_launcher, new SocializeListeners.SnsPostListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                            SocializeEntity entity) {
                                        int platformCode = VALUE_TWO;
                                        if (eCode == 200) {
                                            platformCode = VALUE_ONE;
                                        }
                                        if (sharing) {
                                            sharing = false;
                                            ApiClient.getInstance(MainStoreActivity.this)
                                                    .requestShareCount(70000000, token, VALUE_TWO,
                                                            platform.toString(), stallId,
                                                            platformCode, handler);
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.store_pay_account:
                // Paying requires login; anonymous users are sent to the login screen and no
                // analytics event is recorded.
                if (ValnoniaApplication.getInstance().isLogined()) {
                    AnalyticsHelper.onEventBuyClick("pay2Stall", context, null, null);
                    String currentStallId = AppPreferences.getStallId(this);
                    // When the stall id saved in preferences equals this page's stall, a toast is
                    // shown and the payment screen is not opened.
                    if (TextUtils.equals(currentStallId, stallId)) {
                        ToastUtils.toastShow(this, R.string.payfor_stal);
                    } else {
                        startClass(R.string.PayForAccountActivity,
                                getHashObj(new String[]{"stallId", stallId}));
                    }
                } else {
                    startClass(R.string.UserLoginActivity, null);
                }
                break;
            case R.id.share_view:
                startClass(R.string.MainProListActivity, getHashObj(new String[]{"product", TAB_KEYS[4],
                        "stallsId", stallId}));
                break;
            case R.id.store_more:
                AnalyticsHelper.onEventUserClick(this, "store", "sale", "more");
                startClass(R.string.MainProListActivity, getHashObj(new String[]{"product", TAB_KEYS[3],
                        "stallsId", stallId}));
                break;
            case R.id.store_proclass:
                startClass(R.string.MainProClassActivity, getHashObj(new String[]{"stallsId", stallId}));
                break;
            case R.id.store_pro_detail:
                startClass(R.string.MainStoreInfoActivity, getHashObj(new String[]{"stallsId", stallId}));
                break;
            default:
                break;
        }
    }

    /*
     * 获取店铺信息请求
     */
    private void requestStoreInfo() {
        // Sends the stored token with the stall id; collectStatus in the reply drives the collect
        // state that renderStallInfo shows.
        String token = AppPreferences.getToken(this);
        ApiClient.getInstance(context).getStoreInfo(handler, token, stallId);
    }

    /**
     * collect is 0 to remove and 1 to add, sent as a string. Without login it opens the login
     * screen and sends nothing, so collected stays unchanged and no dialog is shown.
     */
    private void requestCollect(int collect) {
        if (ValnoniaApplication.getInstance().isLogined()) {
            showDialog();
            ApiClient.getInstance(context).setStoreCollect(handler, stallId,
                    AppPreferences.getToken(this), collect + "");
        } else {
            startClass(R.string.UserLoginActivity, null);
        }
    }

    // 店铺信息总计
    private void requestStoreTotal() {
        ApiClient.getInstance(context).setStoreTotal(handler, stallId);
    }

    // 获取所有标签
    private void requestAllTags() {
        ApiClient.getInstance(context).setStoreAllTags(handler, stallId);
    }

    // 获取商品列表
    private void requestProList() {
        // The reply replaces the whole product list rather than appending to it.
        ApiClient.getInstance(context).getStoreProList(handler, stallId, "1", "20", "0",
                "3", "");
    }

    // 获取优惠券列表
    private void requestCoupons() {
        ApiClient.getInstance(context).getStoreCoupons(handler, stallId);
    }

    // 获取满减信息列表
    private void requestFullDecrease() {
        ApiClient.getInstance(context).getStallFullDecrease(handler, stallId);
    }

    /*
     * 渲染相关信息
     */
    private void renderStallInfo(StallInfos stallInfos) {
        // Only a vip value of exactly 1 shows the integrity badge; any other value hides it.
        if (stallInfos.getVip() == 1) {
            integrityTag.setVisibility(View.VISIBLE);
            integrityTag.setImageDrawable(getResources().getDrawable(R.drawable.icon_cheng));
        } else {
            integrityTag.setVisibility(View.GONE);
        }
        storeNameText.setText(stallInfos.getStallName());
        // A missing address and the literal text "null" are both shown as a dash pair; main
        // business below follows the same rule behind its label.
        if (stallInfos.getAddress() == null || stallInfos.getAddress().equals("null")) {
            storeAddrText.setText("－－");
        } else {
            storeAddrText.setText(stallInfos.getAddress());
        }
        if (stallInfos.getMainBusiness() == null || stallInfos.getMainBusiness().equals("null")) {
            mainBusinessText.setText(getResources().getString(R.string.store_main1) + "－－ ");
        } else {
            mainBusinessText.setText(getResources().getString(R.string.store_main1)
                    + stallInfos.getMainBusiness());
        }
        // A collectStatus of 1 means collected; any other value means not collected.
        if (stallInfos.getCollectStatus() == VALUE_ONE) {
            collected = true;
        } else {
            collected = false;
        }
        renderCollectState(collected);
    }

    /**
     * The checkbox is disabled in initViews, so it only mirrors the state and taps reach
     * collectLayout instead. The uncollected state uses a fixed gray text colour, and the
     * collected state uses the store yellow colour.
     */
    private void renderCollectState(boolean collected2) {
        if (!collected2) {
            collectCheckBox.setChecked(false);
            collectText.setTextColor(Color.parseColor("#666666"));
            collectText.setText(getResources().getString(R.string.store_uncollected));
        } else {
            collectText.setTextColor(getResources().getColor(R.color.store_yellow));
            collectText.setText(getResources().getString(R.string.store_collected));
            collectCheckBox.setChecked(true);
        }
    }

    private void resetTagColors() {
        // Only the grid's current child views are reset, and each one is cast to TextView, so the
        // tag item layout's root must be the TextView itself.
        for (int i = VALUE_ZERO; i < storeGridView.getChildCount(); i++) {
            storeGridView.getChildAt(i).setBackgroundColor(
                    getResources().getColor(R.color.white));
            TextView tv = (TextView) storeGridView.getChildAt(i);
            tv.setTextColor(getResources().getColor(R.color.color_store_text));
        }
    }

    // 渲染店铺统计信息
    private void renderStatistics(StatisticalInfo statisticalInfo) {
        // The entries are read by position: all, sale, new, then share. The share entry (index 3)
        // is read only when the list has it.
        int sell = statisticalInfo.getStatisticalInfo().get(VALUE_ZERO).getValue();
        // Callers pass a list of at least three entries, because handleMessage checks the size
        // before calling.
        int sale = statisticalInfo.getStatisticalInfo().get(VALUE_ONE).getValue();
        int nn = statisticalInfo.getStatisticalInfo().get(VALUE_TWO).getValue();
        // A count of zero or less is shown as a placeholder word instead of a number, which
        // onClick later compares against.
        if (sell <= VALUE_ZERO) {
            allProCount.setText("all");
        } else {
            allProCount.setText(sell + "");
        }
        allProTitle.setText(statisticalInfo.getStatisticalInfo().get(VALUE_ZERO).getTitle());
        if (sale <= VALUE_ZERO) {
            saleProCount.setText("sale");
        } else {
            saleProCount.setText(sale + "");
        }
        saleProTitle.setText(statisticalInfo.getStatisticalInfo().get(VALUE_ONE).getTitle());
        if (nn <= VALUE_ZERO) {
            newProCount.setText("new");
        } else {
            newProCount.setText(nn + "");
        }
        newProTitle.setText(statisticalInfo.getStatisticalInfo().get(VALUE_TWO).getTitle());
        // With exactly three entries there is no share entry, so the share count and title keep
        // whatever they showed before.
        if (statisticalInfo.getStatisticalInfo().size() <= VALUE_THREE) {
            return;
        }
        int share = statisticalInfo.getStatisticalInfo().get(VALUE_THREE).getValue();
        if (share <= VALUE_ZERO) {
            shareNum.setText("share");
        } else {
            shareNum.setText(share + "");
        }
        shareProTitle.setText(statisticalInfo.getStatisticalInfo().get(VALUE_THREE).getTitle());
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs for every reply, including failures and codes no case handles.
        closeDialogDelay(1000);
        // msg.obj is cast to ApiResponse for every message; in every case below, a status of 0 is
        // treated as a failed reply.
        ApiResponse response = (ApiResponse) msg.obj;
        int status = response.getStatus();
        switch (msg.what) {
            case 1056://领取优惠券
                // On a failed coupon claim the server message is shown, or a fallback string when
                // that message is empty; otherwise a result of 1 means claimed, and any other
                // result shows the message carried in the result.
                if (response.getStatus() == 0) {
                    ToastUtils.toastShow(
                            this,
                            TextUtils.isEmpty(response.getErrorMsg()) ? getResources().getString(
                                    R.string.address_dic_get_fail) : response.getErrorMsg());
                } else {
                    if (response != null && response.getData() != null) {
                        CouponTokenResult couponBean = (CouponTokenResult) response.getData();
                        if (couponBean != null) {
                            if (couponBean.getResult() == 1) {
                                ToastUtils.toastShow(this, "领取成功", R.drawable.tip_success_xhdip);
                            } else {
                                ToastUtils.toastShow(this, couponBean.getMsg(),
                                        R.drawable.tip_wrong_xhdip);
                            }
                        } else {
                            ToastUtils.toastShow(this, couponBean.getMsg(), R.drawable.tip_wrong_xhdip);
                        }
                    }
                }
                break;
            case 3001://店铺信息
                if (status == VALUE_ZERO) {
                    ToastUtils.toastShow(context, response.getErrorMsg());
                } else {
                    // Kept in the field so the share button can use the name, image and proxy flag
                    // later.
                    stallInfo = (StallInfos) response.getData();
                    if (stallInfo != null) {
                        renderStallInfo(stallInfo);
                    }
                }
                break;
            case 3003://店铺收藏
                if (response.getStatus() == VALUE_ONE) {
                    // The reply carries no state, so success simply inverts the local flag and
                    // redraws.
                    collected = !collected;
                    renderCollectState(collected);
                    ToastUtils.toastShow(context,
                            getResources().getString(R.string.opration_success));
                } else {
                    ToastUtils.toastShow(context, response.getErrorMsg());
                }
                break;
            case 3005://店铺信息总计
                if (status == VALUE_ZERO) {
                    ToastUtils.toastShow(context, response.getErrorMsg());
                } else {
                    StatisticalInfo statisticalInfo = (StatisticalInfo) response.getData();
                    if (statisticalInfo != null) {
                        // Fewer than three entries cannot fill the all, sale and new slots, so an
                        // error toast is shown instead.
                        if (statisticalInfo.getStatisticalInfo().size() >= VALUE_THREE) {
                            renderStatistics(statisticalInfo);
                        } else {
                            ToastUtils.toastShow(context,
                                    getResources().getString(R.string.store_error1));
                        }
                    }
                }
                break;
            case 3006://标签列表
                if (status == VALUE_ZERO) {
                    ToastUtils.toastShow(context, response.getErrorMsg());
                } else {
                    StallCategories stallCategory = (StallCategories) response.getData();
                    if (stallCategory != null) {
                        // The field is replaced by the server list and passed through
                        // changeDataUi, because the adapter was built over the earlier empty list;
                        // a null list hides both the grid and its divider.
                        stallCategories = stallCategory.getStallCategories();
                        if (stallCategories != null) {
                            tagDivLayout.setVisibility(View.VISIBLE);
                            storeGridView.setVisibility(View.VISIBLE);
                            tagAdapter.changeDataUi(stallCategories);
                        } else {
                            storeGridView.setVisibility(View.GONE);
                            tagDivLayout.setVisibility(View.GONE);
                        }
                    } else {
                        storeGridView.setVisibility(View.GONE);
                        tagDivLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 3008://商品列表
                if (status == VALUE_ZERO) {
                    ToastUtils.toastShow(context, response.getErrorMsg());
                } else {
                    SearchListInfo searchList = (SearchListInfo) response.getData();
                    if (searchList != null && searchList.getMerchandises() != null) {
                        // Cleared and refilled in place because productAdapter wraps this same
                        // object; an empty reply hides the grid without calling changeDataUi.
                        merchandises.clear();
                        if (searchList.getMerchandises().size() == VALUE_ZERO) {
                            storeListView.setVisibility(View.GONE);
                        } else {
                            storeListView.setVisibility(View.VISIBLE);
                            merchandises.addAll(searchList.getMerchandises());
                            productAdapter.changeDataUi(merchandises);
                        }
                    }
                }
                break;
            case 3007://优惠券
                if (status == VALUE_ZERO) {
                    ToastUtils.toastShow(context, response.getErrorMsg());
                } else {
                    CouponBeanBase couponBeanBase = (CouponBeanBase) response.getData();
                    if (couponBeanBase != null) {
                        // When the data object is null, the coupon strip is left as it was.
                        renderCoupons(couponBeanBase.getCoupons());
                    }
                }
                break;
            case 17001://满减信息列表
                if (status == VALUE_ZERO) {
                    ToastUtils.toastShow(context, response.getErrorMsg());
                } else {
                    FullDecreaseEntity fullDecreaseEntity = (FullDecreaseEntity) response.getData();
                    if (fullDecreaseEntity != null) {
                        // An empty description hides the row and returns from handleMessage at
                        // once; nothing follows the switch, so this acts like break.
                        if (TextUtils.isEmpty(fullDecreaseEntity.getFullMinusDesc())) {
                            fullDecreaseLayout.setVisibility(View.GONE);
                            return;
                        }
                        fullDecreaseText.setText(fullDecreaseEntity.getFullMinusDesc());
                    } else {
                        fullDecreaseLayout.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void showCouponSuccessDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_recevie_success, null);
        final CenterDialog dialog = new CenterDialog.Builder(context).setContentView(view)
                .createCenterDialog();
        TextView succCloseImage = (TextView) dialog.findViewById(R.id.coupon_succ_close);
        succCloseImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /** 优惠券弹出框 */
    private void showCouponDialog(final ArrayList<CouponBean> coupons) {
        // A null or empty list opens nothing.
        if (coupons == null || coupons.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_coupon, null);
        final BottomDialog dialog = new BottomDialog.Builder(this)
                .setContentView(view)
                .create();
        ListView couponList = (ListView) view.findViewById(R.id.coupon_list);
        couponList.setDivider(null);
        CouponAdapter adapter = new CouponAdapter(this, coupons);
        // Claiming sends the stored token and the coupon id through the shared handler, so the
        // result comes back through handleMessage while the dialog stays open.
        adapter.setOnReceiveCouponClickListener(new CouponAdapter.CouponClickListener() {
            @Override
            public void onClick(CouponBean item) {
                ApiClient.getInstance(context).tokenCoupons(handler, AppPreferences.getToken(MainStoreActivity.this), "" + item.getCouponId());
            }
        });
        couponList.setAdapter(adapter);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onEventMainThread(EventBusObject objectBean) {
        super.onEventMainThread(objectBean);
        // Event type 3002 triggers a full reload: the dialog is shown again, all six requests are
        // sent, and each reply overwrites what it rendered before.
        if (3002 == objectBean.getType()) {
            loadData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions map directly to productAdapter items; a null item opens nothing.
        Merchandises merch = productAdapter.getItem(position);
        if (merch != null) {
            AnalyticsHelper.onEventUserClick(this, "store", "sale", "recGoods");
            startClass(R.string.MerchDetailActivity, getHashObj(new String[]{"merchId", merch.getMerchId()}));
        }
    }
}
