/*
 * Renders a product detail page and drives its purchase flow. loadMerchDetail sends the request to
 * the API client with this activity's handler. handleMessage sorts every reply by message code,
 * and a successful detail reply goes through handleDefaultResult into fillDetail, which hands the
 * same MerchDetail to the price, banner, service-tag, address/freight, coupon, full-reduction and
 * evaluation renderers. The bottom-sheet spec dialog writes each chosen quantity into the hasBuy
 * field of its MerchAttribute; buildOrderParams joins those quantities into comma lists for
 * add-to-cart, settlement or a gift-card order. Location fixes and the saved delivery area set the
 * destination text and trigger freight requests, and the freight reply sets canBuyFlag, which
 * gates every buy button. State such as merchDetail, the spec grouping collections and the
 * selection strings is shared across these paths, so the order of calls inside fillDetail and
 * fillAttrDialog matters.
 */
package com.valnonia.ui.merchdetail;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.systembar.StatusBarTintManager;
import com.valnonia.component.address.AddressPicker;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.banner.ConvenientBanner;
import com.flowlayoutTag.widget.Tag;
import com.flowlayoutTag.widget.TagListView;
import com.flowlayoutTag.widget.TagView;
import com.valnonia.newv.merchDetail.widget.AttrTagListView;
import com.valnonia.widget.BottomDialog;
import com.valnonia.component.widgets.BottomDialog2;
import com.valnonia.newv.merchDetail.widget.CalWidthRelativeLayout;
import com.valnonia.component.widgets.NoTouchEventWebView;
import com.valnonia.component.widgets.PullToRefreshScrollViewContainer;
import com.valnonia.component.widgets.ScrollViewContainer;
import com.valnonia.newv.merchDetail.widget.TagShowListView;
import com.valnonia.newv.merchDetail.widget.TimeDownView;
import com.valnonia.component.widgets.TimeTextView;
import com.valnonia.component.widgets.scrolllayout.AutoScrollViewPager;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.AddressArea;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.ShareParams;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateAllCountWithLabel;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.bean.goodsEvaluate.ProdLabel;
import com.valnonia.core.bean.market.CouponBean;
import com.valnonia.core.bean.market.SliderItems;
import com.valnonia.core.bean.merchDetail.DeliveryAddress;
import com.valnonia.core.bean.merchDetail.FullDecreaseEntity;
import com.valnonia.core.bean.merchDetail.MainAttr;
import com.valnonia.core.bean.merchDetail.MerchAttribute;
import com.valnonia.core.bean.merchDetail.MerchDetail;
import com.valnonia.core.bean.merchDetail.PriceSegment;
import com.valnonia.core.bean.merchDetail.ServiceMsg;
import com.valnonia.core.bean.merchDetail.TopicInfo;
import com.valnonia.core.bean.merchDetail.WarmUpTopicInfo;
import com.valnonia.core.bean.pay.freight.FreightDetail;
import com.valnonia.core.address.ThreeLevelAddressCache;
import com.valnonia.core.enums.ActivityRequestCode;
import com.valnonia.core.enums.ConvenientErrorCode;
import com.valnonia.core.utils.Base64Utils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ShareUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.merchdetail.merchdetail.adapter.EvaluationBannerAdapter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The activity is its own click listener and its own pull-to-refresh listener, so page views,
 * title-bar popup buttons and address-dialog buttons all arrive in onClick and are told apart by
 * view id.
 */
@Deprecated
public class MerchDetailActivity extends AbstractFragmentActivity implements OnClickListener, PullToRefreshBase.OnRefreshListener<ScrollViewContainer>{
	/**
	 * Created lazily on the first certification error in showCommonDialog and reused after that; a
	 * dialog that is already showing is dismissed before it is shown again with the new text.
	 */
	ConfirmDialog commonDialog;
    protected ImageView introTagView;
    protected TextView introTextView;
    protected TextView secondIntroTextView;
    protected RelativeLayout stallDetailLayout;
    protected ImageView stallImageView;
    public NoTouchEventWebView detailWebView;
    private static final int FLAG_ON = 1;
    private static final int FLAG_OFF = 0;
    private static final int KIND_ONE = 1;
    private static final int KIND_TWO = 2;
    private static final int STATE_ON = 1;
    private static final int STATE_OFF = 0;
    private static final String RANGE_SEPARATOR = "-";
    /**
     * The prefixes formatSegmentRange puts before a tier bound when only one side of the range is
     * known, for example "≥10" plus the unit.
     */
    private static final String GREATER_EQUAL = "≥";
    private static final String LESS_EQUAL = "≤";
    /**
     * Items per row, shared by the evaluation label rows and the tiered price rows; a new row
     * starts at every index where index % 3 == 0.
     */
    private static final int LABELS_PER_ROW = 3;
    private static final String DEFAULT_COUNT = "1";
    /**
     * Marks a missing tier bound in a PriceSegment; a segment whose min and max are both this
     * value is shown as the default count "1".
     */
    private static final int NO_VALUE = -1;
    private static final int oneValue = 1;
    private static final int zeroValue = 0;
    /**
     * Mode passed to showAttrDialog from the spec row; bindAttrButtons treats it as "show both
     * add-to-cart and buy-now".
     */
    private static final int minusOne = -1;
    /**
     * Sent by onCollectClick as the collect flag: zeroFlag when the item is already collected
     * (cancel) and oneFlag when it is not, so the request always flips the current state.
     */
    private static final int zeroFlag = 0;
    private static final int oneFlag = 1;
    private static final String VIEWPORT_META = "<meta name=\"viewport\" content=\"width=device-width,user-scalable=yes  initial-scale=1.0, maximum-scale=2.0\">";
    private static final String BODY_STYLE = "<style>body{margin:20px; }img{width: 100%}</style>";
    /**
     * showDetailAndAttrLayout joins HEAD_START, HEAD_END, the decoded detail body and BODY_END,
     * which gives an empty title plus the 20px body margin and full-width image style from
     * HEAD_END.
     */
    private static final String HTML_HEAD_START = "<html><head><title>";
    private static final String HTML_HEAD_END = "</title><style>body{margin:20px; }img{width: 100%}</style></head><body>";
    private static final String HTML_BODY_START = "<html><body>";
    private static final String HTML_BODY_END = "</body></html>";
    private static final String ENCODING_UTF8 = "UTF-8";
    private static final String MIME_HTML = "text/html";
    /**
     * Placeholder attribute name. ensureDefaultAttr writes it into products that have no spec, and
     * detectAttrKinds skips attributes whose main name equals it.
     */
    public static final String NO_ATTR = "no";
    /**
     * Group key and tag title collectMainAttrs uses when a product has a main attribute but no
     * second one, so all of its rows end up in a single group under this key.
     */
    public static final String ONE_ATTR = "one";
    AddressPicker addressPicker;// 选择收货地址
    private List<AnyItem> bannerItems;
    private PullToRefreshScrollViewContainer pullRefreshView;
    private ConvenientBanner banner;
    private ImageView cheapHeadImage;
    private CalWidthRelativeLayout cheapLayout;
    private TextView currentPriceText;
    private TextView titleText;
    private TextView oldPriceText;
    private TextView soldNumText;
    private ProgressBar cutProgressBar;
    private TimeDownView countDownView;
    private LinearLayout cheapDescLayout;
    private LinearLayout skuPriceLayout;
    private TextView startBuyCountText;
    protected TextView stallNameText;
    protected TextView mainBusinessText;
    View normalBottomLayout;
    View giftBottomLayout;
    /**
     * Built on the first share and cached for the life of the activity; later shares reuse the
     * same content, title, image and listener.
     */
    ShareParams shareParams;//分享信息
    /**
     * Null means no delivery area is saved. In that case the location callback may write the GPS
     * province and city into the destination text; once a saved area exists, that text is left
     * alone.
     */
    ThreeLevelAddressInfo userAreaInfo;//收货地址

    /**
     * One-shot guard, so checkMerchType switches the share button, the bottom bar and the stall
     * row only on the first detail that is filled in.
     */
    public boolean merchTypeChecked;
    /**
     * Written only from the freight reply (checkDistRange). It starts false, so the buy buttons
     * stay disabled until a freight reply reports the destination as reachable.
     */
    public boolean canBuyFlag;
    protected String moneySymbol;
    protected MerchDetail merchDetail;
    TextView addStoreButton;
    TextView buyNowButton;
    /**
     * Counts shrink passes of the price text in measureInterface, capped at 10.
     * handleDefaultResult resets it to 0 for each new detail and onDestroy resets it as well.
     */
    private int measureCount = 0;
    protected AttrTagListView attrTagList;
    private LinearLayout detailContainer;
    private TextView merchDetailTitle;
    private TextView merchAttrTitle;
    private LinearLayout merchAttrLayout;
    private TextView collectText;
    private TextView collectTextAlt;
    private TextView receiptText;
    private TextView receiptTextAlt;
    private TextView buyNowText;
    private TextView buyNowTextAlt;
    private TextView addStoreText;
    private TagShowListView cheapTagList;
    private TagShowListView serviceTagList;
    private LinearLayout noResultLayout;
    private LinearLayout couponLayout;
    private View couponDivider;
    private LinearLayout couponContainer;
    /**
     * Replaced only when showCoupons receives a non-empty list; showCouponDialog reads it and
     * returns early when it is empty.
     */
    private List<CouponBean> couponList = new ArrayList<CouponBean>();
    private StatusBarTintManager statusBarManager;
    /**
     * Guards the title-bar restyling in onEventMainThread, so repeated scroll events of the same
     * kind do not reload drawables or colours.
     */
    private int titleState; // 0-顶部视图，1-详情视图
    private TextView seeMoreText;
    private RelativeLayout titleBarLayout;
    private TextView titleCenterText;
    private ImageView titleBackButton;
    private ImageView titleHomeButton;
    private ImageView shareButton;
    private LinearLayout preheatLayout;
    private TimeTextView preheatTimer;
    private WarmUpTopicInfo warmUpInfo;
    private TextView bargainingText;
    private TextView startBuyPriceText;
    private LinearLayout priceRangeMoreLayout;
    private RelativeLayout standardLayout;
    private ImageView priceLeftImage;
    private ImageView priceRightImage;
    private TextView priceText;
    private View priceDivider;
    private RelativeLayout priceLayout;
    private ImageView priceIcon1;
    private ImageView priceIcon2;
    private RelativeLayout merchContentLayout;
    private final String conversationDir = Environment.getExternalStorageDirectory() + "/shopapp/Conversation/";// 聊天文件目录
    private final String compressDir = Environment.getExternalStorageDirectory() + "/shopapp/Conversation/compress/";// 聊天压缩图片目录


    /**
     * Modes for showAttrDialog: typeNone (0) shows only add-to-cart, typeOne (1) shows only
     * buy-now.
     */
    private final int typeNone = 0;
    private final int typeOne = 1;

    /**
     * Taken from the URL parameters. When it equals the bargaining conversation list's activity
     * name, the first successful load opens the conversation dialog.
     */
    private String jumpFrom = "";
    /**
     * Stops that automatic conversation jump from repeating when the detail is reloaded by
     * pull-to-refresh, a login event or an added cart item.
     */
    private int conversationOpenCount;

    /**
     * 以下数据存储与位置相关
     */
    private RelativeLayout freightLayout;
    private TextView freightText;
    private TextView startAddressText;
    private TextView destAddressText;
    private ListView addressListView;
    private TextView otherAddressText;
    private TextView mixtureText;
    private TextView safeguardText;
    private LinearLayout safeguardLayout;
    private RelativeLayout mixtureLayout;
    private TextView goodCommentRateText;
    private LinearLayout evaluateContainer;
    private AutoScrollViewPager evaluatePager;


    private TextView evaluateMoreView;
    private LinearLayout evaluateEmptyLayout;
    private TextView goodCommentText;
    /**
     * Filled by LocationReceiver with fixed fallbacks whenever the location result has empty
     * fields. They stay empty until the first fix, and the address dialog then treats its location
     * row as unusable.
     */
    private String locCity = "", locProvince = "", locDistrict = "";
    /**
     * Written only by buildAddressFromLocation. A level that fails to match there keeps the id
     * stored by an earlier call.
     */
    private String addressProvinceId;
    private String addressCityId;
    private String addressAreaId;
    private LinearLayout fullDecreaseLayout;
    private TextView fullDecreaseText;
    /**
     * The full-reduction rules from the last detail. It is kept when a later detail has none, but
     * the layout is then hidden, so the dialog cannot be opened.
     */
    private List<FullDecreaseEntity> fullMinusList = new ArrayList<>();
    private AddressAdapter addressAdapter;

    /**
     * 以下为sku尺码相关配置
     */
    private TextView price1Text;
    private TextView price2Text;
    private TextView price3Text;
    private TextView count1Text;
    private TextView count2Text;
    private TextView count3Text;
    /**
     * Sent with every detail request. onNewIntent re-reads only merchId, so this keeps the value
     * from the first intent.
     */
    private String topicId;
    private String errorText;
    private int orangeColor;
    private int grayColor;
    private int storeTextColor;
    private float smallTextSize;
    private float textSize12;
    /**
     * Stamped before the detail request and when its reply arrives. showTopicPrice subtracts the
     * gap from the server's remaining time and then zeroes both stamps.
     */
    private long startTimeMillis;
    private long endTimeMillis;
    private List<ProdLabel> labels;
    protected String merchId = "";
    private boolean hasFullDecrease;
    private boolean hasCoupon;
    private boolean autoFlag = true;
    boolean merchTypeInitialized = false; // 商品类型是否初始化
    /**
     * Comma lists built by buildOrderParams from the quantities chosen in the spec dialog and
     * cleared by resetAttrState; selectedCounts and selectedProductIds line up by position.
     */
    private String selectedCounts;
    private String selectedProductIds;
    private String topicIdParam;

    /**
     * Shrinks the current-price text when the measured layout width reaches the screen width.
     * setTextSize(float) takes sp, so dividing the pixel size by density and by 1.5 cuts the
     * rendered size by a third at the default font scale; for example 45px at density 3 becomes
     * setTextSize(10), which is 30px.
     */
    CalWidthRelativeLayout.IMeasureInterface measureInterface = new CalWidthRelativeLayout.IMeasureInterface() {

        @Override
        public void measureWidth(int width) {
            // Each call can shrink the text again, so the effect compounds (45px, 30px, 20px,
            // ...). The cap of 10 bounds how often that happens per detail.
            if (measureCount < 10) {
                measureCount = measureCount + 1;
                if (width >= getScreenWidth()) {
                    float size = currentPriceText.getTextSize();
                    // The size check keeps very small text from shrinking further, and the density
                    // check avoids dividing by zero.
                    if (size > 1.5f) {
                        float density = getDensity();
                        if (density != 0.0f) {
                            currentPriceText.setTextSize(size / 1.5f / density);
                        }
                    }
                }
            }
        }
    };
    private View merchDetailBottom;
    private View merchAttrBottom;
    private RelativeLayout merchLayout;
    private RelativeLayout attrLayout;
    private View merchDivider;


    /**
     * Reloads in place when the activity receives a new intent. merchId changes only if the new
     * parameters contain it, and topicId and jumpFrom keep their earlier values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("MerchDetailActivity", "onNewINtent执行了");
        // setIntent is called before putExtras so that getIntent, which getUrlParam reads from,
        // returns the new intent with its extras.
        setIntent(intent);
        getIntent().putExtras(intent);
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("merchId")) {
            merchId = param.get("merchId");
        }
        loadMerchDetail();
    }

    //**********Initial************//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: readUrlParams sets merchId and the colours before they are used, and
        // findViews must run before showEmptyView because that method touches noResultLayout.
        // The location client is started first so a fix can arrive while the page loads.
        super.onCreate(savedInstanceState);
        // The layout comes from getViewId, so a subclass can swap the layout before findViews
        // looks up its ids.
        setContentView(getViewId());
        // Read before location starts, because LocationReceiver checks userAreaInfo to decide
        // whether the GPS city may overwrite the destination text.
        userAreaInfo = AppPreferences.getUserArea(this);// 获取收货地址
        startLocation();
        readUrlParams();
        findViews();
        initWebView();
        // Configures the placeholder with the error text and a go-home button; showEmptyView then
        // shows it and hides noResultLayout while the first request is in flight.
        initEmptyView(getResString(R.string.store_look_error), R.drawable.jhd_28, getResString(R.string.go_home_see_see));
        showEmptyView();
        initViews();
        bindClickListeners();
        loadMerchDetail();
        initExtra();
        initStatusBar();
    }

    /**
     * Starts a high-accuracy location request that asks for address fields, with GPS left off.
     * Fixes arrive in LocationReceiver; onPause stops the client and onResume does not start it
     * again.
     */
    protected void startLocation() {
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new LocationReceiver());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(false);
        option.setIgnoreKillProcess(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private LocationClient locationClient;

    /**
     * Turns each location fix into province, city and district strings, updates the destination
     * text when nothing user-chosen is shown, and passes the strings to the address list adapter.
     */
    public class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // Each empty field is replaced by a fixed default. The province suffix 省 is
                // removed so the name is shorter, for example 湖北省 becomes 湖北.
                locProvince = TextUtils.isEmpty(location.getProvince()) ? "湖北" : location.getProvince();
                locProvince = locProvince.replace("省", "");
                locCity = TextUtils.isEmpty(location.getCity()) ? "武汉市" : location.getCity();
                locDistrict = TextUtils.isEmpty(location.getDistrict()) ? "黄陂区" : location.getDistrict();
                // showAddressAndFreight sets the tag to true once a saved area is displayed, so a
                // null tag together with no saved area is the only case in which GPS text is
                // written.
                if (destAddressText != null && destAddressText.getTag() == null) {
                    if (destAddressText != null) {
                        if (userAreaInfo == null) {
                            refreshAddressText(locProvince, locCity);
                        }
                    }
                }
                // The adapter exists only after the address dialog has been opened once; until
                // then only the fields above keep the location.
                if (addressAdapter != null) {
                    addressAdapter.updateGPS(locProvince, locCity, locDistrict);
                }
            }
        }

        /**
         * Left empty; only onReceiveLocation handles fixes.
         */
        public void onReceivePoi(BDLocation location) {
        }

    }


    /**
     * Overridable layout id used by onCreate.
     */
    public int getViewId() {
        return R.layout.ui_merch_detail_layout;
    }



    //设置沉浸式状态栏
    private void initStatusBar() {
        // The translucent status flag and the tint manager need API 19. On older versions the
        // window keeps its default status bar and statusBarManager stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            statusBarManager = new StatusBarTintManager(this);
            statusBarManager.setStatusBarTintEnabled(true);
            statusBarManager.setNavigationBarTintEnabled(true);
            statusBarManager.setStatusBarTintResource(R.color.transparent);// 设置整体状态栏内容-颜色
        }
    }
    /**
     * Looks up the platform's status bar height by resource name and returns 0 when it is missing;
     * showTitleBarPopup uses it to place the popup just below the status bar.
     */
    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Sets or clears only the translucent-status bit and leaves every other window flag as it was.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Shown while loading. The no-result layout is hidden here and shown only by
     * handleDefaultResult after a failed reply.
     */
    protected void showEmptyView() {
        setEmptyViewVisibility(View.VISIBLE);// 空视图显示
        noResultLayout.setVisibility(View.GONE);// 无结果视图隐藏
    }

    // 查找控件
    protected void findViews() {
        merchContentLayout = (RelativeLayout) findViewById(R.id.merchContentLayout);
        pullRefreshView = (PullToRefreshScrollViewContainer) findViewById(R.id.delListView);//下拉刷新
        banner = (ConvenientBanner) findViewById(R.id.banner);//banner
        cheapHeadImage = (ImageView) findViewById(R.id.cheapHead);//廉品节的图标
        cheapLayout = (CalWidthRelativeLayout) findViewById(R.id.cheapLayout);//廉品节布局，包括廉品节头部标记图片和主题商品价格
        currentPriceText = (TextView) findViewById(R.id.dec_current_price);//廉品节商品现价
        titleText = (TextView) findViewById(R.id.dec_pro_title);//商品title
        oldPriceText = (TextView) findViewById(R.id.tv_old_price);//廉品节商品原价
        soldNumText = (TextView) findViewById(R.id.selled_num);//已售多少件
        cutProgressBar = (ProgressBar) findViewById(R.id.pb_cut_range);//库存进度条
        countDownView = (TimeDownView) findViewById(R.id.timedownview);
        introTagView = (ImageView) findViewById(R.id.introductionTag);
        introTextView = (TextView) findViewById(R.id.introduce);
        secondIntroTextView = (TextView) findViewById(R.id.secondIntroduce);
        cheapDescLayout = (LinearLayout) findViewById(R.id.cheapDecLayout);//廉品节标题栏布局
        skuPriceLayout = (LinearLayout) findViewById(R.id.skuPriceLayout);//sku型的价格布局，包含起售价价格、起购量显示布局
        startBuyCountText = (TextView) findViewById(R.id.start_buy_count);//起购量TV，显示起购件数及单位
        startBuyPriceText = (TextView) findViewById(R.id.start_buy_price);//起购价TV
        priceRangeMoreLayout = (LinearLayout) findViewById(R.id.priceRangMoreLayout);//阶梯价布局
        standardLayout = (RelativeLayout) findViewById(R.id.merchStandardLayout);//规格栏布局
        stallDetailLayout = (RelativeLayout) findViewById(R.id.stallDetail);//店铺布局
        stallImageView = (ImageView) findViewById(R.id.stallImg);//店铺头像
        detailContainer = (LinearLayout) findViewById(R.id.merchDetailLayout);//详情、规格布局顶层
        merchDetailTitle = (TextView) findViewById(R.id.merchDetailTv);//商品详情TV
        merchAttrTitle = (TextView) findViewById(R.id.merchAttrTv);//商品规格TV
        detailWebView = (NoTouchEventWebView) findViewById(R.id.moreDetalWeb);//商品详情webview

        merchAttrLayout = (LinearLayout) findViewById(R.id.merch_attr);//商品参数布局
        collectText = (TextView) findViewById(R.id.collect);//收藏
        collectTextAlt = (TextView) findViewById(R.id.collect_);//收藏
        receiptText = (TextView) findViewById(R.id.receipt);//开票
        receiptTextAlt = (TextView) findViewById(R.id.receipt_);//开票
        buyNowText = (TextView) findViewById(R.id.buyNow);//立即购买
        buyNowTextAlt = (TextView) findViewById(R.id.buyNow_);//立即购买
        addStoreText = (TextView) findViewById(R.id.addStore);//加入购物车
        stallNameText = (TextView) findViewById(R.id.stallName);
        mainBusinessText = (TextView) findViewById(R.id.shopMain);
        merchDetailBottom = findViewById(R.id.merchDetailBottom);
        merchAttrBottom = findViewById(R.id.merchAttrBottom);
        merchLayout = (RelativeLayout) findViewById(R.id.merchLayout);
        attrLayout = (RelativeLayout) findViewById(R.id.attrLayout);
        cheapTagList = (TagShowListView) findViewById(R.id.cheapTagView);
        serviceTagList = (TagShowListView) findViewById(R.id.server_tsl_view);
        noResultLayout = (LinearLayout) findViewById(R.id.noResult);
        couponLayout = (LinearLayout) findViewById(R.id.merch_detail_coupon_linearlayout);
        couponContainer = (LinearLayout) findViewById(R.id.coupon_layout);
        couponDivider = findViewById(R.id.coupon_linearlayout_divider);
        fullDecreaseLayout = (LinearLayout) findViewById(R.id.merch_detail_full_decrease_layout);
        fullDecreaseText = (TextView) findViewById(R.id.full_decrease_text);
        seeMoreText = (TextView) findViewById(R.id.see_more);
        preheatLayout = (LinearLayout) findViewById(R.id.cheap_preheat_linearlayout);
        preheatTimer = (TimeTextView) findViewById(R.id.cheap_preheat_timeTextView);
        bargainingText = (TextView) findViewById(R.id.bargaining);

        /*详情购买评价相关*/
        goodCommentRateText = (TextView) findViewById(R.id.good_comment_probability);
        evaluatePager = (AutoScrollViewPager) findViewById(R.id.evaluate_view_pager);
        goodCommentText = (TextView) findViewById(R.id.good_comment_probability_text);
        evaluateEmptyLayout = (LinearLayout) findViewById(R.id.evaluate_empty_layout);
        evaluateMoreView = (TextView) findViewById(R.id.evaluate_more);

         /*位置相关*/
        freightLayout = (RelativeLayout) findViewById(R.id.rl_freight);
        freightText = (TextView) findViewById(R.id.tv_freight_money);
        startAddressText = (TextView) findViewById(R.id.tv_start);
        destAddressText = (TextView) findViewById(R.id.tv_dest);
        mixtureLayout = (RelativeLayout) findViewById(R.id.rl_mixture);
        mixtureText = (TextView) findViewById(R.id.tv_mixture_introduce);
        safeguardText = (TextView) findViewById(R.id.tv_safeguard);
        safeguardLayout = (LinearLayout) findViewById(R.id.ll_safeguard);
        shareButton = (ImageView) findViewById(R.id.share_img_button);

        // normalBottomLayout and giftBottomLayout are the two bottom bars; checkMerchType shows
        // exactly one of them depending on isGiftCard.
        normalBottomLayout= (LinearLayout) findViewById(R.id.layout_1);
        giftBottomLayout= (LinearLayout) findViewById(R.id.layout_2);
    }

    // 读取URL中的参数( 隐式意图)
    protected void readUrlParams() {
        HashMap<String, String> param = getUrlParam();
        merchId = param.get("merchId");//产品id
        topicId = param.get("topicId");//专题id
        jumpFrom = param.get("jump_from");
        moneySymbol = getResources().getString(R.string.money_symbol);//货币符号
        orangeColor = getResources().getColor(R.color.color_orange);//橙色
        grayColor = getResources().getColor(R.color.color_gray6);//灰色
        storeTextColor = getResources().getColor(R.color.color_store_text);//深灰色
        errorText = getResources().getString(R.string.error);//错误
        // getDimension returns pixels; the value is later cast to int and given to
        // AbsoluteSizeSpan, which also takes pixels.
        smallTextSize = getResources().getDimension(R.dimen.font_size_11); // NO I18N
        textSize12 = getResources().getDimension(R.dimen.font_size_12);// NO I18N
    }

    /**
     * Strikes through the old price, bolds the current price and sold count, and wires
     * pull-to-refresh to this activity.
     */
    protected void initViews() {

        oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        merchContentLayout.setVisibility(View.VISIBLE);
        currentPriceText.getPaint().setFakeBoldText(true);
        soldNumText.getPaint().setFakeBoldText(true);
        new ArrayList<AnyItem>();
        // Only pulling from the top is enabled, so onRefresh normally takes its reload branch.
        pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshView.setOnRefreshListener(this);
        // Sets the format string the preheat countdown uses for its text.
        preheatTimer.setTimeFormat(R.string.cheap_preheat_count_down);//廉品节预热窗文字
    }

    // 注册事件
    protected void bindClickListeners() {
        setOnClickListener(priceLayout);
        setOnClickListener(standardLayout);//规格布局
        setOnClickListener(stallDetailLayout);//店铺布局
        setOnClickListener(merchLayout);//商品详情
        setOnClickListener(attrLayout);//商品参数
        setOnClickListener(collectText);
        setOnClickListener(collectTextAlt);
        setOnClickListener(addStoreText);
        setOnClickListener(buyNowText);
        setOnClickListener(buyNowTextAlt);
        setOnClickListener(receiptText);
        setOnClickListener(receiptTextAlt);

        setOnClickListener(cheapLayout);
        setOnClickListener(couponLayout);
        setOnClickListener(preheatLayout);
        setOnClickListener(bargainingText);

        setOnClickListener(freightLayout);
        setOnClickListener(evaluateMoreView);
        setOnClickListener(evaluateMoreView);
        setOnClickListener(fullDecreaseLayout);
    }


    /**
     * Null-safe wrapper used by bindClickListeners.
     */
    public void setOnClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Shows the progress dialog, stamps the start time for the countdown correction, then asks for
     * the product with the current token, topic and saved delivery area. The reply arrives in
     * handleMessage as code 1002001.
     */
    protected void loadMerchDetail() {
        showDialogAgainIfNeed();
        startTimeMillis = System.currentTimeMillis();
        ThreeLevelAddressInfo addressInfo = AppPreferences.getUserArea(MerchDetailActivity.this);// 获取收货地址
        ApiClient.getInstance(this).getMerchDetail(this.handler, merchId, AppPreferences.getToken(MerchDetailActivity.this),topicId,addressInfo);
        // Refreshes the address list (if the dialog was ever opened) so its checked row matches
        // any change to the saved area.
        if (addressAdapter != null){
            addressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the progress dialog on every message and then dispatches by request code; codes not
     * listed, such as the share-count report, fall through to default.
     */
    @Override
    public void handleMessage(Message msg) {
        closeDialog();
        ApiResponse result = (ApiResponse) msg.obj;
        switch (msg.what) {
            // Coupon claim reply: status 0 shows the server's message or a fallback string;
            // otherwise a result of 1 shows a success toast and any other value shows the server's
            // message.
            case 1056: // 领取优惠券
                if(result.getStatus() == 0){
                    ToastUtils.toastShow(MerchDetailActivity.this,
                            TextUtils.isEmpty(result.getErrorMsg()) ? getResources().getString(R.string.address_dic_get_fail) : result.getErrorMsg());
                }else {
                    if(result != null && result.getData() != null){
                        CouponTokenResult couponTokenResult = (CouponTokenResult) result.getData();
                        if (couponTokenResult != null){
                            if (couponTokenResult.getResult() == 1){
                                ToastUtils.toastShow(MerchDetailActivity.this, "领取成功",R.drawable.tip_success_xhdip);
                            }else{
                                ToastUtils.toastShow(MerchDetailActivity.this, couponTokenResult.getMsg(),R.drawable.tip_wrong_xhdip);
                            }
                        }else{
                            ToastUtils.toastShow(MerchDetailActivity.this, couponTokenResult.getMsg(),R.drawable.tip_wrong_xhdip);
                        }
                    }
                }
                break;
            // Evaluation reply: saves the labels, shows the good-rate percentage and adds the
            // label rows in collapsed form (at most two rows).
            case 8006: // 获取商品评价
                if(result.getStatus() == 0){
                    ToastUtils.toastShow(MerchDetailActivity.this,
                            getResources().getString(R.string.address_dic_get_fail));
                }else {
                    if(result != null && result.getData() != null){
                        GoodsEvaluateAllCountWithLabel goodsEvaluateAllCountWithLabel = (GoodsEvaluateAllCountWithLabel) result.getData();
                        if (goodsEvaluateAllCountWithLabel != null){
                            labels = goodsEvaluateAllCountWithLabel.getLabel();//获取到商品的标签
                            goodCommentRateText.setText(goodsEvaluateAllCountWithLabel.getFeedbackRate() + "%"); // NO I18N
                            addEvaluateLabels(false,labels);
                        }
                    }
                }
                break;
            // The end time is stamped before any rendering, so the correction in showTopicPrice
            // covers only the network round trip.
            case 1002001:// 获取商品详情
                endTimeMillis = System.currentTimeMillis();
                handleDefaultResult(msg);
                break;
            case 1002002:// 收藏商品
                handleFavoriteResult(result);
                break;
            case 1002003:// 加入购物车
                // After a successful add, the spec quantities are cleared and the detail is
                // requested again so stock and the button states match the server.
                if (result != null && result.getStatus() == 1) {
                    AnalyticsHelper.onEventKeyEvent(this, "addSuccess");
                    ToastUtils.toastShow(this,
                            getResources().getString(R.string.add_success));
                    AnalyticsHelper.onEventBuyClick("add2CartSuccess", this, null, null);
                    resetAttrState();
                    loadMerchDetail();
                } else if (result != null && result.getStatus() == 0) {
                    closeDialog();
                    // The two certification error codes open a dialog with an action; any other
                    // failure only shows the message.
                    if(ConvenientErrorCode.USER_CERTIFY_00001.name().equals(result.getErrorCode()) || ConvenientErrorCode.USER_CERTIFY_00002.name().equals(result.getErrorCode())){
                        showCommonDialog(result.getErrorMsg(),result.getErrorCode());
                    }else{
                        ToastUtils.toastShow(this, result.getErrorMsg());
                    }
                }
                break;
            // The freight reply sets canBuyFlag from checkDistRange and re-runs showCommonDetail
            // so the page buttons follow the new reachability. A failed cast or a missing detail
            // is caught and only logged.
            case 1002005:// 获取运费
                if (result != null && result.getStatus() == 1) {
                    try {
                        FreightDetail detail = (FreightDetail) result
                                .getData();
                        freightText.setText(detail.getDesc());
                        if (merchDetail != null) {
                            canBuyFlag = detail.checkDistRange;
                            showCommonDetail(merchDetail);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Order-save reply. One order pays as itself; several orders pay as their parent
            // order, with total minus discount as the amount (for example 1000 - 100 gives
            // rahToStr(900)); either way PayTypeShowActivity is opened.
            case 12004:// 保存订单  采购员进货保存订单
                if (result.getStatus() == 0) {
                    ToastUtils.toastShow(this, result.getErrorMsg());
                } else if (result != null) {
                    OrderConfirm orderItem = (OrderConfirm) result.getData();
                    if (orderItem != null) {
                        ArrayList<OrderItem> mOrderItems = orderItem.getOrders();
                        if (mOrderItems != null && mOrderItems.size() != 0) {
                            OrderItem order = mOrderItems.get(0);
                            String orderTotal = StringUtils2.rahToStr(orderItem
                                    .getTotalMoney() - orderItem.getDiscountMoney());
                            AnalyticsHelper.onEventBuyClick("confirmOrder_Success", this,"onlineOrder",null);
                            HashMap<String, String> params = new HashMap<>();
                            if (mOrderItems.size() == 1) {
                                params.put("code", order.code);
                                params.put("id", order.id);
                                params.put("totalMoney", StringUtils2.rahToStr(order.money));
                                params.put("productName", orderItem.getProductName());
                                params.put("productPrice", StringUtils2.rahToStr(order.productMoney));
                                params.put("single", "true");
                                params.put("orderType", "0");
                            } else if (mOrderItems.size() > 1) {
                                params.put("code", orderItem.getParentOrderCode());
                                params.put("id", orderItem.getParentOrderId());
                                params.put("totalMoney", orderTotal);
                                params.put("productName", orderItem.getProductName());
                                params.put("productPrice", StringUtils2.rahToStr(order.productMoney));
                                params.put("single", "false");
                                params.put("orderType", "0");
                            }
                            startClass(R.string.PayTypeShowActivity, params);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds label rows of three: work happens only at indices 0, 3, 6 ... and fills the second and
     * third slots from the next two labels or hides them. For example 4 labels give rows [0,1,2]
     * and [3]; when selected is false the loop stops at index 6, so at most 6 labels are shown.
     */
    private void addEvaluateLabels(boolean selected, List<ProdLabel> labels) {
        int size = labels.size();
        for (int i = 0; i < labels.size(); i++) {
            if (i % LABELS_PER_ROW == 0) {// NO I18N
                if (!selected && i == 6) {
                    return;
                }
                getLayoutInflater();
                View parent = LayoutInflater.from(this).inflate(R.layout.item_evaluate_label, null);
                ((TextView) parent.findViewById(R.id.label_content1)).setText(labels.get(i).getLabelName() + "(" + labels.get(i).getLabelCount() + ")");// NO I18N
                TextView v2 = (TextView) parent.findViewById(R.id.label_content2);
                TextView v3 = (TextView) parent.findViewById(R.id.label_content3);
                RelativeLayout rl2 = (RelativeLayout) parent.findViewById(R.id.label_content_layout2);
                RelativeLayout rl3 = (RelativeLayout) parent.findViewById(R.id.label_content_layout3);

                if ((i + 1) >= size) {
                    rl2.setVisibility(View.GONE);
                } else {
                    rl2.setVisibility(View.VISIBLE);
                    v2.setText(labels.get(i + 1).getLabelName() + "(" + labels.get(i + 1).getLabelCount() + ")");// NO I18N
                }
                if ((i + 2) >= size) {
                    rl3.setVisibility(View.GONE);
                } else {
                    rl3.setVisibility(View.VISIBLE);
                    v3.setText(labels.get(i + 2).getLabelName() + "(" + labels.get(i + 2).getLabelCount() + ")");// NO I18N
                }
                evaluateContainer.addView(parent);
            }
        }
    }

    /**
     * A successful collect toggles the local flag and icon without requesting the detail again;
     * status 0 shows the server's message.
     */
    private void handleFavoriteResult(ApiResponse result) {
        closeDialog();
        if (result.getStatus() == 1) {
            if (merchDetail != null) {
                merchDetail.setCollection(!merchDetail.isCollection());
                updateCollectIcon(merchDetail);
            }
        }
        if (result.getStatus() == 0) {
            ToastUtils.toastShow(this, result.getErrorMsg());
        }
    }

    /**
     * Ends the pull-to-refresh animation first. Status 0 and a missing payload both switch to the
     * no-result view with a reload button; a payload replaces merchDetail, clears any earlier spec
     * choices and the shrink counter, then renders.
     */
    private void handleDefaultResult(Message msg) {// 正常处理返回结果
        pullRefreshView.onRefreshComplete();
        ApiResponse result = (ApiResponse) msg.obj;
        if (result.getStatus() == 0) {
            ToastUtils.toastShow(this, result.getErrorMsg());
            initEmptyView(getResources().getString(R.string.no_merch_detail), R.drawable.jhd_28, getResources().getString(R.string.reloading));
            merchContentLayout.setVisibility(View.GONE);// 商品内容布局隐藏
            noResultLayout.setVisibility(View.VISIBLE);//无结果视图显示
        } else if (result != null && result.getData() != null) {
            MerchDetail merchDetail = (MerchDetail) result.getData();
            this.merchDetail = merchDetail;
            resetAttrState();
            measureCount = 0;
            merchContentLayout.setVisibility(View.VISIBLE);
            noResultLayout.setVisibility(View.GONE);
            fillDetail(merchDetail);

            // Opens the bargaining conversation at most once per activity, and only for pages
            // opened from the bargaining conversation list.
            if (conversationOpenCount == 0 && getString(R.string.BargainingConversationListActivity).equals(jumpFrom)) {
                conversationOpenCount++;
                startClass(R.string.ConversationDialogActivity, MerchDetailActivity.this.getHashObj(new String[]{"merchId", merchId, "stallsId",
                        this.merchDetail.getStallsId()}));
            }
        } else {
            initEmptyView(getResources().getString(R.string.no_merch_detail), R.drawable.jhd_28, getResources().getString(R.string.reloading));
            merchContentLayout.setVisibility(View.GONE);// 商品内容布局隐藏
            noResultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * classType 1 marks a gift card, which switches the bottom bar, forces buy-now mode in the
     * spec dialog and orders through saveGiftcardOrder.
     */
    public boolean isGiftCard(){
        return merchDetail != null && merchDetail.classType == 1;
    }
    /**
     * Order matters: checkMerchType runs first to pick the bottom bar and collect control, a topic
     * product shows the topic price block while others show tiered or SKU prices, and showCoupons
     * must run before the divider check because it sets hasCoupon.
     */
    protected void fillDetail(MerchDetail merchDetail) {
        if (merchDetail != null) {
            this.merchDetail = merchDetail;

            checkMerchType();



            if (!TextUtils.isEmpty(merchDetail.getTopicId())) {// 专题价格显示
                showTopicPrice(merchDetail);
            } else {//阶梯价格显示
                hideTopicViews();
                showPriceSection(merchDetail);
            }

            showSlider(merchDetail);
            showCommonDetail(merchDetail);
            showDetailAndAttrLayout();
            showServiceTags(merchDetail);
            showAddressAndFreight(merchDetail);

            warmUpInfo = merchDetail.getWarmUpTopicInfo();
            // The preheat bar appears only for a positive remaining time outside a topic; when the
            // timer runs out the bar hides and the detail is requested again.
            if(warmUpInfo != null && warmUpInfo.getTimeLeft() > 0 && TextUtils.isEmpty(merchDetail.getTopicId())){
                preheatLayout.setVisibility(View.VISIBLE);
                preheatTimer.setTimes(warmUpInfo.getTimeLeft());
                preheatTimer.setTimeExhaustListener(new TimeTextView.TimeExhaustListener() {
                    @Override
                    public void onTimeExhaust() {
                        preheatLayout.setVisibility(View.GONE);
                        preheatTimer.setRun(false);
                        loadMerchDetail();
                    }
                });
                // Reloads call fillDetail again, and this check keeps a timer that is already
                // running from being started a second time.
                if(!preheatTimer.isRun()){
                    preheatTimer.run();
                }
            }else{
                preheatLayout.setVisibility(View.GONE);
            }
            // Topic products hide coupons entirely, so hasCoupon keeps the value from the previous
            // load.
            if(!TextUtils.isEmpty(merchDetail.getTopicId())){
                couponDivider.setVisibility(View.GONE);
                couponLayout.setVisibility(View.GONE);
            }else{
                showCoupons(merchDetail.getCoupons());
            }
            // Joins each rule as 满X元减Y元 with ", " between rules and no trailing separator; the
            // same amounts are numbered one per line in showFullDecreaseDialog.
            if(merchDetail.getFullMinus() != null){
                hasFullDecrease = true;
                fullMinusList = merchDetail.getFullMinus();
                String fullMinusText = "";
                for (int i = 0; i < fullMinusList.size(); i++) {
                    String temp = "满" + StringUtils2.rahToStr(fullMinusList.get(i).getFullMoney()) + "元减" + StringUtils2.rahToStr(fullMinusList.get(i).getMinusMoney()) + "元";
                    if (i != fullMinusList.size() - 1) {
                        fullMinusText = fullMinusText +  temp + ", ";
                    }else{
                        fullMinusText = fullMinusText + temp;
                    }
                }
                fullDecreaseText.setText(fullMinusText);
            }else{
                hasFullDecrease = false;
                fullDecreaseLayout.setVisibility(View.GONE);
            }
            // The shared divider shows when either coupons or full-reduction rules are present.
            if(hasFullDecrease || hasCoupon){
                couponDivider.setVisibility(View.VISIBLE);
            }else{
                couponDivider.setVisibility(View.GONE);
            }
            showEvaluates(merchDetail.getAppraiseList());
        }
    }

    /**
     * Empty hook called at the end of onCreate after the first request has been sent; a subclass
     * can override it.
     */
    protected void initExtra() {
    }

    /**
     * With evaluations, the pager uses a negative 120dp page margin so neighbouring cards show at
     * the edges, and keeps size-1 pages off screen (4 evaluations give a limit of 3). With none,
     * the empty layout shows and the rate and more views hide.
     */
    private void showEvaluates(List<GoodsEvaluateInfo> list) {
        if(list != null && list.size() > 0){
            evaluatePager.setClipToPadding(false);
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
            evaluatePager.setPageMargin(-margin);
            evaluatePager.setOffscreenPageLimit(list.size() - 1);
            evaluatePager.setAdapter(new EvaluationBannerAdapter(this,list).setInfiniteLoop(false));
            evaluateEmptyLayout.setVisibility(View.GONE);
        }else{
            evaluateEmptyLayout.setVisibility(View.VISIBLE);
            goodCommentText.setVisibility(View.GONE);
            goodCommentText.setVisibility(View.GONE);
            evaluateMoreView.setVisibility(View.GONE);
            goodCommentRateText.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads the saved area on every render. The origin shows as province·city with the city
     * passed to subString with limit 4 and an ellipsis. A saved area is displayed, tagged so GPS
     * cannot overwrite it, and used for a freight request; a non-empty freightTypeDesc overrides
     * the freight text.
     */
    private void showAddressAndFreight(MerchDetail merchDetail) {
        userAreaInfo = AppPreferences.getUserArea(this);
        if (!TextUtils.isEmpty(merchDetail.dispatchProvince) && !TextUtils.isEmpty(merchDetail.dispatchCity)){
            String location = merchDetail.dispatchProvince + "·" + StringHelper.subString(merchDetail.dispatchCity,4,"...");//商品发货地址
            startAddressText.setText(location);
        }else{
            startAddressText.setText("");
        }
        if(addressAdapter != null){
            addressAdapter.reset();
        }
        if(userAreaInfo != null){
            refreshAddressText(userAreaInfo.getProvinceName(),userAreaInfo.getCity());
            destAddressText.setTag(true);
            requestFreigh(userAreaInfo);
            if(addressAdapter != null){
                addressAdapter.cleanAddressCheck();
                addressAdapter.notifyDataSetChanged();
            }
        }
        if (!TextUtils.isEmpty(merchDetail.freightTypeDesc)) {
            freightText.setText(merchDetail.freightTypeDesc);
        }
    }

    /**
     * Formats the destination as province∙city, with the city passed through the same 4-character
     * subString as the origin.
     */
    public void refreshAddressText(String provinceName, String city) {
        destAddressText.setText(provinceName + "∙" + StringHelper.subString(city,4, "..."));
    }

    /* 显示服务标签
     *
     */
    private void showServiceTags(MerchDetail merchDetail2) {
        if(merchDetail2 != null){
            if(merchDetail2.isMixedBatch){//混批
                mixtureLayout.setVisibility(View.VISIBLE);
                mixtureText.setText("全店购买"+merchDetail2.mixNum+merchDetail2.getUnit()+"即可混批采购");// NO I18N
            }else{
                mixtureLayout.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(merchDetail2.storeSafeguard)){//门店保障
                safeguardLayout.setVisibility(View.GONE);
            }else{
                safeguardLayout.setVisibility(View.VISIBLE);
                safeguardText.setText(merchDetail2.storeSafeguard);
            }

            ArrayList<ServiceMsg> arrayList = merchDetail2.getServiceMsg();//获取服务标签
            if(arrayList != null && serviceTagList != null) {
                serviceTagList.removeAllViews();
                serviceTagList.setTagResourceId(R.layout.merch_cheap_tag);
                for (ServiceMsg scrice : arrayList) {
                    if (scrice.getValue() == null)continue;
                    for(ServiceMsg serice : scrice.getValue()) {
                        Tag tag = new Tag();
                        tag.setTitle(serice.getName());
                        tag.setShowImg(true);
                        serviceTagList.addTag(tag);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the coupon chips. Type 1 reads 满X减Y with "#.00" formatting (target 100 and par 10
     * give 满100.00减10.00); other types read discount*0.1 followed by 折, so 85 gives 8.5 before
     * handleDouble formatting. The list field changes only when the new list is non-empty.
     */
    private void showCoupons(List<CouponBean> couponList) {
        DecimalFormat df = new DecimalFormat("#.00");
        if(couponList != null && !couponList.isEmpty()){
            this.couponList = couponList;
            hasCoupon = true;
            couponLayout.setVisibility(View.VISIBLE);
        }else{
            hasCoupon = false;
            couponLayout.setVisibility(View.GONE);
        }
        couponContainer.removeAllViews();
        if(couponList != null){
            int totalWidth = 0;
            for(CouponBean couponBean : couponList){
                View view = LayoutInflater.from(this).inflate(R.layout.merchdetail_simple_coupon_item,couponContainer,false);
                TextView couponTitle = (TextView) view.findViewById(R.id.coupon_title);

                if(couponBean.getCouponTypeId() == 1){
                    couponTitle.setText("满"+ df.format(couponBean.getTargetValue()) + "减" + df.format(couponBean.getParValue()));
                } else {
                    couponTitle.setText("" + StringUtils2.handleDouble(couponBean.getDiscount() * 0.1) + "折");
                }
                // measure(0,0) measures with UNSPECIFIED specs, so the width is the chip's natural
                // width. Chips are added until their running total exceeds the container width,
                // and the loop stops at the first chip that does not fit.
                view.measure(0,0);
                int width = view.getMeasuredWidth();
                totalWidth += width;
                if(totalWidth > couponContainer.getWidth()){
                    break;
                }
                view.setLayoutParams(new ViewGroup.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT));
                if(totalWidth > couponContainer.getWidth()){
                    int cutWidth = totalWidth - couponContainer.getWidth();
                    int leftWidth = width - cutWidth;
                    LinearGradient lg =new LinearGradient(0,0,leftWidth,0, 0x00FF0000,Color.RED, Shader.TileMode.MIRROR);
                    couponTitle.getPaint().setShader(lg);
                }
                couponContainer.addView(view);
            }
        }

    }

    /**
     * 显示优惠券
     */
    private void showCouponDialog() {
        if(couponList == null || couponList.isEmpty()){
            return;
        }
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_coupon,null);
        final BottomDialog dialog = new BottomDialog.Builder(this).setContentView(layout).create();

        ListView listView = (ListView) layout.findViewById(R.id.coupon_list);
        listView.setDivider(null);
        CouponAdapter adapter = new CouponAdapter(this,couponList);
        adapter.setOnReceiveCouponClickListener(new CouponAdapter.CouponClickListener() {
            @Override
            public void onClick(CouponBean couponBean) {
                ApiClient.getInstance(MerchDetailActivity.this).tokenCoupons(handler, AppPreferences.getToken(MerchDetailActivity.this),"" + couponBean.getCouponId());
            }
        });
        listView.setAdapter(adapter);
        layout.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Lists each full-reduction rule numbered from 1, for example "1.满…元减…元", in a bottom dialog
     * with a close button.
     */
    private void showFullDecreaseDialog(){
        if(fullMinusList == null || fullMinusList.isEmpty()){
            return;
        }
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_full_decrease,null);
        final BottomDialog dialog = new BottomDialog.Builder(this).setContentView(layout).create();
        View view;
        LinearLayout fullDecreaseLayout = (LinearLayout) layout.findViewById(R.id.full_decrease_layout);
        for (int i = 0; i < fullMinusList.size(); i++) {
            getLayoutInflater();
            view = LayoutInflater.from(this).inflate(R.layout.item_full_decrease_label, null);
            TextView textView = (TextView) view.findViewById(R.id.full_decrease_lable);
            textView.setText((i+1) + "." + "满" + StringUtils2.rahToStr(fullMinusList.get(i).getFullMoney()) + "元减" + StringUtils2.rahToStr(fullMinusList.get(i).getMinusMoney()) + "元");
            fullDecreaseLayout.addView(view);
        }
        layout.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    // 显示价格区间
    private void showPriceSection(MerchDetail merchDetail) {
        if (merchDetail.getBatchType() == 1) {
            showPriceSegments(merchDetail.getPriceSegments(), merchDetail.getUnit());
        } else {
            showSkuPrice(merchDetail);
        }
    }

    /**
     * Shows the SKU range computed just before, with each ¥ sign drawn smaller, and the minimum
     * order as "≥" plus minBuy and unit.
     */
    private void showSkuPrice(MerchDetail merchDetail) {
        skuPriceLayout.setVisibility(View.VISIBLE);
        priceRangeMoreLayout.setVisibility(View.GONE);
        computeSkuPriceRange(merchDetail);

        SpannableString span = formatPriceSpan(merchDetail.getSkuPrice(), (int) smallTextSize);//起购价span
        startBuyPriceText.setText(span);
        String countText = "≥" + merchDetail.getMinBuy() + merchDetail.getUnit(); // NO I18N

        startBuyCountText.setText(countText);
    }

    /**
     * Sorts the attributes by price in place with a bubble sort, which also changes their order in
     * the spec dialog. It then writes the range: prices 30, 10, 20 give symbol10 - symbol30; a
     * single item or a zero lowest price shows only the highest; an empty list gives symbol plus
     * rahToStr(0).
     */
    protected void computeSkuPriceRange(MerchDetail merchDetail) {
        ArrayList<MerchAttribute> arr = merchDetail.getMerchAttributes();
        for (int i = 0; i < arr.size() - 1; i++) {
            for (int j = 1; j < arr.size() - i; j++) {
                MerchAttribute item;
                if (arr.get(j - 1).getProductPrice() > arr.get(j)
                        .getProductPrice()) {
                    item = arr.get(j - 1);
                    arr.set(j - 1, arr.get(j));
                    arr.set(j, item);
                }
            }
        }
        double beginPrice = 0;
        double endPrice = 0;
        if (arr.size() == 1) {
            endPrice = arr.get(0).getProductPrice();
        }
        if (arr.size() > 1) {
            beginPrice = arr.get(0).getProductPrice();
            endPrice = arr.get(arr.size() - 1).getProductPrice();
        }
        String suitSize;
        if (beginPrice == endPrice) {
            suitSize = moneySymbol + StringUtils2.rahToStr(endPrice);
        } else if (0 == beginPrice) {
            suitSize = moneySymbol + StringUtils2.rahToStr(endPrice);
        } else {
            suitSize = moneySymbol + StringUtils2.rahToStr(beginPrice) + " - "
                    + moneySymbol + StringUtils2.rahToStr(endPrice);
        }
        // The result is written to this.merchDetail, which is the same object in every call in
        // this activity.
        this.merchDetail.setSkuPrice(suitSize);
    }

    private void removeEmptyAttr(MerchDetail merchDetail) {
        ArrayList<MerchAttribute> arr = merchDetail.getMerchAttributes();
        int i_remove = -1;
        for (int i = 0; i < arr.size(); i++) {
            MerchAttribute merchAttribute = arr.get(i);
            if (NO_ATTR.equals(merchAttribute.getMainAttr()) || NO_ATTR.equals(merchAttribute.getSecondAttr())) {
                i_remove = i;
            }
        }
        if (i_remove != -1) {
            arr.remove(i_remove);
        }
    }

    /**
     * Lays out tiers in rows of three weighted columns, each followed by a 2px grey divider with
     * 10dp vertical margins. An empty list hides both price layouts; a null list leaves them as
     * they are.
     */
    private void showPriceSegments(ArrayList<PriceSegment> priceSegments, String unit) {
        if (priceSegments != null) {
            if (priceSegments.size() > 0) {
                skuPriceLayout.setVisibility(View.GONE);
                priceRangeMoreLayout.setVisibility(View.VISIBLE);
                priceRangeMoreLayout.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(this);
                LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                LinearLayout linearLayout = null;
                for (int i = 0; i < priceSegments.size(); i++) {
                    String formatCount = segmentLabel(priceSegments, i);
                    View view = inflater.inflate(R.layout.price_range_text, null);
                    TextView countText = (TextView) view.findViewById(R.id.count);
                    TextView priceText = (TextView) view.findViewById(R.id.price);
                    countText.setText(formatCount);
                    String price = moneySymbol + StringUtils2.rahToStr(priceSegments.get(i).getPrice());
                    priceText.setText(formatPriceSpan(price, (int) smallTextSize));

                    linearLayout = obtainPriceLayout(priceSegments, inflater,
                            textLayoutParams, linearLayout, i);
                    linearLayout.addView(view, textLayoutParams);
                    View verticalLine = new View(this);
                    LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(
                            2, LinearLayout.LayoutParams.MATCH_PARENT);
                    int margin = (int) getResources().getDimension(
                            R.dimen.padding10dp);
                    lineParam.setMargins(zeroValue, margin, zeroValue, margin);
                    verticalLine.setBackgroundColor(getResources().getColor(
                            R.color.color_line_gray));
                    linearLayout.addView(verticalLine, lineParam);
                }
            } else {
                skuPriceLayout.setVisibility(View.GONE);
                priceRangeMoreLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives every '¥' character its own AbsoluteSizeSpan of textSize pixels; for example "¥10 -
     * ¥30" gets spans at indices 0 and 6. Null text becomes an empty span, and text without ¥ is
     * returned unstyled.
     */
    private SpannableString formatPriceSpan(String priceText, int textSize) {
        String txt;
        if (priceText == null) {
            txt = "";
        } else {
            txt = priceText;
        }
        SpannableString span = new SpannableString(txt);
        int[] indices = findYenIndices(txt);
        if (indices == null || indices.length == 0) {
            return span;
        }

        for (int i = 0; i < indices.length; i++) {
            span.setSpan(new AbsoluteSizeSpan(textSize), indices[i],
                    indices[i] + oneValue, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return span;
    }

    /**
     * First counts the ¥ characters and then fills an array of exactly that size, so
     * formatPriceSpan never sees unused slots.
     */
    private int[] findYenIndices(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '¥') {
                count++;
            }
        }

        int[] indices = new int[count];
        int idx = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '¥') {
                indices[idx] = i;
                idx++;
            }
        }
        return indices;
    }

    /**
     * Returns a new row, added to priceRangeMoreLayout, at indices 0, 3, 6 ... and otherwise the
     * row passed in; for example 5 tiers give rows [0,1,2] and [3,4].
     */
    private LinearLayout obtainPriceLayout(ArrayList<PriceSegment> priceSegments,
                                           LayoutInflater inflater,
                                           LinearLayout.LayoutParams textLayoutParams, LinearLayout linearLayout, int i) {
        LinearLayout layout = linearLayout;
        if (i % LABELS_PER_ROW == 0) {// NO I18N
            layout = (LinearLayout) inflater.inflate(R.layout.price_range_layout, null);
            priceRangeMoreLayout.addView(layout);
        }

        return layout;
    }

    private String segmentLabel(ArrayList<PriceSegment> priceSegments, int i) {
        PriceSegment segment = priceSegments.get(i);
        return formatSegmentRange(segment);
    }

    /**
     * -1 marks an open bound: min 10/max -1 gives "≥10"+unit, min -1/max 5 gives "≤5"+unit, 1/9
     * gives "1-9"+unit, and both -1 gives "1"+unit.
     */
    private String formatSegmentRange(PriceSegment segment) {
        long minNum = segment.getMinNum();
        long maxNum = segment.getMaxNum();
        if (minNum != NO_VALUE && maxNum == NO_VALUE) {
            return GREATER_EQUAL + minNum + merchDetail.getUnit();
        }

        if (minNum == NO_VALUE && maxNum != NO_VALUE) {
            return LESS_EQUAL + maxNum + merchDetail.getUnit();
        }

        if (minNum != NO_VALUE && maxNum != NO_VALUE) {
            return minNum + RANGE_SEPARATOR + maxNum + merchDetail.getUnit();
        }

        return DEFAULT_COUNT + merchDetail.getUnit();
    }

    /**
     * Called from fillDetail and again from the freight reply. It sets the name and description
     * (widening the right margin for the mixed-batch tag), the stall avatar at 100x100, the stall
     * name and main business, the collect icon and the info rows, then enables the bottom buttons.
     */
    public void showCommonDetail(MerchDetail merchDetail) {
        if(merchDetail.isMixedBatch()){
            introTagView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) introTextView.getLayoutParams();
            int right = (int) getResources().getDimension(R.dimen.dimen_17);
            params.setMargins(params.leftMargin,params.topMargin,right,params.bottomMargin);
            introTextView.setLayoutParams(params);
        }else{
            introTagView.setVisibility(View.GONE);
        }
        introTextView.setText(merchDetail.getMerchName());
        secondIntroTextView.setText(merchDetail.getMerchDescription());

        String stallUrl = StringUtils2.getImgURL(merchDetail.getStallsImgUrl());// 店铺头像
        stallUrl = ImageUrlUtils.addImageSize(stallUrl, 100, 100);// NO I18N
        DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        ImageLoader.getInstance().displayImage(StringUtils2.getImgURL(stallUrl), stallImageView, options);
        stallNameText.setText(merchDetail.getStallsName());//店铺名字
        String main = StringHelper.getFormatString(this,
                R.string.home_mainBusiness, merchDetail.getMainBusiness());
        mainBusinessText.setText(main);//主营项目

        updateCollectIcon(merchDetail);
        showInfos(merchDetail);


        // The buttons are enabled when stock is at least zero and the destination is reachable.
        // Zero stock still passes here, while updateBuyButtons in the spec dialog requires stock
        // above zero.
        if(merchDetail.getStock() >= 0 && isCanBuy()){
            if (buyNowText != null){
                buyNowText.setEnabled(true);
            }
            if (addStoreText != null){
                addStoreText.setEnabled(true);
            }
            if (buyNowTextAlt != null){
                buyNowTextAlt.setEnabled(true);
            }
        }else{
            if (addStoreText != null){
                addStoreText.setEnabled(false);
            }
            if (buyNowText != null){
                buyNowText.setEnabled(false);
            }
            if (buyNowTextAlt != null){
                buyNowTextAlt.setEnabled(false);
            }
        }
    }

    private void updateCollectIcon(MerchDetail merchDetail) {
        if (merchDetail.isCollection()) {
            setCollectedStyle();
        } else {
            setUncollectedStyle();
        }
    }

    /**
     * Does nothing when there is no topic or no tips, which leaves the tags from an earlier render
     * in place.
     */
    private void showTopicTips(MerchDetail merchDetail) {
        if (merchDetail.getTopicInfo() == null || merchDetail.getTopicInfo().getTopicTips().size() == 0) {
            return;
        }
        cheapTagList.setTagResourceId(R.layout.merch_cheap_tag);
        ArrayList<Tag> tags = toTagList(merchDetail.getTopicInfo().getTopicTips());
        cheapTagList.setTags(tags);
    }

    /**
     * Each tip becomes one tag with its image shown, in the original order.
     */
    private ArrayList<Tag> toTagList(ArrayList<String> topicTips) {
        ArrayList<Tag> list = new ArrayList<>();
        for (int i = 0; i < topicTips.size(); i++) {
            Tag tag = new Tag();
            tag.setTitle(topicTips.get(i));
            tag.setShowImg(true);
            list.add(tag);
        }
        return list;
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set to the drawable's
     * minimum size first; without that the icon would draw with empty bounds.
     */
    private void setCollectedStyle() {
        if (collectText != null) {
            Drawable drawable = getResources().getDrawable(
                    R.drawable.collect_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            collectText.setCompoundDrawables(null, drawable, null, null);
            collectText.setTextColor(getResources().getColor(
                    R.color.color_orange));
        }
    }

    private void setUncollectedStyle() {
        if (collectText != null) {
            Drawable drawable = getResources()
                    .getDrawable(R.drawable.collect_nom);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            collectText.setCompoundDrawables(null, drawable, null, null);
            collectText.setTextColor(getResources().getColor(
                    R.color.color_store_text));
        }
    }

    /**
     * Only URLs containing "http" get the 750x750 size added; other values go to the banner
     * unchanged and are resolved by the banner or loader.
     */
    private void showSlider(MerchDetail merchDetail) {
        ArrayList<SliderItems> sliderItems = new ArrayList<SliderItems>();
        if (merchDetail.getImgURLs() != null) {
            for (int i = 0; i < merchDetail.getImgURLs().size(); i++) {
                SliderItems sliderItem = new SliderItems();

                String imageUrl = merchDetail.getImgURLs().get(i);
                if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("http")) {
                    imageUrl = ImageUrlUtils.addImageSize(imageUrl, 750, 750);// NO I18N
                }
                sliderItem.setImgURL(imageUrl);
                sliderItem.setImgTitle("");
                sliderItems.add(sliderItem);
            }
        }
        showBanner(sliderItems);
    }

    /**
     * With no images a single default picture is used, so the banner always has at least one page
     * before it starts scrolling.
     */
    private void showBanner(ArrayList<SliderItems> sliderItems) {
        bannerItems = new ArrayList<AnyItem>();
        if (sliderItems.size() == 0) {
            bannerItems.add(new AnyItem(StringUtils2.getImgURL("default_pic")));
        }
        for (SliderItems slideItem : sliderItems) {
            String url = slideItem.getImgURL();
            bannerItems.add(new AnyItem(url));
        }
        if (!bannerItems.isEmpty()) {
            /** 设置图片数据. */
            banner.setPages(bannerItems, null, 0);
            banner.startScroll();
        }
    }

    /**
     * One switch handles page views, title-bar popup buttons and the address dialog's buttons.
     * buyNow and buyNow_ open the spec dialog in buy mode, addStore in add mode, and the spec row
     * in mode -1 with both buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if(addressDialog != null){
                    addressDialog.dismiss();
                }
                break;
            case R.id.bargaining:
                if(ValnoniaApplication.getInstance().isLogined()){
                    if(merchDetail != null){
                        startClass(R.string.ConversationDialogActivity,MerchDetailActivity.this.getHashObj(new String[]{"merchId", merchId, "stallsId",
                                merchDetail.getStallsId()}));
                    }
                }else{
                    startClass(R.string.UserLoginActivity,null);
                }
                break;
            case R.id.collect:
            case R.id.collect_:
                onCollectClick();
                break;
            case R.id.receipt:
            case R.id.receipt_:// 用户开票
                startClass(R.string.BillActivity, null);
                break;
            case R.id.back_title_bar:
                finish();
                break;
            case R.id.home_title_bar:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.buyNow:
                showAttrDialog(typeOne);
                AnalyticsHelper.onEvent(MerchDetailActivity.this, "buy2", MerchDetailActivity.this.getHashObj(new String[]{"Count",
                        "Count"}));
                break;
            case R.id.tv_other_address://选择其他地址
                if(addressDialog != null){
                    addressDialog.dismiss();
                }
                showAddressPicker();
                break;
            case R.id.rl_freight:
                showAddressDialog();
                break;
            case R.id.addStore:
                showAttrDialog(typeNone);
                AnalyticsHelper.onEventBuyClick("add2Cart", this, null, null);
                break;
            case R.id.merchStandardLayout:
                showAttrDialog(minusOne);
                break;
            case R.id.stallDetail:
                if(merchDetail != null){
                    startClass(R.string.MainStoreActivity,
                            getHashObj(new String[]{"stallsId", merchDetail.getStallsId()}));
                }else{
                    ToastUtils.toastShow(MerchDetailActivity.this, "信息获取有误，请刷新当前页面");
                }
                break;
            case R.id.share_title_bar:
                // Commission products warn that commission cannot be recorded when no token is
                // stored, then share; other products share straight away.
                if (isCommProd()) {
                    if (TextUtils.isEmpty(AppPreferences.getToken(this))) {
                        ToastUtils.toastShow(this,"当前未登录，无法记录佣金");
                        ShareUtils.getInstance(this).doShare(getShareParams());
                    }
                } else {
                    ShareUtils.getInstance(this).doShare(getShareParams());
                }
                break;
            case R.id.cheap_preheat_linearlayout:
                showPreheatDialog();
                break;
            case R.id.merch_detail_coupon_linearlayout:
                showCouponDialog();
                break;
            case R.id.merch_detail_full_decrease_layout:
                showFullDecreaseDialog();
                break;
            case R.id.merchLayout://商品详情
                chooseMerchDetail();
                break;
            case R.id.attrLayout:
                showAttrPanel();
                break;
            case R.id.buyNow_:
                showAttrDialog(typeOne);
                AnalyticsHelper.onEventBuyClick("buyInstant", this, null, null);
                break;
            case R.id.share_img_button:
                showShareCommsionDialog();
                break;
            default:
                break;
        }

    }


    /**
     * 选择其他地址
     */
    private void showAddressPicker(){
        if (addressPicker == null) {
            addressPicker = new AddressPicker(this, new AddressPicker.AddressCallback() {
                @Override
                public void callback(ThreeLevelAddressInfo address) {
                    if (address != null) {
                        if (addressAdapter != null){
                            addressAdapter.cleanAddressCheck();
                        }
                        String lastProvinceId = AppPreferences.getProvinceId(MerchDetailActivity.this);
                        AppPreferences.setUserArea(MerchDetailActivity.this,address);
                        // The id is read before setUserArea overwrites it; the posted Boolean is
                        // true when the province stayed the same.
                        EventBus.getDefault().post(new EventBusObject(Boolean.valueOf(lastProvinceId.equals(address.getProvinceId())), 10000));
                        refreshAddressText(address.getProvinceName(), address.getCity());
                        getFreight(address);
                    }
                }
            });
        }
        addressPicker.chooseAddress();
    }

    private BottomDialog2 addressDialog;


    /**
     * Builds the address sheet once, and only after a detail is loaded; later taps reuse it. In
     * the adapter, position 0 is the current-location row and later positions are the product's
     * delivery addresses.
     */
    private void showAddressDialog() {
        if (merchDetail != null) {
            if (addressDialog == null) {
                addressDialog = new BottomDialog2(this);
                View view = addressDialog.setView(R.layout.dialog_goods_address);
                addressDialog.setCanceledOnTouchOutside(true);
                addressListView = (ListView) view.findViewById(R.id.lv_address);
                ImageView cancelTextView = (ImageView) view.findViewById(R.id.tv_cancel);
                otherAddressText = (TextView) view.findViewById(R.id.tv_other_address);
                cancelTextView.setOnClickListener(this);
                otherAddressText.setOnClickListener(this);
                addressAdapter = new AddressAdapter(this, locProvince, locCity, locDistrict, merchDetail.deliveryAddressList);
                if (userAreaInfo != null) {
                    addressAdapter.cleanAddressCheck();
                }
                addressAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // A listed address is applied only when an area is already saved;
                        // otherwise the check marks are cleared and the dialog stays open.
                        if (position > 0) {
                            DeliveryAddress address = addressAdapter.getItem(position);
                            refreshAddressText(address.getProvinceName(), address.getCity());
                            ThreeLevelAddressInfo info = AppPreferences.getUserArea(MerchDetailActivity.this);
                            if (info != null) {
                                String lastProvinceName = info.getProvinceName();
                                AppPreferences.setUserArea(MerchDetailActivity.this, address);
                                // Province names are compared with contains rather than equality,
                                // so a saved name that includes the new one counts as the same
                                // province.
                                EventBus.getDefault().post(new EventBusObject(Boolean.valueOf(lastProvinceName.contains(address.getProvinceName())), 10000));
                                getFreight(address.getProvinceName(), address.getProvinceId(), address.getCity(), address.getCityId(), address.getArea(), address.getAreaId());
                                addressDialog.dismiss();
                            } else {
                                addressAdapter.cleanAddressCheck();
                                addressAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // The location row needs both province and city from a fix. The names
                            // are matched against the cached address tree to get ids, the result
                            // is saved, and freight is requested with null ids.
                            if (!TextUtils.isEmpty(locProvince) && !TextUtils.isEmpty(locCity)) {
                                addressAdapter.setCheckPosition(zeroValue);
                                refreshAddressText(locProvince, locCity);
                                String lastProvinceId = AppPreferences.getProvinceId(MerchDetailActivity.this);
                                Address address = buildAddressFromLocation(locProvince, locCity, locDistrict);
                                AppPreferences.setUserArea(MerchDetailActivity.this, address);
                                EventBus.getDefault().post(new EventBusObject(Boolean.valueOf(lastProvinceId.equals(address.getProvinceId())), 10000));
                                getFreight(locProvince, null, locCity, null, locDistrict, null);
                                addressDialog.dismiss();
                            } else {
                                addressAdapter.cleanAddressCheck();
                                addressAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                addressListView.setAdapter(addressAdapter);
            }
            addressDialog.show();
        }
    }

    /**
     * 获取运费
     *
     * @param province 所在省份
     * @param proId 所在省份的ID
     * @param city 所在城市
     * @param cityId 所在城市的ID
     * @param dis 所在区（县）
     * @param areaId 所在区（县）的ID
     */
    public void getFreight(String province, String proId, String city, String cityId, String dis, String areaId) {
        if(merchDetail == null){
            return;
        }
        if(isEasyGo()){
            loadMerchDetail();
        }else{
            ApiClient.getInstance(MerchDetailActivity.this)
                    .getMerchFreight(this.handler, 1002005, merchId, province, proId, city, cityId, dis, areaId);
        }
    }

    /**
     * Used while rendering. It goes straight to the freight endpoint without the easy-go check, so
     * rendering never triggers another detail load.
     */
    public void requestFreigh(ThreeLevelAddressInfo addressInfo ){
        if(merchDetail == null || addressInfo == null){
            return;
        }else{
            ApiClient.getInstance(MerchDetailActivity.this)
                    .getMerchFreight(this.handler, 1002005, merchId, addressInfo.getProvinceName(), addressInfo.getProvinceId(), addressInfo.getCity(), addressInfo.getCityId(), addressInfo.getArea(), addressInfo.getAreaId());
        }
    }

    /**
     * Unpacks a three-level area into the six-argument overload; a null area is ignored.
     */
    public void getFreight(ThreeLevelAddressInfo addressInfo) {
        if(addressInfo == null){
            return;
        }
        getFreight(addressInfo.getProvinceName(), addressInfo.getProvinceId(),addressInfo.getCity(), addressInfo.getCityId(),addressInfo.getArea(), addressInfo.getAreaId());
    }

    /**
     * Fills the topic block when topic info exists. Progress is saleNum/initStock*100, so 30 sold
     * of 120 gives 25. The remaining time subtracts the request round trip, for example end minus
     * current 60000 minus 800 gives 59200.
     */
    private void showTopicPrice(MerchDetail merchDetail) {
        TopicInfo topicInfo = merchDetail.getTopicInfo();
        if (topicInfo != null) {
            String begin = StringHelper.getFormatString(getApplicationContext(),
                    R.string.jupianyi_title, this.merchDetail.getUnit());
            titleText.setText(begin);
            cheapHeadImage.setVisibility(View.VISIBLE);
            cheapLayout.setVisibility(View.VISIBLE);
            cheapDescLayout.setVisibility(View.VISIBLE);
            skuPriceLayout.setVisibility(View.GONE);
            priceRangeMoreLayout.setVisibility(View.GONE);

            String topicPrice = StringUtils2.rahToStr(topicInfo.getPrice());
            currentPriceText.setText(topicPrice);

            String marketPrice = StringUtils2.rahToStr(topicInfo.getMarketPrice());
            oldPriceText.setText(marketPrice);

            String soldCount = topicInfo.getSaleNum() + this.merchDetail.getUnit();
            soldNumText.setText(soldCount);

            float current = (float) 0.0;
            // A zero initial stock leaves progress at 0 instead of dividing by zero.
            if (merchDetail.getInitStock() != 0) {
                current = (float) (topicInfo.getSaleNum())
                        / merchDetail.getInitStock() * 100;
            }

            cutProgressBar.setProgress((int) current);

            long timeLeft = topicInfo.getEndTime()
                    - topicInfo.getCurrentTime()
                    - (endTimeMillis - startTimeMillis);
            // Zeroing the stamps means a later render without a new request subtracts nothing.
            startTimeMillis = 0;
            endTimeMillis = 0;
            countDownView.formatTime(timeLeft);
            countDownView.start();
            showTopicTips(merchDetail);
        }
    }

    private void hideTopicViews() {
        cheapHeadImage.setVisibility(View.GONE);
        cheapLayout.setVisibility(View.GONE);
        cheapDescLayout.setVisibility(View.GONE);
    }

    /**
     * Requires a detail and a login, and refuses when the stall id matches the user's own stall.
     * The flag sent is the opposite of the current state, and the reply comes back as 1002002.
     */
    private void onCollectClick() {
        if (merchDetail != null) {
            if (!AppPreferences.isLogin(this)) {//去登陆
                startClass(R.string.UserLoginActivity, null);
            } else {
                String stallsId = AppPreferences.getStallId(this);
                if (merchDetail != null
                        && !TextUtils.isEmpty(merchDetail.getStallsId())
                        && TextUtils.equals(stallsId, merchDetail.getStallsId())) {
                    ToastUtils.toastShow(getApplicationContext(),
                            getResources().getString(R.string.can_not_collect_self));
                } else {
                    showDialogAgainIfNeed();
                    String isCollection = "" + (merchDetail.isCollection() ? zeroFlag : oneFlag);// 1收藏，0取消收藏
                    ApiClient.getInstance(this).collectMerch(this.handler, merchId, isCollection);
                }
            }
        }
    }

    /**
     * Inflates a fresh view and dialog on each open. Gift cards always use mode 1 (buy only)
     * whatever mode the caller passed.
     */
    protected void showAttrDialog(int needBuy) {
        final View view = LayoutInflater.from(this).inflate(R.layout.merch_detail_attr, null);
        final BottomDialog.Builder builder = new BottomDialog.Builder(this);
        builder.setContentView(view);
        int operator = needBuy;
        if(isGiftCard()){
            operator = 1;
        }
        fillAttrDialog(view, operator);
        attrDialog = builder.create();
        if (attrDialog.isShowing()) {
            attrDialog.dismiss();
        }
        attrDialog.show();
    }

    /**
     * The dialog most recently opened; the close icon and both confirm buttons dismiss it.
     */
    BottomDialog attrDialog = null;
    private int selectedAttrPosition = -1;

    /**
     * Order matters: detectAttrKinds sets the flags that ensureDefaultAttr, collectMainAttrs and
     * bindAttrList read; bindAttrHeader creates attrTagList and the header; groupAttrsByTemp needs
     * the temp keys from collectMainAttrs. Buttons and price highlight are then set from the
     * current total quantity.
     */
    private void fillAttrDialog(View view, int buyNow) {
        if (merchDetail == null) {
            return;
        }
        detectAttrKinds(merchDetail);
        bindAttrHeader(view);
        ensureDefaultAttr(merchDetail);
        collectMainAttrs(merchDetail);
        bindPriceViews(view);
        groupAttrsByTemp(merchDetail);
        bindAttrTags(view);
        bindAttrList(view);
        // Without a second attribute the main-attribute tag strip is hidden, leaving only the
        // quantity list.
        if (!hasSecondAttr) {
            hideAttrList(view);
        }

        bindAttrButtons(view, buyNow);
        int count = getSelectedCount();
        highlightPrice(count);
        updateBuyButtons(count);

    }

    /* buy
     *0加入购物车,1立即购买，-1两者都显示
     */
    private void bindAttrButtons(View view, int buy) {
        if (view != null) {
            addStoreButton = (TextView) view.findViewById(R.id.addStore);
            buyNowButton = (TextView) view.findViewById(R.id.buyNow);
            if (addStoreButton == null || buyNowButton == null) {
                return;
            }
            if(merchDetail.getStock() >= 0 && isCanBuy()){
                addStoreButton.setEnabled(true);
                buyNowButton.setEnabled(true);
            }else{
                addStoreButton.setEnabled(false);
                buyNowButton.setEnabled(false);
            }
            View spaceView = view.findViewById(R.id.spaceView);
            if (buy == minusOne) {
                addStoreButton.setText(getResources().getString(
                        R.string.add_store));
                buyNowButton.setText(getResources()
                        .getString(R.string.buy_now));
                addStoreButton.setVisibility(isCheap() ? View.GONE : View.VISIBLE);//参加了活动的商品不能加入购物车
                spaceView.setVisibility(isCheap() ? View.GONE : View.VISIBLE);
            } else if (buy == 0) {//加入购物车是0
                addStoreButton.setText(getResources().getString(
                        R.string.sure_add));
                addStoreButton.setVisibility(View.VISIBLE);
                buyNowButton.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
            } else if (buy == 1) {//立即购买是1
                buyNowButton
                        .setText(getResources().getString(R.string.sure_buy));
                addStoreButton.setVisibility(View.GONE);
                buyNowButton.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.GONE);
            }



            addStoreButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(!ValnoniaApplication.getInstance().isLogined()){
                        startClass(R.string.UserLoginActivity, null);
                    }else{
                        AnalyticsHelper.onEventUserClick(MerchDetailActivity.this, "goodDetail", null, "add");
                        long count = getSelectedCount();
                        if (count == 0) {
                            ToastUtils.toastShow(
                                    MerchDetailActivity.this,
                                    getResources().getString(R.string.choose_product));
                        } else if (isSelfStall()) {
                            ToastUtils.toastShow(MerchDetailActivity.this, getResources().getString(
                                    R.string.no_buy_yourself));
                        } else {
                            // For add-to-cart the dialog closes before the params are built; the
                            // request reply arrives as 1002003.
                            attrDialog.dismiss();
                            showDialogAgainIfNeed();
                            buildOrderParams();
                            addToCart(selectedCounts, selectedProductIds, merchDetail.getTopicId());
                        }
                    }
                }
            });
            buyNowButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {


                    if(!ValnoniaApplication.getInstance().isLogined()){
                        startClass(R.string.UserLoginActivity, null);
                    }else{
                        if(isGiftCard()){
                            AnalyticsHelper.onEvent(MerchDetailActivity.this, "confirmbuy2", getHashObj(new String[]{"Count","Count"}));
                        }else{
                            AnalyticsHelper.onEventUserClick(MerchDetailActivity.this, "goodDetail", null, "buy");
                        }
                        long count = getSelectedCount();
                        if (count == 0) {
                            ToastUtils.toastShow(
                                    MerchDetailActivity.this,
                                    getResources().getString(R.string.choose_product));
                        } else if (count < merchDetail.getMinBuy()) {
                            ToastUtils.toastShow(
                                    MerchDetailActivity.this,
                                    getResources().getString(R.string.not_enough));
                        } else if (isSelfStall()) {
                            ToastUtils.toastShow(
                                    MerchDetailActivity.this,
                                    getResources().getString(R.string.no_buy_yourself));
                        } else {
                            // buildOrderParams must run before buyInstantly, which reads
                            // selectedCounts and selectedProductIds.
                            showDialogAgainIfNeed();
                            buildOrderParams();
                            buyInstantly();
                            attrDialog.dismiss();
                        }

                    }
                }
            });
        }
    }

    /*重置规格状态，清空选择的规格，数量，购买的产品、主题*/
    protected void resetAttrState() {
        if (mainAttrs != null) {
            mainAttrs.clear();
        }
        if (mainAttrTitles != null) {
            mainAttrTitles.clear();
        }
        if (attrGroupMap != null) {
            attrGroupMap.clear();
        }
        if (merchDetail != null) {
            ArrayList<MerchAttribute> arr = merchDetail.getMerchAttributes();
            if (arr != null) {
                for (int i = 0; i < arr.size(); i++) {
                    MerchAttribute item = arr.get(i);
                    item.setHasBuy(0);
                }
            }
        }
        selectedCounts = "";
        selectedProductIds = "";
        topicIdParam = "";
    }

    /**
     * attrStallImage and attrHeaderView belong to the dialog open at the moment and are replaced
     * each time bindAttrHeader runs.
     */
    protected ImageView attrStallImage = null;
    protected View attrHeaderView = null;

    /*绑定规格对话框的头部*/

    protected void bindAttrHeader(View view) {
        attrHeaderView = LayoutInflater.from(this).inflate(R.layout.main_attr_layout, null);
        attrTagList = (AttrTagListView) attrHeaderView.findViewById(R.id.attr1Layout);
        ((ImageView) view.findViewById(R.id.close))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        attrDialog.dismiss();
                    }
                });
        attrStallImage = (ImageView) view.findViewById(R.id.stallImg);
        ((TextView) view.findViewById(R.id.stallName)).setText(merchDetail.getMerchName());//商品名称

        if (merchDetail.getImgURLs() == null || merchDetail.getImgURLs().size() == 0) {
            return;
        }
        String first = merchDetail.getImgURLs().get(zeroValue);
        /** 构建imageLoader参数对象. */
        final DisplayImageOptions options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        String img = ImageUrlUtils.addImageSize(first, 160, 160);// NO I18N
        ImageLoader.getInstance().displayImage(StringUtils2.getImgURL(img), attrStallImage, options);
    }

    private AttrAdapter attrAdapter = null;
    private ListView attrListView = null;
    int checkedAttrIndex = 0;

    /**
     * Hides only the tag strip; the quantity list itself stays visible.
     */
    private void hideAttrList(View view) {

        attrTagList.setVisibility(View.GONE);
    }

    /*绑定商品规格信息显示列表*/

    protected void bindAttrTags(final View view) {

        ArrayList<AttrTag> tags = buildAttrTags(mainAttrs);

        attrTagList.setVisibility(View.VISIBLE);
        attrTagList.setTagResourceId(R.layout.attr_tag);
        attrTagList
                .setOnTagClickListener(new TagListView.OnTagClickListener() {

                    @Override
                    public void onTagClick(TagView tagView, Tag tag) {
                        String key = tag.getKey();
                        ArrayList<MerchAttribute> arr = attrGroupMap.get(key);
                        updateAttrAdapter(arr);
                    }
                });
        attrTagList.setNormalTextColor(getResources().getColor(R.color.color_store_text));
        attrTagList.setNormalBackgroundId(R.drawable.attr_tag_normal);
        attrTagList.setCheckedColor(getResources().getColor(R.color.color_orange));
        attrTagList.setCheckedBackgroundId(R.drawable.attr_tag_checked);
        attrTagList.setTags(tags);
        attrTagList.checkDefault(zeroValue);
    }

    /**
     * Ignores a missing group or an adapter that has not been built yet.
     */
    public void updateAttrAdapter(ArrayList<MerchAttribute> arr) {
        if (attrAdapter != null && arr != null) {
            attrAdapter.updateList(arr);
        }
    }

    /**
     * The header must be added before setAdapter. The adapter gets total stock and the topic
     * purchase limit (-1 when there is no topic); type 1 marks tiered pricing, and kind is 0 for
     * main-only, 1 for main plus second, 2 otherwise. Nothing is bound when no main attributes
     * were collected.
     */
    protected void bindAttrList(View view) {

        attrListView = (ListView) view.findViewById(R.id.attr2);
        attrListView.addHeaderView(attrHeaderView);
        attrListView.setVisibility(View.VISIBLE);
        if (mainAttrs.size() > 0) {
            String first = mainAttrs.get(zeroValue).getTitle();
            ArrayList<MerchAttribute> arr = attrGroupMap.get(first);
            long count = merchDetail.getStock();
            if (merchDetail.getTopicInfo() != null) {
                long saleLimit = merchDetail.getTopicInfo().getSaleLimit();
                attrAdapter = new AttrAdapter(this, arr, count, saleLimit);
            } else {
                attrAdapter = new AttrAdapter(this, arr, count, -1);
            }
            if(merchDetail.getBatchType() == 1){
                attrAdapter.setType(1);
            }else{
                attrAdapter.setType(0);
            }
            if (hasMainAttr && !hasSecondAttr) {
                attrAdapter.setAttrKind(0);
            } else if (hasMainAttr && hasSecondAttr) {
                attrAdapter.setAttrKind(1);
            } else {
                attrAdapter.setAttrKind(2);
            }
            attrAdapter.setCountChangeListener(countChangeListener);
            attrListView.setAdapter(attrAdapter);
        }
    }



    /**
     * Called by the adapter after a quantity changes. It totals that group into its MainAttr,
     * rebuilds the tags so they show "×n", and updates adapter stock, buttons and price highlight
     * from the total across all groups.
     */
    AttrAdapter.AttrCountListener countChangeListener = new AttrAdapter.AttrCountListener() {

        @Override
        public void onCountChange(ArrayList<MerchAttribute> arr) {

            updateMainAttrBuy(arr);
            buildAttrTags(mainAttrs);
            attrTagList.setTags(attrTags);
            long count = getSelectedCount();
            attrAdapter.setAllStock(count);
            updateBuyButtons(count);
            highlightPrice(count);
        }

        // For example a group whose rows hold 2 and 3 sets its MainAttr to 5, and the tag then
        // reads title×5.
        private void updateMainAttrBuy(ArrayList<MerchAttribute> arr) {
            long total = 0;
            for (int i = 0; i < arr.size(); i++) {
                MerchAttribute item = arr.get(i);
                total += item.getHasBuy();
            }
            String key = arr.get(zeroValue).getMainAttr();
            for (int i = 0; i < mainAttrs.size(); i++) {
                MainAttr mainAttr = mainAttrs.get(i);
                if (mainAttr.getTitle().equals(key)) {
                    mainAttrs.get(i).setHasBuy(total);
                }
            }
        }
    };

    /**
     * Buttons are enabled only with stock above zero, a non-zero quantity and a reachable
     * destination; disabled buttons are dimmed to alpha 127 of 255.
     */
    private void updateBuyButtons(long count) {// 刷新按钮状态
        if (addStoreButton != null && buyNowButton != null) {
            if (merchDetail.getStock() > 0 && count > 0 && isCanBuy()) {
                addStoreButton.setEnabled(true);
                buyNowButton.setEnabled(true);
                addStoreButton.getBackground().setAlpha(255);
                buyNowButton.getBackground().setAlpha(255);
            } else {
                addStoreButton.setEnabled(false);
                buyNowButton.setEnabled(false);
                addStoreButton.getBackground().setAlpha(127);
                buyNowButton.getBackground().setAlpha(127);
            }
        }
    }

    /**
     * Sums hasBuy over every attribute, not just the group on screen, so the total covers all
     * tags.
     */
    private int getSelectedCount() {
        int count = 0;
        ArrayList<MerchAttribute> arr = merchDetail.getMerchAttributes();
        for (int i = 0; i < arr.size(); i++) {
            MerchAttribute item = arr.get(i);
            count += item.getHasBuy();
        }
        return count;
    }

    /**
     * Shared list that buildAttrTags clears and refills each time; the tag view is handed this
     * same instance.
     */
    ArrayList<AttrTag> attrTags = new ArrayList<AttrTag>();

    /**
     * Keeps the checked tag by reading its index before the rebuild, and adds "×count" to titles
     * with a non-zero quantity while the key stays the plain title.
     */
    private ArrayList<AttrTag> buildAttrTags(ArrayList<MainAttr> mainAttrs) {

        int checkedAttrIndex = attrTagList.getChecked();
        attrTags.clear();
        int id = zeroValue;
        for (MainAttr mainAttr : mainAttrs) {
            AttrTag tag = new AttrTag();
            long count = mainAttr.getHasBuy();
            String title = mainAttr.getTitle();
            if (count > 0) {
                title += "×" + count;
            }
            if (id == checkedAttrIndex) {
                tag.setChecked(true);
            }
            tag.setId(id);
            tag.setTitle(title);
            tag.setKey(mainAttr.getTitle());
            attrTags.add(tag);
            id++;
        }
        return attrTags;
    }

    /**
     * For products without any spec, the first attribute is marked "no" on both levels; when there
     * are no attributes, one is built from the product's own id, price and stock so the quantity
     * list has a row.
     */
    private void ensureDefaultAttr(MerchDetail merchDetail) {
        ArrayList<MerchAttribute> arr = merchDetail.getMerchAttributes();
        if (arr == null) {
            arr = new ArrayList<MerchAttribute>();
        }

        if (!hasMainAttr && !hasSecondAttr) {// 没有商品规格
            if (arr.size() != 0) {// 规格数量不为0
                MerchAttribute m = arr.get(0);
                m.setMainAttr(NO_ATTR);
                m.setSecondAttr(NO_ATTR);
            } else {
                MerchAttribute m = new MerchAttribute();// 没有规格数据时补一个默认规格
                m.setHasBuy(zeroValue);
                m.setMainAttr(NO_ATTR);
                m.setSecondAttr(NO_ATTR);
                m.setProductId(this.merchDetail.getProductId());
                m.setProductPrice(this.merchDetail.getPrice());
                m.setStock(this.merchDetail.getStock());
                arr.add(m);
            }
            merchDetail.setMerchAttributes(arr);
        }
    }

    /**
     * 检测商品的规格种类(是否有主规格或者次规格)
     * @param merchDetail
     */
    private void detectAttrKinds(MerchDetail merchDetail) {

        ArrayList<MerchAttribute> arr = merchDetail.getMerchAttributes();
        int i = zeroValue;
        for (i = 0; i < arr.size(); i++) {
            MerchAttribute item = arr.get(i);
            if (!TextUtils.isEmpty(item.getMainAttr()) && !NO_ATTR.equals(item.getMainAttr())) {//启用主规格
                hasMainAttr = true;
                break;
            }
        }
        for (i = 0; i < arr.size(); i++) {
            MerchAttribute item = arr.get(i);
            if (!TextUtils.isEmpty(item.getSecondAttr()) && !NO_ATTR.equals(item.getMainAttr())) {//启用次规格
                hasSecondAttr = true;
                break;
            }
        }

    }

    /**
     * A LinkedHashMap keeps the groups in the order their first attribute appears in the list.
     */
    protected LinkedHashMap<String, ArrayList<MerchAttribute>> attrGroupMap = new LinkedHashMap<String, ArrayList<MerchAttribute>>();
    /**
     *存放产品属性，产品属性系统对应数量
     */
    protected ArrayList<MainAttr> mainAttrs = new ArrayList<MainAttr>();
    /**
     *存放已收集的主规格名称
     */
    protected ArrayList<String> mainAttrTitles = new ArrayList<String>();
    private boolean hasMainAttr = false;
    private boolean hasSecondAttr = false;

    /**
     * Adds one MainAttr for each distinct main name and gives every attribute a temp key for
     * grouping. With both levels, main names A, A, B give main attributes A and B and temp keys A,
     * A, B; with only a main level every temp key is "one", and with neither every key is "no".
     */
    private void collectMainAttrs(MerchDetail merchDetail) {

        ArrayList<MerchAttribute> arr = merchDetail.getMerchAttributes();
        for (int i = 0; i < arr.size(); i++) {
            MerchAttribute item = arr.get(i);
            if (!TextUtils.isEmpty(item.getMainAttr()) && !mainAttrTitles.contains(item.getMainAttr())) {//新的主规格存入mainAttrs
                MainAttr mainAttr = new MainAttr();
                if (hasMainAttr && hasSecondAttr) {
                    mainAttr.setTitle(item.getMainAttr());
                }
                if (hasMainAttr && !hasSecondAttr) {
                    mainAttr.setTitle(ONE_ATTR);
                }
                if (!hasMainAttr && !hasSecondAttr) {
                    mainAttr.setTitle(NO_ATTR);
                }
                mainAttrTitles.add(item.getMainAttr());
                mainAttr.setHasBuy(0);
                mainAttrs.add(mainAttr);
            }
            if (hasMainAttr && hasSecondAttr) {
                item.setTempAttr(item.getMainAttr());
            }
            if (hasMainAttr && !hasSecondAttr) {
                item.setTempAttr(ONE_ATTR);
            }
            if (!hasMainAttr && !hasSecondAttr) {
                item.setTempAttr(NO_ATTR);
            }
        }
    }

    /**
     * Rebuilds the groups from scratch by temp key; attributes without a key are left out.
     */
    private void groupAttrsByTemp(MerchDetail merchDetail) {
        attrGroupMap.clear();
        ArrayList<MerchAttribute> arr = merchDetail.getMerchAttributes();
        for (int i = 0; i < arr.size(); i++) {
            MerchAttribute item = arr.get(i);
            String tempAttr = item.getTempAttr();
            if (TextUtils.isEmpty(tempAttr)) {
                continue;
            } else {
                ArrayList<MerchAttribute> list = attrGroupMap.get(tempAttr);
                if (list == null) {
                    list = new ArrayList<MerchAttribute>();
                }
                list.add(item);
                attrGroupMap.put(tempAttr, list);
            }
        }
    }

//****************onResume******onPause*****onDestroy************//

    @Override
    protected void onResume() {
        // Restarts a stopped topic countdown, recomputing the time difference, and resumes the
        // banner scrolling that onPause stopped.
        super.onResume();
        if(countDownView != null && !countDownView.isRun() && merchDetail != null && merchDetail.getTopicInfo() != null){
            countDownView.calTimeDiffAndStart();
        }
        banner.startScroll();
    }

    /**
     * Stops the countdown, releases the banner items, detaches the measure callback and clears
     * selections before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (countDownView != null) {
            countDownView.stop();
        }
        if (bannerItems != null) {
            bannerItems.clear();
            bannerItems = null;
        }
        if (cheapLayout != null) {
            cheapLayout.setMeasureInterface(null);
        }
        measureCount = 0;
        resetAttrState();
        super.onDestroy();
    }

    /**
     * A pull from the bottom only switches to the detail tab; any other pull requests the product
     * again.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ScrollViewContainer> refreshView) {
        if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END){
            showDetailAndAttrLayout();
        }else{
            loadMerchDetail();
        }
    }

    /**
     * Selects the detail tab. The detail field is Base64-decoded and wrapped in the fixed HTML
     * head, then loaded with a null base URL, so relative links have nothing to resolve against;
     * an empty detail hides the web view.
     */
    public void showDetailAndAttrLayout() {//将商品详情显示在webview中
        chooseMerchDetail();
        if(merchDetail != null){
            if(!TextUtils.isEmpty(merchDetail.getMerchDetail())){
                detailWebView.setVisibility(View.VISIBLE);
                String html = HTML_HEAD_START + HTML_HEAD_END + Base64Utils.decryptBASE64(merchDetail.getMerchDetail()) + HTML_BODY_END;
                detailWebView.loadDataWithBaseURL(null, html, MIME_HTML, ENCODING_UTF8, null);
            }else{
                detailWebView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Enables JavaScript, window opening, DOM storage and geolocation; wide viewport together with
     * overview mode scales the page to the view width.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void configWebSettings() {
        detailWebView.getSettings().setJavaScriptEnabled(true);
        detailWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        detailWebView.getSettings().setDomStorageEnabled(true);
        detailWebView.getSettings().setGeolocationEnabled(true);
        detailWebView.getSettings().setUseWideViewPort(true);// NO I18N
        detailWebView.setVerticalScrollBarEnabled(false);
        detailWebView.setHorizontalScrollBarEnabled(false);
        detailWebView.getSettings().setLoadWithOverviewMode(true);// NO I18N
    }

    /**
     * Makes the detail tab active: orange title and underline, the web view shown and the info
     * rows hidden.
     */
    public void chooseMerchDetail() {
        detailContainer.setVisibility(View.VISIBLE);
        merchDetailBottom.setVisibility(View.VISIBLE);
        detailWebView.setVisibility(View.VISIBLE);
        merchAttrBottom.setVisibility(View.INVISIBLE);
        merchAttrLayout.setVisibility(View.GONE);

        merchDetailBottom.setBackgroundColor(orangeColor);
        merchDetailTitle.setTextColor(orangeColor);
        merchAttrTitle.setTextColor(storeTextColor);
        merchAttrBottom.setBackgroundColor(storeTextColor);
    }

    /**
     * Mirror of chooseMerchDetail for the parameters tab: the info rows are shown and the web view
     * is hidden.
     */
    private void showAttrPanel() {

        merchDetailBottom.setVisibility(View.INVISIBLE);
        merchAttrBottom.setVisibility(View.VISIBLE);
        detailWebView.setVisibility(View.GONE);
        merchAttrLayout.setVisibility(View.VISIBLE);

        merchDetailBottom.setBackgroundColor(storeTextColor);
        merchDetailTitle.setTextColor(storeTextColor);
        merchAttrTitle.setTextColor(orangeColor);
        merchAttrBottom.setBackgroundColor(orangeColor);
    }

    /**
     * Refuses when the product's stall is the user's own. The topic is sent from topicIdParam,
     * which buildOrderParams set, and the reply arrives as 1002003.
     */
    private void addToCart(String count, String productId, String topicId) {
        /** 判断用户是否购买自己的商品 */
        if (merchDetail != null
                && !TextUtils.isEmpty(merchDetail.getStallsId())
                && merchDetail.getStallsId().equals(
                AppPreferences.getStallId(this))) {
            ToastUtils.toastShow(getApplicationContext(),
                    getResources().getString(R.string.can_not_add_self));
        } else {
            ApiClient.getInstance(this).addProduct(this.handler, productId, count, topicIdParam, merchId);
        }
    }

    /**
     * Refuses buying from the user's own stall when a token exists. Gift cards save an order
     * straight away with the selection strings; other products open settlement for a result and
     * then clear the selection.
     */
    private void buyInstantly() {
        if (!TextUtils.isEmpty(AppPreferences.getToken(this))
                && merchDetail != null
                && !TextUtils.isEmpty(merchDetail.getStallsId())
                && merchDetail.getStallsId().equals(
                AppPreferences.getStallId(this))) {
            ToastUtils.toastShow(getApplicationContext(),
                    getResources().getString(R.string.can_not_buy_self));
        } else {
            if(isGiftCard()){
                ApiClient.getInstance(this).saveGiftcardOrder(handler, AppPreferences.getToken(this), selectedCounts, selectedProductIds);
            }else{
                AnalyticsHelper.onEventBuyClick("buyInstant_Success", this, null, null);
                startClassForResult(
                        getResources().getString(R.string.SettlementActivity),
                        getHashObj(new String[]{
                                "sy_sy",
                                "android",
                                "me_pis",
                                selectedProductIds,
                                "or_nus", selectedCounts}),
                        ActivityRequestCode.MERCH_TO_SETTLEMENT.intValue()
                );
                resetAttrState();
            }
        }
    }

    /**
     * Adds one title/description row per info item; when there are no infos, the rows from an
     * earlier render are left in place.
     */
    private void showInfos(MerchDetail merchDetail) {
        if(merchDetail.getInfos() == null || merchDetail.getInfos().size() == 0){
            return;
        }
        merchAttrLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int top = (int) getResources().getDimension(R.dimen.font_size_17);
        textLayoutParams.setMargins(zeroValue, top, zeroValue, zeroValue);
        for(int i = 0; i < this.merchDetail.getInfos().size(); i++){
            View view = inflater.inflate(R.layout.merch_attr_item_layout, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView content = (TextView) view.findViewById(R.id.content);
            title.setText(this.merchDetail.getInfos().get(i).getTitle());
            content.setText(this.merchDetail.getInfos().get(i).getDesc());
            merchAttrLayout.addView(view);
        }

    }


    /**
     * Binds the dialog's three price slots when the layout has them. Slots 2 and 3 show only for
     * tiered, non-topic products with two or more tiers (two tiers hide slot 3). A topic product
     * also shows its purchase limit with the unit.
     */
    protected void bindPriceViews(View view) {

        price1Text = (TextView) view.findViewById(R.id.price1);
        price2Text = (TextView) view.findViewById(R.id.price2);
        price3Text = (TextView) view.findViewById(R.id.price3);

        count1Text = (TextView) view.findViewById(R.id.count1);
        count2Text = (TextView) view.findViewById(R.id.count2);
        count3Text = (TextView) view.findViewById(R.id.count3);
        if (price1Text != null) {
            RelativeLayout headLayout = (RelativeLayout) view.findViewById(R.id.cheapHeadLayout);
            TextView limitNum = (TextView) view.findViewById(R.id.limitNum);
            RelativeLayout priceLayout2 = (RelativeLayout) view.findViewById(R.id.priceLayout2);
            RelativeLayout priceLayout3 = (RelativeLayout) view.findViewById(R.id.priceLayout3);

            ArrayList<PriceSegment> priceSegments = merchDetail
                    .getPriceSegments();
            if (priceSegments != null && priceSegments.size() != 1
                    && priceSegments.size() != 0
                    && merchDetail.getBatchType() != 0
                    && merchDetail.getTopicInfo() == null
                    ) {
                if (priceSegments.size() == 2) {
                    priceLayout3.setVisibility(View.GONE);
                }
            } else {
                priceLayout2.setVisibility(View.GONE);
                priceLayout3.setVisibility(View.GONE);
            }
            String money = getResources().getString(R.string.money_symbol);
            if (priceSegments != null) {
                bindPrices(priceSegments, money);
            }

            if (merchDetail.getTopicInfo() != null) {
                String saleLimit = merchDetail.getTopicInfo().getSaleLimit()
                        + "";
                headLayout.setVisibility(View.VISIBLE);
                limitNum.setText(StringHelper.getFormatString(MerchDetailActivity.this, R.string.canBuy, saleLimit) + merchDetail.getUnit());
            } else {
                headLayout.setVisibility(View.GONE);
            }
        }
    }

    /*绑定商品的价格及库存量*/

    private void bindPrices(ArrayList<PriceSegment> priceSegments, String money) {
        TopicInfo topicInfo = merchDetail.getTopicInfo();
        if (topicInfo == null) {
            bindSegmentPrices(priceSegments, money);
        } else {
            bindTopicPrice(priceSegments, money, topicInfo);
        }
    }

    /**
     * Replaces the detail's own tier list with one open-ended tier at the topic price starting at
     * minBuy, so later reads of getPriceSegments see only that tier.
     */
    private void bindTopicPrice(ArrayList<PriceSegment> priceSegments, String money, TopicInfo topicInfo) {
        priceSegments.clear();
        PriceSegment priceSegment = new PriceSegment();
        priceSegments.add(priceSegment);
        priceSegment.setPrice(topicInfo.getPrice());
        priceSegment.setMinNum(merchDetail.getMinBuy());
        priceSegment.setMaxNum(-1);
        bindSegment(price1Text, count1Text, priceSegments, money, 0);
    }

    /**
     * Tiered products fill up to three slots and ignore tiers beyond the third; other products
     * show the SKU range in slot 1 with "≥minBuy" and the unit.
     */
    private void bindSegmentPrices(ArrayList<PriceSegment> priceSegments,
                                   String money) {

        if (merchDetail.getBatchType() == 1) {
            if(priceSegments == null || priceSegments.size() == 0){
                String price1 = money +  StringUtils2.rahToStr(merchDetail.getPrice());
                price1Text.setText(price1);
                String count1 = "≥" + MoneyUtils.convertToNormal(merchDetail.getMinBuy()) + merchDetail.getUnit();// NO I18N
                count1Text.setText(count1);
            }
            if (priceSegments.size() > 0) {
                bindSegment(price1Text, count1Text, priceSegments, money, 0);
            }
            if (priceSegments.size() > 1) {
                bindSegment(price2Text, count2Text, priceSegments, money, 1);
            }
            if (priceSegments.size() > 2) {
                bindSegment(price3Text, count3Text, priceSegments, money, 2);
            }
        } else {
            computeSkuPriceRange(merchDetail);
            String skuPrice = merchDetail.getSkuPrice();

            price1Text.setText(formatPriceSpan(skuPrice, (int) textSize12));
            String skuCount = "≥"
                    + MoneyUtils.convertToNormal(merchDetail.getMinBuy())
                    + merchDetail.getUnit();// NO I18N
            count1Text.setText(skuCount);
        }
    }


    /**
     * An open maximum (-1) shows "≥min"+unit, otherwise "min-max"+unit; for example 10 and -1 give
     * ≥10. The price gets the smaller ¥ sign.
     */
    private void bindSegment(TextView priceText, TextView countText,
                             ArrayList<PriceSegment> priceSegments, String money, int i) {
        if (priceText == null || countText == null) {
            return;
        }
        PriceSegment priceSegment = priceSegments.get(i);
        if (priceSegment.getMaxNum() != -1) {
            countText.setText(MoneyUtils.convertToNormal(priceSegment
                    .getMinNum())
                    + "-"
                    + MoneyUtils.convertToNormal(priceSegment.getMaxNum())
                    + merchDetail.getUnit());// NO I18N
        } else {
            countText.setText("≥"
                    + MoneyUtils
                    .convertToNormal(priceSegment.getMinNum())
                    + merchDetail.getUnit());// NO I18N
        }
        priceText.setText(formatPriceSpan(money
                + StringUtils2.rahToStr(priceSegment.getPrice()), (int) textSize12));
    }

    /**
     * Non-tiered and topic products highlight only slot 1 against minBuy; tiered products pick the
     * slot by tier minimums.
     */
    private void highlightPrice(long buyCount) {
        ArrayList<PriceSegment> priceSegments = merchDetail.getPriceSegments();
        if (merchDetail.getBatchType() == 0 || merchDetail.getTopicInfo() != null) {
            highlightBase(buyCount);
        } else {
            highlightSegments(buyCount, priceSegments);
        }
    }

    /**
     * Slot 1 turns orange once the total reaches minBuy and stays grey below it.
     */
    private void highlightBase(long buyCount) {
        resetPriceColors();
        if (buyCount >= merchDetail.getMinBuy()) {
            price1Text.setTextColor(orangeColor);
            count1Text.setTextColor(orangeColor);
        }
    }

    /**
     * Picks the tier whose minimum the total has reached and the next minimum has not. For example
     * minimums 1, 10 and 50 with a total of 12 highlight slot 2, and a total of 0 highlights
     * nothing. More than three tiers highlight nothing.
     */
    private void highlightSegments(long buyCount, ArrayList<PriceSegment> priceSegments) {
        resetPriceColors();
        if (priceSegments == null) {
            return;
        }

        if (priceSegments.size() == 0) {
            highlightBase(buyCount);
        }

        if (priceSegments.size() == 1) {
            PriceSegment priceSegment = priceSegments.get(0);
            if (buyCount >= priceSegment.getMinNum()) {
                price1Text.setTextColor(orangeColor);
                count1Text.setTextColor(orangeColor);
            }
        }

        if (priceSegments.size() == 2) {
            long seg1Begin = priceSegments.get(0).getMinNum();
            long seg2Begin = priceSegments.get(1).getMinNum();
            if (buyCount >= seg1Begin && buyCount < seg2Begin) {
                price1Text.setTextColor(orangeColor);
                count1Text.setTextColor(orangeColor);
            } else if (buyCount >= seg2Begin) {
                price2Text.setTextColor(orangeColor);
                count2Text.setTextColor(orangeColor);
            }
        }

        if (priceSegments.size() == 3) {
            long seg1Begin = priceSegments.get(0).getMinNum();
            long seg2Begin = priceSegments.get(1).getMinNum();
            long seg3Begin = priceSegments.get(2).getMinNum();
            if (buyCount >= seg1Begin && buyCount < seg2Begin) {
                price1Text.setTextColor(orangeColor);
                count1Text.setTextColor(orangeColor);
            } else if (buyCount >= seg2Begin && buyCount < seg3Begin) {
                price2Text.setTextColor(orangeColor);
                count2Text.setTextColor(orangeColor);
            } else if (buyCount >= seg3Begin) {
                price3Text.setTextColor(orangeColor);
                count3Text.setTextColor(orangeColor);
            }
        }
    }

    /**
     * count1Text stands in for all six views, which bindPriceViews looks up together from one
     * layout.
     */
    private void resetPriceColors() {
        if (count1Text != null) {
            price1Text.setTextColor(grayColor);
            count1Text.setTextColor(grayColor);
            price2Text.setTextColor(grayColor);
            count2Text.setTextColor(grayColor);
            price3Text.setTextColor(grayColor);
            count3Text.setTextColor(grayColor);
        }
    }

    /**
     * <p>
     * selectedCounts="1,3,6" selectedProductIds="1,2,3" 购买-在购物车中保存商品信息
     * <p/>
     */
    private void buildOrderParams() {
        if (merchDetail == null) {
            ToastUtils.toastShow(this, getResources().getString(R.string.error));
        } else {
            ArrayList<MerchAttribute> arr = merchDetail
                    .getMerchAttributes();
            if (arr.size() == 0) {
                ToastUtils.toastShow(this, getResources().getString(R.string.error));
            } else {

                StringBuffer productIds = new StringBuffer();
                StringBuffer counts = new StringBuffer();
                for (int i = 0; i < arr.size(); i++) {
                    MerchAttribute m = arr.get(i);
                    long count = m.getHasBuy();
                    if (count > 0) {
                        if (counts.length() != 0) {
                            counts.append(",");
                            productIds.append(",");
                        }
                        counts.append(count);
                        if (!TextUtils.isEmpty(m.getProductId())) {
                            productIds.append(m.getProductId());
                        } else {
                            productIds.append("");
                        }
                    }

                }
                selectedCounts = counts.toString();
                selectedProductIds = productIds.toString();
                if (!TextUtils.isEmpty(merchDetail.getTopicId())) {
                    topicIdParam = merchDetail.getTopicId();
                } else {
                    topicIdParam = "";
                }
            }
        }
    }

    private int getSelectedTotal() {
        int count = 0;
        ArrayList<MerchAttribute> arr = merchDetail
                .getMerchAttributes();
        for (int i = 0; i < arr.size(); i++) {
            MerchAttribute item = arr.get(i);
            count += item.getHasBuy();
        }
        return count;
    }

    /**
     * 错误页面-刷新重试
     */
    @Override
    public void onEmptyBtnClick() {
        super.onEmptyBtnClick();
        loadMerchDetail();
    }

    /**
     * Web settings must be applied before showDetailAndAttrLayout first loads HTML, so onCreate
     * runs this right after findViews.
     */
    protected void initWebView() {
        configWebSettings();
    }

    //**********Util************//
    private boolean isSelfStall() {
        return merchDetail != null
                && TextUtils.equals(AppPreferences.getStallId(this),
                merchDetail.getStallsId());
    }

    //**********onEventBus************//
    public void onEventMainThread(EventBusObject event) {
        if (event != null && event.getType() == 101001) {// 登录状态变化
            loadMerchDetail();
        } else if (event != null && event.getType() == 3005) {// 滑回顶部视图
            if (titleState != 0) {
                titleState = 0;
                seeMoreText.setText("继续拖动，查看商品详情");
                Drawable drawable = getResources().getDrawable(
                        R.drawable.icon_up_look_more);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                seeMoreText.setCompoundDrawables(drawable, null, null, null);
                statusBarManager.setStatusBarTintResource(R.color.transparent);// 设置整体状态栏内容-颜色
                titleBarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                titleCenterText.setVisibility(View.GONE);
            }
        } else if (event != null && event.getType() == 3006) {// 滑到详情视图
            if (titleState != 1) {
                titleState = 1;
                seeMoreText.setText("继续拖动，返回上一页");
                Drawable drawable = getResources().getDrawable(
                        R.drawable.icon_dowm_look_more);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                seeMoreText.setCompoundDrawables(drawable, null, null, null);
                statusBarManager.setStatusBarTintResource(
                        R.color.order_info_yellow2);// 设置整体状态栏内容-颜色
                titleBarLayout.setBackgroundColor(getResources().getColor(R.color.order_info_yellow2));
                titleCenterText.setVisibility(View.VISIBLE);
            }
        }
    }


    //********onPause************//
    @Override
    protected void onPause() {
        super.onPause();
        if (countDownView != null) {
            countDownView.pause();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        banner.stopScroll();
    }

    /**
     * The popup needs the anchor's window token, which exists only after the window is attached;
     * showing it earlier would fail.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        showTitleBarPopup();
    }

    /**
     * Shows the title bar as a full-width popup just below the status bar and stores its views;
     * onEventMainThread restyles these fields, so they are set only after this has run.
     */
    protected void showTitleBarPopup() {
        View titleLayout = LayoutInflater.from(this).inflate(R.layout.popup_action_bar, null, false);
        PopupWindow popup = new PopupWindow(titleLayout, getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setContentView(titleLayout);
        titleBarLayout = (RelativeLayout) titleLayout.findViewById(R.id.title_bar);//标题栏
        titleBackButton = (ImageView) titleLayout.findViewById(R.id.back_title_bar);//返回
        titleHomeButton = (ImageView) titleLayout.findViewById(R.id.home_title_bar);//回到首页
        titleCenterText = (TextView) titleLayout.findViewById(R.id.txtTopTitleCenterName);//头部标题
        titleBackButton.setOnClickListener(this);
        titleHomeButton.setOnClickListener(this);
        titleBarLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleCenterText.setVisibility(View.GONE);
        popup.showAtLocation((View) findViewById(R.id.delListView), Gravity.TOP, 0, getStatusBarHeight());
    }

    /**
     * <p>
     * 显示自定义提示dialog-廉品节预热
     */
    private void showPreheatDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_cheap_preheat, null);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout layout = (LinearLayout) v.findViewById(R.id.lLayout_bg);
        final TextView btnOk = (TextView) v.findViewById(R.id.btn_ok);
        TextView tips = (TextView) v.findViewById(R.id.tips);
        TextView price = (TextView) v.findViewById(R.id.price);
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        if(warmUpInfo.isAllSku()){
            tips.setVisibility(View.GONE);
        }else{
            tips.setVisibility(View.VISIBLE);
        }
        price.setText(StringUtils2.addComma(warmUpInfo.getCheapPrice()));

        dialog.show();
        /**
         * 获取屏幕的宽高
         */
        Display d = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (d.getWidth() * 0.85),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);


    }

    /**
     * Any non-empty topic id counts, so topic products hide add-to-cart and coupons.
     */
    public boolean isCheap() {
        return merchDetail != null && !TextUtils.isEmpty(merchDetail.getTopicId());
    }

    /**
     * Runs once per activity. It shows sharing for commission products, picks the gift-card or
     * normal bottom bar and its collect control, hides add-to-cart for topic products and hides
     * the stall row for easy-go products.
     */
    public void checkMerchType() {
        if(!merchTypeChecked){
            if(isCommProd()){
                AnalyticsHelper.onEvent(this,"sharePRDDetail",getHashObj(new String[]{"countevent","count","producttarget",merchId}));
                shareButton.setVisibility(View.VISIBLE);
                if(isCommissionShow()){
                    showShareCommsionDialog();
                }
            }else{
                shareButton.setVisibility(View.GONE);
            }
            if(isGiftCard()){
                // collectText is pointed at the control in the visible bar so that the collect
                // styling and clicks affect what the user sees.
                collectText = (TextView) findViewById(R.id.collect_);
                stallDetailLayout.setEnabled(false);
                normalBottomLayout.setVisibility(View.GONE);
                giftBottomLayout.setVisibility(View.VISIBLE);
            }else{
                collectText = (TextView) findViewById(R.id.collect);
                stallDetailLayout.setEnabled(true);
                normalBottomLayout.setVisibility(View.VISIBLE);
                giftBottomLayout.setVisibility(View.GONE);
            }

            if(isCheap()){
                addStoreText.setVisibility(View.INVISIBLE);
            }else{
                addStoreText.setVisibility(View.VISIBLE);
            }
            stallDetailLayout.setVisibility(isEasyGo() ? View.GONE : View.VISIBLE);
            merchTypeChecked = true;
        }
    }

    public boolean isCommProd() {
        return merchDetail!= null && merchDetail.isCommProd();
    }

    public boolean isCommissionShow() {
        return merchDetail!= null && merchDetail.isCommissionShow();
    }

    /**
     * Only the value 1 marks easy-go; getFreight then requests the whole detail instead of the
     * freight endpoint.
     */
    public boolean isEasyGo(){
        return merchDetail != null &&merchDetail.isEasygo == 1;
    }

    /**
     * Empty here; a subclass can override it to show a commission prompt.
     */
    public void showShareCommsionDialog() {
    }

    /**
     * Returns null after a toast when the product has no image. Otherwise it builds the share
     * once, with commission wording for commission products and a 140-sized first image, and
     * caches it.
     */
    public ShareParams getShareParams() {
        if(merchDetail == null || merchDetail.getImgURLs() == null || merchDetail.getImgURLs().size() == 0){
            ToastUtils.toastShow(this, "商品信息有误，请刷新信息");
            return null;
        }
        if(shareParams == null){
            String content = "极品爆款，速来围观\n你的朋友分享了优质商品，快去看看吧";
            String title = "优品分享,【" + merchDetail.getMerchName() + "】 欢迎您进来逛逛";
            if (isCommProd()) {
                content = "分享变土豪，分享表真爱，和朋友一起分享赚钱买买买";
                title = "分享赚钱，红包奖励，最高返利20%，【" + merchDetail.getMerchName() + "】";

            }
            shareParams = new ShareParams(
                    content,
                    title,
                    new UMImage(this, ImageUrlUtils.addImageSize(merchDetail.getImgURLs().get(0), 140)),
                    "http://h5.mall.example/#!/prod/detail?me_mi=" + merchId,
                    new SocializeListeners.SnsPostListener() {
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onComplete(SHARE_MEDIA platform, int eCode,
                                               SocializeEntity socializeEntity) {
                            // Code 200 counts as success: it reports the share count and sends
                            // logged-in commission sharers to the success page. Any other code
                            // shows a failure toast and reopens the share dialog.
                            if (eCode == 200) {
                                ToastUtils.toastShow(MerchDetailActivity.this, R.string.share_success);
                                // The report goes to the same handler with code 70000000, which
                                // handleMessage has no case for, so only the progress dialog is
                                // closed.
                                ApiClient.getInstance(MerchDetailActivity.this).requestShareCount(70000000, AppPreferences.getToken(MerchDetailActivity.this),
                                        1, platform.toString(), merchId, eCode == 200 ? 1 : 0, handler);
                                if (isCommProd()){
                                    if (!TextUtils.isEmpty(AppPreferences.getToken(MerchDetailActivity.this))){
                                        startClass(R.string.shareSuccessActivity,null);
                                    }
                                }
                            } else {
                                ToastUtils.toastShow(MerchDetailActivity.this, R.string.share_fail);
                                ShareUtils.getInstance(MerchDetailActivity.this).showShareDialog();
                            }
                            if (isCommProd()) {
                                AnalyticsHelper.onEventShare(MerchDetailActivity.this,
                                        ShareUtils.getShareTag(platform),
                                        merchId);
                            }
                        }
                    });
        }
        return shareParams;
    }

    /**
     * Reachability from the last freight reply, valid only while a detail is loaded.
     */
    public boolean isCanBuy() {
        return merchDetail != null && canBuyFlag;
    }

    /**
     * Matches location names to the cached address tree with contains, taking the cached name and
     * id for the province, then for cities under that province id, then for districts under the
     * matched city id. When no province matches and no saved area name exists, it returns the
     * default address.
     */
    private Address buildAddressFromLocation(String province, String city, String district){
        Address address = new Address();
        ThreeLevelAddressCache manager = ThreeLevelAddressCache.getInstance(this);
        ArrayList<AddressArea> pas = manager.provinceList;
        HashMap<String, ArrayList<AddressArea>> cas = manager.cityMap;
        HashMap<String, ArrayList<AddressArea>> das = manager.districtMap;
        String temp = null;
        // getUserArea can return no area, and the exception caught here then leaves temp null,
        // which the default-address check relies on.
        try {
        temp = AppPreferences.getUserArea(this).getProvinceName();
        } catch (Exception e){
            e.printStackTrace();
        }
        for(int i = 0; i < pas.size(); i++){
            if(province.contains(pas.get(i).getName())){
                province = pas.get(i).getName();
                addressProvinceId = pas.get(i).getId();
                for(AddressArea ca : cas.get(addressProvinceId)){
                    if(city.contains(ca.getName())){
                        city = ca.getName();
                        addressCityId = ca.getId();
                        for(AddressArea da : das.get(addressCityId)){
                            if(district.contains(da.getName())){
                                district = da.getName();
                                addressAreaId = da.getId();
                            }
                        }
                    }
                }
                break;
            } else if (TextUtils.isEmpty(temp) && i == pas.size() - 1){
                return Address.getDefalutAdd();
            }
        }
        address.setProvinceName(province);
        address.setProvinceId(addressProvinceId);
        address.setCity(city);
        address.setCityId(addressCityId);
        address.setArea(district);
        address.setAreaId(addressAreaId);
        return address;
    }
    /**
     * USER_CERTIFY_00001 offers a go-verify button that opens the account authentication page; any
     * other code offers contact support, which dials the service phone. Both close the dialog
     * afterwards.
     */
    public void showCommonDialog(String msg, String code) {
        if(!TextUtils.isEmpty(code)){
            final boolean isAuth = ConvenientErrorCode.USER_CERTIFY_00001.name().equals(code);//实名认证专用
            if(commonDialog == null){commonDialog = new ConfirmDialog(this, true, null);}
            if (commonDialog.isShowing()) {
                commonDialog.dismiss();
            }
            commonDialog.show(
                    null,
                    msg,
                    "取消",
                    isAuth ? "去认证" : "联系客服",
                    null,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isAuth){
                                startClass(getString(R.string.UserAuthAccountActivity),null);
                                commonDialog.dismiss();
                            }else{
                                DialogHelper2.connectServicePhone(MerchDetailActivity.this);//拨打客服电话
                                commonDialog.dismiss();
                            }
                        }

                    });
        }
    }

    /**
     * Only delegates to the base class; results from settlement are not handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }
}
