/*
 * Drives a product detail screen made of two snap pages: a separately inflated top page whose
 * views the TopView holder binds, and a bottom layout. afterViews wires the pages, copies the
 * launch parameters into the saved-instance bundle and then calls doHttpNet, which asks the
 * presenter for data. The presenter answers through the IMerchDetailView updata* callbacks; each
 * fills one section of the top page and shows or hides it. Clicks from the activity and from
 * TopView meet in one onClick dispatcher that opens dialogs, starts screens or calls the
 * presenter. Login and bill-refresh events, and expiring topic countdowns, re-request data.
 */
package com.valnonia.merchdetail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnonia.component.address.AddressPicker;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.flowlayoutTag.widget.Tag;
import com.valnonia.component.widgets.BottomDialog2;
import com.valnonia.component.widgets.McoyScrollView.McoyScrollView;
import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.newv.merchDetail.widget.TagShowListView;
import com.valnonia.component.widgets.TextViewWithImages;
import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.core.bean.AdItem;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.merchDetail.DeliveryAddress;
import com.valnonia.core.event.BillRefreshEvent;
import com.valnonia.core.event.LoginEvent;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ShareUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.merchdetail.merchdetail.adapter.AddressAdapter;
import com.valnonia.merchdetail.bean.MerchAppraiseInfo;
import com.valnonia.merchdetail.bean.MerchCommissionInfo;
import com.valnonia.merchdetail.bean.MerchCoupons;
import com.valnonia.merchdetail.bean.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchSerialsShow;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.merchdetail.bean.MerchStock;
import com.valnonia.merchdetail.bean.MerchTopicInfo;
import com.valnonia.merchdetail.presenter.MerchDetailPresenter;
import com.valnonia.merchdetail.dialog.CommissionDialog;
import com.valnonia.merchdetail.dialog.CouponDialog;
import com.valnonia.merchdetail.dialog.DiscountDialog;
import com.valnonia.merchdetail.dialog.MerchDiscountTipsDialog;
import com.valnonia.merchdetail.dialog.MercherSkuDialog;
import com.valnonia.merchdetail.dialog.StallServersDialog;
import com.valnonia.merchdetail.view.IMerchBuy;
import com.valnonia.merchdetail.view.IMerchDetailView;
import com.valnonia.merchdetail.view.MerchAppraiseView;
import com.valnonia.merchdetail.view.MerchBottomLayout;
import com.valnonia.merchdetail.view.MerchBuyView;
import com.valnonia.merchdetail.view.MerchDiscountTimeDownView;
import com.valnonia.merchdetail.view.MerchDiscountView;
import com.valnonia.merchdetail.view.MerchPriceView;
import com.valnonia.merchdetail.view.MerchRecommendPagerView;
import com.valnonia.merchdetail.view.MerchSKUView;
import com.valnonia.merchdetail.merchdetail.view.MerchTopLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the view side of the presenter contract; most updata* methods null-check topView
 * because presenter callbacks can only draw once afterViews has built it.
 */
public class MerchDetailActivity extends ValnoNiaActivity implements IMerchDetailView {

    private static final String TAG = MerchDetailActivity.class.getSimpleName();
    /**
     * Created with the activity itself as its view. Click handlers and dialogs read the loaded
     * data back through its getters, such as getMerchDetail, getMerchStock, getStallId and
     * getCoupons, instead of keeping copies in this class.
     */
    MerchDetailPresenter 	      presenter = new MerchDetailPresenter(this);
    /**
     * This dialog field and the ones below start null; each is built on the first call of its show
     * method and then reused. That means listeners attached at creation stay the same for the life
     * of the activity.
     */
    MercherSkuDialog                  skuDialog;
    DiscountDialog 		          discountDialog;
    CouponDialog		              couponDialog;
    StallServersDialog                stallServersDialog;
    AddressPicker                     addressChooser;
    CommissionDialog                  commissionDialog;
    /**
     * Set by updataCommissionInfo. The share-button wobble loop in startImageAnimator checks it on
     * every round and stops rescheduling once it is false.
     */
    boolean                           isCommission;

    MerchDiscountTipsDialog           topicTipsDialog;
    @BindView(R.id.back_title_bar)
    ImageView                         backTitleBar;
    @BindView(R.id.home_title_bar)
    ImageView                         homeTitleBar;
    @BindView(R.id.bargaining)
    TextView                          bargaining;
    @BindView(R.id.collect)
    TextView                          collect;
    /**
     * Cart count badge. updataCartNum hides it at zero and caps its text at "99+".
     */
    @BindView(R.id.dot)
    TextView                          dot;
    @BindView(R.id.receipt)
    TextView                          receipt;
    @BindView(R.id.receipt_view)
    View                              receiptView;
    @BindView(R.id.nomal_layout)
    LinearLayout bottomNomal;

    /**
     * Shown only after the snap listener reports page 1; it takes the user back to the first page.
     */
    @BindView(R.id.to_top)
    ImageView                         toTop;

    /**
     * Two-page container holding topLayout and bottomLayout. It is disabled in afterViews, so the
     * user cannot move to the second page until updataScoll(true) enables it.
     */
    @BindView(R.id.snap_page)
    McoySnapPageLayout                mcoySnapPageLayout;
    /**
     * Buy buttons. Its IMerchBuy callbacks, set in afterViews, open the SKU dialog; updataBottom
     * and the type 2 bill event redraw its buttons.
     */
    @BindView(R.id.merch_buy)
    MerchBuyView                      merchBuyView;

    /**
     * Taken from bottomLayout in afterViews. The snap listener swaps which of its two scroll tips
     * is visible.
     */
    MerchBottomLayout.BottomView                 bottomView;

    MerchBottomLayout                 bottomLayout = null;
    MerchTopLayout                    topLayout = null;

    /**
     * One AnimatorSet reused for every wobble round of the share button.
     */
    private AnimatorSet imageAnimator;
    private BottomDialog2 addressDialog;
    /**
     * Created together with the address dialog. The address-picker callback null-checks it because
     * the picker can be used before the dialog builds it.
     */
    AddressAdapter addressAdapter;
    TopView topView;

    /**
     * Binds the views of the top snap page, which lives in its own inflated layout rather than the
     * activity layout, and funnels a fixed set of its clicks into a single listener.
     */
    static class TopView {
        /**
         * Null until setOnClickListener runs; clicks arriving before then are dropped.
         */
        OnClickListener clickListener;

        @BindView(R.id.sv_scrollview)
        McoyScrollView mcoyScrollView;
        @BindView(R.id.ll_main_banner)
        ConvenientBanner<AnyItem> banner;
        @BindView(R.id.to_share)
        ImageView toShare;
        @BindView(R.id.to_web_detail)
        ImageView toWebDetail;
        @BindView(R.id.cheap_layout)
		RelativeLayout cheapLayout;
        @BindView(R.id.cheap_head)
		ImageView cheapHead;
        @BindView(R.id.merch_cheap_tag)
		TextView cheapTag;
        @BindView(R.id.cheap_price)
		TextView cheapPrice;
        @BindView(R.id.cheap_market_price)
		TextView cheapMarketPrice;
        @BindView(R.id.cheap_min_buy)
		TextView cheapMinBuy;
        @BindView(R.id.cheap_count)
		TextView cheapCount;
        @BindView(R.id.cheap_timer_tips)
		TextView cheapTimerTips;
        @BindView(R.id.cheap_timer)
		TimeDownView cheapTimer;
        @BindView(R.id.cheap_preheating_layout)
		RelativeLayout cheapPreheatingView;
        @BindView(R.id.start_more)
        TextView cheapStartMore;

        @BindView(R.id.merch_title)
        TextViewWithImages mercheTitle;
        @BindView(R.id.merch_second_title)
        TextView mercheSecondTitle;
        @BindView(R.id.top_topic_tag)
        TextView topicTag;
        @BindView(R.id.top_topic_tips)
        TextView topicTips;
        @BindView(R.id.top_topic_tips_more)
        TextView topicTipsMore;

        @BindView(R.id.coupon_tag_list)
        TagShowListView couponTag;
        @BindView(R.id.coupon_tag_data)
        TagShowListView serversTag;

        @BindView(R.id.price_view)
        MerchPriceView price;

        @BindView(R.id.merch_discount_time)
        MerchDiscountTimeDownView topicTime;

        @BindView(R.id.mixed_batch_view)
        RelativeLayout mixedBatchView;
        @BindView(R.id.mixed_batch_lable)
        TextView mixedBatchLable;

        @BindView(R.id.mixed_batch_text)
        TextView mixedBatchText;

        @BindView(R.id.middle_ads_view)
        RelativeLayout middleAdsView;
        @BindView(R.id.middle_ads)
        ImageView middleAds;

        @BindView(R.id.coupon_view)
        RelativeLayout couponView;

        @BindView(R.id.discount_view)
        MerchDiscountView discountView;
        @BindView(R.id.servers_view)
        RelativeLayout serversView;
		@BindView(R.id.sku_view)
		MerchSKUView skuView;

        @BindView(R.id.freight_view)
        RelativeLayout freightView;
        @BindView(R.id.freight_address)
        TextView freightAddress;
        @BindView(R.id.freight_money)
        TextView freightMoney;

        @BindView(R.id.merch_evaluation_view)
        MerchAppraiseView appraiseView;

		@BindView(R.id.other_buys)
		MerchRecommendPagerView recommendView;

		@BindView(R.id.stall_view)
		RelativeLayout stallView;
		@BindView(R.id.stall_name)
		TextView stallName;
		@BindView(R.id.stall_msg)
		TextView stallMsg;
		@BindView(R.id.stall_address)
		TextView stallAddress;


		/**
		 * Binding in the constructor makes every field below usable as soon as the holder exists.
		 */
		TopView(View view) {
            ButterKnife.bind(this, view);
        }

        public void setOnClickListener(OnClickListener onClickListener){
            this.clickListener = onClickListener;
        }

        @OnClick({R.id.freight_view, R.id.cheap_preheating_layout, R.id.middle_ads, R.id.mixed_batch_view,
                R.id.coupon_view, R.id.discount_view, R.id.servers_view, R.id.sku_view,
                R.id.stall_view, R.id.to_share, R.id.to_web_detail})
        public void onClick(View view) {
            if(clickListener != null){
                clickListener.onClick(view);
            }
        }
    }


    @Override
    public int getViewId() {
        return R.layout.activity_merch_detail;
    }

    @Override
    public void afterViews() {
		DensityUtils.dip2px(this, 0.0F);

        // Inflated with a null parent and handed to MerchTopLayout as its root; TopView then binds
        // against that root, not against the activity.
        topLayout = new MerchTopLayout(this, getLayoutInflater().inflate(R.layout.layout_merch_detail_top, null));
        topView = new TopView(topLayout.getRootView());

        bottomLayout = new MerchBottomLayout(this);
        bottomView = bottomLayout.getBottomView();

        mcoySnapPageLayout.setSnapPages(topLayout, bottomLayout);
        // Locks the user on the top page until the presenter reports, through updataScoll, that
        // the second page may be used.
        mcoySnapPageLayout.setEnabled(false);

        // Sends top-page clicks through the activity's dispatcher, so both sets of ids are handled
        // in one place.
        topView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchDetailActivity.this.onClick(v);
            }
        });

        // Without launch params nothing is stored, and the view-product analytics event fires only
        // when a merchId was passed. jump_from is kept for isNeedtoBargaining, which compares it
        // later.
        HashMap params = getParams();
        if(params != null){
            if(params.containsKey("merchId")){
                getSaveInstance().putString("merchId", (String)params.get("merchId"));
                AnalyticsHelper.onEvent(this, "viewProductDetails", MapUtils.getHashObj("viewProductID", getMerchId()));
            }
            if(params.containsKey("jump_from")){
                getSaveInstance().putString("jump_from",(String)params.get("jump_from"));
            }
        }

        // The tag layouts must be set before updataCoupon and updataStallServers add tags to these
        // lists.
        topView.couponTag.setTagResourceId(R.layout.coupon_tag);
        topView.serversTag.setTagResourceId(R.layout.server_tag);
        // Paint.setFlags replaces the whole flag set rather than adding to it, so after this the
        // market price paint carries only strike-through, and below the tips-more paint carries
        // only underline.
        topView.cheapMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        topView.topicTipsMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );

        // changeNormal is not handled here and returns false. addCart and buyNow open the SKU
        // dialog with action 1 and action 2; the SKU row click in onClick uses action 0.
        merchBuyView.setiMerchBuy(new IMerchBuy() {
            @Override
            public boolean changeNormal(MerchDetail merchDetail, MerchStock merchStock) {
               return false;
            }

            @Override
            public boolean addCart(MerchDetail merchDetail, MerchStock merchStock) {
                showSKUDialog(merchDetail, merchStock, presenter.isSend(), 1);
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj("buy","cart"));
                return true;
            }

            @Override
            public boolean buyNow(MerchDetail merchDetail, MerchStock merchStock) {
                showSKUDialog(merchDetail, merchStock, presenter.isSend(), 2);
                AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj("buy","buynow"));
                return true;
            }
        });

        // The title bar's home icon returns to the main activity at index 0.
        titleBar.init("商品详情", true, R.drawable.icon_home, new OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity(0);
            }
        });

        // Page -1 hides the title bar and the to-top button and shows the bottom page's top scroll
        // tip. Page 1 does the reverse. Any other value leaves the views unchanged.
        mcoySnapPageLayout.setPageSnapListener(new McoySnapPageLayout.PageSnapedListener() {
            @Override
            public void onSnapedCompleted(int page) {
                switch (page) {
                    case -1:
                        titleBar.setVisibility(View.GONE);
                        toTop.setVisibility(View.GONE);
                        if(bottomView != null){
                            bottomView.bottomScollTips.setVisibility(View.GONE);
                            bottomView.topScollTips.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        titleBar.setVisibility(View.VISIBLE);
                        toTop.setVisibility(View.VISIBLE);
                        if(bottomView != null){
                            bottomView.bottomScollTips.setVisibility(View.VISIBLE);
                            bottomView.topScollTips.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });

        // Runs last, once the views, listeners and merchId are all in place for the presenter's
        // callbacks.
        doHttpNet();
    }

    /**
     * Every finish path, including the back button in onClick, logs the "esc" view event first.
     */
    @Override
    public void finish() {
        AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj("view", "esc"));
        super.finish();
    }

    /**
     * Stops the banner auto-turning and both countdown timers before the base teardown. The
     * countdowns' end listeners would otherwise be able to post delayed reloads.
     */
    @Override
    protected void onDestroy() {
        if(topView != null && topView.banner != null){
            topView.banner.stopTurning();
        }
        if(topView != null && topView.topicTime != null){
            topView.topicTime.stop();
        }
		if(topView != null && topView.cheapTimer != null){
			topView.cheapTimer.stop();
		}

        super.onDestroy();
    }

    /**
     * The cart size and address list are requested only when a token exists. The other requests
     * always go out and receive userToken as it is, even if it is empty. This method is also the
     * reload path after presenter.restart, from timer ends and bill event type 3.
     */
    public void doHttpNet(){
        String userToken = getToken();
        if(StringUtils2.StringNotNull(userToken)) {
            presenter.getMyCartTotalSize(userToken);
            presenter.getAddressList(userToken);
        }
        presenter.getFullMinuInfo(getMerchId());
        presenter.getMerdetail(userToken, getMerchId(), getLastAddress());
        presenter.getCouponInfoInfo(getMerchId(), getToken());
        presenter.getAdvertiseListByGroupCode("merch_detail_bottom_ad");
    }

    /**
     * One dispatcher for activity ids and forwarded TopView ids. to_top is tested in its own if
     * ahead of the else-if chain; because the ids differ, a click runs at most one branch.
     */
    @OnClick({R.id.back_title_bar, R.id.home_title_bar,
            R.id.to_top, R.id.bargaining, R.id.collect,
            R.id.receipt})
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.to_top) {
            // Moves back to the first page and also scrolls its content to the top, so the user
            // lands at the head of the product.
            mcoySnapPageLayout.snapToPrev();
            topView.mcoyScrollView.fullScroll(McoyScrollView.FOCUS_UP);
            AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj("view", "back"));
        }
        
		if (id == R.id.bargaining) {
			// checkLogin runs first; merchId and stallId are checked only when it returns true.
			// Clearing jump_from after opening the conversation makes isNeedtoBargaining return
			// false from then on.
			if (checkLogin() && StringUtils2.StringNotNull(getMerchId(), presenter.getStallId())) {
				AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj("tool", "message"));
                startClass(getString(R.string.ConversationDialogActivity), MapUtils.getHashObj("merchId", getMerchId(), "stallsId", presenter.getStallId()));
                getSaveInstance().putString("jump_from", null);
            }
        } else if (id == R.id.collect) {
            if (checkLogin()) {
				AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj("tool", "collection"));
				// Sends the current selected state. The star's displayed state changes only when
				// the presenter calls updataCollect.
				presenter.merchCollect(getMerchId(), getToken(), collect.isSelected());
            }
        } else if (id == R.id.receipt) {
            if (checkLogin()) {
				AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj("tool", "cart"));
				startClass(getString(R.string.BillActivity), null);
            }
        } else if (id == R.id.to_share) {
            presenter.toShare();
        } else if(id == R.id.to_web_detail){
            mcoySnapPageLayout.snapToNext();
            AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj("view", "details"));
        } else if (id == R.id.coupon_view) {
			AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj("coupon", "click"));
			// The dialog shows whatever coupon list the presenter holds at click time.
			showCouponDialog(presenter.getCoupons());
        } else if (id == R.id.discount_view) {
			AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj("promotion", "click"));
			showDiscountDialog(presenter.getDiscount());
        } else if (id == R.id.servers_view){
            showStallServersDialog(presenter.getStallServers());
            AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj("view", "service"));
        } else if (id == R.id.sku_view) {
            // Action 0 marks the dialog as opened from the spec row; the buy buttons pass 1 or 2.
            showSKUDialog(presenter.getMerchDetail(), presenter.getMerchStock(), presenter.isSend(), 0);
			AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj("buy", "specifications"));
		}
		else if (id == R.id.stall_view) {
            // The shop screen opens only when a stall id has been loaded; otherwise the click does
            // nothing.
            if(StringUtils2.StringNotNull(presenter.getStallId())) {
                AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj("view", "shop"));
                startClass(getString(R.string.MainStoreActivity), MapUtils.getHashObj("stallsId", presenter.getStallId()));
            }
        } else if (id == R.id.back_title_bar) {
            finish();
        } else if (id == R.id.home_title_bar) {
            AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj("view","home"));
            goToMainActivity(0);
        } else if(id == R.id.middle_ads){
            // The ad's link is passed straight to startClass as the target. A missing ad or empty
            // link makes the click do nothing.
            AdItem adItem = presenter.getMiddleAds();
            if(adItem != null && StringUtils2.StringNotNull(adItem.getLinkUrl())){
                startClass(adItem.getLinkUrl(), null);
            }
        }else if(id == R.id.cheap_preheating_layout){
			// The row is enabled or disabled by updataWarmUpTopicView, so that method decides when
			// a click can reach this branch.
			showTopicTipsDialog(presenter.getTopicInfo(), presenter.getUnit());
        }else if(id == R.id.freight_view){
            // The list is used only the first time the dialog is built; later calls show the
            // existing dialog with its original adapter data.
            showAddressDialog(presenter.getMyDeliveryAddress());
        }
    }

	/**
	 * Each URL gets a 750 size hint. Turning is stopped before new pages are set. With 3 images
	 * the banner turns every 5000 ms and can be swiped; with 1 image it neither turns nor swipes.
	 * A null or empty list leaves the banner as it was.
	 */
	@Override
	public void updataBanner(ArrayList<String> banners) {
		if(topView != null && topView.banner != null
			&& banners != null && banners.size() > 0) {
			ArrayList<AnyItem> any = new ArrayList<AnyItem>();
			for(String str : banners){
				any.add(new AnyItem(ImageUrlUtils.addImageSize(str, 750)));
			}
			topView.banner.stopTurning();
			topView.banner.setPages(any, null, R.drawable.loading_picture);
			if(banners.size() > 1){
				topView.banner.startTurning(5000);
			}
			topView.banner.setManualPageable(banners.size() > 1);
		}
	}

	/**
	 * Appends one image marker for every promo id equal to 0. For example, ids [0, 2, 0] add two
	 * markers after the title and id 2 adds none. The subtitle row is hidden when StringNotNull
	 * rejects subTitle.
	 */
	@Override
	public void updataTitle(String title, String subTitle, ArrayList<Integer> promoIds){
		if(topView != null && topView.mercheTitle != null){
			StringBuffer stringBuffer = new StringBuffer(title);
			if(StringUtils2.ListNotNull(promoIds)) {
				for (Integer promoId : promoIds) {
					if (promoId == 0) {
						stringBuffer.append(" ").append("[img src=icon_manjian2/]");
					}
				}
			}
			topView.mercheTitle.setText(stringBuffer.toString());
		}
		if(topView != null && topView.mercheSecondTitle != null){
			topView.mercheSecondTitle.setText(String.valueOf(subTitle));
			topView.mercheSecondTitle.setVisibility(StringUtils2.StringNotNull(subTitle) ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void updataPrice(MerchDetail merchDetail, MerchStock stock) {
		if(topView != null && topView.price != null){
			topView.price.updataPrice(merchDetail, stock);
		}
	}

	/**
	 * Text is written only for a positive batch; for example batch 5 with unit "pcs" puts "5pcs"
	 * in the sentence. A batch of 0 or less hides the row and leaves its old text.
	 */
	@Override
	public void updataMixedBatch(long batch, String unit){
		if(topView != null && topView.mixedBatchText != null){
			if(batch > 0){
				topView.mixedBatchText.setText("全店购买"+batch+unit+"商品即可混批采购");
			}
			topView.mixedBatchView.setVisibility(batch > 0 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * When canShow is false the row is hidden and its texts are left untouched. When it is true,
	 * updateFreightAddress redraws them.
	 */
	@Override
	public void updataFreight(String defaultFreightInfo, String freightInfo, Spanned freightMoney, boolean canShow){
		if(topView != null && topView.freightView != null){
			topView.freightView.setVisibility(canShow ? View.VISIBLE : View.GONE);
		}
		if(canShow) {
			updateFreightAddress(defaultFreightInfo, freightInfo, freightMoney);
		}

	}
	/**
	 * Builds dark default text, a grey connector, then dark destination text. The connector
	 * appears if either part is non-empty: with an empty default and freightInfo "A·B" the row
	 * reads connector then "A·B". A null freightMoney keeps the current fee text, which is how
	 * address-only updates call it. The row is always made visible.
	 */
	private void updateFreightAddress(String defaultFreightInfo, String freightInfo, Spanned freightMoney){
		if(topView != null && topView.freightAddress != null){
			SpannableBuilder addressText = new SpannableBuilder();
			if(!TextUtils.isEmpty(defaultFreightInfo))
				addressText.AddColor("#333333", defaultFreightInfo);
			if(!TextUtils.isEmpty(defaultFreightInfo) || !TextUtils.isEmpty(freightInfo))
				addressText.AddColor("#999999", "送至");
			if(!TextUtils.isEmpty(freightInfo))
				addressText.AddColor("#333333", freightInfo);
			topView.freightAddress.setText(addressText.ToSpannedText());
			if(freightMoney != null) {
				topView.freightMoney.setText(freightMoney);
			}
			topView.freightView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The dialog, its adapter and its listeners are built once. Every later call only shows it
	 * again.
	 */
	@Override
	public void showAddressDialog(ArrayList<DeliveryAddress> list) {
		if (addressDialog == null) {
            addressDialog = new BottomDialog2(this);
            View rootView = addressDialog.setView(R.layout.dialog_goods_address);
            addressDialog.setCanceledOnTouchOutside(true);
            ListView addressList = (ListView) rootView.findViewById(R.id.lv_address);
			ImageView cancel = (ImageView) rootView.findViewById(R.id.tv_cancel);
			TextView other = (TextView) rootView.findViewById(R.id.tv_other_address);
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (addressDialog != null) {
						addressDialog.dismiss();
					}
				}
			});
			other.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (addressDialog != null) {
						addressDialog.dismiss();
					}
					showAddressChooser();
				}
			});
			// Adapter rows combine the located address and the saved delivery list; the click
			// handler below treats position 0 as the located address. cleanAddressCheck starts the
			// dialog with nothing checked.
			addressAdapter = new AddressAdapter(this, getLocationAddress(), list);
			addressAdapter.cleanAddressCheck();
            addressAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// A saved address was picked. The presenter's delivery text leads and
					// "province·city" becomes the destination. The fee text is left alone until
					// calculationFreight produces a new one.
					if (position > 0) {
						DeliveryAddress address = addressAdapter.getItem(position);

						updateFreightAddress(presenter.getDeliveryAddrss(), address.getProvinceName() + "·" + address.getCity(),null);

						// A new area is saved only if one was already stored. Otherwise the check
						// is cleared and the dialog stays open with nothing saved.
						ThreeLevelAddressInfo area = AppPreferences.getUserArea(MerchDetailActivity.this);
						if (area != null) {
							// The old province name must be read before setUserArea overwrites it.
							// The posted event carries whether that name contains the new province
							// name, with code 10000.
							String oldProvinceName = area.getProvinceName();
							AppPreferences.setUserArea(MerchDetailActivity.this, address);
							EventBus.getDefault().post(new EventBusObject(oldProvinceName.contains(address.getProvinceName()), 10000));

							presenter.calculationFreight(getMerchId(), ThreeLevelAddressInfo.deliveryAddToThreeLevelAdd(address));
							addressDialog.dismiss();
						} else {
							addressAdapter.cleanAddressCheck();
							addressAdapter.notifyDataSetChanged();
						}
					} else {
						// Position 0 needs a located address; without one the check is cleared and
						// nothing changes. Here the location goes in the leading slot and the
						// presenter's delivery text in the destination slot.
						if (getLocationAddress() != null) {
							ThreeLevelAddressInfo location = getLocationAddress();
							addressAdapter.setCheckPosition(0);

							updateFreightAddress(location.getProvinceName() + "·" + location.getCity(), presenter.getDeliveryAddrss(),null);
							// The old province id is read before the area is replaced. The event
							// reports whether the province id stayed the same.
							String oldProvinceId = AppPreferences.getProvinceId(MerchDetailActivity.this);
							AppPreferences.setUserArea(MerchDetailActivity.this, location);
							EventBus.getDefault().post(new EventBusObject(oldProvinceId.equals(location.getProvinceId()), 10000));

							presenter.calculationFreight(getMerchId(), location);
							addressDialog.dismiss();
						} else {
							addressAdapter.cleanAddressCheck();
							addressAdapter.notifyDataSetChanged();
						}
					}
				}
            });

            addressList.setAdapter(addressAdapter);
        }

        addressDialog.show();
	}

	/**
	 * The image is loaded, and the row shown, only when the ad has a non-empty image URL.
	 * Otherwise the row is hidden and keeps its previous image.
	 */
	@Override
	public void updataMiddleAds(AdItem ad) {
		if(topView != null && topView.middleAdsView != null){
			if(ad != null && StringUtils2.StringNotNull(ad.getImageUrl()))
				ImageLoaderHelper.disPlayImage(ad.getImageUrl(), topView.middleAds, ImageLoaderHelper.getOptions(R.drawable.loading_picture));
			topView.middleAdsView.setVisibility(ad != null && StringUtils2.StringNotNull(ad.getImageUrl()) ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Tags are rebuilt only for a non-empty list. Coupons with an empty description get no tag but
	 * stay in the list given to an already open dialog, which is refreshed in place. A null or
	 * empty list hides the row and leaves the old tags.
	 */
	@Override
	public void updataCoupon(ArrayList<MerchCoupons> coupons) {
		if(topView != null && topView.couponView != null){
			if(topView.couponTag != null && StringUtils2.ListNotNull(coupons)) {
				topView.couponTag.removeAllViews();
				for (MerchCoupons coupon : coupons) {
					if (StringUtils2.StringNotNull(coupon.getDescription())) {
						Tag tag = new Tag();
						tag.setTitle(coupon.getDescription());
                        tag.setShowImg(false);
						topView.couponTag.addTag(tag);
					}
				}

                if(couponDialog != null && couponDialog.isShowing()){
                    couponDialog.updataList(coupons);
                }
			}
			topView.couponView.setVisibility(StringUtils2.ListNotNull(coupons) ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The take-coupon listener is attached once, at creation, and requires login before calling
	 * presenter.takeCoupon. The list is refreshed on every call, and show runs only when the
	 * dialog is not already open.
	 */
	@Override
	public void showCouponDialog(ArrayList<MerchCoupons> coupons) {
		if(couponDialog == null){
			couponDialog = new CouponDialog(this);
			couponDialog.setCouponsListener(new CouponDialog.CouponsListener() {
				@Override
				public void getCoupon(String merchCouponId) {
					if(checkLogin()) {
						presenter.takeCoupon(merchCouponId, getToken());
						AnalyticsHelper.onEventMerchDetail(MerchDetailActivity.this, MapUtils.getHashObj("coupon", "receive"));
					}
				}
			});
		}
		couponDialog.updataList(coupons);
		if(!couponDialog.isShowing())
			couponDialog.show();
	}

	/**
	 * The discount view receives the list even when it is null or empty; only its visibility
	 * depends on the list having items.
	 */
	@Override
	public void updataDiscount(ArrayList<MerchServer> discounts) {
		if(topView != null && topView.discountView != null){
			topView.discountView.setVisibility(StringUtils2.ListNotNull(discounts) ? View.VISIBLE : View.GONE);
			topView.discountView.updataMerchDiscount(discounts);
		}
	}

	@Override
	public void showDiscountDialog(ArrayList<MerchServer> discounts) {
		if(discountDialog == null) {
			discountDialog = new DiscountDialog(this);
		}
		discountDialog.updataList(discounts);
		if(!discountDialog.isShowing())
			discountDialog.show();
	}

	/**
	 * Server tags are built with their image shown, unlike coupon tags. As with coupons, an empty
	 * list hides the row without clearing the old tags.
	 */
	@Override
	public void updataStallServers(ArrayList<MerchServer> stallServers) {
		if(topView != null && topView.serversView != null){
			if(topView.serversTag != null && StringUtils2.ListNotNull(stallServers)) {
				topView.serversTag.removeAllViews();
				for (MerchServer server : stallServers) {
					Tag tag = new Tag();
					tag.setTitle(server.getTitle());
                    tag.setShowImg(true);
					topView.serversTag.addTag(tag);
				}
			}
			topView.serversView.setVisibility(StringUtils2.ListNotNull(stallServers) ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void showStallServersDialog(ArrayList<MerchServer> stallServers) {
		if(stallServersDialog == null){
			stallServersDialog = new StallServersDialog(this);
		}
		stallServersDialog.updataList(stallServers);
		if(!stallServersDialog.isShowing())
			stallServersDialog.show();
	}

	/**
	 * The SKU row is redrawn from the given items and hidden when there are none.
	 */
	@Override
	public void updataSKU(ArrayList<MerchSerialsShow> showItems) {
		if(topView != null && topView.skuView != null){
			topView.skuView.updataMerchSku(showItems);
			topView.skuView.setVisibility(StringUtils2.ListNotNull(showItems) ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The listener, attached once, mirrors the dialog's temporary stock selection into the top SKU
	 * row. If the dialog is already showing, the call is ignored, new arguments included.
	 */
	@Override
	public void showSKUDialog(MerchDetail detail, MerchStock stocks, boolean send, int action) {
		if(skuDialog == null){
			skuDialog = new MercherSkuDialog(this);
			skuDialog.setOnChangeSkuListener(new MercherSkuDialog.SkuChangeListener() {
				@Override
				public void skuChange(MerchStock tempStock) {
					if(topView != null && topView.skuView != null && tempStock != null) {
						topView.skuView.updataMerchSku(tempStock.getSerialShow());
					}
				}
			});
		}
		if(!skuDialog.isShowing())
			skuDialog.show(detail, stocks, send, action);
	}

	@Override
	public void updataAppraise(MerchAppraiseInfo appraiseInfo) {
		// appraiseView also receives merchId, and the section is hidden when appraiseInfo is null.
		if(topView != null && topView.appraiseView != null){
			topView.appraiseView.updataMerchAppraiseView(appraiseInfo, getMerchId());
			topView.appraiseView.setVisibility(appraiseInfo != null ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void updataStall(MerchDetail detail) {
		// When detail is null the texts are left and the row is hidden. A vip stall gets a leading
		// icon (0 clears it), and an empty address shows "--".
		if(topView != null && topView.stallView != null){
			if(detail != null){
				topView.stallName.setText(String.valueOf(detail.getStallsName()));
				topView.stallName.setCompoundDrawablesWithIntrinsicBounds(detail.isVip() ? R.drawable.ic_cheng : 0, 0, 0, 0);

				topView.stallMsg.setText("经营范围："+detail.getMainBusiness());
				topView.stallAddress.setText("档口地址："+(StringUtils2.StringNotNull(detail.getAddress())?detail.getAddress():"--"));
			}
			topView.stallView.setVisibility(detail != null ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The recommend pager receives the list and is visible only for a non-empty list.
	 */
	@Override
	public void updataRecommend(ArrayList<Merchandises> list) {
		if(topView != null && topView.stallView != null){
			topView.recommendView.updataRecommend(list);
			topView.recommendView.setVisibility(StringUtils2.ListNotNull(list) ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Sets up the topic row by type. Type 1: not started shows the start description with a
	 * clickable row; started hides it. Type 2 shows the keyword tag, runs a countdown to the end
	 * while started and in stock, and otherwise offers a clickable follow-up link. Type 3 shows
	 * only while in stock and is never clickable. Other types only change the background, and a
	 * null topic hides and disables the row.
	 */
	@Override
	public void updataWarmUpTopicView(MerchTopicInfo topicInfo) {
		if(topView != null && topView.cheapPreheatingView != null){
			if(topicInfo != null){
				if(topicInfo.getTopicType() == 1){
                    if(!topicInfo.isStart()) {
						topView.topicTag.setBackgroundResource(R.drawable.merch_cheap_tag);
                        topView.topicTag.setText("");
                        topView.topicTips.setText(String.valueOf(topicInfo.getTopicStartDesc()));

                        topView.topicTipsMore.setVisibility(View.GONE);
                        topView.topicTime.setVisibility(View.GONE);
                        topView.topicTime.stop();
                        topView.cheapStartMore.setVisibility(View.VISIBLE);
                        topView.cheapPreheatingView.setVisibility(View.VISIBLE);
                        topView.cheapPreheatingView.setEnabled(true);
                    } else {
                        topView.cheapPreheatingView.setVisibility(View.GONE);
                        topView.cheapPreheatingView.setEnabled(false);
                    }
                }else if(topicInfo.getTopicType() == 2) {
					topView.topicTag.setBackgroundResource(R.drawable.merch_discount_bg);
					topView.topicTag.setText(String.valueOf(topicInfo.getKeyWords()));
                    topView.topicTips.setText(String.valueOf(topicInfo.isStart() ? topicInfo.getDescription() : topicInfo.getTopicStartDesc()));

                    // The follow-up link is hidden only for a started topic with stock left;
                    // sold-out and not-yet-started topics show it.
                    topView.topicTipsMore.setVisibility(topicInfo.isStart() && topicInfo.getStock() > 0 ? View.GONE : View.VISIBLE);
                    topView.cheapStartMore.setVisibility(View.GONE);
                    if(topicInfo.isStart()){
                        if(topicInfo.getStock() > 0 ){
                            // Both times come from topicInfo, so the device clock is not used.
                            // With end 10000 and current 4000 the countdown starts from 6000.
                            topView.topicTime.start(topicInfo.getEndTime() - topicInfo.getCurrentTime());
                            topView.topicTime.setVisibility(View.VISIBLE);
                            // The end listener is replaced on each call. When it fires it waits
                            // 2000 ms, then resets the presenter and reloads everything through
                            // doHttpNet.
                            topView.topicTime.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
                                @Override
                                public void onEnd() {
                                    if(topView.topicTime != null){
                                        topView.topicTime.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(topView.topicTime != null){
                                                    presenter.restart();
                                                    doHttpNet();
                                                }
                                            }
                                        }, 2000);
                                    }
                                }
                            });
                            // While the countdown runs, the row is not clickable, so the tips
                            // dialog cannot open.
                            topView.cheapPreheatingView.setEnabled(false);
                        } else {
                            topView.topicTips.setText("促销商品已售完");
                            topView.topicTime.stop();
                            topView.topicTime.setVisibility(View.GONE);
                            topView.cheapPreheatingView.setEnabled(true);
                            topView.topicTipsMore.setText("查看详情");
                        }
                    } else {
                        topView.topicTime.stop();
                        topView.topicTime.setVisibility(View.GONE);
                        topView.topicTipsMore.setText("提醒我");
                        topView.cheapPreheatingView.setEnabled(true);
                    }
                    topView.cheapPreheatingView.setVisibility(View.VISIBLE);
                } else if(topicInfo.getTopicType() == 3){
					topView.topicTag.setBackgroundResource(R.drawable.merch_discount_bg);
					topView.topicTag.setText(String.valueOf(topicInfo.getKeyWords()));
                    topView.topicTips.setText(String.valueOf(topicInfo.isStart() ? topicInfo.getDescription() : topicInfo.getTopicStartDesc()));

                    topView.topicTipsMore.setVisibility(View.GONE);
                    topView.cheapStartMore.setVisibility(View.GONE);
                    topView.topicTime.setVisibility(View.GONE);
                    topView.topicTime.stop();

                    topView.cheapPreheatingView.setVisibility(topicInfo.getStock() > 0 ? View.VISIBLE : View.GONE);
                    topView.cheapPreheatingView.setEnabled(false);
                }
                // White applies only to a not-yet-started type 1 topic. Every other case uses the
                // opaque ARGB colour 0xfff0f2f5.
                topView.cheapPreheatingView.setBackgroundColor(topicInfo.getTopicType() == 1 && !topicInfo.isStart() ? getResources().getColor(R.color.white) : 0xfff0f2f5);
            }else{
                topView.cheapPreheatingView.setVisibility(View.GONE);
                topView.cheapPreheatingView.setEnabled(false);
            }
        }
    }

	/**
	 * Fills the flash-sale block from topicInfo. Exactly one of the sale block and the regular
	 * price view is visible: the sale block with a topic, the regular price without. A null topic
	 * also stops the sale timer.
	 */
	@Override
	public void updataTopicInfo(MerchTopicInfo topicInfo, String unit) {
		if(topView != null && topView.cheapPreheatingView != null){
			if(topicInfo != null){

				topView.cheapPrice.setText(MoneyUtils.rahToStr(topicInfo.getPrice()));
				topView.cheapMarketPrice.setText(getString(R.string.rmb)+MoneyUtils.rahToStr(topicInfo.getMarketPrice()));
				topView.cheapMinBuy.setText(topicInfo.getMinBuy()+unit+"起批");

				// With stock 12 and unit "pcs" the count reads with "12pcs" on a transparent
				// background. With no stock the text is cleared and the sold-out drawable is shown
				// instead.
				if(topicInfo.getStock() > 0 ){
					topView.cheapCount.setText("仅剩"+String.valueOf(topicInfo.getStock())+unit);
					topView.cheapCount.setBackgroundColor(Color.TRANSPARENT);
				}else{
					topView.cheapCount.setText("");
					topView.cheapCount.setBackgroundResource(R.drawable.merch_cheap_no_stock);
				}
				// A topic that has not started counts down to its start, a started one to its end.
				long time = topicInfo.isStart() ? topicInfo.getEndTime() - topicInfo.getCurrentTime() : topicInfo.getStartTime() - topicInfo.getCurrentTime();
				topView.cheapTimerTips.setText(topicInfo.isStart() ? "距离结束仅剩" : "距离开始仅剩");
				// Examples: not started, start 9000 and current 5000 gives 4000; started, end
				// 20000 and current 5000 gives 15000. The timer is stopped first so a repeat call
				// restarts it from the new value.
				topView.cheapTimer.stop();
				topView.cheapTimer.start(time);
				// Same as the topic countdown: 2000 ms after the end, the presenter restarts and
				// all data is reloaded.
				topView.cheapTimer.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
					@Override
					public void onEnd() {
						if(topView.cheapTimer != null){
							topView.cheapTimer.postDelayed(new Runnable() {
								@Override
								public void run() {
									if(topView.cheapTimer != null) {
										presenter.restart();
										doHttpNet();
									}
								}
							}, 2000);
						}
					}
				});
			}else{
				topView.cheapTimer.stop();
			}
			topView.cheapLayout.setVisibility(topicInfo != null ? View.VISIBLE : View.GONE);
			topView.cheapHead.setVisibility(topicInfo != null ? View.VISIBLE : View.GONE);
			topView.price.setVisibility(topicInfo != null ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * A null topic does nothing. The reminder listener is attached once and captures the topicInfo
	 * of that first call, so it sends that object's start time. An open dialog is dismissed and
	 * shown again so it takes the new topicInfo and unit.
	 */
	@Override
	public void showTopicTipsDialog(final MerchTopicInfo topicInfo, String unit) {
		if(topicInfo != null) {
			if (topicTipsDialog == null) {
				topicTipsDialog = new MerchDiscountTipsDialog(this);

				topicTipsDialog.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (checkLogin()) {
							presenter.postActivityTips(getMerchId(), getToken(), String.valueOf(topicInfo.getStartTime()));
						}
					}
				});
			}
			if (topicTipsDialog.isShowing())
				topicTipsDialog.dismiss();
			topicTipsDialog.show(topicInfo, unit);
		}
	}

	/**
	 * Class type 1 makes bargaining INVISIBLE, which keeps its space in the bar; any other type
	 * shows it.
	 */
	@Override
	public void updataBottom(MerchDetail detail, MerchStock stock, boolean isSend) {
        if(merchBuyView != null){
            merchBuyView.updataButtons(detail, stock, isSend);
        }
        if(bottomNomal!=null){
            bargaining.setVisibility(detail.getClassType()==1?View.INVISIBLE:View.VISIBLE);
        }

	}

	/**
	 * Sets isCommission, then starts the wobble loop and logs the share event only for commission
	 * products. The share icon switches between the commission and plain images.
	 */
	@Override
	public void updataCommissionInfo(MerchCommissionInfo info) {
		if(topView != null && topView.toShare != null){
			isCommission = (info != null && info.getIsCommProd());
			if(isCommission){
				startImageAnimator();
				AnalyticsHelper.onEvent(this
						, "sharePRDDetail"
						, getHashObj("countevent", "count", "producttarget", getMerchId()));
			}
			topView.toShare.setImageResource(isCommission ? R.drawable.merch_commission_button : R.drawable.merch_share);
		}
	}

	/**
	 * Every 5000 ms, while isCommission holds and the share view exists, plays a 1000 ms rotation
	 * through 0, 10, -10, 6, -6, 3, -3 and back to 0 degrees, then schedules itself again. The
	 * loop ends at the first check that finds isCommission false.
	 */
	public void startImageAnimator(){
		if(imageAnimator == null){
			imageAnimator = new AnimatorSet();
		}
		topView.toShare.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(topView != null && topView.toShare != null && isCommission){
					imageAnimator.playTogether(ObjectAnimator.ofFloat(topView.toShare,"rotation", 0.0F, 10F, -10F, 6F, -6F, 3F, -3F, 0.0F));
					imageAnimator.setDuration(1000).start();
					startImageAnimator();
				}
			}
		}, 5000);
	}
	/**
	 * Listeners are attached once and both require login: doShare runs toShare, and the reward
	 * detail opens a web view whose URL carries the user token. The dialog is shown only when not
	 * already open, using the share params, merchId and the commission fields.
	 */
	@Override
	public void showCommissionDialog(final MerchCommissionInfo commissionInfo) {
		if(commissionDialog == null){
			commissionDialog = new CommissionDialog(this);
			commissionDialog.setOnShareDialogLinstener(new CommissionDialog.ShareDialogListener() {
                @Override
                public void doShare() {
                    if (checkLogin()) {
                        toShare();
                    }
                }

                @Override
                public void goToRewardDetail() {
                    if (checkLogin()) {
                        startClass(getString(R.string.WebViewActivity),
                                MapUtils.getHashObj("url", "https://app.shop.example/commission/html/index.html?uc_to=" + getToken()));
                    }
                }

            });
		}
		if(!commissionDialog.isShowing()) {
			commissionDialog.show(presenter.getShareParams(), getMerchId(), MoneyUtils.rahToStr_Wan(commissionInfo.commissionTotal), commissionInfo.commission, commissionInfo.countDownDays);
		}
	}

	/**
	 * 0 hides the badge; 42 shows "42"; 150 shows "99+".
	 */
	@Override
	public void updataCartNum(int cartNums) {
		if(dot != null) {
			dot.setVisibility(cartNums > 0 ? View.VISIBLE : View.GONE);
			dot.setText(cartNums < 100 ? String.valueOf(cartNums) : "99+");
		}
	}

	@Override
	public void updataCollect(boolean isCollect) {
		if(collect != null){
			collect.setSelected(isCollect);
		}
	}

	/**
	 * Unlocks paging to the second page and shows the details button that jumps there. INVISIBLE
	 * keeps the button's space when paging is off.
	 */
	@Override
	public void updataScoll(boolean canScoll) {
		if(mcoySnapPageLayout != null) {
			mcoySnapPageLayout.setEnabled(canScoll);
			topView.toWebDetail.setVisibility(canScoll ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/**
	 * Returns the stored user area unless it is missing or has an empty province id; then the
	 * default address is returned. getMerdetail uses this value for the detail request.
	 */
	@Override
	public ThreeLevelAddressInfo getLastAddress() {
		ThreeLevelAddressInfo areaAddress = AppPreferences.getUserArea(this);
		return areaAddress == null || !StringUtils2.StringNotNull(areaAddress.getProvinceId()) ? ThreeLevelAddressInfo.getDefalutAdd() : areaAddress;
	}

	@Override
	public ThreeLevelAddressInfo getLocationAddress() {
		return AppPreferences.getUserLocation(this);
	}
	/**
	 * Reads the id that afterViews copied into the saved-instance bundle.
	 */
	@Override
	public String getMerchId() {
		return getSaveString("merchId");
	}


    /**
     * The analytics label follows presenter.isCommission(), not this class's isCommission field.
     */
    @Override
    public void toShare() {
        ShareUtils.getInstance(this).doShare(presenter.getShareParams());
        AnalyticsHelper.onEventMerchDetail(this, MapUtils.getHashObj("share", presenter.isCommission() ? "activity" : "ordinary"));
    }

    /**
     * Triggers a click only when the button is visible, so the same login and id checks in onClick
     * still apply.
     */
    @Override
	public void toBargaining() {
		if(bargaining != null && bargaining.getVisibility() == View.VISIBLE)
			bargaining.performClick();
	}

	/**
	 * Compares jump_from with the resource string, ignoring case. A null jump_from, as left after
	 * a bargaining click, gives false.
	 */
	@Override
	public boolean isNeedtoBargaining() {
		return getString(R.string.BargainingConversationListActivity).equalsIgnoreCase(getSaveString("jump_from"));
	}

	/**
	 * The picker is built once. On a non-null choice it clears the dialog's check, stores the new
	 * area, posts whether the province id is unchanged, shows the new destination and requests the
	 * freight again.
	 */
	private void showAddressChooser() {
		if (addressChooser == null) {
			addressChooser = new AddressPicker(this, new AddressPicker.AddressCallback() {
				@Override
				public void callback(ThreeLevelAddressInfo addressInfo) {
					if (addressInfo != null) {
						if(addressAdapter != null){
							addressAdapter.cleanAddressCheck();
						}

						// The old province id must be read before setUserArea replaces it, or the
						// comparison would always match.
						String oldProvinceId = AppPreferences.getProvinceId(MerchDetailActivity.this);
						AppPreferences.setUserArea(MerchDetailActivity.this, addressInfo);
						EventBus.getDefault().post(new EventBusObject(oldProvinceId.equals(addressInfo.getProvinceId()), 10000));

						updateFreightAddress(presenter.getDeliveryAddrss(), addressInfo.getProvinceName() + "·" + addressInfo.getCity(),null);
						presenter.calculationFreight(getMerchId(), addressInfo);
					}
				}
			});
		}
		addressChooser.chooseAddress();
	}

    /**
     * Reloads only when the login produced a token. Compared with doHttpNet, it also fetches the
     * share log id but skips the full-minus info and the ad request.
     */
    public void onEventMainThread(LoginEvent event) {
        String token = getToken();
        if(StringUtils2.StringNotNull(token)){
            presenter.getMyCartTotalSize(token);
            presenter.getCouponInfoInfo(getMerchId(), getToken());
            presenter.getMerdetail(token , getMerchId(), getLastAddress());
            presenter.getAddressList(token);
            presenter.getShareProdLogid(token, getMerchId());
        }
    }

    /**
     * Type 1 refreshes the cart count and clears the stock selection, then redraws the SKU row
     * from the presenter's stock. Type 2 redraws topic, price and buy buttons from the presenter's
     * current data and resets the SKU dialog. Type 3 restarts the presenter and reloads
     * everything. Any other type is ignored.
     */
    public void onEventMainThread(BillRefreshEvent event){
        if(event.getType() == 1){
            presenter.getMyCartTotalSize(getToken());
            if(topView != null && topView.skuView != null) {
            	presenter.resetStockInfo();
                topView.skuView.reset();
                if(presenter.getMerchStock() != null) {
                    updataSKU(presenter.getMerchStock().getSerialShowList());
                }
            }
        } else if(event.getType() == 2){
			AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj("buy", "changeNormal"));
			updataTopicInfo(presenter.getTopicInfo(), presenter.getUnit());
			updataPrice(presenter.getMerchDetail(), presenter.getMerchStock());
			if(merchBuyView != null){
                merchBuyView.updataButtons(presenter.getMerchDetail(), presenter.getMerchStock(), presenter.isSend());
            }

            if(skuDialog != null){
                skuDialog.reset();
            }
		} else if(event.getType() == 3){
            presenter.restart();
            doHttpNet();
        }
    }

    /**
     * Results go to the base class first, then to the buy view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(merchBuyView != null){
            merchBuyView.onActivityResult(requestCode, resultCode, data);
        }
    }
}
