/*
 * Runs a merchandise detail screen made of two snap pages: a top page whose widgets are held by
 * the nested TopView, and a bottom page that shows the web detail HTML. afterViews builds both
 * pages, copies the merchId and jump_from URL parameters into the saved instance, wires the
 * buy-bar callbacks and the page-snap listener, and then calls doHttpNet to start the
 * MerchDetailPresenter requests. The presenter is built in the constructor with this activity as
 * its IMerchDetailView. The updata* overrides take loaded data and write it into TopView widgets,
 * the bottom bar and the collect and cart views. TopView forwards its clicks to this activity's
 * single onClick, so every tap is handled in one place. Dialogs are created on first use and
 * reused, and EventBus events, countdown ends and cart refreshes send the screen back through the
 * presenter to reload.
 */
package com.valnonia.merchdetail.merchdetail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnonia.R;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ThreeLevelAddressPicker;
import com.flowlayoutTag.widget.Tag;
import com.valnonia.component.widgets.BottomDialog2;
import com.valnonia.component.widgets.McoyScrollView.McoyScrollView;
import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.merchdetail.view.MerchDiscountTimeDownView;
import com.valnonia.newv.merchDetail.widget.TagShowListView;
import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.component.widgets.merchView.MerchDiscountView;
import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.ShareParams;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.merchDetail.DeliveryAddress;
import com.valnonia.core.bean.merchDetail.PosterShare;
import com.valnonia.core.bean.store.StoreNoticeInfo;
import com.valnonia.core.bean.store.StoreNoticeListResult;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.model.AreaComparison;
import com.valnonia.core.model.CartRefreshEvent;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.moduleBean.merchDetail.MerchAppraiseInfo;
import com.valnonia.core.moduleBean.merchDetail.MerchCoupons;
import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchSerialsShow;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;
import com.valnonia.core.moduleBean.merchDetail.MerchTopicInfo;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.ui.PosterShareView;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.merchdetail.merchdetail.adapter.AddressAdapter;
import com.valnonia.merchdetail.merchdetail.presenter.MerchDetailPresenter;
import com.valnonia.merchdetail.merchdetail.dialog.MerchCouponsDialog;
import com.valnonia.merchdetail.merchdetail.dialog.MerchDiscountDialog;
import com.valnonia.merchdetail.merchdetail.dialog.MerchDiscountTipsDialog;
import com.valnonia.merchdetail.merchdetail.dialog.MerchServerDialog;
import com.valnonia.merchdetail.merchdetail.dialog.MercherSkuDialog;
import com.valnonia.merchdetail.merchdetail.view.IMerchBuy;
import com.valnonia.merchdetail.merchdetail.view.IMerchDetailView;
import com.valnonia.merchdetail.merchdetail.view.MerchBottomLayout;
import com.valnonia.merchdetail.merchdetail.view.MerchBuyViewNew;
import com.valnonia.merchdetail.merchdetail.view.MerchPriceView;
import com.valnonia.merchdetail.merchdetail.view.MerchRecommendPagerView;
import com.valnonia.merchdetail.merchdetail.view.MerchSKUView;
import com.valnonia.merchdetail.merchdetail.view.MerchTopLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class MerchDetailActivity extends ValnoNiaActivity implements IMerchDetailView {
    private static final String TAG2 = "MerchDetailActivity";
    @Override
    public int getViewId() {
        return com.valnonia.R.layout.activity_merch_detail;
    }
    @Override
    public void afterViews() {
        DensityUtils.dip2px(this, 0);

        // The top layout is inflated with no parent and wrapped by MerchTopLayout; TopView then
        // binds its fields to that wrapper's root view.
        merchTopLayout = new MerchTopLayout(this, getLayoutInflater().inflate(com.valnonia.R.layout.layout_merch_detail_top, null));
        topView = new TopView(merchTopLayout.getRootView());
        merchBottomLayout = new MerchBottomLayout(this);
        bottomView = merchBottomLayout.getBottomView();
        // Both pages go to the snap layout, but snapping starts disabled; only updataScoll(true)
        // turns it on and shows the arrow to the web detail page.
        mcoySnapPageLayout.setSnapPages(merchTopLayout, merchBottomLayout);
        mcoySnapPageLayout.setEnabled(false);
        // Sends every click on a TopView id through the activity's onClick, so the top-page ids
        // and the activity's own @OnClick ids share one dispatch method.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchDetailActivity.this.onClick(v);
            }
        });

        // getUrlParam can return null, and each key is checked separately. The merchId is stored
        // in the saved instance because getMerchId reads it back from there, and the view
        // analytics events are only sent when a merchId came with the URL.
        HashMap<String, String> hashMap = getUrlParam();
        if (hashMap != null) {
            if (hashMap.containsKey("merchId")) {
                getSaveInstance().putString("merchId", hashMap.get("merchId"));
                AnalyticsHelper.onEvent(this, "viewProductDetails", MapUtils.getHashObj(new String[]{"viewProductID", getMerchId()}));

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("prod_id", getMerchId());
                ValnoNiaTracker.onClickPushEvent("browse_prod_detail_android", map);
            }
            // jump_from is kept for isNeedtoBargaining, which compares it with the conversation
            // list activity name; the bargaining click later sets it to null.
            if (hashMap.containsKey("jump_from")) {
                getSaveInstance().putString("jump_from", hashMap.get("jump_from"));
            }
        }
        // The tag layouts must be set before updataCoupon and updataStallServers add Tag items to
        // these lists.
        topView.couponTag.setTagResourceId(com.valnonia.R.layout.coupon_tag);
        topView.serversTag.setTagResourceId(com.valnonia.R.layout.server_tag);

        // Draws the market price of the promotion block struck through, and the topic "more" text
        // underlined.
        topView.cheapMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        topView.topicTipsMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // buyNow and addCart both open the SKU dialog, with type 2 and type 1 respectively, record
        // analytics and tracker clicks, and return true; createStallOrder and changeNormal do
        // nothing and return false.
        merchBuyView.setiMerchBuy(new IMerchBuy() {
            @Override
            public boolean createStallOrder(MerchDetail detail, MerchStock stock) {
                return false;
            }

            @Override
            public boolean buyNow(MerchDetail detail, MerchStock stock) {
                showSKUDialog(detail, stock, presenter.isSend(), 2);
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"buy", "buynow"}));
                ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                        String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_BUY_NOW), 0,
                        String.valueOf(DataType.TRACK_PRODUCT), getMerchId());
                return true;
            }

            @Override
            public boolean addCart(MerchDetail detail, MerchStock stock) {
                showSKUDialog(detail, stock, presenter.isSend(), 1);
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"buy", "cart"}));
                ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                        String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_JIA_JIN_HUO_DAN), 0,
                        String.valueOf(DataType.TRACK_PRODUCT), getMerchId());
                return true;
            }

            @Override
            public boolean changeNormal(MerchDetail detail, MerchStock stock) {
                return false;

            }
        });
        // The right-hand icon of the title bar leads to the main activity at tab index 0.
        titleBar.init("商品详情", true, com.valnonia.R.drawable.home_icon_new, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity(0);
            }
        });

        // The snap layout reports -1 or 1 once a snap finishes. For -1 the title bar and the
        // to-top button are hidden and the upper scroll tip shows; for 1 they appear and the lower
        // tip shows. Any other value changes nothing. bottomView is checked because it comes from
        // MerchBottomLayout and is not a bound view.
        mcoySnapPageLayout.setPageSnapListener(new McoySnapPageLayout.PageSnapedListener() {
            @Override
            public void onSnapedCompleted(int position) {
                switch (position) {
                    case -1:
                        titleBar.setVisibility(View.GONE);
                        toTop.setVisibility(View.GONE);
                        if (bottomView != null) {
                            bottomView.bottomScollTips.setVisibility(View.GONE);
                            bottomView.topScollTips.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        titleBar.setVisibility(View.VISIBLE);
                        toTop.setVisibility(View.VISIBLE);
                        if (bottomView != null) {
                            bottomView.bottomScollTips.setVisibility(View.VISIBLE);
                            bottomView.topScollTips.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // First load of the screen's data, started only after every listener above is attached.
        doHttpNet();
    }

    @Override
    public void finish() {
        // Records the exit event on every call to finish, including the one made by the back
        // button of the title bar, before the activity really closes.
        AnalyticsHelper.onEventMerchDetail(this,MapUtils.getHashObj(new String[]{"view", "esc"}));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The banner's auto-turning and both countdown views are stopped here so they stop running
        // after the screen is gone. Each check guards against topView or its widgets not existing
        // yet.
        if (topView != null && topView.banner != null) {
            topView.banner.stopTurning();
        }
        if (topView != null && topView.topicTime != null) {
            topView.topicTime.stop();
        }
        if (topView != null && topView.cheapTimer != null) {
            topView.cheapTimer.stop();
        }
        // Lets the share helper singleton drop what it holds for this activity.
        ShareHelper.getInstance().release(this);
        super.onDestroy();
    }

    /**
     * Created in the constructor, so it exists before afterViews and before any click or event
     * handler can use it.
     */
    MerchDetailPresenter presenter;


    /**
     * Page wrappers and their view holders, all assigned in afterViews; bottomView comes from
     * MerchBottomLayout.getBottomView and is null-checked where it is used.
     */
    MerchBottomLayout merchBottomLayout = null;
    MerchTopLayout merchTopLayout = null;
    TopView topView;
    MerchBottomLayout.BottomView bottomView;
    @BindView(R.id.moyscrollLayout)
    McoySnapPageLayout mcoySnapPageLayout;
    @BindView(R.id.merch_buy_view)
    MerchBuyViewNew merchBuyView;

    @BindView(R.id.wheel_bg)
    LinearLayout bottomNomal;
    @BindView(R.id.to_top)
    ImageView toTop;
    @BindView(R.id.colloct)
    TextView collect;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.shopcart_dot_tip)
    TextView dot;

    @BindView(R.id.bargaining)
    TextView bargaining;

    @BindView(R.id.receipt)
    TextView receipt;

    @BindView(R.id.receipt_view)
    View receiptView;

    @BindView(R.id.back_title_bar)
    ImageView backTitleBar;

    @BindView(R.id.home_title_bar)
    ImageView homeTitleBar;

    /**
     * Each dialog field stays null until its show method first builds it; later calls reuse the
     * same instance.
     */
    MercherSkuDialog skuDialog;


    MerchCouponsDialog couponDialog;
    MerchDiscountDialog discountDialog;
    MerchServerDialog stallServersDialog;
    private BottomDialog2 addressDialog;
    AddressAdapter addressAdapter;
    ThreeLevelAddressPicker addressChooser;
    MerchDiscountTipsDialog discountTipsDialog;
    /**
     * First product image of the detail, set on a bargaining click and sent as a conversation
     * extra; if the detail has no images it keeps whatever value it already had.
     */
    private String merchImageUrl;

    /**
     * The presenter gets this activity as its view before any lifecycle callback runs.
     */
    public MerchDetailActivity() {
        presenter = new MerchDetailPresenter(this);
    }

    /**
     * Loads everything the screen needs. Cart size and address list need a non-empty token, while
     * full-minus info, detail, coupons and the bottom advertisement group are always requested,
     * with the token passed as is. Countdown ends and CartRefreshEvent type 3 call this again
     * after presenter.restart().
     */
    public void doHttpNet() {

        String token = getToken();
        if (StringUtils2.StringNotNull(token)) {
            presenter.getMyCartTotalSize(token);
            presenter.getAddressList(token);
        }
        presenter.getFullMinuInfo(getMerchId());
        presenter.getMerdetail(token, getMerchId(), getLastAddress());
        presenter.getCouponInfoInfo(getMerchId(), getToken());
        presenter.getAdvertiseListByGroupCode("merch_detail_bottom_ad");
    }


    /**
     * Only the activity's own views are listed here; TopView ids reach this method through
     * TopView.onClick and the listener set in afterViews.
     */
    @OnClick({
            R.id.to_top, R.id.back_title_bar, R.id.home_title_bar,
            R.id.bargaining, R.id.colloct, R.id.receipt
    })
    public void onClick(View v) {

        int id = v.getId();
        // Snaps back to the first page and scrolls the top page's scroll view to its start, so the
        // to-top button always lands at the very top of the product.
        if (id == com.valnonia.R.id.to_top) {
            mcoySnapPageLayout.snapToPrev();
            topView.mcoyScrollView.fullScroll(View.FOCUS_UP);
            AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj(new String[]{"view", "back"}));

        }
        // A conversation needs a login and both a merch id and the stall id from the loaded
        // detail; without either, nothing happens.
        if (id == com.valnonia.R.id.bargaining) {
            if (checkLogin()) {
                if (StringUtils2.StringNotNull(getMerchId(), presenter.getStallId())) {
                    AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"tool", "message"}));
                    ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                            String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_SAY), 0);
                    // If the user's own stall id from preferences matches the product's stall, a
                    // toast is shown instead of opening a conversation with oneself.
                    String my_stall = AppPreferences.getStallId(this);
                    String coment_stall = presenter.getStallId();
                    if (my_stall.equals(coment_stall)) {
                        ToastUtils.toastShow(this, com.valnonia.R.string.use_phone);
                    } else {
                        String merchid = getMerchId();
                        String price = presenter.getPrice();
                        String merchTitile = presenter.getMerchDetail().getMerchName();
                        ArrayList<String> images = presenter.getMerchDetail().getImgURLs();
                        // Only a non-empty image list updates merchImageUrl; otherwise the
                        // previous value goes along as the image extra.
                        if (images != null && images.size() > 0) {
                            merchImageUrl = images.get(0);
                        }
                        // The conversation opens only when the presenter has a price; the extras
                        // are keyed by the ActivityExtraKey names.
                        if (!TextUtils.isEmpty(price)) {
                            HashMap<String, String> listObject = new HashMap<String, String>();
                            listObject.put(ActivityExtraKey.MERCHANT_ID.toString(), merchid);
                            listObject.put(ActivityExtraKey.STALL_ID.toString(), coment_stall);
                            listObject.put(ActivityExtraKey.MERCHANT_PRICE.toString(), price);
                            listObject.put(ActivityExtraKey.MERCHANT_NAME.toString(), merchTitile);
                            listObject.put(ActivityExtraKey.MERCHANT_IMAGE.toString(), merchImageUrl);

                            startClass(com.valnonia.R.string.ConversationDialogActivity, listObject);
                        }
                        // Setting jump_from to null makes later isNeedtoBargaining calls return
                        // false, so an automatic toBargaining does not run again after this
                        // attempt.
                        getSaveInstance().putString("jump_from", null);
                    }

                }
            }
        } else if (id == com.valnonia.R.id.collect) {
            if (checkLogin()) {
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"tool", "collection"}));
                ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                        String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_SHOU_CANG), 0,
                        String.valueOf(DataType.TRACK_PRODUCT), getMerchId());

                // The collect push event is sent only when the button is not yet selected;
                // merchCollect gets the selected state as it is before any change, and
                // updataCollect sets the new state later.
                if(!collect.isSelected()){
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("source_page", getThisHost());
                    map.put("prod_id", getMerchId());
                    ValnoNiaTracker.onClickPushEvent("prod_collect_android", map);
                    }

                presenter.merchCollect(getMerchId(), getToken(), collect.isSelected());

            }
        } else if (id == com.valnonia.R.id.receipt) {
            if (checkLogin()) {
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"tool", "cart"}));

                ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                        String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_JIN_HUO_DAN), 0);

                // Opens the bill screen by the class name stored in the BillActivity string
                // resource, with no extras.
                startClass(getString(com.valnonia.R.string.BillActivity), null);
            }

        } else if (id == com.valnonia.R.id.to_web_detail) {
            // The detail arrow on the top page moves to the second, web detail page.
            mcoySnapPageLayout.snapToNext();
            AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj(new String[]{"view", "details"}));
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                    String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_IMAGE), 0);

        } else if (id == com.valnonia.R.id.coupon_view) {
            AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj(new String[]{"coupon", "click"}));
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                    String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_COUPON), 0);

            // The dialog shows the presenter's current coupon list each time, and an already open
            // coupon dialog is refreshed rather than reopened.
            showCouponDialog(presenter.getCoupons());

        } else if (id == com.valnonia.R.id.discount_view) {

            AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"promotion", "click"}));
            showDiscountDialog(presenter.getDiscount());
        } else if (id == com.valnonia.R.id.servers_view) {
            showStallServersDialog(presenter.getStallServers());
            AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj(new String[]{"view", "service"}));
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                    String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_SERVICE), 0);

        } else if (id == com.valnonia.R.id.sku_view) {
            MerchDetail merchDetail = presenter.getMerchDetail();
            // The SKU dialog type is 1 when the loaded detail has full activities, and 0 when it
            // has none or no detail is loaded yet; the buy bar's addCart and buyNow pass 1 and 2
            // instead.
            int type = (merchDetail!=null && merchDetail.isFullActivitys() ) ? 1:0;
            showSKUDialog(presenter.getMerchDetail(), presenter.getMerchStock(), presenter.isSend(), type);
            AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"buy", "specifications"}));
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                    String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_GUI_GE), 0);

        } else if (id == com.valnonia.R.id.back_title_bar) {
            finish();
        } else if (id == com.valnonia.R.id.home_title_bar) {
            AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj(new String[]{"view", "home"}));
           goToMainActivity(0);
        } else if (id == com.valnonia.R.id.middle_ads) {
            // The middle banner opens its link through startClass only when the presenter has an
            // ad item.
            AdItem adItem = presenter.getMiddleAds();
            if (adItem != null && StringUtils2.StringNotNull()) {
                startClass(adItem.getLinkUrl(), null);
            }
        } else if (id == com.valnonia.R.id.cheap_preheating_view) {
            // Opens the promotion tips dialog with the presenter's topic and unit, then records
            // both a click and an exposure for that dialog.
            showTopicTipsDialog(presenter.getTopicInfo(), presenter.getUnit());

            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHOW_TOPIC_TIPS_DIALOG,
                    String.valueOf(ValnoNiaTrackerFiledID.SHOW_TOPIC_TIPS_DIALOG), 0);
            ValnoNiaTracker.exposure(ValnoNiaTrackerModelID.SHOW_TOPIC_TIPS_DIALOG,
                    String.valueOf(ValnoNiaTrackerFiledID.SHOW_TOPIC_TIPS_DIALOG), 1,
                    String.valueOf(DataType.TOPICTIPS), "TopicTips");
        } else if (id == com.valnonia.R.id.freight_view) {
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,
                    String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_YUN_FEI), 0);
            // The freight row opens the address dialog with the presenter's delivery addresses.
            showAddressDialog(presenter.getMyDeliveryAddress());
        }
    }

    static class TopView {
        @BindView(R.id.banner)
        ConvenientBanner banner;

        @BindView(R.id.title_view)
        TextView mercheTitle;
        @BindView(R.id.title_tag)
        TextView mercheTag;
        @BindView(R.id.title_tag_zengping)
        TextView zengpingTag;
        @BindView(R.id.title_second)
        TextView mercheSecondTitle;

        @BindView(R.id.price_view)
        MerchPriceView price;

        @BindView(R.id.mixed_batch_view)
        RelativeLayout mixedBatchView;
        @BindView(R.id.mixed_batch_lable)
        TextView mixedBatchLable;
        @BindView(R.id.mixed_batch_text)
        TextView mixedBatchText;

        @BindView(R.id.freight_view)
        RelativeLayout freightView;
        @BindView(R.id.freight_money)
        TextView freightMoney;
        @BindView(R.id.freight_address)
        TextView freightAddress;

        @BindView(R.id.middle_ads_view)
        RelativeLayout middleAdsView;
        @BindView(R.id.middle_ads)
        ImageView middleAds;

        @BindView(R.id.coupon_view)
        RelativeLayout couponView;
        @BindView(R.id.coupon_tag)
        TagShowListView couponTag;

        @BindView(R.id.discount_view)
        MerchDiscountView discountView;

        @BindView(R.id.servers_view)
        RelativeLayout serversView;
        @BindView(R.id.servers_tag)
        TagShowListView serversTag;

        @BindView(R.id.store_notice_layout)
        RelativeLayout storeNoticeLayout;
        @BindView(R.id.store_notice_title)
        TextView storeNoticeTitle;
        @BindView(R.id.store_notice_context)
        TextView storeNoticeContext;

        @BindView(R.id.sku_view)
        MerchSKUView skuView;

        @BindView(R.id.stall_view)
        RelativeLayout stallView;
        @BindView(R.id.stall_name)
        TextView stallName;
        @BindView(R.id.stall_msg)
        TextView stallMsg;
        @BindView(R.id.stall_address)
        TextView stallAddress;

        @BindView(R.id.recommend_view)
        MerchRecommendPagerView recommendView;

        @BindView(R.id.cheap_preheating_view)
        RelativeLayout cheapPreheatingView;
        @BindView(R.id.cheap_layout)
        RelativeLayout cheapLayout;
        @BindView(R.id.cheap_head)
        ImageView cheapHead;
        @BindView(R.id.cheap_tag)
        TextView cheapTag;
        @BindView(R.id.cheap_price)
        TextView cheapPrice;
        @BindView(R.id.cheap_min_buy)
        TextView cheapMinBuy;
        @BindView(R.id.cheap_count)
        TextView cheapCount;

        @BindView(R.id.cheap_market_price)
        TextView cheapMarketPrice;

        @BindView(R.id.cheap_timer_tips)
        TextView cheapTimerTips;
        @BindView(R.id.topic_time)
        MerchDiscountTimeDownView topicTime;
        @BindView(R.id.cheap_timer)
        TimeDownView cheapTimer;

        @BindView(R.id.topic_tag)
        TextView topicTag;
        @BindView(R.id.topic_tips)
        TextView topicTips;
        @BindView(R.id.topic_tips_more)
        TextView topicTipsMore;

        @BindView(R.id.cheap_start_more)
        TextView cheapStartMore;

        @BindView(R.id.mcoyScrollView)
        McoyScrollView mcoyScrollView;

        @BindView(R.id.to_web_detail)
        ImageView toWebDetail;


        /**
         * Stays null until setOnClickListener is called; clicks before that are dropped by
         * onClick.
         */
        View.OnClickListener clickListener;


        TopView(View view) {
            ButterKnife.bind(this, view);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
        }

        /**
         * Each listed top-page click is passed on unchanged, so the activity branches on the view
         * id.
         */
        @OnClick(
                {R.id.freight_view, R.id.cheap_preheating_view, R.id.middle_ads, R.id.mixed_batch_view,
                        R.id.coupon_view, R.id.discount_view, R.id.servers_view, R.id.to_web_detail})
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }

    }



    /**
     * Does nothing for a null or empty list. Each URL is requested at width 750, the old pages are
     * stopped before the new ones are set, and auto-turning every 5000 ms and manual paging are
     * both enabled only for more than one image; a single image stays still.
     */
    @Override
    public void updataBanner(ArrayList<String> adAitems) {
        if (topView != null && topView.banner != null) {
            if (adAitems != null && adAitems.size() > 0) {
                final ArrayList<AnyItem> urls = new ArrayList<>();
                for (String adItem : adAitems) {
                    urls.add(new AnyItem(ImageUrlUtils.addImageSize(adItem, 750)));
                }
                topView.banner.stopTurning();
                topView.banner
                        .setPages(urls, null, com.valnonia.R.drawable.loading_picture)
                ;
                if(adAitems.size()>1){
                    topView.banner.startTurning(5000);
                }

                topView.banner.setManualPageable(adAitems.size() > 1);
                // A new set of pages starts with no exposed positions, so each position is
                // reported again once for the new images.
                if (exposedPositions != null) {
                    exposedPositions.clear();
                }
                // On every page change the list is created if needed and the current position is
                // reported once.
                topView.banner.setOnCurrentPositionListener(new ConvenientBanner.OnCurrentPositionListener() {
                    @Override
                    public void setCurrentPositionListener(final int position) {
                        initExposedPositions();
                        exposeBanner(position,urls);
                    }
                });
            }
        }
    }

    /**
     * Creates the exposure list on first use; updataBanner only clears it when it already exists.
     */
    private void initExposedPositions() {
        if(exposedPositions==null){
            exposedPositions = new ArrayList<Integer>();
        }
    }

    /**
     * Banner positions already reported since the last updataBanner, so each position is tracked
     * at most once per image set.
     */
    ArrayList<Integer> exposedPositions;

    /**
     * Reports a position only if it is not yet in exposedPositions; for example positions 0, 1, 0,
     * 2 on a three-image banner give reports for 0, 1 and 2 only. If get(position) throws, the
     * error is printed and the position is not recorded, so it is tried again on the next visit.
     */
    private void exposeBanner(final int position, ArrayList<AnyItem> linkUrls) {
        if(StringUtils2.ListNotNull(linkUrls) ){
            if( !exposedPositions.contains(position) ){
                try {
                    String bannerUrl = linkUrls.get(position).getLinkUrl();
                    ValnoNiaTracker.exposure(ValnoNiaTrackerModelID.SHANG_XIANG,
                            String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_BANNER), position,
                            String.valueOf(DataType.TRACK_AD), bannerUrl);
                    exposedPositions.add(position);
                }catch (Exception e){
                    e.printStackTrace();

                }
            }
        }
    }


    /**
     * Tag values only make tag views visible and never hide them, so a tag shown by an earlier
     * call stays shown. Any 2 in the list shows the zengping tag, any 0 shows the title tag, and a
     * null element would fail on unboxing.
     */
    @Override
    public void updataTitle(String title, String second, ArrayList<Integer> tags) {
        if (topView != null && topView.mercheTitle != null) {
            StringBuffer sb = new StringBuffer("");
            if (StringUtils2.ListNotNull(tags)) {
                for (Integer tag : tags) {
                    if (tag == 2) {
                        topView.zengpingTag.setVisibility(View.VISIBLE);
                    }
                }
                for (Integer tag : tags) {
                    if (tag == 0) {
                        topView.mercheTag.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            // StringBuffer.append turns a null title into the text "null".
            sb.append(title);
            topView.mercheTitle.setText(sb.toString());
        }
        if (topView != null && topView.mercheSecondTitle != null) {
            // String.valueOf writes "null" for a null second title, and the visibility on the next
            // line is set from StringNotNull(second).
            topView.mercheSecondTitle.setText(String.valueOf(second));
            topView.mercheSecondTitle.setVisibility(StringUtils2.StringNotNull(second)?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Hands detail and stock to MerchPriceView, which renders the price; the CartRefreshEvent type
     * 2 path calls this again to re-render the price.
     */
    @Override
    public void updataPrice(MerchDetail detail, MerchStock stock) {
        if (topView != null && topView.price != null ) {
            topView.price.updataPrice(detail, stock);
        }
    }

    /**
     * The text is only rewritten for a positive unit count, so for zero or less the row is hidden
     * and its old text stays. For unit 3 the message reads as the prefix, 3, msg and the suffix
     * joined together.
     */
    @Override
    public void updataMixedBatch(long unit,String msg) {
        if (topView != null && topView.mixedBatchText != null) {
            if(unit>0){
                topView.mixedBatchText.setText("全店购买" + unit + msg+"商品即可混批采购");
            }
            topView.mixedBatchView.setVisibility(unit > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * isVisible decides whether the freight row shows; when it is true, setFreightAddress fills
     * the row and also sets it visible.
     */
    @Override
    public void updataFreight(String provice, String address, Spanned freight,boolean isVisible) {
        if (topView != null && topView.freightView != null) {
            topView.freightView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
       if(isVisible) {
           setFreightAddress(provice, address, freight);
       }
    }


    /**
     * Builds the address line from colored spans: the province in dark text, the separator label
     * in grey only when the province or the address is non-empty, then the address in dark text.
     * With an empty province and address "A·B" the line is the label followed by "A·B"; with both
     * empty the line is empty. A null freight keeps the previous fee text, which is what address
     * picks pass in until a new freight calculation returns.
     */
    private void setFreightAddress(String provice, String address, Spanned freight) {
        if (topView != null && topView.freightAddress != null) {
            SpannableBuilder csb =  new SpannableBuilder();
            if(!TextUtils.isEmpty(provice)) {
                csb.AddColor("#333333", provice);
            }
            if(!TextUtils.isEmpty(provice)||!TextUtils.isEmpty(address)) {
                csb.AddColor("#999999", "送至");
            }
            if(!TextUtils.isEmpty(address)) {
                csb.AddColor("#333333", address);
            }
            topView.freightAddress.setText(csb.ToSpannedText());
            if (freight != null) {
                topView.freightMoney.setText(freight);
            }
            topView.freightView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The dialog, its list and its adapter are built on the first call only; every later call just
     * shows the existing dialog.
     */
    @Override
    public void showAddressDialog(ArrayList<DeliveryAddress> address) {
        if (addressDialog == null) {
            addressDialog = new BottomDialog2(this);
            View view = addressDialog.setView(com.valnonia.R.layout.dialog_goods_address);
            addressDialog.setCanceledOnTouchOutside(true);
            ListView lvAddress = (ListView) view.findViewById(com.valnonia.R.id.lv_address);
            ImageView tvCancel = (ImageView) view.findViewById(com.valnonia.R.id.tv_cancel);
            TextView tvOtherAddress = (TextView) view.findViewById(com.valnonia.R.id.tv_other_address);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addressDialog != null) {
                        addressDialog.dismiss();
                    }
                }
            });
            tvOtherAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addressDialog!= null) {
                        addressDialog.dismiss();
                    }
                    // The dialog closes first, then the three-level picker opens for an address
                    // that is not in the list.
                    chooseAddress();
                }
            });

            addressAdapter = new AddressAdapter(this, getLocationAddress(), address);
            // No address is checked when the list first appears.
            addressAdapter.cleanAddressCheck();
            addressAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is handled as the located address and any higher position as a
                    // saved delivery address.
                    if (position > 0) {
                        DeliveryAddress delivery = addressAdapter.getItem(position);
                        setFreightAddress(presenter.getDeliveryAddrss(), delivery.getProvinceName() + "·" + delivery.getCity(), null);
                        ThreeLevelAddressInfo info = AppPreferences.getUserArea(MerchDetailActivity.this);
                        // A saved delivery address is applied only when a user area is already
                        // stored. In that case the new area is saved, AreaComparison is posted
                        // with whether the old stored province name contains the new one, freight
                        // is recalculated and the dialog closes. Otherwise the check is cleared
                        // and the dialog stays open.
                        if (info != null) {
                            String provinceId = info.getProvinceName();
                            AppPreferences.setUserArea(MerchDetailActivity.this, delivery);
                            EventBus.getDefault().post(new AreaComparison(provinceId.contains(delivery.getProvinceName())));
                            presenter.calculationFreight(getMerchId(), ThreeLevelAddressInfo.deliveryAddToThreeLevelAdd(delivery));
                            addressDialog.dismiss();
                        } else {
                            addressAdapter.cleanAddressCheck();
                            addressAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Without a located address the check is cleared and the dialog stays
                        // open; with one it is checked, saved as the user area, compared by
                        // province id with the stored one, and freight is recalculated.
                        if (getLocationAddress() != null) {
                            ThreeLevelAddressInfo info = getLocationAddress();
                            addressAdapter.setCheckPosition(0);
                            setFreightAddress(info.getProvinceName() + "·" + info.getCity(), presenter.getDeliveryAddrss(), null);
                            String addressId=AppPreferences.getProvinceId(MerchDetailActivity.this);
                            AppPreferences.setUserArea(MerchDetailActivity.this, info);
                            EventBus.getDefault().post(new AreaComparison(addressId.equals(info.getProvinceId())));
                            presenter.calculationFreight(getMerchId(), info);
                            addressDialog.dismiss();
                        }else {
                            addressAdapter.cleanAddressCheck();
                            addressAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            lvAddress.setAdapter(addressAdapter);
        }
        addressDialog.show();
    }
    /**
     * The middle ad row shows only when there is an ad with a non-empty image URL, and the image
     * is loaded only in that case.
     */
    @Override
    public void updataMiddleAds(AdItem middleAds) {
        if (topView != null && topView.middleAdsView != null) {
            if (middleAds != null && StringUtils2.StringNotNull(middleAds.getImageUrl())) {
                ImageLoader.displayImage(middleAds.getImageUrl(), topView.middleAds);
            }
            topView.middleAdsView.setVisibility(middleAds != null && StringUtils2.StringNotNull(middleAds.getImageUrl()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tags are rebuilt only for a non-empty list, and coupons with an empty description get no
     * tag. An open coupon dialog gets the same list. An empty or null list only hides the row, and
     * the old tags stay in the hidden view.
     */
    @Override
    public void updataCoupon(ArrayList<MerchCoupons> merchCoupons) {
        if (topView != null && topView.couponView != null) {
            if (topView.couponTag != null&&StringUtils2.ListNotNull(merchCoupons)) {
                topView.couponTag.removeAllViews();
                for (MerchCoupons coupons : merchCoupons) {
                    if(StringUtils2.StringNotNull(coupons.getDescription())){
                        Tag tag = new Tag();
                        tag.setTitle(coupons.getDescription());
                        tag.setShowImg(false);
                        topView.couponTag.addTag(tag);
                    }
                }
                if (couponDialog != null && couponDialog.isShowing()) {
                    couponDialog.updataList(merchCoupons);
                }
            }

            topView.couponView.setVisibility(StringUtils2.ListNotNull(merchCoupons)?View.VISIBLE:View.GONE);
        }
    }

    /**
     * The take-coupon listener is attached once, when the dialog is created, and needs a login
     * each time; the list is refreshed on every call, and show runs only if the dialog is not
     * already open.
     */
    @Override
    public void showCouponDialog(ArrayList<MerchCoupons> coupons) {
        if (couponDialog == null) {
            couponDialog = new MerchCouponsDialog(this);
            couponDialog.setCouponsListener(new MerchCouponsDialog.CouponListener() {
                @Override
                public void getCoupon(String couponId) {
                    if (checkLogin()) {
                        presenter.takeCoupon(couponId, getToken());
                        AnalyticsHelper.onEventMerchDetail(MerchDetailActivity.this, MapUtils.getHashObj(new String[]{"coupon", "receive"}));
                    }
                }
            });
        }
        couponDialog.updataList(coupons);
        if(!couponDialog.isShowing()) {
            couponDialog.show();
        }
    }

    /**
     * The discount view always receives the list, even an empty one, while its visibility comes
     * from whether the list has entries.
     */
    @Override
    public void updataDiscount(ArrayList<MerchServer> discounts) {
        if (topView != null && topView.discountView != null) {
            topView.discountView.setVisibility(StringUtils2.ListNotNull(discounts)?View.VISIBLE:View.GONE);
            topView.discountView.updataMerchDiscount(discounts);
        }
    }

    /**
     * Built once and reused; the list is refreshed on every call and show runs only when the
     * dialog is closed.
     */
    @Override
    public void showDiscountDialog(ArrayList<MerchServer> discounts) {
        if (discountDialog == null) {
            discountDialog = new MerchDiscountDialog(this);

        }
        discountDialog.updataList(discounts);
        if (!discountDialog.isShowing()) {
            discountDialog.show();
        }
    }

    /**
     * One image-showing Tag per server title. As with coupons, tags are rebuilt only for a
     * non-empty list and an empty list just hides the row.
     */
    @Override
    public void updataStallServers(ArrayList<MerchServer> servers) {
        if (topView != null && topView.serversView != null) {
            if( topView.serversTag != null && StringUtils2.ListNotNull(servers)){
                topView.serversTag.removeAllViews();
                for (MerchServer server: servers) {
                    Tag tag = new Tag();
                    tag.setTitle(server.getTitle());
                    tag.setShowImg(true);

                    topView.serversTag.addTag(tag);
                }
            }
            topView.serversView.setVisibility(StringUtils2.ListNotNull(servers)?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Built once and reused; each call refreshes the list and shows the dialog only if it is not
     * already open.
     */
    @Override
    public void showStallServersDialog(ArrayList<MerchServer> servers) {
        if (stallServersDialog == null) {
            stallServersDialog = new MerchServerDialog(this);
        }
        stallServersDialog.updataList(servers);
        if(!stallServersDialog.isShowing()) {
            stallServersDialog.show();
        }
    }

    /**
     * The SKU view always gets the list, and is hidden when the list is empty or null.
     */
    @Override
    public void updataSKU(ArrayList<MerchSerialsShow>  sku) {
        if (topView != null && topView.skuView != null) {
            topView.skuView.updataMerchSku(sku);
            topView.skuView.setVisibility(StringUtils2.ListNotNull(sku)?View.VISIBLE:View.GONE);
        }
    }

    /**
     * The listener is attached only when the dialog is created. skuChange copies the chosen
     * stock's serial display into the top page SKU view, and skuChoose does nothing. If the dialog
     * is already open the call is ignored, including its new detail, stock and type.
     */
    @Override
    public void showSKUDialog(MerchDetail merchDetail, MerchStock stock, boolean isFreeDelivery, int type) {
        if (skuDialog == null) {
            skuDialog = new MercherSkuDialog(this);
            skuDialog.setOnChangeSkuListener(new MercherSkuDialog.SkuChangeListener() {
                @Override
                public void skuChange(MerchStock stock, MerchDetail merchDetail) {
                    if (topView != null && topView.skuView != null) {
                        if (stock != null) {
                            topView.skuView.updataMerchSku(stock.getSerialShow());
                        }
                    }
                }

                @Override
                public void skuChoose(MerchStock stock, MerchDetail merchDetail) {

                }
            });
        }
        if(!skuDialog.isShowing()){
            skuDialog.show(merchDetail, stock, isFreeDelivery, type);
        }
    }

    @Override
    public void updataAppraise(MerchAppraiseInfo appraiseinfo) {

    }

    /**
     * The badge is the self-run icon when isSelf is true, the other icon when only isVip is true,
     * and 0 (no drawable) when both are false; isSelf wins when both are true. A missing address
     * shows "--", and a null stallInfo hides the stall row.
     */
    @Override
    public void updataStall(MerchDetail stallInfo) {
        if (topView != null && topView.stallView != null) {
            if (stallInfo != null) {
                int authIcon = (stallInfo.isVip() || stallInfo.isSelf()) ?
                        (stallInfo.isSelf() ? com.valnonia.R.drawable.icon_ziying : com.valnonia.R.drawable.ic_cheng) : 0;

                topView.stallName.setText(String.valueOf(stallInfo.getStallsName()));
                topView.stallName.setCompoundDrawablesWithIntrinsicBounds(authIcon, 0, 0, 0);
                topView.stallMsg.setText("经营范围：" + stallInfo.getMainBusiness());
                topView.stallAddress.setText("档口地址：" + (StringUtils2.StringNotNull(stallInfo.getAddress()) ? stallInfo.getAddress() : "--"));
            }
            topView.stallView.setVisibility(stallInfo != null?View.VISIBLE:View.GONE);
        }
    }

    /**
     * The recommend view always gets the list and is hidden when the list is empty or null; the
     * guard checks the stall view field.
     */
    @Override
    public void updataRecommend(ArrayList<Merchandises> merchandises) {
        if (topView != null && topView.stallView != null) {
                topView.recommendView.updataRecommend(merchandises);
            topView.recommendView.setVisibility(StringUtils2.ListNotNull(merchandises)?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Sets up the promotion row by topic type. Type 1 shows a start notice only before start and
     * hides the row once started. Type 2 shows the keywords and then a countdown, a sold-out state
     * or a not-started state. Type 3 shows the description only while stock remains. Other types
     * change only the background. The row is enabled exactly in the states where tapping it should
     * open the tips dialog, since a disabled view gets no clicks.
     */
    @Override
    public void updataWarmUpTopicView(MerchTopicInfo warm) {
        if (topView != null && topView.cheapPreheatingView != null) {
            if (warm != null) {
                if(warm.getTopicType()==1){
                    if(!warm.isStart()) {
                        topView.topicTag.setBackgroundResource(com.valnonia.R.drawable.merch_cheap_tag);
                        topView.topicTag.setText("");
                        topView.topicTips.setText(String.valueOf(warm.getTopicStartDesc()));
                        topView.topicTipsMore.setVisibility(View.GONE);
                        topView.topicTime.setVisibility(View.GONE);
                        topView.topicTime.stop();
                        topView.cheapStartMore.setVisibility(View.VISIBLE);
                        topView.cheapPreheatingView.setVisibility(View.VISIBLE);
                        topView.cheapPreheatingView.setEnabled(true);
                    }else{
                        topView.cheapPreheatingView.setVisibility(View.GONE);
                        topView.cheapPreheatingView.setEnabled(false);
                    }
                }else
                    if(warm.getTopicType()==2){//促销中
                        topView.topicTag.setBackgroundResource(com.valnonia.R.drawable.merch_discount_bg);
                        topView.topicTag.setText(String.valueOf(warm.getKeyWords()));
                        topView.topicTips.setText(warm.isStart()?String.valueOf(warm.getDescription()):String.valueOf(warm.getTopicStartDesc()));
                        topView.topicTipsMore.setVisibility(warm.isStart()&&warm.getStock()>0?View.GONE:View.VISIBLE);
                        topView.cheapStartMore.setVisibility(View.GONE);
                        if(warm.isStart()){
                            if(warm.getStock()>0){
                                // The countdown runs from current time to end time; for example
                                // end 1,000,000 and current 940,000 give 60,000, in whatever unit
                                // the topic supplies.
                                topView.topicTime.start(warm.getEndTime() - warm.getCurrentTime());
                                topView.topicTime.setVisibility(View.VISIBLE);
                                // When the countdown ends, the screen waits 2000 ms and then
                                // resets the presenter and reloads all data, so the ended
                                // promotion is replaced by fresh server state; the check inside
                                // the delayed run guards the timer field.
                                topView.topicTime.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
                                    @Override
                                    public void onEnd() {
                                        if (topView.topicTime != null) {
                                            topView.topicTime.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (topView.topicTime != null) {
                                                        presenter.restart();
                                                        doHttpNet();
                                                    }
                                                }
                                            }, 2000);
                                        }
                                    }
                                });
                                topView.cheapPreheatingView.setEnabled(false);
                            }else{
                                topView.topicTips.setText("促销商品已售完");
                                topView.topicTime.stop();
                                topView.topicTime.setVisibility(View.GONE);
                                topView.cheapPreheatingView.setEnabled(true);
                                topView.topicTipsMore.setText("查看详情");
                            }
                        }else{
                            // Not yet started: no countdown is shown, and the row becomes a
                            // tappable reminder that opens the tips dialog.
                            topView.topicTime.stop();
                            topView.topicTime.setVisibility(View.GONE);
                            topView.topicTipsMore.setText("提醒我");
                            topView.cheapPreheatingView.setEnabled(true);
                        }
                        topView.cheapPreheatingView.setVisibility(View.VISIBLE);
                    }else
                        if(warm.getTopicType()==3){
                            topView.topicTag.setBackgroundResource(com.valnonia.R.drawable.merch_discount_bg);
                            topView.topicTag.setText(String.valueOf(warm.getKeyWords()));
                            topView.topicTips.setText(warm.isStart()?String.valueOf(warm.getDescription()):String.valueOf(warm.getTopicStartDesc()));
                            topView.topicTipsMore.setVisibility(View.GONE);
                            topView.cheapStartMore.setVisibility(View.GONE);
                            topView.topicTime.setVisibility(View.GONE);
                            topView.topicTime.stop();
                            topView.cheapPreheatingView.setVisibility(warm.getStock() > 0 ? View.VISIBLE : View.GONE);
                                topView.cheapPreheatingView.setEnabled(false);
                        }
                // Only a type 1 topic that has not started gets the white resource color; every
                // other topic gets the fixed grey-blue background.
                topView.cheapPreheatingView.setBackgroundColor(warm.getTopicType()==1&&!warm.isStart()?getResources().getColor(com.valnonia.R.color.white):0xFFf0f2f5);
            } else {
                topView.cheapPreheatingView.setVisibility(View.GONE);
                topView.cheapPreheatingView.setEnabled(false);
            }
        }
    }

    /**
     * Fills the promotion price block from the topic. The market price carries the currency
     * symbol, and the minimum-buy and stock texts use the unit. Stock above zero shows the
     * remaining count; zero or less hides it and puts the no-stock icon at the right of the market
     * price. A null topic only stops the timer.
     */
    @Override
    public void updataTopicInfo(MerchTopicInfo topic,String unit) {
        if (topView != null && topView.cheapPreheatingView != null) {
            if (topic != null) {
                topView.cheapPrice.setText(MoneyUtils.rahToStr(topic.getPrice()));
                topView.cheapMarketPrice.setText(getString(com.valnonia.R.string.rmb) + MoneyUtils.rahToStr(topic.getMarketPrice()));
                topView.cheapMinBuy.setText(topic.getMinBuy()+unit+"起批");
                if(topic.getStock()>0){
                    topView.cheapCount.setText("仅剩"+String.valueOf(topic.getStock())+unit);
                    topView.cheapCount.setVisibility(View.VISIBLE);
                    topView.cheapMarketPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }else{
                    topView.cheapCount.setText("");
                    topView.cheapCount.setVisibility(View.GONE);
                    topView.cheapMarketPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.valnonia.R.drawable.merch_cheap_no_stock, 0);
                }

                // A topic that has not started counts down to its start, a started one to its end.
                long remind = topic.isStart() ? topic.getEndTime() - topic.getCurrentTime() : topic.getStartTime() - topic.getCurrentTime();
                // For example start 5,000 and current 2,000 on a topic not started give a
                // countdown of 3,000 under the "until start" label.
                topView.cheapTimerTips.setText(topic.isStart() ? "距离结束仅剩" : "距离开始仅剩");
                // Stopping first replaces any countdown still running from an earlier call before
                // the new time starts.
                topView.cheapTimer.stop();
                topView.cheapTimer.start(remind);
                // Same end handling as the warm-up countdown: after 2000 ms the presenter restarts
                // and all data reloads.
                topView.cheapTimer.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
                    @Override
                    public void onEnd() {
                        if (topView.cheapTimer != null) {
                            topView.cheapTimer.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (topView.cheapTimer != null) {
                                        presenter.restart();
                                        doHttpNet();
                                    }
                                }
                            }, 2000);
                        }
                    }
                });

            } else {
                topView.cheapTimer.stop();
            }
            // The promotion block and the regular price view replace each other: a topic shows the
            // block and hides MerchPriceView, and a null topic does the reverse.
            topView.cheapLayout.setVisibility(topic != null ? View.VISIBLE : View.GONE);
            topView.cheapHead.setVisibility(topic != null ? View.VISIBLE : View.GONE);
            topView.price.setVisibility(topic == null ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Does nothing for a null topic. The dialog and its login-gated reminder listener are created
     * on the first call; an open dialog is dismissed and shown again so it redraws with the given
     * topic and unit.
     */
    @Override
    public void showTopicTipsDialog(final MerchTopicInfo topic,String unit) {
        if(topic!=null){
            if(discountTipsDialog==null){
                discountTipsDialog = new MerchDiscountTipsDialog(this);
                discountTipsDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if( checkLogin()) {
                            presenter.postActivityTips(getMerchId(), getToken(), String.valueOf(topic.getStartTime()));
                        }
                    }
                });
            }
            if(discountTipsDialog.isShowing()){
                discountTipsDialog.dismiss();
            }
            discountTipsDialog.show(topic, unit);
        }
    }
    /**
     * The buy bar always gets the new detail, stock and free-delivery flag. The bargaining button
     * becomes INVISIBLE, keeping its space, for gift cards.
     */
    @Override
    public void updataBottom(MerchDetail detail, MerchStock stock, boolean isFreeDelivery) {
        if (merchBuyView != null ) {
            merchBuyView.updataButtons(detail, stock, isFreeDelivery);
        }
        if (bottomNomal != null ) {
            bargaining.setVisibility(detail.isGiftCard() ?View.INVISIBLE:View.VISIBLE);
        }
    }

    /**
     * Zero or less hides the dot, and counts of 100 or more show "99+"; for example 120 shows
     * "99+" and 7 shows "7".
     */
    @Override
    public void updataCartNum(int num) {
        if (dot != null) {
            dot.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            dot.setText(num < 100 ? String.valueOf(num) : "99+");
        }
    }

    /**
     * Visibility and selected state are set separately, so a hidden button still keeps its
     * selected state for the next collect click.
     */
    @Override
    public void updataCollect(boolean isCollected, boolean visibility) {
        if (collect != null) {
            collect.setVisibility(visibility ? View.VISIBLE : View.GONE);
            collect.setSelected(isCollected);
        }
    }

    /**
     * Turns page snapping on or off and shows the arrow to the web detail page only while snapping
     * is enabled; INVISIBLE keeps its place in the layout.
     */
    @Override
    public void updataScoll(boolean enable) {
        if (mcoySnapPageLayout != null) {
            mcoySnapPageLayout.setEnabled(enable);
            topView.toWebDetail.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The stored user area is used only when it has a non-empty province id; otherwise the default
     * address from ThreeLevelAddressInfo is returned, so callers always get an address object.
     */
    @Override
    public ThreeLevelAddressInfo getLastAddress() {
        ThreeLevelAddressInfo address = AppPreferences.getUserArea(this);
        if (address == null || !StringUtils2.StringNotNull(address.getProvinceId())) {
            address = ThreeLevelAddressInfo.getDefalutAdd();
        }
        return address;
    }

    @Override
    public ThreeLevelAddressInfo getLocationAddress() {
        return AppPreferences.getUserLocation(this);
    }

    /**
     * Reads the value that afterViews copied from the merchId URL parameter.
     */
    @Override
    public String getMerchId() {
        return getSaveString("merchId");
    }

    /**
     * Sharing starts only when the presenter has share parameters. The poster option opens the
     * poster screen with a PosterShare built from the current detail. The share analytics event is
     * recorded in every case.
     */
    @Override
    public void toShare() {
        ShareParams shareParams = presenter.getShareParams();
        if(shareParams!=null){
            ShareHelper.getInstance().doCustomShare(this,shareParams.getUrl(),shareParams.getTitle(),
                    shareParams.getContent(),shareParams.getUmImage(),getMerchId(), new
                            PosterShareView() {
                                @Override
                                public void posterShare() {
                                    Bundle b = new Bundle();
                                    b.putSerializable("merch_detail_bean",getPosterShare());
                                    startClass(com.valnonia.R.string.PosterShareActivity,null,b);

                                }
                            });
        }

        AnalyticsHelper.onEventMerchDetail(this,MapUtils.getHashObj(new String[]{"share", "ordinary"}));
    }

    /**
     * With no loaded detail, an empty PosterShare is returned. Otherwise missing title, second
     * title and stall image become empty strings, the image is the first product image at width
     * 750, or an empty URL when there are none, and a missing unit falls back to a default unit
     * string.
     */
    private PosterShare getPosterShare() {
        PosterShare  ps = new PosterShare();
        MerchDetail md = presenter.getMerchDetail();
        if(md!=null){
            ArrayList<String> imgurls = md.getImgURLs();
            String imgurl = "";
            if(StringUtils2.ListNotNull(imgurls)){
                try {
                    imgurl = imgurls.get(0);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            ps.setImageUrl(ImageUrlUtils.addImageSize(imgurl,750));

            ps.setPrice(presenter.getPosterPrice());
            ps.setMarketPrice(presenter.getMarketPrice());

            ps.setSegmentsesNumber(md.getMinBuy());

            ps.setStock(presenter.getStock());

            String title = md.getMerchName();
            if(!StringUtils2.StringNotNull(title)){
                title = "";
            }
            ps.setMainTitle(title);
            String secondTitle = md.getMerchDescription();
            if(!StringUtils2.StringNotNull(secondTitle)){
                secondTitle = "";
            }
            ps.setSecondTitle(secondTitle);
            String stallImgUrl = md.getStallsImgUrl();
            if(!StringUtils2.StringNotNull(stallImgUrl)){
                stallImgUrl = "";
            }
            ps.setStallsImgUrl(stallImgUrl);
            ps.setProductId(md.getProductId());
            MerchTopicInfo t = md.getTopicInfo();
            if(t!=null){
                ps.setTopicType(t.getTopicType());
            }
            String unit = md.getUnit();
            if(!StringUtils2.StringNotNull(unit)){
                unit = "件";
            }
            ps.setUnit(unit);
        }
        return ps;
    }

    /**
     * Acts only when the bargaining button is visible; performClick goes through onClick, so the
     * login, stall id and own-stall checks still apply.
     */
    @Override
    public void toBargaining() {
        if (bargaining != null && bargaining.getVisibility() == View.VISIBLE) {
            bargaining.performClick();
        }
    }

    /**
     * True only when jump_from equals the conversation list activity name, ignoring case; a
     * missing or cleared jump_from gives false.
     */
    @Override
    public boolean isNeedtoBargaining() {
       return getString(com.valnonia.R.string.BargainingConversationListActivity).equalsIgnoreCase(getSaveString("jump_from"));
    }

    @Override
    public void updataShare(boolean visible) {

    }

    /**
     * The picker is created once. Its callback ignores a null address; otherwise it clears the
     * list check, because the picked address is not one of the list's rows, saves the area, posts
     * AreaComparison by province id, shows the new address and recalculates freight.
     */
    private void chooseAddress() {
        if (addressChooser == null) {
            addressChooser = new ThreeLevelAddressPicker(this, new ThreeLevelAddressPicker.OnAddressSelectedListener() {
                @Override
                public void callback(ThreeLevelAddressInfo address) {
                    if (address != null) {
                        if (addressAdapter != null) {
                            addressAdapter.cleanAddressCheck();
                        }
                        String addressId = AppPreferences.getProvinceId(MerchDetailActivity.this);
                        AppPreferences.setUserArea(MerchDetailActivity.this, address);
                        EventBus.getDefault().post(new AreaComparison(addressId.equals(address.getProvinceId())));
                        setFreightAddress(presenter.getDeliveryAddrss(), address.getProvinceName() + "·" + address.getCity(), null);
                        presenter.calculationFreight(getMerchId(), address);
                    }
                }
            });
        }
        addressChooser.chooseAddress();
    }

    /**
     * EventBus delivers this on the main thread. On success with a token, cart size, coupons,
     * detail and address list are loaded again, but not the full-minus info or the advertisement
     * group that doHttpNet also loads.
     */
    public void onEventMainThread(SuccessFlagHolder holder) {
        String token = getToken();
        if (holder.isSuccess() && StringUtils2.StringNotNull(token)) {
            presenter.getMyCartTotalSize(token);
            presenter.getCouponInfoInfo(getMerchId(), getToken());
            presenter.getMerdetail(token, getMerchId(), getLastAddress());

            presenter.getAddressList(token);
        }
    }

    /**
     * Type 1 refreshes the cart count and resets stock and the SKU view to the presenter's stock.
     * Type 2 redraws the promotion, price and buy bar from data already loaded and resets an open
     * SKU dialog. Type 3 resets the presenter and reloads everything. Other types are ignored.
     */
    public void onEventMainThread(CartRefreshEvent event) {
        if (event.getType() == 1) {
            presenter.getMyCartTotalSize(getToken());
            if (topView != null && topView.skuView != null){
                presenter.resetStockInfo();
                topView.skuView.reset();
                if (presenter.getMerchStock() != null) {
                    updataSKU(presenter.getMerchStock().getSerialShowList());
                }
            }

        } else if (event.getType() ==2) {
            AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"buy", "changeNormal"}));
            updataTopicInfo(presenter.getTopicInfo(),presenter.getUnit());
            updataPrice(presenter.getMerchDetail(), presenter.getMerchStock());
            if (merchBuyView != null ) {
                merchBuyView.updataButtons(presenter.getMerchDetail(), presenter.getMerchStock(), presenter.isSend());
            }
            if (skuDialog != null) {
                skuDialog.reset();
            }
        }else if (event.getType() ==3) {

            presenter.restart();
            doHttpNet();
        }

    }
    /**
     * Results are passed on to the buy bar, which may have started the activity being returned
     * from.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(merchBuyView!=null){
            merchBuyView.onActivityResult(requestCode,resultCode,data);
        }
    }


    /**
     * Only the first notice in the list is used, and only when its status is 1; missing title or
     * content show "--". Any other status, a null result or an empty list hides the notice row.
     */
    @Override
    public void updateStoreNotice(StoreNoticeListResult noticelist) {
        if (noticelist != null && StringUtils2.ListNotNull(noticelist.getLivelist())) {

            StoreNoticeInfo notice = noticelist.getLivelist().get(0);
            if(notice.getStatus() ==1){
                topView.storeNoticeTitle.setText(StringUtils2.StringNotNull(notice.getNoticeTitle())?notice.getNoticeTitle():"--");
                topView.storeNoticeContext.setText(StringUtils2.StringNotNull(notice.getNoticeContent())?notice.getNoticeContent():"--");
                topView.storeNoticeLayout.setVisibility(View.VISIBLE);
            }else{
                topView.storeNoticeLayout.setVisibility(View.GONE);
            }
        }else{
            topView.storeNoticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The HTML and the interval go to the bottom page's web detail loader; before afterViews the
     * call does nothing.
     */
    @Override
    public void setWebDetailPageDatas(String html,int interval) {
        if(merchBottomLayout!=null){
            merchBottomLayout.loaderWebDetail(html,interval);
        }
    }

    /**
     * Integer.valueOf(1).equals handles a null argument, so only a value of 1 shows the buy bar,
     * and null or any other value hides it.
     */
    @Override
    public void hideBuybutton(Integer isDisplay) {
        if(Integer.valueOf(1).equals(isDisplay)){
            bottomLayout.setVisibility(View.VISIBLE);
        }else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

}
