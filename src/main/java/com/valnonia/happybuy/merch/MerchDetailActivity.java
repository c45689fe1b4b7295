/*
 * Runs the product detail screen. afterViews copies merchId and tp_ti from the URL parameters into
 * the saved-instance store, builds a two-page snap layout whose top page is bound into TopView,
 * wires up the buy/quantity control, and then calls loadDetail. loadDetail refreshes the cart
 * count through MerchCartNumPresenter and, when the user is logged in, requests a MerchDetail. Its
 * onSuccess stores the result, and bindDetail passes it to the banner, promotion, discount, price,
 * title, attribute and buy-button updaters. The presenter calls back through CartNumListener for
 * the add-to-cart animation and for reminders. Clearing tp_ti and reloading is how the screen
 * switches from a promotion to original-price purchase.
 */
package com.valnonia.happybuy.merch;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnonia.cms.cms.CartNumHolder;
import com.valnonia.component.animation.CartAnimator;
import com.valnonia.component.banner.ConvenientBanner;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.CircleImageView;
import com.valnonia.component.widgets.McoyScrollView.McoyScrollView;
import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.merchdetail.view.MerchDiscountTimeDownView;
import com.valnonia.component.widgets.TimeDownView;
import com.valnonia.component.widgets.merchView.ChangeTextChooseNumView;
import com.valnonia.component.widgets.merchView.MerchChooseNumView;
import com.valnonia.component.widgets.merchView.MerchDiscountView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.AnyItem;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.R2;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.MerchCartNumPresenter;
import com.valnonia.happybuylibs.bean.merch.MerchDetail;
import com.valnonia.happybuylibs.bean.merch.MerchDiscount;
import com.valnonia.happybuylibs.bean.merchTopic.ProdTopic;
import com.valnonia.happybuylibs.bean.merchTopic.SaleGiftTopic;
import com.valnonia.happybuylibs.widget.merch.MerchAttrListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 商品详情
 */

public class MerchDetailActivity extends HappyBuyActivity implements MerchCartNumPresenter.CartNumListener{
    @BindView(R2.id.to_top)
    ImageView toTop;
    @BindView(R2.id.back_title_bar)
    ImageView backTitleBar;
    @BindView(R2.id.home_title_bar)
    ImageView homeTitleBar;
    /**
     * Cart badge: updataCartNum sets its text and visibility, and it is also the target of the
     * add-to-cart animation.
     */
    @BindView(R2.id.dot)
    TextView dot;
    /**
     * Shows the first banner image at size 60, and serves as the image and starting position of
     * the add-to-cart animation.
     */
    @BindView(R2.id.dot_img)
    CircleImageView dotImg;
    @BindView(R2.id.receipt_view)
    RelativeLayout receiptView;
    /**
     * Quantity chooser plus buy button; its label text is also read back in okViewChange to tell
     * "原价购买" apart from add-to-cart.
     */
    @BindView(R2.id.buy)
    ChangeTextChooseNumView buy;
    @BindView(R2.id.mcoy_snap_page_layout)
    McoySnapPageLayout mcoySnapPageLayout;
    @BindView(R2.id.rl)
    RelativeLayout rl;

    /**
     * Holder for the views of the top snap page, created in afterViews from the inflated top
     * layout.
     */
    TopView topView;
    MerchBottomLayout.BottomView bottomView;

    /**
     * Last successful detail response; it is null until the first load succeeds, which is why the
     * discount_view click checks it.
     */
    MerchDetail merchDetail;

    MerchBottomLayout bottomLayout = null;
    MerchProductPage topLayout = null;

    /**
     * Created on first use and reused for every later over-limit prompt.
     */
    private ConfirmDialog confirmDialog;


    MerchPromotionDialog discountDialog;
    /**
     * Filled from changeListStructure on the first discount tap and reused while it is non-empty.
     */
    ArrayList<MerchDiscount> discountList;
    private MerchCartNumPresenter cartHelper;

    @Override
    public void afterViews() {
        // The activity is both the context and the CartNumListener that receives animation and
        // reminder callbacks.
        cartHelper = new MerchCartNumPresenter(this,this);
        // Only keys present in the URL overwrite the stored values; getMerchId and getMerchVipId
        // later read these saved strings for every request.
        HashMap<String, String> map = getUrlParam();
        if (map != null) {
            if (map.containsKey("merchId")) {
                getSaveInstance().putString("merchId", map.get("merchId"));
            }
            if (map.containsKey("tp_ti")) {
                getSaveInstance().putString("tp_ti", map.get("tp_ti"));
            }
        }

        float scale = 0f;
        scale = DensityUtils.dip2px(this, scale);
        // 30 dp converted to pixels, used as both the width and height of the flying cart icon.
        cartIconSize = DensityUtils.dip2px(ClientInfo.density, 30);
        // The top page is the inflated layout wrapped in MerchProductPage; TopView binds against
        // its root so its @BindView ids resolve inside that page.
        topLayout = new MerchProductPage(this,getLayoutInflater().inflate(AppResources.ResLayout.layout_merch_detail_top_hb, null));
        topView = new TopView(topLayout.getRootView());
        // TopView forwards to_web_detail and discount_view clicks here, so the activity's single
        // onClick handles those ids alongside its own.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchDetailActivity.this.onClick(v);
            }
        });
        bottomLayout = new MerchBottomLayout(this);
        bottomView = bottomLayout.getBottomView();

        // Top page first, bottom page second; the snap listener below reacts to the index of the
        // page that was snapped to.
        mcoySnapPageLayout.setSnapPages(topLayout, bottomLayout);
        // Starts at 1 with minimum 0, disabled and labelled "--" until updataBuyBotton sets the
        // real state after loading.
        buy.setNum(1);
        buy.setMinNum(0);
        buy.setEnabledText(false, "--");
        buy.setViewChangeLinstener(new ChangeTextChooseNumView.ViewChangeLinstener() {
            @Override
            public void okViewChange(boolean isMaxEqualMin) {
                // The label decides the action: "原价购买" clears tp_ti, relabels to add-to-cart and
                // reloads without the promotion id; any other label adds to cart unless
                // isMaxEqualMin is true.
                String s = buy.getBuyTextView().getText().toString().trim();
                if (StringUtils2.StringNotNull(s) && "原价购买".equals(s)) {
                    //原价购买
                    getSaveInstance().putString("tp_ti", "");
                    buy.setEnabledText(true,"加入购物车");
                    loadDetail();
                } else if(!isMaxEqualMin) {
                    //加入购物车
                    cartHelper.addProCart(getMerchVipId(), getMerchId(),buy);
                }
            }
        });

        // Every quantity change goes to the presenter together with the current merchDetail, which
        // is still null before the first load finishes.
        buy.setChooseNumChangeLinstener(true, new MerchChooseNumView.IChooseNumChange() {
            @Override
            public void numChange(long num, MerchChooseNumView.MerchChooseNumViewStatus chooseNumViewStatus) {
                cartHelper.setValue(num,chooseNumViewStatus,merchDetail,buy,getMerchId(), getMerchVipId());
            }
        });

        // The home icon opens the main activity with 3, the same target as the home_title_bar
        // click.
        titleBar.init("商品详情", true,
                AppResources.ResDrawable.icon_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToMainActivity(3);
                    }
                });

        mcoySnapPageLayout.setPageSnapListener(new McoySnapPageLayout.PageSnapedListener() {
            @Override
            public void onSnapedCompleted(int snappedPageIndex) {
                // Index -1 hides the title bar and to-top button and shows the top scroll tip;
                // index 1 reverses all three. Other indices change nothing.
                switch (snappedPageIndex) {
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
                }
            }
        });
        // First fetch; it is repeated after promotion changes, countdown end or the over-limit
        // confirmation.
        loadDetail();
    }

    /**
     * Reached through reminder type 2. Confirming clears tp_ti and reloads, so the next request
     * carries no promotion id; cancel has no listener of its own.
     */
    private void showOverLimitDialog() {
        if(confirmDialog == null){
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.show("提示", "超过购买数量，是否原价购买", "取消", "原价购买", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                getSaveInstance().putString("tp_ti", "");
                loadDetail();
            }
        });
    }

    void loadDetail() {
        // The cart count is refreshed even for logged-out users; only the detail request is gated
        // by checkLogin.
        cartHelper.updataCartNum();
        if (!checkLogin())
            return;

        // The request sends merchId, the token and tp_ti; on success the quantity is reset to 0
        // and the field is set before bindDetail, because updataPrice reads the field.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<MerchDetail>(new MerchDetail(),this) {

            @Override
            public void onSuccess(MerchDetail result, int index) {
                buy.setNum(0);
                merchDetail = result;
                bindDetail(merchDetail);
            }
        }).getMerdetail(getMerchId(), getToken(), getMerchVipId());

    }

    /**
     * Window position of dotImg, measured on the first animation and reused afterwards.
     */
    int[] cartAnimLocation = new int[2];
    int cartIconSize;

    /**
     * Both ids come from the saved-instance store, so putString("tp_ti", "") elsewhere changes
     * what the next loadDetail sends.
     */
    public String getMerchId() {
        return getSaveString("merchId");
    }

    public String getMerchVipId() {
        return getSaveString("tp_ti");
    }

    /**
     * updataPromotion runs before updataBuyBotton because the buy button reads the "活动已结束" text
     * that updataPromotion may set.
     */
    void bindDetail(MerchDetail result) {
        if (result != null) {
            updataBanner(result.getImgURLs());
            updataPromotion(result);
            updataDiscount(result.getPromotion(),result);
            updataPrice(result);
            updataTitle(result.getProductName(), result.getProdSubTitle(), null);
            updataAttributes(result.getAttributes());
            updataBuyBotton(result);
        }
        if (mcoySnapPageLayout != null) {
            // Posted 10 ms later to snap back to the top page and scroll it to the top after the
            // new content is laid out; this still happens when result is null.
            mcoySnapPageLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mcoySnapPageLayout.snapToPrev();
                    if (topView.mcoyScrollView != null){
                        topView.mcoyScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                }
            }, 10);
        }
    }

    private void updataPromotion(MerchDetail result) {
        final ProdTopic prodTopic = result.getProdTopic();
        // With no topic, both the promotion banner and the limited-purchase banner are hidden.
        if (prodTopic == null) {
            topView.promotionView.setVisibility(View.GONE);
            topView.purchaseView.setVisibility(View.GONE);
        }else{
            String pre = "";
            // limitType 1, 2 or 3 gives the prefix for the "限购" texts; 0 and unknown values leave
            // it empty.
            int limitType = prodTopic.getLimitType();
            if (0 == limitType) {
                //不限制
                pre = "";
            } else if (1 == limitType) {
                //每人
                pre = "每人";
            } else if (2 == limitType) {
                //每天
                pre = "每天";
            } else if (3 == limitType) {
                //每笔订单
                pre = "每笔订单";
            }
            topView.promotionView.setVisibility(View.VISIBLE);
            // topicPrice and canBuyNum stay 0 unless a branch sets them. For example, type 2 with
            // limitBuy 5 and product stock 3 gives canBuyNum 3 and the normal price.
            double topicPrice = 0;
            long canBuyNum =0;
            long limitBuy  = prodTopic.getLimitBuy();

            // 活动类型：1促销价，2限购，3限购促销价，4专享价
            if(prodTopic.getTopicType() == 1){

                topView.promotionView.setBackgroundResource(AppResources.ResDrawable.cuxiaobeijin);
                // 库存为-1时取商品库存
                if(prodTopic.getStockNum() == -1){
                    canBuyNum = result.getStockNum();
                    topicPrice = prodTopic.getTopicPrice();
                }else if (prodTopic.getStockNum() <= 0) {
                    topView.promotionView.setVisibility(View.GONE);
                } else if(prodTopic.getStockNum() > 0){
                    canBuyNum = prodTopic.getStockNum();
                    topicPrice = prodTopic.getTopicPrice();
                }
            }else if(prodTopic.getTopicType() == 2){

                canBuyNum= Math.min(limitBuy,result.getStockNum());
                topicPrice = result.getPrice();

            }else if(prodTopic.getTopicType() == 4){

                canBuyNum = prodTopic.getStockNum();
                topicPrice = prodTopic.getTopicPrice();
                topView.promotionView.setBackgroundResource(AppResources.ResDrawable.bg_merchdec_shape);
            }else{
                topView.promotionView.setBackgroundResource(AppResources.ResDrawable.cuxiaobeijin);
                if(prodTopic.getStockNum() == -1){
                    canBuyNum = result.getStockNum();
                    topicPrice = prodTopic.getTopicPrice();
                }else if (prodTopic.getStockNum() <= 0) {
                    topView.promotionView.setVisibility(View.GONE);
                } else if(prodTopic.getStockNum() > 0){
                    canBuyNum = prodTopic.getStockNum();
                    topicPrice = prodTopic.getTopicPrice();
                }
            }

            // Limited purchase (type 2) uses the purchase banner only, and the promotion banner is
            // hidden for it.
            boolean showPurchase = prodTopic.getTopicType() == 2;
            topView.purchaseView.setVisibility(showPurchase?View.VISIBLE:View.GONE);
            if (prodTopic.getTopicType() == 2){
                topView.promotionGoodsNum.setVisibility(View.GONE);
                topView.purchaseTag.setText(pre +"限购");
                // For example, prefix "每人", limitBuy 2 and unit "件" give "每人限购2件".
                topView.purchaseNum.setText(pre +"限购"+limitBuy + result.getUnit());
                //限购和活动价互斥
                topView.promotionView.setVisibility(View.GONE);
            }else if(prodTopic.getTopicType() ==1){
                topView.promotionTag.setText("促销价");
                topView.promotionGoodsNum.setVisibility(View.GONE);
                topView.promotionDetail.setText("以购物车结算为准");
                topView.promotionDetail.setTextColor(getResources().getColor(AppResources.ResColor.ff_e360));
                topView.promotionPriceUnit.setVisibility(View.VISIBLE);
                topView.promotionTimerView.setVisibility(View.GONE);//时间背景色
                topView.promotionDetail.setVisibility(View.VISIBLE);
            }else if(prodTopic.getTopicType() ==3){
                topView.promotionTag.setText("促销价");
                topView.promotionGoodsNum.setVisibility(View.GONE);
                topView.promotionDetail.setText(pre +"限购"+limitBuy + result.getUnit()+",以购物车结算为准");
                topView.promotionDetail.setTextColor(getResources().getColor(AppResources.ResColor.ff_e360));
                topView.promotionPriceUnit.setVisibility(View.VISIBLE);
                topView.promotionTimerView.setVisibility(View.GONE);//时间背景色
                topView.promotionDetail.setVisibility(View.VISIBLE);
            } else if(prodTopic.getTopicType() ==4){
                topView.promotionTag.setText("专享价");
                StringBuilder tips = new StringBuilder();
                // For example, prefix "每天", limitBuy 3, canBuyNum 10 and unit "件" give
                // "每天限购3件,仅剩10件"; with limitBuy 0 it is just "仅剩10件".
                if(limitBuy >0){
                    tips.append(pre+ "限购"+ limitBuy+ result.getUnit()+",仅剩"+canBuyNum+result.getUnit());
                }else{
                    tips.append("仅剩"+ canBuyNum+ result.getUnit());
                }
                topView.promotionGoodsNum.setVisibility(View.VISIBLE);
                topView.promotionGoodsNum.setText(tips.toString());
                topView.promotionPriceUnit.setVisibility(View.VISIBLE);
                topView.promotionTimerView.setVisibility(View.VISIBLE);//时间背景色
                topView.promotionDetail.setText("不可与其他活动同时共享");
                topView.promotionDetail.setTextColor(getResources().getColor(AppResources.ResColor.white));
                topView.promotionDetail.setVisibility(View.VISIBLE);
            }

            // White price label made of the currency sign at 12, the amount at 20 and "/unit" at
            // 12.
            SpannableBuilder topPricebuilder = new SpannableBuilder();
            topPricebuilder.addText(12, Color.parseColor("#FFFFFF"), getResources().getString(AppResources.ResString.rmb));
            topPricebuilder.addText(20, Color.parseColor("#FFFFFF"), MoneyUtils.rahToStr(topicPrice));
            topPricebuilder.addText(12, Color.parseColor("#FFFFFF"), "/" + result.getUnit());
            topView.promotionPriceUnit.setText(topPricebuilder.toSpannableString());

            // The countdown runs for the gap between end time and server time. When it ends, type
            // 4 clears tp_ti, marks the activity ended and enables "原价购买" without reloading. Other
            // types reload 2 s later, but only while the countdown view still exists.
            if (prodTopic.getServerTime() < prodTopic.getTopicEndTime()) {
                topView.promotionCountdownView.start(prodTopic.getTopicEndTime() - prodTopic.getServerTime());
                topView.promotionCountdownView.setOnTimeEndListener(new TimeDownView.OnTimeEndListener() {
                    @Override
                    public void onEnd() {
                        if (topView.promotionCountdownView != null) {
                            if(prodTopic.getTopicType() == 4){
                                getSaveInstance().putString("tp_ti", "");
                                topView.promotionActivityText.setText("活动已结束");
                                buy.setEnabledText(true,"原价购买");
                            }else{
                                //倒计时结束后，推后2s再拉取接口
                                topView.promotionCountdownView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (topView.promotionCountdownView != null) {
                                            MerchDetailActivity.this.loadDetail();
                                        }
                                    }
                                }, 2000);
                            }
                        }
                    }
                });

            } else {
                // The activity has already ended: tp_ti is cleared so later loads omit it, and the
                // ended text is what updataBuyBotton checks for type 4.
                getSaveInstance().putString("tp_ti", "");
                topView.promotionActivityText.setText("活动已结束");
            }
        }


    }

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_merch_detail_hb;
    }

    public void updataAttributes(ArrayList<MerchServer> serverList) {
        if (topView == null || topView.attrListView == null) return;
        // Visibility follows whether the list has entries, but the list is refreshed either way.
        topView.attrListView.setVisibility(StringUtils2.ListNotNull(serverList)?View.VISIBLE:View.GONE);
        topView.attrListView.refreshList(serverList);
    }

    public void updataBanner(ArrayList<String> bannerList) {
        // Nothing changes when the list is null or empty. Each URL is requested at size 750, and
        // any running turn is stopped before the pages are replaced.
        if (topView == null || topView.banner == null || bannerList == null || bannerList.size() <= 0) return;
        ArrayList<AnyItem> mBannerList = new ArrayList<>();
        for (String bannerUrl : bannerList) {
            mBannerList.add(new AnyItem(ImageUrlUtils.addImageSize(bannerUrl, 750)));
        }
        topView.banner.stopTurning();
        topView.banner.setPages(mBannerList, null, AppResources.ResDrawable.loading_picture);
        // Auto-turning every 5000 ms and manual paging are enabled only for more than one image.
        if (bannerList.size() > 1) {
            topView.banner.startTurning(5000);
        }
        ImageLoader.displayImage(ImageUrlUtils.addImageSize(bannerList.get(0), 60), dotImg);
        topView.banner.setManualPageable(bannerList.size() > 1);
    }

    public void updataTitle(String mainTitle, String subTitle, ArrayList<Integer> tags) {
        // mercheTag is shown when any tag equals 0; this method never hides it again. bindDetail
        // passes null tags.
        if (topView != null && topView.mercheTitle != null) {
            if(StringUtils2.ListNotNull(tags)){
                for (Integer tag:tags) {
                    if(tag == 0){
                        topView.mercheTag.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
            topView.mercheTitle.setText(mainTitle);
        }


        if (topView == null || topView.mercheSecondTitle == null) return;
        topView.mercheSecondTitle.setText(String.valueOf(subTitle));
        // Visibility of the subtitle is decided by StringNotNull, separately from the text that
        // was just set.
        topView.mercheSecondTitle.setVisibility(StringUtils2.StringNotNull(subTitle) ? View.VISIBLE : View.GONE);

    }

    public void updataPrice(MerchDetail merchDetail) {
        if (topView == null || topView.price == null || merchDetail == null) return;

        // The "倍购买" label reads the activity field, which loadDetail sets before bindDetail; it
        // shows for a multiple above 1 with gift type 0.
        if (this.merchDetail.getBuyMultiple()>1&&this.merchDetail.getGiftType()==0){
            topView.tv_multiple.setText(this.merchDetail.getBuyMultiple()+"倍购买");
            topView.tv_multiple.setVisibility(View.VISIBLE);
        }else {
            topView.tv_multiple.setVisibility(View.GONE);
        }

        ProdTopic topPriceTopic =merchDetail.getProdTopic();
        //活动未结束且不是限购，或是专享价时，原价显示为划线价
        if (topPriceTopic !=null &&topPriceTopic.getServerTime()<topPriceTopic.getTopicEndTime()
                && topPriceTopic.getTopicType() !=2
                || topPriceTopic !=null&&topPriceTopic.getTopicType()==4) {
            SpannableBuilder builder = new SpannableBuilder();
            if (!merchDetail.getIsGift() && !merchDetail.isLottery()) {
                builder.addText(12, Color.parseColor("#999999"), this.getString(AppResources.ResString.rmb));
                builder.addText(20, Color.parseColor("#999999"), MoneyUtils.rahToStr(merchDetail.getPrice()));
                builder.addText(12, Color.parseColor("#999999"), "/" + (StringUtils2.StringNotNull(this.merchDetail.getUnit()) ? this.merchDetail.getUnit() : "件"));
            }
            topView.price.setText(builder.toSpannableString());


            // setFlags replaces the paint flags with the strike-through flag alone; the other
            // branch resets them to 0 so a reused view loses the strike.
            topView.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            SpannableBuilder builder = new SpannableBuilder();
            // Gifts and prizes show an orange label ("奖品" or "赠品" plus "（非卖品）") instead of a
            // price.
            if (merchDetail.getIsGift() || merchDetail.isLottery()) {
                if(merchDetail.isLottery()){
                    builder.addText(18, Color.parseColor("#FF6600"), "奖品");
                }else{
                    builder.addText(18, Color.parseColor("#FF6600"), "赠品");
                }
                builder.addText(12, Color.parseColor("#FF6600"), "（非卖品）");
            } else {
                builder.addText(12, Color.parseColor("#FF6600"), this.getString(AppResources.ResString.rmb));
                builder.addText(20, Color.parseColor("#FF6600"), MoneyUtils.rahToStr(merchDetail.getPrice()));
                builder.addText(12, Color.parseColor("#666666"), "/" + (StringUtils2.StringNotNull(merchDetail.getUnit()) ? merchDetail.getUnit() : "件"));
            }
            topView.price.setText(builder.toSpannableString());
            topView.price.getPaint().setFlags(0);
        }
    }
    public void updataDiscount(final ArrayList<MerchDiscount> disList, MerchDetail merchDetail) {
        if(topView == null || topView.discountView == null) return;
        // Shown when there are discounts or a sale-gift topic; the rows are the discounts in
        // order, with the gift topic appended last.
        topView.discountView.setVisibility(StringUtils2.ListNotNull(disList) || merchDetail.getSaleGiftTopic() != null  ? View.VISIBLE : View.GONE);
        ArrayList<MerchServer> tempList = new ArrayList<>();
        if(StringUtils2.ListNotNull(disList)){
            for(MerchDiscount discount:disList){
                MerchServer server = new MerchServer();
                server.setTitle(discount.getTitle());
                server.setDesc(discount.getTopicTitle(false));
                tempList.add(server);
            }
        }
        if (merchDetail != null && merchDetail.getSaleGiftTopic() != null) {
            SaleGiftTopic saleTopic = merchDetail.getSaleGiftTopic();
            MerchServer server = new MerchServer();
            server.setTitle(saleTopic.getTitle());
            server.setDesc(saleTopic.getDescription());
            tempList.add(server);
        }
        // The discount view is updated only when at least one row was built.
        if(StringUtils2.ListNotNull(tempList)){
            topView.discountView.updataMerchDiscount(tempList);
        }
    }

    /**
     * Created on first use; the list is replaced on every call, and show is called only when the
     * dialog is not already open.
     */
    public void showDiscountDialog(ArrayList<MerchDiscount> discountList) {
        if(discountDialog == null){
            discountDialog = new MerchPromotionDialog(this);
        }
        discountDialog.updataList(discountList);
        if(!discountDialog.isShowing()){
            discountDialog.show();
        }
    }


    public void updataCartNum(int cartNum) {
        if (dot != null) {
            // A count of 0 or less uses INVISIBLE, so the badge keeps its layout space; 100 or
            // more shows "99+".
            dot.setVisibility(cartNum > 0 ? View.VISIBLE : View.INVISIBLE);
            dot.setText(cartNum<100?String.valueOf(cartNum):"99+");
        }
    }

    /**
     * 更新购买按钮
     */
    public void updataBuyBotton(final MerchDetail merchDetail){
        // Gifts and prizes skip all stock and status checks and get a disabled non-sale label.
        if(buy == null || merchDetail == null) return ;
        boolean isEnable = true;
        //赠品、奖品不可购买
        if(merchDetail.getIsGift() || merchDetail.isLottery()){
            isEnable = false;
        }
        buy.setMultiple(merchDetail.getBuyMultiple());
        if(isEnable){
            // These -1 defaults apply when there is no topic.
            int topicType  = -1;
            long hasBuy = -1;
            long maxBuy = -1;
            if(merchDetail.getProdTopic() != null){
                topicType = merchDetail.getProdTopic().getTopicType();
                hasBuy = merchDetail.getProdTopic().getHasBuy();
                maxBuy = merchDetail.getProdTopic().getLimitBuy();
            }
            StringBuffer stringBuilder = new StringBuffer();
            long maxNum;
            // The cap comes from caculateCanBuyNum for exclusive price, from
            // caculateNotTopPriceCanbuyNum for other topics, and from product stock when there is
            // no topic.
            if (merchDetail.getProdTopic() != null) {
                if (topicType == 4) {
                    maxNum = cartHelper.caculateCanBuyNum(merchDetail);
                } else {
                    maxNum = cartHelper.caculateNotTopPriceCanbuyNum(merchDetail,topicType);
                }
            } else {
                maxNum = merchDetail.getStockNum();
            }
            // Only status 0 is treated as on sale; every other status shows "已下架" and disables the
            // button.
            if (merchDetail.getProdStatus() == 0) {//可以销售
                //不在销售范围(isInRange=0),显示"不在销售范围"
                if (!merchDetail.getIsInRange()) {
                    stringBuilder.append("不在销售范围");
                    isEnable = false;
                } else {//isInRange=1，可以销售
                    if (cartHelper.getStockState(merchDetail)) {//补货中
                        stringBuilder.append("补货中");
                        isEnable = false;
                    } else {
                        //参与活动
                        if (merchDetail.getProdTopic() != null) {
                            if (topicType == 4) {
                                //可购数量不足、活动已结束或已达限购时原价购买
                                if (maxNum <= 0  || "活动已结束".equals(this.topView.promotionActivityText.getText().toString())  || (hasBuy > 0 && maxBuy >0&& hasBuy >=maxBuy)
                                        || (hasBuy>0 && hasBuy >=merchDetail.getProdTopic().getStockNum())) {
                                    stringBuilder.append("原价购买");
                                    isEnable = true;
                                }else{
                                    stringBuilder.append("加入购物车");
                                    buy.setNum(0);
                                    // Exclusive price leaves the quantity uncapped here; the
                                    // presenter's setValue gets each change instead.
                                    buy.setMaxNum(Long.MAX_VALUE);
                                }
                            } else {
                                stringBuilder.append("加入购物车");
                                buy.setNum(0);
                                // Other topics and the no-topic case cap the quantity at maxNum.
                                buy.setMaxNum(maxNum);
                            }

                        } else {//未参与活动,加入购物车
                            stringBuilder.append("加入购物车");
                            buy.setNum(0);
                            buy.setMaxNum(maxNum);
                        }
                    }
                }
            } else if (merchDetail.getProdStatus() == 2) {
                //显示"已下架"
                stringBuilder.append("已下架");
                isEnable = false;
            } else {
                stringBuilder.append("已下架");
                isEnable = false;
            }
            // The label set here is what okViewChange later reads to pick between reload and
            // add-to-cart.
            buy.setEnabledText(isEnable,stringBuilder.toString());
        }else{
            //非卖品
            SpannableBuilder builder = new SpannableBuilder();
            if (merchDetail.isLottery()) {
                builder.addText(18, Color.WHITE,"该商品为奖品");
            } else {
                builder.addText(18, Color.WHITE, "该商品为赠品");
            }
            builder.addText(13, Color.WHITE, "（非卖品）");
            buy.setEnabledText(isEnable,builder);
        }
    }




    @Override
    protected void onDestroy() {
        // Banner turning and the countdown are stopped before the superclass teardown.
        if (topView != null && topView.banner != null) {
            topView.banner.stopTurning();
        }
        if (topView != null && topView.promotionCountdownView != null) {
            topView.promotionCountdownView.stop();
        }
        super.onDestroy();

    }

    @OnClick({R2.id.receipt_view, R2.id.back_title_bar, R2.id.home_title_bar,R2.id.to_top})
    public void onClick(View view) {
        // IDs are compared with if/else against AppResources.ResId values; to_web_detail and
        // discount_view arrive through TopView's forwarding.
        int i = view.getId();
        if (i == AppResources.ResId.receipt_view) {
            startClass(AppResources.ResString.HappyBuyCartActivity, null);
        } else if (i == AppResources.ResId.back_title_bar) {
            finish();
        } else if (i == AppResources.ResId.home_title_bar) {
            goToMainActivity(3);
        } else if (i == AppResources.ResId.to_web_detail) {
            mcoySnapPageLayout.snapToNext();
        } else if (i == AppResources.ResId.discount_view) {
            if (merchDetail != null) {
                if (StringUtils2.ListNotNull(merchDetail.getPromotion()) || merchDetail.getSaleGiftTopic() != null) {
                    // The dialog list is converted once and then reused from the field.
                    if(!StringUtils2.ListNotNull(discountList)){
                        discountList = cartHelper.changeListStructure(merchDetail,merchDetail.getPromotion());
                    }
                    showDiscountDialog(discountList);
                }
            }
        } else if (i == AppResources.ResId.to_top) {
            // Snaps back to the first page and scrolls it to the top, as bindDetail does after a
            // load.
            mcoySnapPageLayout.snapToPrev();
            topView.mcoyScrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    @Override
    public void onAddCartAnimation() {
        // The position is measured once, on the first call, when the x value is still 0; later
        // calls reuse it.
        if (cartAnimLocation == null) {
            cartAnimLocation = new int[2];
        }
        if (cartAnimLocation[0] == 0) {
            dotImg.getLocationInWindow(cartAnimLocation);
        }
        Drawable drawable = dotImg.getDrawable();
        // Animates dotImg's drawable from the stored position toward the dot badge inside rl, at
        // cartIconSize in both dimensions.
        CartAnimator.AddToRoundCartbyPosition(cartIconSize, cartIconSize, drawable, cartAnimLocation, dot, this, rl, 0.5f);
    }

    @Override
    public void onShowReminder(int reminderType) {
        showReminder(reminderType);
    }

    /**
     * 收到通知改变购物车数量
     * */
    public void onEventMainThread(CartNumHolder holder){
        // Called with a CartNumHolder; the badge follows the count it carries.
        updataCartNum(holder.getCartNum());
    }

    private void showReminder(final int type){
        // Types 0 and 1 show toasts; type 2 opens the original-price dialog; other values do
        // nothing.
        switch (type){
            case 0:
                ToastUtils.toastShow(this,getString(AppResources.ResString.need_multiple), AppResources.ResDrawable.tip_info_xhdip,false);
                break;
            case 1:
                ToastUtils.toastShow(this,getString(AppResources.ResString.exceed_multiple), AppResources.ResDrawable.tip_info_xhdip,false);
                break;
            case 2:
                showOverLimitDialog();
                break;
        }
    }

    /**
     * Binds the top page's views and forwards its two clickable views to a single listener
     * supplied by the activity.
     */
    static class TopView {
        View.OnClickListener clickListener;

        @BindView(R2.id.banner)
        ConvenientBanner banner;
        @BindView(R2.id.mercheTag)
        TextView mercheTag;
        @BindView(R2.id.mercheTitle)
        TextView mercheTitle;
        @BindView(R2.id.mercheSecondTitle)
        TextView mercheSecondTitle;
        @BindView(R2.id.price)
        TextView price;
        @BindView(R2.id.to_web_detail)
        ImageView toWebDetail;
        @BindView(R2.id.discount_view)
        MerchDiscountView discountView;

        @BindView(R2.id.freight_address)
        TextView freightAddress;
        @BindView(R2.id.freight_money)
        TextView freightMoney;
        @BindView(R2.id.mcoy_scroll_view)
        McoyScrollView mcoyScrollView;
        @BindView(R2.id.freight_view)
        RelativeLayout freightView;
        @BindView(R2.id.promotion_view)
        RelativeLayout promotionView;
        @BindView(R2.id.promotion_tag)
        TextView promotionTag;
        @BindView(R2.id.promotion_tine_background)
        RelativeLayout promotionTimerView;
        @BindView(R2.id.promotion_countdown_view)
        MerchDiscountTimeDownView promotionCountdownView;
        @BindView(R2.id.promotion_price_unit)
        TextView promotionPriceUnit;
        @BindView(R2.id.promotion_detail)
        TextView promotionDetail;
        @BindView(R2.id.promotion_activity_text)
        TextView promotionActivityText;
        @BindView(R2.id.promotion_goods_num)
        TextView promotionGoodsNum;
        @BindView(R2.id.purchase_view)
        RelativeLayout purchaseView;
        @BindView(R2.id.purchase_tag)
        TextView purchaseTag;
        @BindView(R2.id.purchase_num)
        TextView purchaseNum;
        @BindView(R2.id.attr_list_view)
        MerchAttrListView attrListView;
        @BindView(R2.id.tv_multiple)
        TextView tv_multiple;

        TopView(View view) {
            // Binds both the @BindView fields and the @OnClick method of this holder to the given
            // root.
            ButterKnife.bind(this, view);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
        }

        @OnClick({R2.id.to_web_detail, R2.id.discount_view})
        public void onClick(View view) {
            // Clicks are dropped until setOnClickListener has been called.
            if(clickListener != null){
                clickListener.onClick(view);
            }
        }
    }
}
