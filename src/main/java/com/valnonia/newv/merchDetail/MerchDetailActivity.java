/*
 * Renders the detail screen for one merchandise item and drives its cart, buy and favourite
 * actions. bindDatas reads merchId and topicId from the URL parameters, and requestMerchDetail
 * asks ValnoniaServiceFactory for the detail, with replies coming back through handleMessage by
 * msg.what. A non-empty topic id draws the limited-sale head with its countdown and sold progress;
 * otherwise the page shows either ladder segments or a SKU min–max price range. The bottom-sheet
 * attribute dialog groups MerchAttribute rows by main attribute and hands them to a
 * MerchAttrAdapter, whose count callback recomputes totals, tag labels, button state and the
 * highlighted price tier. The per-attribute hasBuy counts are the shared selection state:
 * calShoppingNums serializes them for add or buy requests, and clearProducts zeroes them after
 * each detail load and each successful add.
 */
package com.valnonia.newv.merchDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.banner.ConvenientBanner;
import com.flowlayoutTag.widget.Tag;
import com.flowlayoutTag.widget.TagListView;
import com.flowlayoutTag.widget.TagView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.entity.AnyItem;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.bean.market.SliderItems;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.newv.bean.OrderBean;
import com.valnonia.newv.main.Main;
import com.valnonia.newv.merchDetail.adapter.MerchAttrAdapter;
import com.valnonia.newv.merchDetail.adapter.MerchServerAdapter;
import com.valnonia.newv.merchDetail.bean.AttrTag;
import com.valnonia.newv.merchDetail.bean.MainAttr;
import com.valnonia.newv.merchDetail.bean.MerchAttribute;
import com.valnonia.newv.merchDetail.bean.MerchDetail;
import com.valnonia.core.bean.merchDetail.MerchInfo;
import com.valnonia.core.bean.merchDetail.PriceSegment;
import com.valnonia.core.bean.merchDetail.ServiceMsg;
import com.valnonia.core.bean.merchDetail.TopicInfo;
import com.valnonia.newv.merchDetail.widget.AttrTagListView;
import com.valnonia.newv.merchDetail.widget.CalWidthRelativeLayout;
import com.valnonia.newv.merchDetail.widget.TagShowListView;
import com.valnonia.newv.merchDetail.widget.TimeDownView;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.core.utils.Base64Utils;
import com.valnonia.utils.CommonUtils;
import com.valnonia.utils.MoneyUtils;
import com.valnonia.utils.StringFormat;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.widget.BottomDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class MerchDetailActivity extends AbstractFragmentActivity
        implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollView> {

    /**
     * Price cells per row in the ladder price area; addLineLayout starts a new row whenever index
     * % 3 is 0.
     */
    private static final int COUNT_PER_LINE = 3;
    /**
     * Prefixes for quantity labels: COUNT_MIN goes before a segment's upper limit when it has no
     * lower one, and COUNT_MAX goes before a minimum, as in COUNT_MAX + 10 + unit.
     */
    private static final String COUNT_MIN = "≤";
    private static final String COUNT_MAX = "≥";
    private static final String PRICE_DECOLLATOR = "-";
    /**
     * Compared against MerchDetail.getBatchType() to choose SKU pricing (0) or ladder pricing (1),
     * and passed to MerchAttrAdapter.setType.
     */
    private static final int BATCH_SKU = 0;
    private static final int BATCH_LADDER_PRICE = 1;
    /**
     * Quantity text used by spliceCount when a segment has neither a minimum nor a maximum.
     */
    private static final String DEFAULT_WHOLE_SALE_NUM = "1";

    private static final String META = "<meta name=\"viewport\" content=\"width=device-width,user-scalable=yes " +
            " initial-scale=1.0, maximum-scale=2.0\">";
    /**
     * showDetailAndAttrLayout wraps the decoded detail HTML with these pieces; the embedded style
     * gives the body a 20px margin and stretches every image to full width.
     */
    private static final String HTML_TITLE_START = "<html><head><title>";
    private static final String HTML_TITLE_END = "</title><style>body{margin:20px; }img{width: 100%}</style></head><body>";
    private static final String HTML_START = "<html><body>";
    private static final String HTML_END = "</body></html>";
    private static final String HTML_ENCODE = "UTF-8";
    private static final String MIME_TYPE = "text/html";
    private static final String HEAD_STYLE = "<style>body{margin:20px; }img{width: 100%}</style>";
    /**
     * Sent as the string "1" or "0" by requestCollect, picked as the opposite of the current
     * collection flag.
     */
    private static final int COLLECT = 1;
    private static final int NO_COLLECT = 0;
    /**
     * Dialog modes for showStandardDialog: ADD shows only the add button, BUY only the buy button,
     * and NO_TYPE (-1) shows both with their default labels.
     */
    private static final int ADD = 0;
    private static final int BUY = 1;
    /**
     * Sentinel for a missing bound in a PriceSegment (min or max) and the "no sale limit" value
     * passed to MerchAttrAdapter when there is no topic.
     */
    private static final int NO_NUM_VALUE = -1;
    /**
     * Placeholder grouping keys: ONE_ATTR groups products that have only a main attribute, and
     * NO_ATTR marks products with no attributes at all.
     */
    private static final String ONE_ATTR = "one";
    private static final String NO_ATTR = "no";
    private static final int NO_TYPE = -1;

    private LinearLayout mProgressLayout;
    /**
     * 秒杀主题剩余数量的进度条
     */
    private ProgressBar mSellProgress;
    private TextView mSelledNum;
    private TextView mLayout1;//(已售xx)

    /**
     * Pixel sizes read from dimension resources; they are cast to int and given to
     * AbsoluteSizeSpan to shrink the currency symbol on the page and in the dialog.
     */
    private float mSymbolSize;
    private float mAttrSymbolSize;

    private ConvenientBanner mConvenientBanner;

    //预售主题头部
    private ImageView mCheapHead;
    private TextView mDec_pro_title;
    /**
     * 当前价格的￥
     */
    private TextView mSymbol;
    private TextView mDecCurrentPrice;
    private LinearLayout mCurrPriceLayout;
    private TextView mTopicOldPrice;
    private TimeDownView mTimeDownView;
    private RelativeLayout mTimeDownLayout;

    /**
     * 互动描述部分
     */
    private TextView mIntroduce;
    /**
     * 混批标志
     */
    private ImageView mIntroductionTag;
    private TextView mSecondIntroduce;
    //预售描述部分
    private LinearLayout mCheapDecLayout;
    private ImageView mCheapImg;
    private TextView mMtop_dec1;
    private TextView mMtop_dec2;
    /**
     * sku阶梯描述部分
     */
    private RelativeLayout mMjupianyi_dec;
    private LinearLayout mPriceSkuLayout; //普通的sku价格展示
    private LinearLayout mPrice_range_only_one;
    /**
     * 起购件数
     */
    private TextView mStart_buy_count;
    /**
     * 现价
     */
    private TextView mStart_buy_price;
    private LinearLayout mPriceRangMoreLayout;
    private LinearLayout mPrice_range;
    /**
     * 卖家优惠标签控件
     */
    private TagShowListView mCheapTagView;

    //商品标准
    private RelativeLayout mMerchStandardLayout;
    private ImageView mMerchStandardLayoutImg;
    /**
     * 商品标准类型
     */
    private TextView mMerchStandardType;
    private ImageView mMerchStandardArrow;

    //服务
    private View mServiceView;
    private RelativeLayout mServiceLayout;
    private ImageView mServiceLayoutImg;
    private ImageView mServiceArrow;

    //卖家信息
    private RelativeLayout mStallDetail;
    private ImageView mStallImg;
    private ImageView mDatailArrow;
    private TextView mStallName;
    private TextView mShopMain;

    //商品图文详情以及属性部分
    private PullToRefreshScrollView mScrollView;
    private LinearLayout mNoResultView;
    private LinearLayout mRefreshLayout;
    private RelativeLayout mMerchContentLayout;
    private TextView mDelShowMoreText;
    private WebView mMoreDetalWeb;
    private LinearLayout mMerchDetailLayout;
    private TextView mMerchDetailTv;
    private TextView mMerchAttrTv;
    private View mMerchDetailBottom;
    private View mMerchAttrBottom;
    private LinearLayout mMerch_attr;
    private View mAttrBottomDiv;//分割多图和属性的横线

    //底部部分
    private RelativeLayout mLayout_1;
    private TextView mCollect, mReceipt, mAddStore, mBuyNow;

    /**
     * 商品id
     */
    private String mMerchId = "";
    private String mTopicId;

    /**
     * 现价前的￥符号
     */
    private String mMoneySymbolStr;

    private TextView mServerMixed;

    private View mServerView;

    private List<AnyItem> items;

    private ListView attrListView;
    private RelativeLayout mMerchLayout;
    private RelativeLayout mAttrLayout;
    private CalWidthRelativeLayout mCheapLayout;

    /**
     * Request send and reply times in milliseconds; showTopicHead subtracts their difference from
     * the countdown and then zeroes both.
     */
    private long mStartTime = 0;

    private long mEndTime = 0;

    /**
     * Counts measure callbacks so the price text can be shrunk at most 10 times per loaded detail;
     * getMerchInfosSuccess and onDestroy reset it to 0.
     */
    private int mCalTopicLayoutSum = 0;//预防计算时创建死循环

    /**
     * 是否需要设置滚动条在顶部
     */
    private boolean isSetPos = true;

    BottomDialog mAttrDialog = null;

    private int mDialogType = -1;

    //属性弹出框添加商品
    TextView mAddStoreInDialog;
    //属性弹出框开始购买
    TextView mBuyNowInDialog;

    private ImageView mProductImg = null;

    private View mMainAttrView = null;

    private String mErrorStr;


    /**
     * 该商品的详情信息
     */
    private MerchDetail mMerchDetail;

    //购买数量
    private String mBuyNums;
    //产品数组
    private String mProductIds;
    //秒杀商品ID
    private String mTopicIds;

    /**
     * 二级属性界面的Adapter
     */
    private MerchAttrAdapter mSecondAttrAdapter = null;
    int allBuy = 0;
    private LinearLayout mPriceLayout;
    /**
     * 购买价格区间1
     */
    private TextView price1;
    private TextView price2;
    /**
     * 购买价格区间3
     */
    private TextView price3;
    private TextView count1;
    private TextView count2;
    private TextView count3;

    /**
     * Text colours for the dialog price tiers and the detail/attribute tabs, resolved once in
     * bindDatas.
     */
    private int mCheckedColor;
    private int mNoCheckColor;
    private int mNoSelectedColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merch_detail_layout);
        initActionBar(getString(R.string.product_des));
        // bindDatas must run before requestMerchDetail so mMerchId and mTopicId are set, and
        // bindViews must run before every method that touches the view fields.
        bindDatas();
        bindViews();
        initWebViewConfig();
        initEmptyView(getResString(R.string.store_look_error), R.drawable.jhd_28, getResString(R.string.go_home_see_see));
        initNoResultView();
        initViews();
        bindEvents();
        requestMerchDetail();
    }

    private void initNoResultView() {
        // Starts with the base-class empty view visible and the no-result layout hidden;
        // getMerchInfosSuccess switches between the content and the no-result layout once a reply
        // arrives.
        setEmptyViewVisibility(View.VISIBLE);
        mNoResultView.setVisibility(View.GONE);
    }

    private void bindViews() {
        mTimeDownLayout = (RelativeLayout) findViewById(R.id.timeDownLayout);

        mMerchContentLayout = (RelativeLayout) findViewById(R.id.merchContentLayout);

        mScrollView = (PullToRefreshScrollView) findViewById(R.id.delListView);
        mRefreshLayout = (LinearLayout) findViewById(R.id.delRefreshLayout);

        mConvenientBanner = (ConvenientBanner) findViewById(R.id.banner);

        mCheapHead = (ImageView) findViewById(R.id.cheapHead);

        mCheapLayout = (CalWidthRelativeLayout) findViewById(R.id.cheapLayout);

        mPriceLayout = (LinearLayout) findViewById(R.id.priceLayout);
        mSymbol = (TextView) findViewById(R.id.symbol);
        mDecCurrentPrice = (TextView) findViewById(R.id.dec_current_price);
        mCurrPriceLayout = (LinearLayout) findViewById(R.id.currPriceLayout);
        mDec_pro_title = (TextView) findViewById(R.id.dec_pro_title);
        mTopicOldPrice = (TextView) findViewById(R.id.tv_old_price);

        mProgressLayout = (LinearLayout) findViewById(R.id.progressLayout);
        mSelledNum = (TextView) findViewById(R.id.selled_num);
        mSellProgress = (ProgressBar) findViewById(R.id.pb_cut_range);
        mLayout1 = (TextView) findViewById(R.id.layout1);

        mTimeDownView = (TimeDownView) findViewById(R.id.timedownview);

        mIntroductionTag = (ImageView) findViewById(R.id.introductionTag);
        mIntroduce = (TextView) findViewById(R.id.introduce);
        mSecondIntroduce = (TextView) findViewById(R.id.secondIntroduce);

        mCheapDecLayout = (LinearLayout) findViewById(R.id.cheapDecLayout);
        mMjupianyi_dec = (RelativeLayout) findViewById(R.id.mjupianyi_dec);
        mCheapImg = (ImageView) findViewById(R.id.cheapImg);
        mMtop_dec1 = (TextView) findViewById(R.id.mtop_dec1);
        mMtop_dec2 = (TextView) findViewById(R.id.mtop_dec2);
        //显示非阶梯价格
        mPriceSkuLayout = (LinearLayout) findViewById(R.id.skuPriceLayout);
        mPrice_range_only_one = (LinearLayout) findViewById(R.id.price_range_only_one);
        mStart_buy_count = (TextView) findViewById(R.id.start_buy_count);
        mStart_buy_price = (TextView) findViewById(R.id.start_buy_price);
        //显示阶梯价格
        mPriceRangMoreLayout = (LinearLayout) findViewById(R.id.priceRangMoreLayout);
        mPrice_range = (LinearLayout) findViewById(R.id.price_range);

        mMerchStandardLayout = (RelativeLayout) findViewById(R.id.merchStandardLayout);
        mMerchStandardLayoutImg = (ImageView) findViewById(R.id.merchStandardLayoutImg);
        mMerchStandardArrow = (ImageView) findViewById(R.id.merchStandardArrow);
        //布批混批标准类型
        mMerchStandardType = (TextView) findViewById(R.id.merchStandardType);

        mServiceView = findViewById(R.id.serviceView);
        mServiceLayout = (RelativeLayout) findViewById(R.id.serviceLayout);
        mServiceLayoutImg = (ImageView) findViewById(R.id.serviceLayoutImg);
        mServiceArrow = (ImageView) findViewById(R.id.serviceArrow);

        mStallDetail = (RelativeLayout) findViewById(R.id.stallDetail);
        mStallImg = (ImageView) findViewById(R.id.stallImg);
        mDatailArrow = (ImageView) findViewById(R.id.datailArrow);

        mDelShowMoreText = (TextView) findViewById(R.id.delShowMoreText);

        mMerchDetailLayout = (LinearLayout) findViewById(R.id.merchDetailLayout);
        mMerchDetailTv = (TextView) findViewById(R.id.merchDetailTv);
        mMerchAttrTv = (TextView) findViewById(R.id.merchAttrTv);

        mMoreDetalWeb = (WebView) findViewById(R.id.moreDetalWeb);

        mMerch_attr = (LinearLayout) findViewById(R.id.merch_attr);

        mLayout_1 = (RelativeLayout) findViewById(R.id.layout_1);
        mCollect = (TextView) findViewById(R.id.collect);
        mReceipt = (TextView) findViewById(R.id.receipt);
        mBuyNow = (TextView) findViewById(R.id.buyNow);
        mAddStore = (TextView) findViewById(R.id.addStore);
        mStallName = (TextView) findViewById(R.id.stallName);
        mShopMain = (TextView) findViewById(R.id.shopMain);

        mMerchDetailBottom = findViewById(R.id.merchDetailBottom);
        mMerchAttrBottom = findViewById(R.id.merchAttrBottom);
        mMerchLayout = (RelativeLayout) findViewById(R.id.merchLayout);
        mAttrLayout = (RelativeLayout) findViewById(R.id.attrLayout);
        mCheapTagView = (TagShowListView) findViewById(R.id.cheapTagView);

        mNoResultView = (LinearLayout) findViewById(R.id.noResult);
        mServerMixed = (TextView) findViewById(R.id.serverMixedText);
        mAttrBottomDiv = findViewById(R.id.bottom_div);
    }

    private void bindDatas() {
        // A key missing from the map leaves the field null, which replaces the "" initializer of
        // mMerchId; both values are passed as-is to the detail request.
        HashMap<String, String> hashMap = getUrlParam();
        mMerchId = hashMap.get("merchId");
        mTopicId = hashMap.get("topicId");

        // mMoneySymbolStr is prefixed to every price string built on the page, so modifyPriceStyle
        // can find and resize it.
        mMoneySymbolStr = getResources().getString(R.string.money_symbol);

        mCheckedColor = getResources().getColor(R.color.color_orange);
        mNoCheckColor = getResources().getColor(R.color.color_gray6);
        mNoSelectedColor = getResources().getColor(R.color.color_store_text);

        mErrorStr = getResources().getString(R.string.error);

        mSymbolSize = getResources().getDimension(R.dimen.font_size_11);
        mAttrSymbolSize = getResources().getDimension(R.dimen.font_size_12);
    }

    private void initViews() {
        // Strike-through marks the topic's market price as the old price next to the current one.
        mTopicOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mMerchContentLayout.setVisibility(View.VISIBLE);

        TextPaint priceTextPaint = mDecCurrentPrice.getPaint();
        priceTextPaint.setFakeBoldText(true);
        TextPaint selledTextPaint = mSelledNum.getPaint();
        selledTextPaint.setFakeBoldText(true);

        tagList = new ArrayList<>();
        // Only pull-down from the top is enabled, which onRefresh answers by reloading the detail.
        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mServerMixed.setVisibility(View.GONE);
    }

    private void bindEvents() {
        mServiceLayout.setOnClickListener(this);

        mMerchStandardLayout.setOnClickListener(this);
        mStallDetail.setOnClickListener(this);

        mScrollView.setOnRefreshListener(this);

        mMerchLayout.setOnClickListener(this);
        mAttrLayout.setOnClickListener(this);

        mCollect.setOnClickListener(this);
        mAddStore.setOnClickListener(this);
        mBuyNow.setOnClickListener(this);
        mReceipt.setOnClickListener(this);

        mCheapLayout.setMeasureInterface(mMeasureCallback);

    }


    /**
     * Called by CalWidthRelativeLayout with its measured width. When the limited-sale layout is at
     * least as wide as the screen, the current price text is shrunk to two-thirds. getTextSize
     * returns pixels while setTextSize(float) takes scaled units, so the value is divided by the
     * density: 48px at density 3 gives 48 / 1.5 / 3 ≈ 10.7, which is about 32px. Each shrink can
     * trigger another measure, so the counter stops after 10 passes.
     */
    CalWidthRelativeLayout.IMeasureInterface mMeasureCallback = new CalWidthRelativeLayout.IMeasureInterface() {
        @Override
        public void measureWidth(int width) {
            //布局改变
            if (mCalTopicLayoutSum < 10) {
                mCalTopicLayoutSum++;
                int screenWid = getScreenWidth();

                if (width >= screenWid) {
                    float mulSize = 1.5f;
                    float size = mDecCurrentPrice.getTextSize();
                    // Guards against a tiny or zero text size; only sizes above 1.5 are reduced.
                    if (size > mulSize) {
                        float density = getDensity();
                        if (density != 0) {
                            float tempSize = size / mulSize / density;
                            mDecCurrentPrice.setTextSize(tempSize);
                        }
                    }
                }
            }
        }
    };

    /**
     * 请求网络获取商品详情
     */
    private void requestMerchDetail() {
        // The login token is sent only when a user object exists; otherwise an empty token is sent
        // with the merch and topic ids.
        showDialogAgainIfNeed();
        String token = "";
        if (UserHelper.user != null) {
            token = UserHelper.user.getToken();
        }
        // Timestamp taken just before the request so handleMessage can record the round-trip time
        // used by the countdown.
        mStartTime = System.currentTimeMillis();
        ValnoniaServiceFactory.getInstance(this).getMerchDetail(handler, mMerchId, token, mTopicId);
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj is cast to Result for every message, so each reply routed here must carry a
        // Result or null.
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 1002001:
                // The reply time is stored before rendering because showTopicHead reads mEndTime -
                // mStartTime during getMerchInfosSuccess.
                mEndTime = System.currentTimeMillis();
                closeDialog();
                getMerchInfosSuccess(msg);
                break;
            case 1002002:
                collectSuccess(result);
                break;
            // Add-to-cart reply. On status 1 the selection is cleared and the detail is requested
            // again to refresh stock. The progress dialog stays up until that detail reply closes
            // it. A status other than 0 or 1 does nothing.
            case 1002003:
                //添加购物车
                if (result != null && result.getStatus() == 1) {
                    UMStatisticalAgent.onEventKeyEvent(this,"addSuccess");

                    ToastUtils.toastShow(this, getResources().getString(R.string.add_success));

                    UMStatisticalAgent.onEventBuyClick("add2CartSuccess",this,null,null);
                    clearProducts();
                    requestMerchDetail();//刷新库存信息
                } else if (result != null && result.getStatus() == 0) {
                    closeDialog();
                    ToastUtils.toastShow(this, getString(R.string.request_error));
                }
                break;
            // Buy-now reply. A status-1 result with data is posted as a sticky EventBus event
            // before the settlement screen starts, so that screen can pick it up after it
            // subscribes.
            case 1002004:
                //立即购买
                closeDialog();
                if (result != null && result.getStatus() == 1) {
                    if (result.getData() != null) {
                        UMStatisticalAgent.onEventBuyClick("buyInstant_Success", this, null, null);
                        OrderBean order = (OrderBean) result.getData();
                        EventBus.getDefault().postSticky(new EventBusObject(order, 2007));
                        //进入付款页面
                        startClass(getResources().getString(R.string.SettlementActivity), null);
                        clearProducts();
                    } else {
                        closeDialog();
                        ToastUtils.toastShow(this, getString(R.string.request_error));
                    }
                } else {
                    closeDialog();
                    ToastUtils.toastShow(this, getString(R.string.request_error));
                }
                break;
            default:
                closeDialog();
                break;
        }
    }


    /**
     * The local collection flag is flipped rather than reloading the detail, so the icon reflects
     * the request that just succeeded; status 0 shows the server's message.
     */
    private void collectSuccess(Result result) {
        closeDialog();
        // mMerchDetail may still be null if collect was answered before any detail loaded; the
        // flag is then left alone.
        if (result != null && result.getStatus() == 1 && mMerchDetail != null) {
            //收藏成功
            mMerchDetail.setCollection(mMerchDetail.isCollection() ? false : true);
            setCollectStatus(mMerchDetail);
        }
        if (result != null && result.getStatus() == 0) {
            ToastUtils.toastShow(this, result.getErrorMsg());
        }
    }

    /**
     * 获取商品详情成功
     *
     * @param msg
     */
    private void getMerchInfosSuccess(Message msg) {
        // The pull-to-refresh indicator is stopped first so it ends on every branch, including
        // failures.
        mScrollView.onRefreshComplete();

        Result result = (Result) msg.obj;
        // Status 0 and a missing Result or data both hide the content and show the no-result
        // layout with a reload button; only status 0 also toasts the server's message.
        if (result != null && result.getStatus() == 0) {//请求失败
            ToastUtils.toastShow(this, result.getErrorMsg());

            initEmptyView(getResources().getString(R.string.no_merch_detail), R.drawable.jhd_28, getResources().getString(R.string.reloading));
            mMerchContentLayout.setVisibility(View.GONE);

            mNoResultView.setVisibility(View.VISIBLE);
        } else if (result != null && result.getData() != null) {//请求成功
            // The new detail replaces the old one and clearProducts zeroes hasBuy on its
            // attributes, so any dialog opened next starts with no selection.
            MerchDetail detail = (MerchDetail) result.getData();
            mMerchDetail = detail;
            clearProducts();

            // Re-arms the price-shrinking measure callback for the newly rendered layout.
            mCalTopicLayoutSum = 0;

            mMerchContentLayout.setVisibility(View.VISIBLE);
            mNoResultView.setVisibility(View.GONE);
            showDetails(detail);

        } else {//请求失败

            initEmptyView(getResources().getString(R.string.no_merch_detail), R.drawable.jhd_28, getResources().getString(R.string.reloading));

            mMerchContentLayout.setVisibility(View.GONE);

            mNoResultView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every part of the page from one detail; a null detail leaves the screen unchanged.
     */
    private void showDetails(MerchDetail detail) {
        if (detail != null) {
            mMerchDetail = detail;
            // A non-empty topic id selects the limited-sale head and hides the service row;
            // otherwise the normal price block and service row are shown.
            if (!TextUtils.isEmpty(detail.getTopicId())) {
                //预售
                showTopicHead(detail);
                hideServerLayout();
            } else {
                hideTopicHead();
                showPrice(detail);
                showServerLayout();
            }
            showLoopImgs(detail);
            showCommonDetail(detail);
            showDetailAndAttrLayout();
        }
    }

    /**
     * 显示服务保障
     */
    private void showServerLayout() {
        mServiceLayout.setVisibility(View.VISIBLE);
        mServiceView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏服务保障
     */
    private void hideServerLayout() {
        mServiceLayout.setVisibility(View.GONE);
        mServiceView.setVisibility(View.GONE);
    }

    /**
     * Ladder type draws priced segments; any other batch type, not just 0, falls to the SKU price
     * range.
     */
    private void showPrice(MerchDetail detail) {
        if (detail.getBatchType() == BATCH_LADDER_PRICE) {
            //阶梯批发
            showSegmentPrice(detail.getPriceSegments(), detail.getUnit());


        } else {
            //sku批发
            showSkuPrice(detail);
        }
    }

    /**
     * Shows the single-line SKU price, made of the price range and a "≥ minBuy unit" start count.
     */
    private void showSkuPrice(MerchDetail detail) {
        mPriceSkuLayout.setVisibility(View.VISIBLE);
        mPriceRangMoreLayout.setVisibility(View.GONE);

        // getSkuPrice must run first because it writes the range into the detail's skuPrice, which
        // is read on the next line.
        getSkuPrice(detail);

        mStart_buy_price.setText(modifyPriceStyle(detail.getSkuPrice(), (int) mSymbolSize));
        String count = COUNT_MAX + detail.getMinBuy() + detail.getUnit();
        mStart_buy_count.setText(count);
    }

    /**
     * Works out the cheapest and dearest attribute prices and stores them on the detail as "symbol
     * min - symbol max".
     */
    private void getSkuPrice(MerchDetail detail) {
        double minPrice = 0;
        double maxPrice = 0;
        // The list is sorted in place, so the detail's attribute order changes to ascending price,
        // and later dialog grouping follows that order.
        ArrayList<MerchAttribute> merchAttributes = detail.getMerchAttributes();

        //排序
        for (int i = 0; i < merchAttributes.size() - 1; i++) {
            // Bubble sort by product price: after pass i the largest remaining price has moved to
            // the end. For example, prices 12, 8, 10 become 8, 10, 12, giving min 8 and max 12.
            for (int j = 1; j < merchAttributes.size() - i; j++) {
                if (merchAttributes.get(j - 1).getProductPrice() > merchAttributes.get(j).getProductPrice()) {
                    MerchAttribute temp = merchAttributes.get(j - 1);
                    merchAttributes.set(j - 1, merchAttributes.get(j));
                    merchAttributes.set(j, temp);
                }
            }
        }


        // With a single attribute, both ends are its price. With an empty list, both ends stay 0.
        if (merchAttributes.size() == 1) {
            minPrice = merchAttributes.get(0).getProductPrice();
            maxPrice = merchAttributes.get(0).getProductPrice();
        }
        if (merchAttributes.size() > 1) {
            minPrice = merchAttributes.get(0).getProductPrice();
            maxPrice = merchAttributes.get(merchAttributes.size() - 1).getProductPrice();
        }

        String priceStr = mMoneySymbolStr + CommonUtils.rahToStr(minPrice)
                + " " + PRICE_DECOLLATOR + " " + mMoneySymbolStr + CommonUtils.rahToStr(maxPrice);
        mMerchDetail.setSkuPrice(priceStr);
    }

    /**
     * Deletes the attribute marked "no" in its main or second attribute.
     */
    private void removeTempAttr(MerchDetail detail) {
        int pos = -1;
        ArrayList<MerchAttribute> merchAttributes = detail.getMerchAttributes();
        // pos is overwritten on each match, so only the last matching attribute is removed.
        for (int index = 0; index < merchAttributes.size(); index++) {
            MerchAttribute attr = merchAttributes.get(index);
            if ("no".equals(attr.getMainAttr()) || "no".equals(attr.getSecondAttr())) {
                pos = index;
            }
        }
        if (pos != -1) {
            merchAttributes.remove(pos);
        }
    }

    /**
     * Draws ladder price cells three per row. A null list changes nothing, and an empty list hides
     * both price areas.
     */
    private void showSegmentPrice(ArrayList<PriceSegment> datas, String unit) {
        if (datas != null) {
            if (datas.size() > 0) {
                mPriceSkuLayout.setVisibility(View.GONE);
                mPriceRangMoreLayout.setVisibility(View.VISIBLE);

                LayoutInflater inflater = LayoutInflater.from(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                LinearLayout rangeLineLayout = null;
                // Rows added by an earlier load carry the row layout id as their tag and are
                // removed so a refresh does not duplicate them. The loop runs backward so that
                // removing a child does not shift the ones still to be checked, and untagged
                // children stay.
                for (int i = mPriceRangMoreLayout.getChildCount() - 1; i >= 0; i--) {
                    if (Integer.valueOf(R.layout.price_range_layout).equals(mPriceRangMoreLayout.getChildAt(i).getTag())) {
                        mPriceRangMoreLayout.removeViewAt(i);
                    }
                }
                // Each segment adds a weighted cell with its count and price to the current row,
                // followed by a 1px grey divider.
                for (int index = 0; index < datas.size(); index++) {
                    String count = spliceCount(datas, index);

                    //加载区间价格布局
                    View rangeItem = inflater.inflate(R.layout.price_range_text, null);
                    TextView countTv = (TextView) rangeItem.findViewById(R.id.count);
                    TextView priceTv = (TextView) rangeItem.findViewById(R.id.price);

                    //设置文本
                    countTv.setText(count);
                    String price = mMoneySymbolStr + CommonUtils.rahToStr(datas.get(index).getPrice());
                    priceTv.setText(modifyPriceStyle(price, (int) mSymbolSize));

                    //一行三列
                    rangeLineLayout = addLineLayout(datas, inflater, params, rangeLineLayout, index);

                    // rangeLineLayout comes from addLineLayout, which starts a new row at index 0,
                    // 3, 6 and so on.
                    rangeLineLayout.addView(rangeItem, params);
                    View view = new View(this);
                    LinearLayout.LayoutParams paramsDiv = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
                    int paddingDim = (int) getResources().getDimension(R.dimen.padding10dp);
                    paramsDiv.setMargins(0, paddingDim, 0, paddingDim);
                    view.setBackgroundColor(getResources().getColor(R.color.color_gray5));
                    rangeLineLayout.addView(view, paramsDiv);
                }
            } else {
                mPriceSkuLayout.setVisibility(View.GONE);
                mPriceRangMoreLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 格式化字符串的样式
     *
     * @param price
     * @param size
     * @return
     */
    private SpannableString modifyPriceStyle(String price, int size) {
        // Null becomes an empty string, which yields an empty span with nothing to resize.
        if (price == null) {
            price = "";
        }
        // Every position reported by getSymbolPos gets its own one-character AbsoluteSizeSpan in
        // pixels. A range string with symbols at 0 and 5 gets two spans, and the digits keep the
        // TextView's size.
        SpannableString span = new SpannableString(price);
        int[] symbolPos = getSymbolPos(price);
        if (symbolPos == null || symbolPos.length == 0) {
            return span;
        }
        for (int index = 0; index < symbolPos.length; index++) {
            span.setSpan(new AbsoluteSizeSpan(size), symbolPos[index], symbolPos[index] + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * 获取符号的位置
     *
     * @param price
     * @return
     */
    private int[] getSymbolPos(String price) {
        // Two passes over the string: the first counts characters equal to code 165 to size the
        // array exactly, and the second records their indexes. A string with none returns an empty
        // array.
        int count = 0;
        for (int index = 0; index < price.length(); index++) {
            if (price.charAt(index) == 165) {
                count++;
            }
        }
        int[] pos = new int[count];
        int countIndex = 0;
        for (int index = 0; index < price.length(); index++) {
            if (price.charAt(index) == 165) {
                pos[countIndex] = index;
                countIndex++;
            }
        }
        return pos;
    }

    /**
     * 新增线性布局
     *
     * @param datas
     * @param inflater
     * @param params
     * @param rangeLayout
     * @param index
     * @return
     */
    private LinearLayout addLineLayout(ArrayList<PriceSegment> datas, LayoutInflater inflater,
                                       LinearLayout.LayoutParams params, LinearLayout rangeLayout, int index) {
        // Returns a new tagged row added to mPriceRangMoreLayout when index % 3 is 0, otherwise
        // the row passed in. Five segments give rows for indexes 0–2 and 3–4.
        int startNum = index % COUNT_PER_LINE;
        if (startNum == 0) {
            rangeLayout = (LinearLayout) inflater.inflate(R.layout.price_range_layout, null);
            rangeLayout.setTag(R.layout.price_range_layout);
            mPriceRangMoreLayout.addView(rangeLayout);
        }
        return rangeLayout;
    }

    /**
     * 拼接价格区间的购买数量字符串
     *
     * @param datas
     * @param index
     * @return
     */
    private String spliceCount(ArrayList<PriceSegment> datas, int index) {
        return spliceCount(datas.get(index));
    }

    /**
     * Builds the quantity label from the segment's bounds, with -1 meaning absent. Min 10 and max
     * -1 gives "≥10" + unit, min -1 and max 5 gives "≤5" + unit, 2 and 9 gives "2-9" + unit, and
     * both -1 gives "1" + unit. The unit comes from mMerchDetail, which must already be set.
     */
    private String spliceCount(PriceSegment priceSegment) {
        long minNum = priceSegment.getMinNum();
        long maxNum = priceSegment.getMaxNum();
        String count;

        if (minNum != NO_NUM_VALUE && maxNum == NO_NUM_VALUE) {
            count = COUNT_MAX + minNum + mMerchDetail.getUnit();
        } else if (minNum == NO_NUM_VALUE && maxNum != NO_NUM_VALUE) {
            count = COUNT_MIN + maxNum + mMerchDetail.getUnit();
        } else if (minNum != NO_NUM_VALUE && maxNum != NO_NUM_VALUE) {
            count = minNum + PRICE_DECOLLATOR + maxNum + mMerchDetail.getUnit();
        } else {
            count = DEFAULT_WHOLE_SALE_NUM + mMerchDetail.getUnit();
        }
        return count;
    }

    /**
     * Fills title, description, seller block, favourite state and attribute rows, and enables the
     * buy buttons according to stock.
     */
    private void showCommonDetail(MerchDetail detail) {
        if (detail.isMixedBatch()) {//商品混批
            mServerMixed.setVisibility(View.VISIBLE);
            mIntroductionTag.setVisibility(View.VISIBLE);

            //重新设置标题宽度
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIntroduce.getLayoutParams();
            // With the mixed-batch tag shown, the title's right margin is widened to the dimen_17
            // value so the text does not run under the tag.
            int marginRight=(int)getResources().getDimension(R.dimen.dimen_17);
            lp.setMargins(lp.leftMargin,lp.topMargin,marginRight,lp.bottomMargin);



            mIntroduce.setLayoutParams(lp);

        } else {
            mServerMixed.setVisibility(View.GONE);
            mIntroductionTag.setVisibility(View.GONE);
        }
        mIntroduce.setText(detail.getMerchName());
        mSecondIntroduce.setText(detail.getMerchDescription());
        //加载卖家头像
        String tempUrl = CommonUtils.getImgURL(detail.getStallsImgUrl());
        // The seller avatar is requested at 100×100 with a loading placeholder.
        String url = ImageUrlUtils.addImageSize(tempUrl, 100, 100);
        DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(url), mStallImg, options);
        mStallName.setText(detail.getStallsName());

        String shopMain = StringFormat.getFormatString(this, R.string.home_mainBusiness, detail.getMainBusiness());
        mShopMain.setText(shopMain); //商家主营
        setCollectStatus(detail);
        showMerchAttrs(detail);

        // Only a negative stock disables both bottom buttons; zero stock leaves them enabled.
        if (detail.getStock() < 0) {
            mBuyNow.setEnabled(false);
            mAddStore.setEnabled(false);
        } else {
            mBuyNow.setEnabled(true);
            mAddStore.setEnabled(true);
        }
    }

    /**
     * Switches the favourite icon and text colour to match the detail's collection flag.
     */
    private void setCollectStatus(MerchDetail detail) {
        if (detail.isCollection()) {
            //已收藏
            collectStateYes();
        } else {
            //未收藏
            collectStateNo();
        }
    }

    /**
     * Shows the topic's tip tags. It returns early when there is no topic or no tips, leaving
     * whatever tags were already shown.
     */
    private void showCheapTips(MerchDetail detail) {
        if (detail.getTopicInfo() == null || detail.getTopicInfo().getTopicTips().size() == 0) {
            return;
        }
        mCheapTagView.setTagResourceId(R.layout.merch_cheap_tag);
        ArrayList<Tag> tagList = setCheapTag(detail.getTopicInfo().getTopicTips());
        mCheapTagView.setTags(tagList);
    }

    /**
     * Wraps each tip string in a Tag with its image shown, keeping the list order.
     */
    private ArrayList<Tag> setCheapTag(ArrayList<String> list) {
        ArrayList<Tag> tagList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Tag tag = new Tag();
            tag.setTitle(list.get(i));
            tag.setShowImg(true);
            tagList.add(tag);
        }
        return tagList;
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so bounds are set to its
     * minimum size first; without them the icon would have empty bounds.
     */
    private void collectStateYes() {
        Drawable collectImg = getResources().getDrawable(R.drawable.collect_select);
        collectImg.setBounds(0, 0, collectImg.getMinimumWidth(), collectImg.getMinimumHeight());
        mCollect.setCompoundDrawables(null, collectImg, null, null);
        mCollect.setTextColor(getResources().getColor(R.color.color_orange));
    }

    private void collectStateNo() {
        Drawable collectImg = getResources().getDrawable(R.drawable.collect_nom);
        collectImg.setBounds(0, 0, collectImg.getMinimumWidth(), collectImg.getMinimumHeight());
        mCollect.setCompoundDrawables(null, collectImg, null, null);
        mCollect.setTextColor(getResources().getColor(R.color.color_store_text));
    }

    /**
     * Converts each image URL into a SliderItems entry requested at 750×750 with an empty title; a
     * null list yields no entries.
     */
    private void showLoopImgs(MerchDetail detail) {
        ArrayList<SliderItems> urlImages = new ArrayList<>();
        if (detail.getImgURLs() != null) {
            for (int index = 0; index < detail.getImgURLs().size(); index++) {
                SliderItems items = new SliderItems();
                String tempUrl = detail.getImgURLs().get(index);
                String url = ImageUrlUtils.addImageSize(tempUrl, 750, 750);
                items.setImgURL(url);
                items.setImgTitle("");
                urlImages.add(items);
            }
        }

        showLoopLayout(urlImages);

    }


    /**
     * Rebuilds the banner item list each time. With no images, one default picture is used so the
     * banner always has a page.
     */
    private void showLoopLayout(ArrayList<SliderItems> urlImages) {
        items = new ArrayList<>();
        if (urlImages.size() == 0) {
            items.add(new AnyItem(CommonUtils.getImgURL("default_pic")));
        }
        for (SliderItems item : urlImages) {
            String url = item.getImgURL();
            items.add(new AnyItem(CommonUtils.getImgURL(url)));
        }

        if (!items.isEmpty()) {
            mConvenientBanner.setPages(items, null, 0);
            mConvenientBanner.startScroll();
        }
    }


    /**
     * Add and buy open the attribute dialog in their own mode; the standard row opens it with both
     * buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addStore:
                //添加购物车
                showStandardDialog(ADD);
                UMStatisticalAgent.onEventBuyClick("add2Cart", this, null, null);
                break;
            case R.id.buyNow:
                //立即购买
                showStandardDialog(BUY);
                UMStatisticalAgent.onEventBuyClick("buyInstant", this, null, null);
                break;
            case R.id.merchStandardLayout:
                //商品标准
                showStandardDialog(NO_TYPE);
                break;
            case R.id.serviceLayout:
                showServerDialog();
                break;
            case R.id.stallDetail:
                //进入店家主页
                String stallId = mMerchDetail.getStallsId();
                // Opens the seller's store page, passing the detail's stall id as "stallsId".
                startClass(R.string.MainStoreActivity, getHashObj(new String[]{"stallsId", stallId}));
                break;
            case R.id.merchLayout:
                //商品详情
                chooseMerchDetail();
                break;
            case R.id.attrLayout:
                chooseAttrDetail();
                break;
            case R.id.collect:
                //收藏
                requestCollect();
                break;
            // Opens Main with fromStatus 2 and finishes this screen.
            case R.id.receipt:
                Intent intent = new Intent(this, Main.class);
                intent.putExtra("fromStatus", 2);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 显示预售头部部分
     */
    private void showTopicHead(MerchDetail detail) {
        // Without topic info nothing in the head is filled, though showDetails has already chosen
        // the topic branch.
        TopicInfo topicInfo = detail.getTopicInfo();
        if (topicInfo != null) {
            // The title format uses mMerchDetail's unit; showDetails has set mMerchDetail to this
            // detail before the call.
            String topicProTitle=StringFormat.getFormatString(getApplicationContext(),R.string.jupianyi_title,mMerchDetail.getUnit());
            mDec_pro_title.setText(topicProTitle);
            mCheapHead.setVisibility(View.VISIBLE);
            mCheapLayout.setVisibility(View.VISIBLE);
            mCheapDecLayout.setVisibility(View.VISIBLE);
            mPriceSkuLayout.setVisibility(View.GONE);
            mPriceRangMoreLayout.setVisibility(View.GONE);

            //设置预售价格
            String money = CommonUtils.rahToStr(topicInfo.getPrice());
            // Topic price and market price are both formatted with rahToStr; the market price is
            // shown struck through.
            mDecCurrentPrice.setText(money);

            String orignMoney = CommonUtils.rahToStr(topicInfo.getMarketPrice());
            mTopicOldPrice.setText(orignMoney);


            String saleNum = topicInfo.getSaleNum() + mMerchDetail.getUnit();
            mSelledNum.setText(saleNum);

            // Sold share as a percentage. The float cast avoids integer division, so 30 sold of
            // 120 initial stock gives 25. Zero initial stock leaves the bar at 0.
            float progerssInt = 0;
            if (detail.getInitStock() != 0) {
                progerssInt = (float) topicInfo.getSaleNum() / detail.getInitStock() * 100;
            }
            mSellProgress.setProgress((int) progerssInt);

            // Remaining time is the server's end time minus its current time, less the measured
            // round trip. 60000 left with a 400 ms request gives 59600. The timestamps are then
            // zeroed so a later redraw without a new request subtracts nothing.
            long time = topicInfo.getEndTime() - topicInfo.getCurrentTime() - (mEndTime - mStartTime);
            mStartTime = 0;
            mEndTime = 0;
            mTimeDownView.formatTime(time);
            mTimeDownView.start();
            showCheapTips(detail);
        }
    }

    /**
     * 隐藏预售头部部分
     */
    private void hideTopicHead() {
        // Hides the topic head, the limited-sale layout and its description block.
        mCheapHead.setVisibility(View.GONE);
        mCheapLayout.setVisibility(View.GONE);
        mCheapDecLayout.setVisibility(View.GONE);
    }

    /**
     * 商品收藏功能
     */
    private void requestCollect() {
        // When isNeedLogin returns true, nothing else happens here.
        if (isNeedLogin()) {

        } else if (UserHelper.user != null && mMerchDetail != null && !TextUtils.isEmpty(mMerchDetail.getStallsId()) && (mMerchDetail.getStallsId()).equals(UserHelper.user.getStallsId())) {

            ToastUtils.toastShow(getApplicationContext(), getResources().getString(R.string.can_not_collect_self));
        } else if (mMerchDetail != null) {
            showDialogAgainIfNeed();
            // The type sent is the opposite of the current state: an uncollected item sends 1 and
            // a collected one sends 0. collectSuccess flips the flag when the reply succeeds.
            int collectType = NO_COLLECT;
            //判断是否收藏
            if (!mMerchDetail.isCollection()) {
                //未收藏

                collectType = COLLECT;
            }
            String collectStr = "" + collectType;
            String token = UserHelper.user.getToken();
            ValnoniaServiceFactory.getInstance(this).collectMerch(handler, mMerchId, token, collectStr);
        }
    }

    /**
     * 显示标准对话框
     */
    private void showStandardDialog(int type) {
        // Each call inflates a new dialog view and a new BottomDialog, replacing the reference in
        // mAttrDialog.
        View view = LayoutInflater.from(this).inflate(R.layout.merch_detail_attr, null);
        BottomDialog.Builder builder = new BottomDialog.Builder(this);
        builder.setContentView(view);
        bindAttrViewToDialog(view, type);
        mAttrDialog = builder.create();
        if (mAttrDialog.isShowing()) {
            mAttrDialog.dismiss();
        }
        mAttrDialog.show();
    }

    /**
     * Order matters here. getHasAttr sets the flags that initAttrMap and fillMainAttr read, and
     * initAttrHead creates the header and tag list that bindMainAttr and bindSecondAttr use.
     * initAttrMap may add a placeholder attribute before fillMainAttr groups the attributes, and
     * fillSecondAttrMap reads the temp keys fillMainAttr wrote.
     */
    private void bindAttrViewToDialog(View view, int type) {
        if (mMerchDetail != null) {
            getHasAttr(mMerchDetail);
            initAttrHead(view);//初始化弹出框的头部
            initPriceRangeInAttrDialog(view);
            initAttrMap(mMerchDetail);//初始化商品属性map
            fillMainAttr(mMerchDetail);
            fillSecondAttrMap(mMerchDetail);
            bindMainAttr(view);
            bindSecondAttr(view);
            // With a single group or no attributes, the main attribute tag row is hidden because
            // there is nothing to choose between.
            if (mHasAttrMain && mHasAttrSecond) {

            } else {
                if (mHasAttrMain && !mHasAttrSecond) {
                    hideMainAttr(view);
                } else if (!mHasAttrMain && !mHasAttrSecond) {
                    hideMainAttr(view);
                }
            }
            // Totals already held in hasBuy set the button state and the highlighted price tier as
            // soon as the dialog opens.
            bindAttrDialogBtns(view, type);
            int allBuy = calAllBuys();
            updatePriceRange(allBuy);
            changeBtnState(allBuy);
        }
    }

    /**
     * 初始化底部弹框的按钮
     *
     * @param view
     * @param type
     */
    private void bindAttrDialogBtns(View view, int type) {
        // These fields point at the buttons inside the newly inflated dialog view, and
        // changeBtnState and the callbacks use them.
        mAddStoreInDialog = (TextView) view.findViewById(R.id.addStore);
        mBuyNowInDialog = (TextView) view.findViewById(R.id.buyNow);
        // Negative stock disables both dialog buttons, but changeBtnState later enables them again
        // whenever the total is above 0.
        if (mMerchDetail.getStock() < 0) {
            mAddStoreInDialog.setEnabled(false);
            mBuyNowInDialog.setEnabled(false);
        } else {
            mAddStoreInDialog.setEnabled(true);
            mBuyNowInDialog.setEnabled(true);
        }
        View spaceView = view.findViewById(R.id.spaceView);
        if (type == NO_TYPE) {
            mAddStoreInDialog.setText(getResources().getString(R.string.add_store));
            mBuyNowInDialog.setText(getResources().getString(R.string.buy_now));
            mAddStoreInDialog.setVisibility(View.VISIBLE);
            mBuyNowInDialog.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
        } else if (type == ADD) {
            mAddStoreInDialog.setText(getResources().getString(R.string.sure_add));
            mAddStoreInDialog.setVisibility(View.VISIBLE);
            mBuyNowInDialog.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
        } else if (type == BUY) {
            mBuyNowInDialog.setText(getResources().getString(R.string.sure_buy));
            mAddStoreInDialog.setVisibility(View.GONE);
            mBuyNowInDialog.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
        }
        mAddStoreInDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMStatisticalAgent.onEventUserClick(MerchDetailActivity.this,"goodDetail",null,"add");
                // Adding needs at least one unit chosen, a login and an item from another stall.
                // The dialog closes before calShoppingNums fills the id and count strings the
                // request sends.
                if (calAllBuys() == 0) {
                    ToastUtils.toastShow(MerchDetailActivity.this, getResources().getString(R.string.choose_product));
                } else if (isNeedLogin()) {

                } else {
                    if (isBuySelfMerch()) {
                        ToastUtils.toastShow(MerchDetailActivity.this, getResources().getString(R.string.no_buy_yourself));
                    } else {
                        mAttrDialog.dismiss();
                        showDialogAgainIfNeed();
                        calShoppingNums();
                        requsetAddProduct(mBuyNums, mProductIds, mMerchDetail.getTopicId());

                    }
                }
            }
        });
        mBuyNowInDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMStatisticalAgent.onEventUserClick(MerchDetailActivity.this,"goodDetail",null,"buy");
                long allBuy = calAllBuys();
                if (allBuy == 0) {
                    ToastUtils.toastShow(MerchDetailActivity.this, getResources().getString(R.string.choose_product));
                } else if (allBuy < mMerchDetail.getMinBuy()) {
                    ToastUtils.toastShow(MerchDetailActivity.this, getResources().getString(R.string.not_enough));
                } else if (isNeedLogin()) {

                } else {
                    if (isBuySelfMerch()) {
                        ToastUtils.toastShow(MerchDetailActivity.this, getResources().getString(R.string.no_buy_yourself));
                    } else {
                        // calShoppingNums must run before requsetBuyNow, which reads mProductIds
                        // and mBuyNums.
                        showDialogAgainIfNeed();
                        calShoppingNums();
                        requsetBuyNow();
                        mAttrDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 清空保存数据
     */
    protected void clearProducts() {
        // Empties the grouping state built for the dialog and zeroes every attribute's hasBuy, so
        // totals, tag counts and serialized strings all start from nothing.
        if (mMainAttrList != null) {
            mMainAttrList.clear();
        }
        if (mMainAttrStrList != null) {
            mMainAttrStrList.clear();
        }
        if (mMainAttrMap != null) {
            mMainAttrMap.clear();
        }

        if (mMerchDetail != null) {
            ArrayList<MerchAttribute> merchAttributes = mMerchDetail.getMerchAttributes();
            if (merchAttributes != null) {
                for (int index = 0; index < merchAttributes.size(); index++) {
                    merchAttributes.get(index).setHasBuy(0);
                }
            }
        }
        mBuyNums = "";
        mProductIds = "";
        mTopicIds = "";
    }

    /**
     * 初始化属性弹出框头部部分
     */
    private void initAttrHead(View view) {
        // The main attribute header is inflated fresh for each dialog and later added as the
        // header of the attribute list.
        mMainAttrView = LayoutInflater.from(this).inflate(R.layout.main_attr_layout, null);
        mMainAttrTagListView = (AttrTagListView) mMainAttrView.findViewById(R.id.attr1Layout);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAttrDialog.dismiss();
            }
        });
        mProductImg = (ImageView) view.findViewById(R.id.stallImg);
        TextView stallName = (TextView) view.findViewById(R.id.stallName);
        stallName.setText(mMerchDetail.getMerchName());
        if (mMerchDetail.getImgURLs() != null && mMerchDetail.getImgURLs().size() != 0) {
            String url = mMerchDetail.getImgURLs().get(0);
            DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
            // The first detail image is requested at 160×160 for the dialog head; with no images
            // the view keeps its layout default.
            url = ImageUrlUtils.addImageSize(url, 160, 160);
            ImageLoader.getInstance().displayImage(CommonUtils.getImgURL(url), mProductImg, options);
        }
    }

    private void hideMainAttr(View view) {
        mMainAttrTagListView.setVisibility(View.GONE);
    }

    /**
     * Fills the main attribute tags and swaps the adapter's list to the tapped group. The tag key
     * holds the plain attribute title, without the "×n" count, so it matches the map keys.
     */
    private void bindMainAttr(View view) {
        ArrayList<AttrTag> tagList = setUpData(mMainAttrList);
        mMainAttrTagListView.setVisibility(View.VISIBLE);
        int layout = R.layout.attr_tag;
        mMainAttrTagListView.setTagResourceId(layout);
        mMainAttrTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                String title = tag.getKey();
                ArrayList<MerchAttribute> attrList = mMainAttrMap.get(title);
                if (mSecondAttrAdapter != null) {
                    mSecondAttrAdapter.updateList(attrList);
                }
            }
        });
        mMainAttrTagListView.setNormalTextColor(getResources().getColor(R.color.color_store_text));
        mMainAttrTagListView.setNormalBackgroundId(R.drawable.attr_tag_normal);
        mMainAttrTagListView.setCheckedColor(getResources().getColor(R.color.color_orange));
        mMainAttrTagListView.setCheckedBackgroundId(R.drawable.attr_tag_checked);
        mMainAttrTagListView.setTags(tagList);
        // The first tag is checked by default, matching bindSecondAttr, which shows the first
        // group.
        mMainAttrTagListView.checkDefault(0);
    }

    private void bindSecondAttr(View view) {
        attrListView = (ListView) view.findViewById(R.id.attr2);
        // The header is added before setAdapter; ListView on older Android releases does not allow
        // addHeaderView after an adapter is set.
        attrListView.addHeaderView(mMainAttrView);
        attrListView.setVisibility(View.VISIBLE);
        // With no main groups, no adapter is created and the list stays empty apart from its
        // header.
        if (mMainAttrList.size() > 0) {
            MainAttr mainAttr = mMainAttrList.get(0);
            String mainAttrName = mainAttr.getTitle();
            ArrayList<MerchAttribute> attrList = mMainAttrMap.get(mainAttrName);
            // Stock caps each count, and the topic sale limit is passed as a second cap; without a
            // topic -1 means no limit.
            long maxBuy = mMerchDetail.getStock();
            if (mMerchDetail.getTopicInfo() != null) {
                long canBuy = mMerchDetail.getTopicInfo().getSaleLimit();
                mSecondAttrAdapter = new MerchAttrAdapter(this, attrList, maxBuy, canBuy);
            } else {
                mSecondAttrAdapter = new MerchAttrAdapter(this, attrList, maxBuy, NO_NUM_VALUE);
            }
            if (mMerchDetail.getBatchType() == BATCH_LADDER_PRICE) {
                mSecondAttrAdapter.setType(BATCH_LADDER_PRICE);
            } else {
                mSecondAttrAdapter.setType(BATCH_SKU);
            }
            // Attribute kind for the adapter: 0 is main attribute only, 1 is main and second, and
            // 2 is no attributes.
            if (mHasAttrMain && !mHasAttrSecond) {
                mSecondAttrAdapter.setAttrKind(0);
            } else if (mHasAttrMain && mHasAttrSecond) {
                mSecondAttrAdapter.setAttrKind(1);
            } else {
                mSecondAttrAdapter.setAttrKind(2);
            }
            mSecondAttrAdapter.setCountChangeListener(mAttrCallback);
            attrListView.setAdapter(mSecondAttrAdapter);
        }
    }

    /**
     * Buttons are enabled at full opacity only when something is chosen; otherwise they are
     * disabled at alpha 127, about half.
     */
    private void changeBtnState(long allBuy) {
        if (allBuy > 0) {
            mAddStoreInDialog.setEnabled(true);
            mBuyNowInDialog.setEnabled(true);
            mAddStoreInDialog.getBackground().setAlpha(255);
            mBuyNowInDialog.getBackground().setAlpha(255);
        } else {
            mAddStoreInDialog.setEnabled(false);
            mBuyNowInDialog.setEnabled(false);
            mAddStoreInDialog.getBackground().setAlpha(127);
            mBuyNowInDialog.getBackground().setAlpha(127);
        }
    }

    /**
     * Total units chosen, summed from hasBuy over every attribute of the current detail.
     */
    private int calAllBuys() {
        ArrayList<MerchAttribute> merchAttributes = mMerchDetail.getMerchAttributes();
        int allBuy = 0;
        for (int index = 0; index < merchAttributes.size(); index++) {
            allBuy += merchAttributes.get(index).getHasBuy();
        }
        return allBuy;
    }

    /**
     * Rebuilds the shared tagList in place, so the same list object is returned and later given to
     * setTags. A main attribute "red" with 3 units is shown as "red×3" while its key stays "red".
     */
    private ArrayList<AttrTag> setUpData(ArrayList<MainAttr> set) {
        // Keeps the checked tag on the index the tag view reports, so recounting does not move the
        // selection.
        int pos = mMainAttrTagListView.getChecked();
        tagList.clear();
        int index = 0;
        for (MainAttr attr : set) {
            AttrTag tag = new AttrTag();
            long hasBuy = attr.getHasBuy();
            String tempTitle = attr.getTitle();
            String showTitle;
            if (hasBuy > 0) {
                showTitle = attr.getTitle() + "×" + hasBuy;
            } else {
                showTitle = attr.getTitle();
            }
            if (index == pos) {
                tag.setChecked(true);
            }
            tag.setId(index);
            tag.setTitle(showTitle);
            tag.setKey(tempTitle);
            tagList.add(tag);
            index++;
        }
        return tagList;
    }

    /**
     * Only when no product has a main or second attribute, one row is made to stand for the whole
     * item so the dialog still has a row to count.
     */
    private void initAttrMap(MerchDetail detail) {
        ArrayList<MerchAttribute> merchAttributesList = detail.getMerchAttributes();
        if (merchAttributesList == null) {
            merchAttributesList = new ArrayList<>();
        }
        if (!mHasAttrMain && !mHasAttrSecond) {
            if (merchAttributesList.size() != 0) {
                // An existing first attribute is relabelled "no"/"no"; with an empty list, a new
                // attribute is built from the detail's own product id, price and stock.
                MerchAttribute attr = merchAttributesList.get(0);
                attr.setMainAttr(NO_ATTR);
                attr.setSecondAttr(NO_ATTR);
            } else {
                MerchAttribute attr = new MerchAttribute();
                attr.setHasBuy(0);
                attr.setMainAttr(NO_ATTR);
                attr.setSecondAttr(NO_ATTR);
                attr.setProductId(mMerchDetail.getProductId());
                attr.setProductPrice(mMerchDetail.getPrice());
                attr.setStock(mMerchDetail.getStock());
                merchAttributesList.add(attr);
            }
            detail.setMerchAttributes(merchAttributesList);
        }
    }

    /**
     * Main attribute key to its products; LinkedHashMap keeps first-seen order so groups follow
     * the tag order.
     */
    private LinkedHashMap<String, ArrayList<MerchAttribute>> mMainAttrMap = new LinkedHashMap<>();
    /**
     * One MainAttr per distinct main attribute, holding the title and chosen count shown in the
     * tags.
     */
    private ArrayList<MainAttr> mMainAttrList = new ArrayList<>();
    /**
     * Main attribute strings already added to mMainAttrList, used to skip duplicates.
     */
    private ArrayList<String> mMainAttrStrList = new ArrayList<>();
    private AttrTagListView mMainAttrTagListView;


    /**
     * Sets mHasAttrMain once any attribute has a main value that is neither empty nor "no", and
     * sets mHasAttrSecond from the attributes' second values.
     */
    private void getHasAttr(MerchDetail detail) {
        ArrayList<MerchAttribute> merchAttributesList = detail.getMerchAttributes();
        int index;
        for (index = 0; index < merchAttributesList.size(); index++) {
            MerchAttribute attr = merchAttributesList.get(index);
            if (TextUtils.isEmpty(attr.getMainAttr()) || NO_ATTR.equals(attr.getMainAttr())) {

            } else {
                mHasAttrMain = true;
                break;
            }
        }
        for (index = 0; index < merchAttributesList.size(); index++) {
            MerchAttribute attr = merchAttributesList.get(index);
            if (TextUtils.isEmpty(attr.getSecondAttr()) || NO_ATTR.equals(attr.getMainAttr())) {

            } else {
                mHasAttrSecond = true;
                break;
            }
        }
    }

    /**
     * Attribute mode flags read across the dialog code to choose titles, grouping keys, adapter
     * kind and whether the tags are hidden.
     */
    private boolean mHasAttrMain = false;
    private boolean mHasAttrSecond = false;

    /**
     * Creates one MainAttr per distinct non-empty main attribute and writes each attribute's
     * grouping key into tempAttr.
     */
    private void fillMainAttr(MerchDetail detail) {
        ArrayList<MerchAttribute> merchAttributes = detail.getMerchAttributes();
        for (int index = 0; index < merchAttributes.size(); index++) {
            MerchAttribute attr = merchAttributes.get(index);
            if (!TextUtils.isEmpty(attr.getMainAttr()) && !mMainAttrStrList.contains(attr.getMainAttr())) {
                MainAttr mainAttr = new MainAttr();
                // The tag title depends on the mode: the real name with both attributes, "one"
                // with only a main attribute, and "no" with none.
                if (mHasAttrMain && mHasAttrSecond) {
                    mainAttr.setTitle(attr.getMainAttr());
                }
                if (mHasAttrMain && !mHasAttrSecond) {
                    mainAttr.setTitle(ONE_ATTR);
                }
                if (!mHasAttrMain && !mHasAttrSecond) {
                    mainAttr.setTitle(NO_ATTR);
                }
                mMainAttrStrList.add(attr.getMainAttr());
                mainAttr.setHasBuy(0);
                mMainAttrList.add(mainAttr);
            }
            // With attributes (red,S), (red,M), (blue,S) and both flags set, the temp keys become
            // red, red and blue.
            if (mHasAttrMain && mHasAttrSecond) {
                attr.setTempAttr(attr.getMainAttr());
            }

            if (mHasAttrMain && !mHasAttrSecond) {
                attr.setTempAttr(ONE_ATTR);
            }
            if (!mHasAttrMain && !mHasAttrSecond) {
                attr.setTempAttr(NO_ATTR);
            }
        }
    }

    /**
     * Groups attributes by tempAttr, so red, red, blue gives {red: 2 items, blue: 1 item}.
     * Attributes with an empty key are left out.
     */
    private void fillSecondAttrMap(MerchDetail detail) {
        // Cleared so reopening the dialog does not add the same attributes to the groups a second
        // time.
        mMainAttrMap.clear();
        ArrayList<MerchAttribute> merchAttributes = detail.getMerchAttributes();
        for (int index = 0; index < merchAttributes.size(); index++) {
            MerchAttribute attr = merchAttributes.get(index);
            String mainAttr = attr.getTempAttr();
            if (!TextUtils.isEmpty(mainAttr)) {
                ArrayList<MerchAttribute> list = mMainAttrMap.get(mainAttr);
                if (list == null) {
                    list = new ArrayList<MerchAttribute>();
                }
                list.add(attr);
                mMainAttrMap.put(mainAttr, list);
            }
        }
    }

    MerchAttrAdapter.MainAttrInterface mAttrCallback = new MerchAttrAdapter.MainAttrInterface() {
        @Override
        public void onCountChange(ArrayList<MerchAttribute> list) {
            // Runs whenever the adapter changes a count: it updates the group total, redraws the
            // tags with the new "×n" labels, passes the overall total to the adapter, and
            // refreshes the buttons and highlighted tier.
            calMainAttrHasBuy(list);
            setUpData(mMainAttrList);
            mMainAttrTagListView.setTags(tagList);
            long allBuy = calAllBuys();
            mSecondAttrAdapter.setAllStock(allBuy);
            changeBtnState(allBuy);
            updatePriceRange(allBuy);
        }

        /**
         * 统计主属性下已选购的商品数量
         *
         * @param list
         */
        private void calMainAttrHasBuy(ArrayList<MerchAttribute> list) {
            // Sums the changed group and stores it on the MainAttr whose title equals the first
            // item's main attribute; list.get(0) needs a non-empty list.
            long count = 0;
            for (int index = 0; index < list.size(); index++) {
                count += list.get(index).getHasBuy();
            }
            String mainAttr = list.get(0).getMainAttr();
            for (int index = 0; index < mMainAttrList.size(); index++) {
                if (mMainAttrList.get(index).getTitle().equals(mainAttr)) {
                    mMainAttrList.get(index).setHasBuy(count);
                }
            }
        }
    };
    /**
     * Shared tag list rebuilt by setUpData and given to the tag view.
     */
    ArrayList<AttrTag> tagList = new ArrayList<>();

    /**
     * mServerView is assigned before bindServerViewToDialog because fillServerView looks up its
     * children.
     */
    private void showServerDialog() {
        BottomDialog.Builder builder = new BottomDialog.Builder(this);

        mServerView = LayoutInflater.from(this).inflate(R.layout.merch_detail_server, null);
        builder.setContentView(mServerView);
        bindServerViewToDialog();
        // The close listener made during binding reads mServerDialog when clicked, so assigning
        // the dialog afterwards still works.
        mServerDialog = builder.create();
        if (mServerDialog.isShowing()) {
            mServerDialog.dismiss();
        }
        mServerDialog.show();
    }

    BottomDialog mServerDialog = null;

    private void bindServerViewToDialog() {
        if (mMerchDetail == null) {
            ToastUtils.toastShow(this, mErrorStr);
        } else {
            fillServerView(mMerchDetail);
        }
    }

    /**
     * Shows the service messages in a list, or the alert text when the list is null or empty.
     */
    private void fillServerView(MerchDetail detail) {
        ListView listView = (ListView) mServerView.findViewById(R.id.serverLayout);
        TextView know = (TextView) mServerView.findViewById(R.id.know);
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mServerDialog.dismiss();
            }
        });
        TextView alert = (TextView) mServerView.findViewById(R.id.alert);
        ArrayList<ServiceMsg> msgs = detail.getServiceMsg();
        if (msgs == null || msgs.size() == 0) {

            listView.setVisibility(View.GONE);
            alert.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            alert.setVisibility(View.GONE);
            MerchServerAdapter adapter = new MerchServerAdapter(this, msgs);
            listView.setAdapter(adapter);

        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull from the end switches back to the detail tab; any other pull reloads the detail.
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            showDetailAndAttrLayout();

        } else {
            requestMerchDetail();
        }
    }

    /**
     * Selects the detail tab, then loads the decoded detail HTML into the WebView, or hides the
     * WebView when there is none.
     */
    private void showDetailAndAttrLayout() {
        chooseMerchDetail();
        if (mMerchDetail != null) {
            if (!TextUtils.isEmpty(mMerchDetail.getMerchDetail())) {
                mMoreDetalWeb.setVisibility(View.VISIBLE);
                mAttrBottomDiv.setVisibility(View.VISIBLE);
                // The detail is stored Base64-encoded and decoded before being wrapped in the head
                // and style markup.
                String urlStr = Base64Utils.decryptBASE64(mMerchDetail.getMerchDetail());
                String detailStr = HTML_TITLE_START + HTML_TITLE_END + urlStr + HTML_END;
                // A null base URL and the text/html MIME type with UTF-8 encoding render the
                // string as a page.
                mMoreDetalWeb.loadDataWithBaseURL(null, detailStr, MIME_TYPE, HTML_ENCODE, null);
            } else {
                mMoreDetalWeb.setVisibility(View.GONE);

            }

        }
    }


    @SuppressLint("JavascriptInterface")
    @SuppressWarnings("all")
    private void configWebView() {
        //设置支持javascript

        mMoreDetalWeb.getSettings().setJavaScriptEnabled(true);
        mMoreDetalWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mMoreDetalWeb.getSettings().setDomStorageEnabled(true);
        //设置支持定位
        mMoreDetalWeb.getSettings().setGeolocationEnabled(true);

        // Wide viewport with overview mode fits the content to the view width, and scroll bars are
        // turned off.
        mMoreDetalWeb.getSettings().setUseWideViewPort(true);
        mMoreDetalWeb.setVerticalScrollBarEnabled(false);
        mMoreDetalWeb.setHorizontalScrollBarEnabled(false);
        mMoreDetalWeb.getSettings().setLoadWithOverviewMode(true);
        mMoreDetalWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mMoreDetalWeb.setScrollBarStyle(0);
        mMoreDetalWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true stops the WebView from navigating when a link in the detail is
                // tapped; nothing else is done with the URL.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    /**
     * Detail tab: shows the web content, hides the attribute rows, and colours the detail label
     * and underline as checked.
     */
    private void chooseMerchDetail() {
        mMerchDetailLayout.setVisibility(View.VISIBLE);
        mMerchDetailBottom.setVisibility(View.VISIBLE);
        mMoreDetalWeb.setVisibility(View.VISIBLE);
        mMerchAttrBottom.setVisibility(View.INVISIBLE);
        mMerch_attr.setVisibility(View.GONE);
        mMerchDetailBottom.setBackgroundColor(mCheckedColor);
        mMerchDetailTv.setTextColor(mCheckedColor);
        mMerchAttrTv.setTextColor(mNoSelectedColor);
        mMerchAttrBottom.setBackgroundColor(mNoSelectedColor);
    }

    /**
     * Attribute tab: hides the web content, shows the attribute rows, and swaps the checked
     * colours to the attribute label.
     */
    private void chooseAttrDetail() {
        mMerchDetailBottom.setVisibility(View.INVISIBLE);
        mMerchAttrBottom.setVisibility(View.VISIBLE);
        mMoreDetalWeb.setVisibility(View.GONE);
        mMerch_attr.setVisibility(View.VISIBLE);
        mMerchDetailBottom.setBackgroundColor(mNoSelectedColor);
        mMerchDetailTv.setTextColor(mNoSelectedColor);
        mMerchAttrTv.setTextColor(mCheckedColor);
        mMerchAttrBottom.setBackgroundColor(mCheckedColor);

    }

    /**
     * 添加到购物车
     */
    private void requsetAddProduct(String buyNum, String productIds, String topicId) {
        // Same login and own-stall checks as requestCollect. The request sends mTopicIds, which
        // calShoppingNums sets from the detail's topic id.
        if (isNeedLogin()) {

        } else if (UserHelper.user != null && mMerchDetail != null && !TextUtils.isEmpty(mMerchDetail.getStallsId()) && (mMerchDetail.getStallsId()).equals(UserHelper.user.getStallsId())) {
            ToastUtils.toastShow(getApplicationContext(), getResources().getString(R.string.can_not_add_self));
        } else {
            // When isNeedLogin is false, UserHelper.user supplies the token.
            String token = UserHelper.user.getToken();
            ValnoniaServiceFactory.getInstance(this).addProduct(handler, token, productIds, buyNum, mTopicIds, mMerchId);
        }
    }

    /**
     * 立即购买
     */
    private void requsetBuyNow() {
        if (isNeedLogin()) {

        } else if (UserHelper.user != null && mMerchDetail != null && !TextUtils.isEmpty(mMerchDetail.getStallsId()) && (mMerchDetail.getStallsId()).equals(UserHelper.user.getStallsId())) {
            ToastUtils.toastShow(getApplicationContext(), getResources().getString(R.string.can_not_buy_self));
        } else {
            String token = UserHelper.user.getToken();
            // Sends the comma-separated product ids and counts made by calShoppingNums, with an
            // empty final argument.
            ValnoniaServiceFactory.getInstance(this).buyNow(handler, token, mProductIds, mBuyNums, "");
        }
    }

    /**
     * 显示商品的属性
     */
    @SuppressWarnings("unchecked")
    private void showMerchAttrs(MerchDetail detail) {
        // With no info rows the method returns early, leaving any rows drawn before.
        if (detail.getInfos() == null || detail.getInfos().size() == 0) {
            return;
        }
        mMerch_attr.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float space = getResources().getDimension(R.dimen.font_size_17);
        params.setMargins(0, (int) space, 0, 0);
        // One title/description row per info entry; the margin params built above are not passed
        // to addView.
        for (int index = 0; index < mMerchDetail.getInfos().size(); index++) {
            View item = inflater.inflate(R.layout.merch_attr_item_layout, null);
            TextView title = (TextView) item.findViewById(R.id.title);
            TextView content = (TextView) item.findViewById(R.id.content);
            title.setText(mMerchDetail.getInfos().get(index).getTitle());
            content.setText(mMerchDetail.getInfos().get(index).getDesc());
            mMerch_attr.addView(item);
        }
    }

    /**
     * 初始化属性弹框里的阶梯价格区间
     *
     * @param view
     */
    private void initPriceRangeInAttrDialog(View view) {
        // Binds the three fixed price tier slots in the dialog, hides the unused ones, fills them,
        // and shows the sale-limit line for topics.
        price1 = (TextView) view.findViewById(R.id.price1);
        price2 = (TextView) view.findViewById(R.id.price2);
        price3 = (TextView) view.findViewById(R.id.price3);

        count1 = (TextView) view.findViewById(R.id.count1);
        count2 = (TextView) view.findViewById(R.id.count2);
        count3 = (TextView) view.findViewById(R.id.count3);

        RelativeLayout cheapLayout = (RelativeLayout) view.findViewById(R.id.cheapHeadLayout);
        TextView limitNum = (TextView) view.findViewById(R.id.limitNum);
        RelativeLayout priceLayout2 = (RelativeLayout) view.findViewById(R.id.priceLayout2);
        RelativeLayout priceLayout3 = (RelativeLayout) view.findViewById(R.id.priceLayout3);
        ArrayList<PriceSegment> priceSegments = mMerchDetail.getPriceSegments();
        // Visibility is decided from the segment count before showTopicAttrPriceSegment replaces
        // the segments: a single tier for 0 or 1 segments, SKU or topic, and two tiers for exactly
        // 2.
        if (priceSegments.size() == 1 || priceSegments.size() == 0 || mMerchDetail.getBatchType() == BATCH_SKU || mMerchDetail.getTopicInfo() != null) {
            priceLayout2.setVisibility(View.GONE);
            priceLayout3.setVisibility(View.GONE);
        } else if (priceSegments.size() == 2) {
            priceLayout3.setVisibility(View.GONE);
        }
        String moneySymbol = getResources().getString(R.string.money_symbol);

        //显示价格区间
        showAttrPriceSegment(priceSegments, moneySymbol);

        // For a topic, the canBuy text is filled with the sale limit and followed by the unit.
        if (mMerchDetail.getTopicInfo() != null) {
            String limitSale = "" + mMerchDetail.getTopicInfo().getSaleLimit();
            cheapLayout.setVisibility(View.VISIBLE);
            String temp = StringFormat.getFormatString(this, R.string.canBuy, limitSale);
            String limitText = temp + mMerchDetail.getUnit();
            limitNum.setText(limitText);
        } else {
            cheapLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Topics show one synthetic tier; other items show ladder tiers or the SKU range.
     */
    private void showAttrPriceSegment(ArrayList<PriceSegment> priceSegments, String moneySymbol) {
        TopicInfo topicInfo = mMerchDetail.getTopicInfo();
        if (topicInfo == null) {
            showNoTopicPriceSegment(priceSegments, moneySymbol);
        } else {
            showTopicAttrPriceSegment(priceSegments, moneySymbol, topicInfo);
        }
    }

    /**
     * Replaces the detail's own segment list with one segment priced at the topic price, starting
     * at minBuy with no upper bound. Later updatePriceRange calls therefore see a single segment.
     */
    private void showTopicAttrPriceSegment(ArrayList<PriceSegment> priceSegments, String moneySymbol, TopicInfo topicInfo) {
        priceSegments.clear();
        PriceSegment segment = new PriceSegment();
        priceSegments.add(segment);
        segment.setPrice(topicInfo.getPrice());
        segment.setMinNum(mMerchDetail.getMinBuy());
        segment.setMaxNum(NO_NUM_VALUE);
        showRangePrice(price1, count1, priceSegments, moneySymbol, 0);
    }

    /**
     * Ladder pricing with no segments falls back to the detail price with "≥ minBuy"; otherwise up
     * to three segments fill the three slots, and any beyond the third are not shown.
     */
    private void showNoTopicPriceSegment(ArrayList<PriceSegment> priceSegments, String moneySymbol) {
        if (mMerchDetail.getBatchType() == BATCH_LADDER_PRICE) {
            if (priceSegments.size() == 0) {
                String price = moneySymbol + CommonUtils.rahToStr(mMerchDetail.getPrice());
                price1.setText(price);
                String show = COUNT_MAX + MoneyUtils.convertToNormal(mMerchDetail.getMinBuy()) + mMerchDetail.getUnit();
                count1.setText(show);
            }
            if (priceSegments.size() > 0) {//区间 1
                showRangePrice(price1, count1, priceSegments, moneySymbol, 0);
            }
            if (priceSegments.size() > 1) {//区间 2
                showRangePrice(price2, count2, priceSegments, moneySymbol, 1);
            }
            if (priceSegments.size() > 2) {//区间 3
                showRangePrice(price3, count3, priceSegments, moneySymbol, 2);
            }

        } else {//批发
            // SKU pricing recomputes the min–max range, which also re-sorts the attributes, and
            // shows it in the first slot.
            getSkuPrice(mMerchDetail);
            String price = mMerchDetail.getSkuPrice();
            price1.setText(modifyPriceStyle(price, (int) mAttrSymbolSize));
            String show = COUNT_MAX + MoneyUtils.convertToNormal(mMerchDetail.getMinBuy()) + mMerchDetail.getUnit();
            count1.setText(show);
        }
    }

    /**
     * Formats one tier. Min 10 and max 49 gives "10-49" + unit, and a max of -1 gives "≥" + min +
     * unit. Counts pass through MoneyUtils.convertToNormal and the price gets the smaller symbol.
     */
    private void showRangePrice(TextView priceTv, TextView countTv, ArrayList<PriceSegment> priceSegments, String moneySymbol, int index) {
        PriceSegment segment = priceSegments.get(index);
        if (segment.getMaxNum() != -1) {
            String show = MoneyUtils.convertToNormal(segment.getMinNum()) + "-" + MoneyUtils.convertToNormal(segment.getMaxNum()) + mMerchDetail.getUnit();
            countTv.setText(show);
        } else {
            String show = COUNT_MAX + MoneyUtils.convertToNormal(segment.getMinNum()) + mMerchDetail.getUnit();
            countTv.setText(show);
        }
        String priceStr = moneySymbol + CommonUtils.rahToStr(segment.getPrice());
        priceTv.setText(modifyPriceStyle(priceStr, (int) mAttrSymbolSize));
    }


    /**
     * 属性变化时候的回调函数，某个属性增加或减少的时候会调用
     *
     * @param count 当前所有的商品数量数量
     */
    private void updatePriceRange(long count) {
        // SKU items and topics have one tier lit once the count reaches minBuy; ladder items light
        // the tier whose bounds hold the count.
        ArrayList<PriceSegment> priceSegments = mMerchDetail.getPriceSegments();

        if (mMerchDetail.getBatchType() == BATCH_SKU || mMerchDetail.getTopicInfo() != null) {
            updateRangePriceCheckedSku(count);
        } else {
            updateRangePriceCheckedNotSKu(count, priceSegments);

        }

    }

    /**
     * 更新sku模式下的价格面板的颜色
     *
     * @param count
     */
    private void updateRangePriceCheckedSku(long count) {
        // Resets all tiers, then lights the first when count ≥ minBuy; with minBuy 10, a count of
        // 9 lights nothing.
        clearAllPriceChecked();
        if (count >= mMerchDetail.getMinBuy()) {
            price1.setTextColor(mCheckedColor);
            count1.setTextColor(mCheckedColor);
        }
    }

    /**
     * 更新非sku模式下的价格面板的颜色
     *
     * @param count
     */
    private void updateRangePriceCheckedNotSKu(long count, ArrayList<PriceSegment> priceSegments) {
        // Each tier runs from its minNum up to the next tier's minNum. With mins 1, 10 and 50, a
        // count of 12 lights tier 2, 60 lights tier 3, and 0 lights none. With more than three
        // segments no branch matches and all stay grey.
        clearAllPriceChecked();
        // No segments falls back to the single minBuy check.
        if (priceSegments.size() == 0) {
            updateRangePriceCheckedSku(count);
        }
        long minNum;
        if (priceSegments.size() == 1) {
            minNum = priceSegments.get(0).getMinNum();
            if (count >= minNum) {
                price1.setTextColor(mCheckedColor);
                count1.setTextColor(mCheckedColor);
            }
        }
        if (priceSegments.size() == 2) {
            minNum = priceSegments.get(0).getMinNum();
            long minNum1 = priceSegments.get(1).getMinNum();
            if (count >= minNum && count < minNum1) {
                price1.setTextColor(mCheckedColor);
                count1.setTextColor(mCheckedColor);
            } else if (count >= minNum1) {
                price2.setTextColor(mCheckedColor);
                count2.setTextColor(mCheckedColor);
            }
        }
        if (priceSegments.size() == 3) {
            minNum = priceSegments.get(0).getMinNum();
            long minNum1 = priceSegments.get(1).getMinNum();
            long minNum2 = priceSegments.get(2).getMinNum();
            if (count >= minNum && count < minNum1) {
                price1.setTextColor(mCheckedColor);
                count1.setTextColor(mCheckedColor);
            } else if (count >= minNum1 && count < minNum2) {
                price2.setTextColor(mCheckedColor);
                count2.setTextColor(mCheckedColor);
            } else if (count >= minNum2) {
                price3.setTextColor(mCheckedColor);
                count3.setTextColor(mCheckedColor);
            }
        }
    }

    /**
     * All six tier labels go back to the unchecked colour before a tier is lit.
     */
    private void clearAllPriceChecked() {
        price1.setTextColor(mNoCheckColor);
        count1.setTextColor(mNoCheckColor);
        price2.setTextColor(mNoCheckColor);
        count2.setTextColor(mNoCheckColor);
        price3.setTextColor(mNoCheckColor);
        count3.setTextColor(mNoCheckColor);
    }


    //计算购物车的数量
    private void calShoppingNums() {
        // Builds parallel comma lists of counts and product ids from the attributes with hasBuy >
        // 0. Counts 2, 0, 5 for products A, B, C give "2,5" and "A,C".
        if (mMerchDetail == null) {
            ToastUtils.toastShow(this, getResources().getString(R.string.error));
        } else {
            ArrayList<MerchAttribute> merchAttributes = mMerchDetail.getMerchAttributes();
            if (merchAttributes.size() == 0) {
                ToastUtils.toastShow(this, getResources().getString(R.string.error));
            } else {
                StringBuffer products = new StringBuffer();
                StringBuffer num = new StringBuffer();
                for (int index = 0; index < merchAttributes.size(); index++) {
                    MerchAttribute merchAttribute = merchAttributes.get(index);
                    long buyNum = merchAttribute.getHasBuy();
                    if (buyNum > 0) {
                        // Both separators are added together, keyed on the count buffer, so both
                        // lists keep the same number of entries.
                        if (num.length() != 0) {
                            num.append(",");
                            products.append(",");
                        }
                        num.append(buyNum);
                        // An empty product id adds nothing, leaving an empty slot between commas
                        // so positions still match the counts.
                        if (!TextUtils.isEmpty(merchAttribute.getProductId())) {
                            products.append(merchAttribute.getProductId());
                        } else {
                            products.append("");
                        }
                    }
                }
                mBuyNums = num.toString();
                mProductIds = products.toString();
                // The topic id is copied for the add request, or cleared when the item has no
                // topic.
                if (!TextUtils.isEmpty(mMerchDetail.getTopicId())) {
                    mTopicIds = mMerchDetail.getTopicId();
                } else {
                    mTopicIds = "";
                }
            }
        }
    }

    /**
     * 计算购买属性的总数
     *
     * @return
     */
    private int calSum() {
        // Total chosen units over every attribute, computed the same way as calAllBuys.
        int sum = 0;
        ArrayList<MerchAttribute> merchAttributes = mMerchDetail.getMerchAttributes();
        for (int index = 0; index < merchAttributes.size(); index++) {
            sum += merchAttributes.get(index).getHasBuy();
        }
        return sum;
    }

    @Override
    public void onEmptyBtnClick() {
        // The empty-view button reloads the detail after the base-class handling.
        super.onEmptyBtnClick();
        //显示加载
        requestMerchDetail();
    }

    /**
     * WebView setup runs in onCreate, before any detail HTML is loaded.
     */
    private void initWebViewConfig() {
        configWebView();
    }

    /**
     * 判断是否购买自己的商品
     *
     * @return true,是购买自己的商品
     */
    private boolean isBuySelfMerch() {
        // True when the logged-in user's stall id equals the detail's stall id; false without a
        // user or detail.
        if (UserHelper.user != null && mMerchDetail != null) {
            String stallId = UserHelper.user.getStallsId();
            if (mMerchDetail.getStallsId().equals(stallId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * EventBus 2 delivers onEventMainThread on the main thread; an event of type 101001 reloads
     * the detail.
     */
    public void onEventMainThread(EventBusObject obj) {
        if (obj != null && obj.getType() == 101001) {
            requestMerchDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The countdown restarts from a recomputed difference only when it is stopped and the
        // detail has topic info.
        if (mTimeDownView != null && !mTimeDownView.isRun() && mMerchDetail != null && mMerchDetail.getTopicInfo() != null) {
            mTimeDownView.calTimeDiffAndStart();
        }
        // Banner scrolling stops in onPause and restarts here.
        mConvenientBanner.startScroll();
    }

    @Override
    protected void onDestroy() {
        // The countdown stops, banner items are dropped, and the measure callback is detached so
        // the layout no longer calls back into this activity.
        if (mTimeDownView != null) {

            mTimeDownView.stop();
        }
        if (items != null) {
            items.clear();
            items = null;
        }
        if (mCheapLayout != null) {
            mCheapLayout.setMeasureInterface(null);
        }
        mCalTopicLayoutSum = 0;
        // Selection state is cleared before super.onDestroy.
        clearProducts();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The countdown is paused rather than stopped, so onResume can recompute and start it
        // again.
        super.onPause();
        if (mTimeDownView != null) {
            mTimeDownView.pause();
        }
        mConvenientBanner.stopScroll();
    }
}
