/*
 * Binds a HappyPmMerchantInfo item into a list row that shows the product image, name, promotional
 * and struck-through prices, a sales progress bar and buy controls. afterView looks up the views
 * once, wires the clicks and creates the CartPresenter. refreshUi first hides the buy controls. It
 * then decides which ones to show from isEnd, the remaining stock and buyNum, and caps the
 * quantity counter at the smaller of the remaining stock and the per-person limit. It also
 * installs a counter listener that sends add, reduce and edit actions to the presenter. refreshUi
 * writes pmId, merchInfo, state and exclusivePrice, and onClick and the counter callbacks read
 * them later, so taps act on the item bound most recently.
 */
package com.valnonia.cms.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.happy.HappyPmMerchantInfo;
import com.valnonia.cms.cms.CartPresenter;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.CountSelectView;
import com.valnonia.component.widgets.onSelectViewClick;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

/**
 * 带销售进度的商品布局
 */
public class MerchantWithProgressHolder extends CMSBaseViewHolder implements View.OnClickListener {

    private ImageView merchImage;
    private TextView finishText;
    private TextView noMoreMerchText;
    private TextView merchNameText;
    private TextView nowPriceText;
    private TextView oldPriceText;
    private TextView maxBuyText;
    private ProgressBar salesProgress;
    private CountSelectView countView;
    private ImageView buyOldPriceIcon;
    private TextView buyNowText;
    private TextView waitText;//等待提醒
    private LinearLayout containerLayout;

    /**
     * Copied from the bound item in refreshUi and passed as the "merchId" extra on every
     * navigation from this row.
     */
    private long pmId;
    private HappyPmMerchantInfo merchInfo;
    /**
     * Besides the meaning noted here, onClick uses this value to decide whether the detail page
     * also gets the "tp_ti" topic extra.
     */
    private int state; // 1: 活动进行中或已结束, 0: 活动未开始
    /**
     * Chooses what noAddClick does: exclusive-price items get a confirm dialog offering the
     * original price, and other items get a toast.
     */
    private boolean exclusivePrice;

    /**
     * Created lazily on the first noAddClick and then reused for every later one on this holder.
     */
    private ConfirmDialog dialog;

    public MerchantWithProgressHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_cms_merch_with_progress);
    }

    /**
     * Null until afterView creates it. All cart changes from both the counter and the buy-now
     * button go through this one presenter.
     */
    private CartPresenter cartHelper;

    @Override
    protected void afterView(View itemView) {
        merchImage = itemView.findViewById(AppResources.id.iv_merch);
        noMoreMerchText = itemView.findViewById(AppResources.id.tv_no_more_merch);
        finishText = itemView.findViewById(AppResources.id.tv_finish);
        merchNameText = itemView.findViewById(AppResources.id.tv_merch_name);
        nowPriceText = itemView.findViewById(AppResources.id.tv_now_price);
        oldPriceText = itemView.findViewById(AppResources.id.tv_old_price);
        // Sets the strike-through flag on the paint once here because the TextView keeps it across
        // rebinds, so the old price always shows crossed out.
        oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        maxBuyText = itemView.findViewById(AppResources.id.text_max_buy);
        salesProgress = itemView.findViewById(AppResources.id.pb_sell);
        countView = itemView.findViewById(AppResources.id.count_view);
        buyOldPriceIcon = itemView.findViewById(AppResources.id.iv_buy_old_price);
        buyOldPriceIcon.setOnClickListener(this);
        buyNowText = itemView.findViewById(AppResources.id.tv_buy_now);
        buyNowText.setOnClickListener(this);
        containerLayout = itemView.findViewById(AppResources.id.ll_container);
        containerLayout.setOnClickListener(this);
        waitText = itemView.findViewById(AppResources.id.tv_wait);
        // Guarded so a holder builds only one presenter even if afterView runs more than once.
        if (cartHelper == null) {
            cartHelper = new CartPresenter(getIcmsView());
        }
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        // The holder is recycled, and the branches below only turn controls on. Hiding them all
        // first stops buttons from a previous item from staying visible.
        finishText.setVisibility(View.GONE);
        noMoreMerchText.setVisibility(View.GONE);
        buyOldPriceIcon.setVisibility(View.GONE);
        buyNowText.setVisibility(View.GONE);
        waitText.setVisibility(View.GONE);
        countView.setVisibility(View.GONE);
        if (data instanceof HappyPmMerchantInfo) {
            merchInfo = (HappyPmMerchantInfo) data;
            if (merchInfo != null) {
                pmId = merchInfo.getPmId();
                exclusivePrice = merchInfo.isExclusivePrice();
                // A failure while loading the image is caught and logged so the rest of the row
                // still binds.
                try {
                    ImageLoader.displayImage(StringUtils2.getImgURL(merchInfo.getPmImage()), merchImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null or empty name clears the text explicitly, so a recycled row never keeps
                // the previous product's name.
                if (StringUtils2.StringNotNull(merchInfo.getPmName())) {
                    merchNameText.setText(merchInfo.getPmName());
                } else {
                    merchNameText.setText("");
                }
                String rmb = getIcmsView().getContext().getString(AppResources.Strings.rmb);
                SpannableBuilder nowPriceBuilder = null;
                // A promotional price of 0 leaves the field blank. Otherwise the text is the
                // currency label at size 12 and the comma-formatted amount at size 16, both
                // orange, followed by a grey "/unit" that falls back to 件 when the unit name is
                // null.
                if (merchInfo.getPmTopicPrice() != 0) {
                    nowPriceBuilder = new SpannableBuilder();
                    nowPriceBuilder.addText(12, Color.parseColor("#FF6600"), rmb);
                    nowPriceBuilder.addText(16, Color.parseColor("#FF6600"), StringUtils2.addComma(merchInfo.getPmTopicPrice()));
                    if (merchInfo.getUnitName() != null) {
                        nowPriceBuilder.addText(12, Color.parseColor("#999999"), "/" + merchInfo.getUnitName());
                    } else {
                        nowPriceBuilder.addText(12, Color.parseColor("#999999"), "/" + "件");
                    }
                    nowPriceText.setText(nowPriceBuilder.toSpannableString());
                } else {
                    nowPriceText.setText("");
                }
                // The original price is also blanked when it is 0, so it is crossed out only when
                // there is a real value.
                if (merchInfo.getPmPrice() != 0) {
                    oldPriceText.setText(rmb + " " + StringUtils2.addComma(merchInfo.getPmPrice()));
                } else {
                    oldPriceText.setText("");
                }
                // Computes sold / stock × 100 in float, and the int cast truncates the result. For
                // example, 37 sold of 120 gives 30.83, which becomes 30. When stock is 0 the float
                // division gives Infinity (or NaN if sales are also 0), and the cast turns that
                // into Integer.MAX_VALUE or 0.
                int progress = (int) ((float) (merchInfo.getPmTopicSaleAmount() * 1.0)
                        / (float) (merchInfo.getPmTopicStock() * 1.0) * 100);
                salesProgress.setProgress(progress);
                // Collects a grey "limit N unit," prefix only when the limit is positive. Each
                // isEnd branch below then appends its own orange suffix before setting maxBuyText.
                SpannableBuilder bilder = new SpannableBuilder();
                if (merchInfo.getPmLimit() > 0) {
                    bilder.addText(11, Color.parseColor("#999999"), "每人限购");
                    bilder.addText(11, Color.parseColor("#999999"), String.valueOf(merchInfo.getPmLimit()));
                    if (merchInfo.getUnitName() != null) {
                        bilder.addText(11, Color.parseColor("#999999"), merchInfo.getUnitName());
                    } else {
                        bilder.addText(11, Color.parseColor("#999999"), "件");
                    }
                    bilder.addText(11, Color.parseColor("#999999"), ",");
                }

                // isEnd 1 means ended: the row shows the finished label, the progress bar and the
                // original-price button. isEnd 0 means selling. Any other value is treated as not
                // started, with state 0, the waiting text, and stock shown in place of the
                // percentage.
                if (merchInfo.getIsEnd() == 1) {
                    state = 1;
                    finishText.setVisibility(View.VISIBLE);
                    salesProgress.setVisibility(View.VISIBLE);
                    buyOldPriceIcon.setVisibility(View.VISIBLE);
                    bilder.addText(11, Color.parseColor("#FF6600"), "已售" + progress + "%");
                    maxBuyText.setText(bilder.toSpannableString());
                } else if (merchInfo.getIsEnd() == 0) {
                    state = 1;
                    salesProgress.setVisibility(View.VISIBLE);
                    // When the amount sold has reached stock, the row offers only the
                    // original-price button. Otherwise it shows buy-now if nothing is in the cart
                    // yet (buyNum 0), or the counter if something already is.
                    if (merchInfo.getPmTopicSaleAmount() >= merchInfo.getPmTopicStock()) {
                        noMoreMerchText.setVisibility(View.VISIBLE);
                        buyOldPriceIcon.setVisibility(View.VISIBLE);
                    } else {
                        if (merchInfo.getBuyNum() == 0) {
                            buyNowText.setVisibility(View.VISIBLE);
                            countView.setVisibility(View.GONE);
                        } else {
                            buyNowText.setVisibility(View.GONE);
                            countView.setVisibility(View.VISIBLE);
                        }
                    }
                    bilder.addText(11, Color.parseColor("#FF6600"), "已售" + progress + "%");
                    maxBuyText.setText(bilder.toSpannableString());
                } else {
                    state = 0;
                    waitText.setVisibility(View.VISIBLE);
                    salesProgress.setVisibility(View.INVISIBLE); //隐藏但仍占据位置
                    if (merchInfo.getUnitName() != null) {
                        bilder.addText(11, Color.parseColor("#FF6600"), "限量" + merchInfo.getPmTopicStock() + merchInfo.getUnitName());
                    } else {
                        bilder.addText(11, Color.parseColor("#FF6600"), "限量" + merchInfo.getPmTopicStock() + "件");
                    }
                    maxBuyText.setText(bilder.toSpannableString());
                }

                // Set in every branch so the counter shows the cart quantity even while it is
                // hidden, ready for when buy-now swaps it in.
                countView.setCountValue(merchInfo.getBuyNum());
                countView.setPurchaseTimes(merchInfo.getPurchaseTimes());
                // The counter maximum is the smaller of the remaining stock and the limit, or just
                // the remaining stock when there is no limit. For example, stock 100 with 95 sold
                // leaves 5: a limit of 10 gives a maximum of 5, and a limit of 3 gives 3.
                long stockNum = merchInfo.getPmTopicStock() - merchInfo.getPmTopicSaleAmount();
                long pmLimit = merchInfo.getPmLimit();
                if (stockNum > 0) {
                    if (pmLimit > 0) {
                        if (stockNum > pmLimit) {
                            countView.setMaxValue(pmLimit);
                        } else {
                            countView.setMaxValue(stockNum);
                        }
                    } else {
                        countView.setMaxValue(stockNum);
                    }
                } else {
                    // With nothing left, this overrides whatever the isEnd branch chose, even the
                    // not-started case. Counter, buy-now and wait text become INVISIBLE, so they
                    // keep their space, and only the original-price button is offered.
                    countView.setMaxValue(0);
                    countView.setVisibility(View.INVISIBLE);
                    buyNowText.setVisibility(View.INVISIBLE);
                    buyOldPriceIcon.setVisibility(View.VISIBLE);
                    waitText.setVisibility(View.INVISIBLE);
                }
                // A local copy so the anonymous listener can capture this item. pmId,
                // exclusivePrice and dialog are still read from the fields when a callback runs.
                HappyPmMerchantInfo info = merchInfo;
                // Replaces the counter's listener on every bind, so only the current item's
                // callbacks stay attached.
                countView.setOnSelectViewClick(new onSelectViewClick() {
                    @Override
                    public void onAddClick(long currentCount) {
                        //操作加入购物车
                        cartHelper.addProCart(countView, pmId, info, null, getIcmsView());
                    }

                    @Override
                    public void onReduceClick(long currentCount) {
                        cartHelper.subProCart(countView, pmId, info, null, getIcmsView());
                    }

                    @Override
                    public void onInputCount(long currentCount) {

                    }

                    @Override
                    public void onInputClick() {
                        cartHelper.showEditDialog(countView, pmId, info, null, getIcmsView());
                    }

                    // An exclusive-price item gets a confirm dialog that offers the original-price
                    // purchase. Otherwise a toast is shown, with the 'most' text when
                    // purchaseTimes is above 1 and the 'must' text when it is not.
                    @Override
                    public void noAddClick() {
                        if (exclusivePrice) {
                            if (dialog == null) {
                                dialog = new ConfirmDialog(getIcmsView());
                            }
                            // Dismisses a dialog that is already showing before show is called
                            // again with the fresh texts and listener.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The confirm button opens the detail page with only merchId and no
                            // tp_ti extra, then closes the dialog.
                            dialog.show("提示", "超过可购买数量,是否原价购买", "取消", "原价购买", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 操作原价购买
                                    getIcmsView().startClass(getIcmsView().getContext().getString(AppResources.Strings.HappyBuyMerchDetailActivity), MapUtils.getHashObj("merchId", pmId + ""));
                                    dialog.dismiss();
                                }
                            });

                        } else {
                            if (info.getPurchaseTimes() > 1) {
                                getIcmsView().toast(getIcmsView().getContext().getString(AppResources.Strings.most), AppResources.Drawable2.tip_info_xhdip);
                            } else {
                                getIcmsView().toast(getIcmsView().getContext().getString(AppResources.Strings.must), AppResources.Drawable2.tip_info_xhdip);
                            }
                        }
                    }

                    @Override
                    public void noReduceClick() {
                    }

                    // Writes the count back into the model so a later rebind restores the counter.
                    // A count of 0 swaps the counter back to the buy-now button.
                    @Override
                    public void onBuyNum(long currentNum) {
                        info.setBuyNum(currentNum);
                        if (currentNum == 0) {
                            countView.setVisibility(View.GONE);
                            buyNowText.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. The ids handled here are the three views given this listener
        // in afterView.
        int id = v.getId();
        Context context = getIcmsView().getContext();

        if (id == AppResources.id.tv_buy_now) { //即时购
            // Swaps to the counter before the add request, so the presenter is handed the visible
            // counter for this first item.
            buyNowText.setVisibility(View.GONE);
            countView.setVisibility(View.VISIBLE);
            //操作加入购物车
            cartHelper.addProCart(countView, pmId, merchInfo, null, getIcmsView());
        } else if (id == AppResources.id.iv_buy_old_price) { //原价购买 即跳转到原始商品
            // The original-price button always opens the plain detail page using merchId only.
            getIcmsView().startClass(context.getString(AppResources.Strings.HappyBuyMerchDetailActivity), MapUtils.getHashObj("merchId", pmId + ""));
        } else if (id == AppResources.id.ll_container) { //即时购商品
            // For a started or ended activity (state 1), "tp_ti" carries the topic id when the
            // item has an exclusive price, or an empty string when it does not. A not-started item
            // gets merchId alone.
            if (state == 1) {
                getIcmsView().startClass(context.getString(AppResources.Strings.HappyBuyMerchDetailActivity), MapUtils.getHashObj("merchId", pmId + "", "tp_ti", merchInfo.isExclusivePrice() ? String.valueOf(merchInfo.getTopicId()) : ""));
            } else {
                getIcmsView().startClass(context.getString(AppResources.Strings.HappyBuyMerchDetailActivity), MapUtils.getHashObj("merchId", pmId + ""));
            }
        }
    }
}
