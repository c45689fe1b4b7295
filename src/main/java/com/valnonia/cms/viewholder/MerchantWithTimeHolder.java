/*
 * Binds an ExclusivePriceOneMerchant entry, the product wrapped by getPropCmsPmDetailVOs, into a
 * row with a countdown, prices, a per-person limit mask, a "limit / already grabbed" line and buy
 * controls. afterView finds the views once, wires the clicks and creates the CartPresenter.
 * refreshUi picks the countdown label and view from isEnd, fills the texts, then chooses the buy
 * controls from isEnd, remaining stock and buyNum, caps the counter, and installs counter
 * callbacks that go through the presenter. Through ITimerCMSViewHolder, onTimeChange redraws the
 * countdown from the bound item's leftTime. onClick and the callbacks read pmId, merchInfo, state
 * and exclusivePrice as last set by refreshUi.
 */
package com.valnonia.cms.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.base.ITimerCMSViewHolder;
import com.valnonia.cms.bean.happy.ExclusivePriceOneMerchant;
import com.valnonia.cms.bean.happy.HappyPmMerchantInfo;
import com.valnonia.cms.cms.CartPresenter;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.CountSelectView;
import com.valnonia.component.widgets.ItemCountDownView;
import com.valnonia.component.widgets.onSelectViewClick;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

/**
 * 带倒计时的商品布局
 */
public class MerchantWithTimeHolder extends CMSBaseViewHolder implements View.OnClickListener, ITimerCMSViewHolder {

    /**
     * Live countdown, shown while the activity is running or not yet started.
     */
    private ItemCountDownView countDownView;
    private TextView statusText;
    /**
     * Shown in place of the live countdown once the activity has ended.
     */
    private ItemCountDownView zeroCountDownView;
    private ImageView merchImage;
    private TextView finishText;
    private TextView noMoreMerchText;
    /**
     * Holds the per-person limit text and is visible only when the item has a nonzero limit.
     */
    private RelativeLayout maskLayout;
    private TextView maxBuyText;
    private TextView merchNameText;
    private TextView nowPriceText;
    private TextView oldPriceText;
    private TextView alreadyBuyText;
    private CountSelectView countView;
    private ImageView buyOldPriceIcon;
    private TextView buyNowText;
    private TextView waitText;//等待提醒
    private LinearLayout containerLayout;
    /**
     * Two alternative views: withJianXi 0 shows jianXiView and withJianXi 1 shows xiaoJianXiView.
     */
    private View xiaoJianXiView, jianXiView;

    /**
     * Copied from the bound item and sent as "merchId" on every navigation from this row.
     */
    private long pmId;
    private HappyPmMerchantInfo merchInfo;
    /**
     * Besides the meaning noted here, onClick uses this value to decide whether the "tp_ti" topic
     * extra is added.
     */
    private int state; // 1: 活动进行中或已结束, 0: 活动未开始
    /**
     * Selects a confirm dialog (true) or a toast (false) when the counter reports noAddClick.
     */
    private boolean exclusivePrice;

    /**
     * Created on the first noAddClick and reused afterwards.
     */
    private ConfirmDialog dialog;

    public MerchantWithTimeHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_cms_merch_with_time);
    }

    /**
     * Null until afterView creates it. It is shared by the counter callbacks and the buy-now
     * button.
     */
    private CartPresenter cartHelper;

    @Override
    protected void afterView(View itemView) {
        jianXiView = itemView.findViewById(AppResources.id.view_jian_xi);
        xiaoJianXiView = itemView.findViewById(AppResources.id.view_xiao_jian_xi);
        statusText = itemView.findViewById(AppResources.id.tv_staus);
        zeroCountDownView = itemView.findViewById(AppResources.id.countdownview_zero);
        countDownView = itemView.findViewById(AppResources.id.countdownview);
        merchImage = itemView.findViewById(AppResources.id.iv_merch);
        finishText = itemView.findViewById(AppResources.id.tv_finish);
        noMoreMerchText = itemView.findViewById(AppResources.id.tv_no_more_merch);
        maskLayout = itemView.findViewById(AppResources.id.rl_mengceng);
        maxBuyText = itemView.findViewById(AppResources.id.tv_max_buy);
        merchNameText = itemView.findViewById(AppResources.id.tv_merch_name);
        nowPriceText = itemView.findViewById(AppResources.id.tv_now_price);
        oldPriceText = itemView.findViewById(AppResources.id.tv_old_price);
        countView = itemView.findViewById(AppResources.id.count_view);
        buyOldPriceIcon = itemView.findViewById(AppResources.id.iv_buy_old_price);
        buyOldPriceIcon.setOnClickListener(this);
        waitText = itemView.findViewById(AppResources.id.tv_wait);
        buyNowText = itemView.findViewById(AppResources.id.tv_buy_now);
        buyNowText.setOnClickListener(this);
        containerLayout = itemView.findViewById(AppResources.id.ll_container);
        containerLayout.setOnClickListener(this);
        alreadyBuyText = itemView.findViewById(AppResources.id.tv_already_buy);
        // Only one presenter is ever created per holder.
        if (cartHelper == null){
            cartHelper = new CartPresenter(getIcmsView());
        }
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        // Fetched once per bind, and also captured by the counter callbacks below for strings,
        // navigation and toasts.
        Context context = getIcmsView().getContext();
        // Resets controls on the recycled row. Counter and buy-now use INVISIBLE instead of GONE
        // so the row layout keeps its space.
        finishText.setVisibility(View.GONE);
        noMoreMerchText.setVisibility(View.GONE);
        countView.setVisibility(View.INVISIBLE);
        buyOldPriceIcon.setVisibility(View.GONE);
        buyNowText.setVisibility(View.INVISIBLE);
        waitText.setVisibility(View.GONE);
        if (data instanceof ExclusivePriceOneMerchant) {
            merchInfo = ((ExclusivePriceOneMerchant) data).getPropCmsPmDetailVOs();
            if (merchInfo != null) {

                // Values other than 0 and 1 change neither view, so they keep whatever the
                // previous bind set.
                int isJianXi = merchInfo.getWithJianXi();
                if (isJianXi == 0) {
                    xiaoJianXiView.setVisibility(View.GONE);
                    jianXiView.setVisibility(View.VISIBLE);
                } else if (isJianXi == 1) {
                    jianXiView.setVisibility(View.GONE);
                    xiaoJianXiView.setVisibility(View.VISIBLE);
                }
                //距离结束
                if (merchInfo.getIsEnd() == 0) {
                    // isEnd 0 counts down to the end and isEnd 2 to the start, both on the live
                    // countdown. Any other value except 1 leaves the label and countdown views as
                    // the previous bind left them.
                    statusText.setText("距离结束还剩:");
                    countDownView.setVisibility(View.VISIBLE);
                    zeroCountDownView.setVisibility(View.GONE);
                } else if (merchInfo.getIsEnd() == 2) {
                    statusText.setText("距离开始还剩:");
                    countDownView.setVisibility(View.VISIBLE);
                    zeroCountDownView.setVisibility(View.GONE);
                } else if (merchInfo.getIsEnd() == 1) {
                    // Stops the ticking countdown before it is hidden and replaced by the zero
                    // countdown.
                    countDownView.stop();
                    statusText.setText("活动结束");
                    countDownView.setVisibility(View.GONE);
                    zeroCountDownView.setVisibility(View.VISIBLE);
                }
                // Called for every isEnd value, including the ended case, so the hidden countdown
                // still holds the current leftTime.
                countDownView.showTime(merchInfo.getLeftTime());

                pmId = merchInfo.getPmId();
                exclusivePrice = merchInfo.isExclusivePrice();
                // An image load failure is caught and logged so the rest of the row still binds.
                try {
                    ImageLoader.displayImage(StringUtils2.getImgURL(merchInfo.getPmImage()), merchImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty or null name clears the text, so a recycled row does not show the old
                // name.
                if (StringUtils2.StringNotNull(merchInfo.getPmName())) {
                    merchNameText.setText(merchInfo.getPmName());
                } else {
                    merchNameText.setText("");
                }
                String rmb = context.getString(AppResources.Strings.rmb);
                SpannableBuilder nowPriceBuilder = null;
                // A promotional price of 0 leaves the field empty. Otherwise it shows the currency
                // at size 10 and the comma-formatted amount at size 14, both orange, without a
                // unit suffix.
                if (merchInfo.getPmTopicPrice() != 0) {
                    nowPriceBuilder = new SpannableBuilder();
                    nowPriceBuilder.addText(10, Color.parseColor("#FF6600"), rmb);
                    nowPriceBuilder.addText(14, Color.parseColor("#FF6600"), StringUtils2.addComma(merchInfo.getPmTopicPrice()));
                    nowPriceText.setText(nowPriceBuilder.toSpannableString());
                } else {
                    nowPriceText.setText("");
                }
                if (merchInfo.getPmPrice() != 0) {
                    oldPriceText.setText("原价:  " + rmb + StringUtils2.addComma(merchInfo.getPmPrice()));
                } else {
                    oldPriceText.setText("");
                }
                // Any nonzero limit shows the mask with "limit N unit", and 件 is used when the
                // unit name is null. A limit of 0 hides the mask.
                if (merchInfo.getPmLimit() != 0) {
                    maskLayout.setVisibility(View.VISIBLE);
                    if (merchInfo.getUnitName() != null) {
                        maxBuyText.setText("每人限购" + merchInfo.getPmLimit() + merchInfo.getUnitName());
                    } else {
                        maxBuyText.setText("每人限购" + merchInfo.getPmLimit() + "件");
                    }
                } else {
                    maskLayout.setVisibility(View.GONE);
                }
                // Shows raw stock and the amount sold as plain text; this row has no progress bar.
                alreadyBuyText.setText("限量" + merchInfo.getPmTopicStock() + ", " + "已抢" + merchInfo.getPmTopicSaleAmount());

                // isEnd 1 (ended) and 0 (selling) set state 1. Every other value, 2 included,
                // counts as not started and sets state 0.
                if (merchInfo.getIsEnd() == 1) { // 活动已经结束
                    state = 1;
                    finishText.setVisibility(View.VISIBLE);
                    buyOldPriceIcon.setVisibility(View.VISIBLE);
                } else if (merchInfo.getIsEnd() == 0) { // 可买
                    state = 1;
                    // When the amount sold has reached stock, only the original-price button is
                    // offered. Otherwise the row shows buy-now when buyNum is 0, or the counter
                    // when the cart already holds some.
                    if (merchInfo.getPmTopicSaleAmount() >= merchInfo.getPmTopicStock()) {
                        noMoreMerchText.setVisibility(View.VISIBLE);
                        buyOldPriceIcon.setVisibility(View.VISIBLE);
                    } else {
                        if (merchInfo.getBuyNum() == 0) {
                            buyNowText.setVisibility(View.VISIBLE);
                            countView.setVisibility(View.INVISIBLE);
                        } else {
                            buyNowText.setVisibility(View.INVISIBLE);
                            countView.setVisibility(View.VISIBLE);
                        }
                    }
                } else { // 活动未开始
                    state = 0;
                    waitText.setVisibility(View.VISIBLE);
                }
                // Set regardless of branch, so the counter already shows the cart quantity when
                // buy-now later swaps it in.
                countView.setCountValue(merchInfo.getBuyNum());
                countView.setPurchaseTimes(merchInfo.getPurchaseTimes());
                // The maximum is the smaller of the remaining stock and a positive limit,
                // otherwise the remaining stock. For example, stock 50 with 48 sold leaves 2, and
                // a limit of 5 gives a maximum of 2.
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
                    // No remaining stock overrides the branches above. Counter, buy-now and wait
                    // text become INVISIBLE and only the original-price button is left.
                    countView.setMaxValue(0);
                    countView.setVisibility(View.INVISIBLE);
                    buyNowText.setVisibility(View.INVISIBLE);
                    buyOldPriceIcon.setVisibility(View.VISIBLE);
                    waitText.setVisibility(View.INVISIBLE);
                }
                // Captured by the listener so each callback acts on this item. pmId and
                // exclusivePrice are read from the fields when the callback runs.
                HappyPmMerchantInfo info = merchInfo;
                // The listener is replaced on every bind, so a recycled row drops the callbacks of
                // its previous item.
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

                    // Exclusive-price items get a dialog offering the original price. Others get a
                    // toast: the 'most' text with the extra false argument when purchaseTimes is
                    // above 1, otherwise the 'must' text.
                    @Override
                    public void noAddClick() {
                        if (exclusivePrice) {
                            if (dialog == null) {
                                dialog = new ConfirmDialog(getIcmsView());
                            }
                            // A dialog that is still showing is dismissed before show is called
                            // with new texts and listener.
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // The confirm button navigates with merchId only, so no topic extra is
                            // passed, then closes the dialog.
                            dialog.show("提示", "超过可购买数量,是否原价购买", "取消", "原价购买", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 操作原价购买
                                    getIcmsView().startClass(context.getString(AppResources.Strings.HappyBuyMerchDetailActivity), MapUtils.getHashObj("merchId", pmId + ""));
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            if (info.getPurchaseTimes() > 1) {
                                ToastUtils.toastShow(context, context.getString(AppResources.Strings.most), AppResources.Drawable2.tip_info_xhdip, false);
                            } else {
                                ToastUtils.toastShow(context, context.getString(AppResources.Strings.must), AppResources.Drawable2.tip_info_xhdip);
                            }
                        }
                    }

                    @Override
                    public void noReduceClick() {
                    }

                    // Writes the count back into the model so a rebind restores it. At 0 the
                    // counter turns INVISIBLE and buy-now comes back.
                    @Override
                    public void onBuyNum(long currentNum) {
                        info.setBuyNum(currentNum);
                        if (currentNum == 0) {
                            countView.setVisibility(View.INVISIBLE);
                            buyNowText.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the three views that afterView gave this listener.
        Context context = getIcmsView().getContext();
        int id = v.getId();

        if (id == AppResources.id.tv_buy_now) { //即时购
            // Swaps to the counter before the first add-to-cart request so the presenter works on
            // the visible counter.
            buyNowText.setVisibility(View.INVISIBLE);
            countView.setVisibility(View.VISIBLE);
            //操作加入购物车
            cartHelper.addProCart(countView, pmId, merchInfo, null, getIcmsView());
        } else if (id == AppResources.id.iv_buy_old_price) { //原价购买 即跳转到原始商品
            getIcmsView().startClass(context.getString(AppResources.Strings.HappyBuyMerchDetailActivity), MapUtils.getHashObj("merchId", pmId + ""));
        } else if (id == AppResources.id.ll_container) { //即时购商品
            // A started or ended activity (state 1) adds "tp_ti" with the topic id for
            // exclusive-price items, or an empty string for others. A not-started item passes
            // merchId only.
            if (state == 1) {
                getIcmsView().startClass(context.getString(AppResources.Strings.HappyBuyMerchDetailActivity), MapUtils.getHashObj("merchId", pmId + "", "tp_ti", merchInfo.isExclusivePrice() ? String.valueOf(merchInfo.getTopicId()) : ""));
            } else {
                getIcmsView().startClass(context.getString(AppResources.Strings.HappyBuyMerchDetailActivity), MapUtils.getHashObj("merchId", pmId + ""));
            }
        }
    }

    @Override
    public void onTimeChange(CMSBaseMode data) {
        // Ignores the data argument and redraws from the bound merchInfo. Before the first
        // successful bind nothing happens.
        if (merchInfo != null) {
            countDownView.showTime(merchInfo.getLeftTime());
        }
    }
}
