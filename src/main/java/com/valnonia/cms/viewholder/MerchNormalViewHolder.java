/*
 * Binds one HappyPmMerchantInfo to a merch card: image, name, purchase limit text, styled current
 * price, struck-through old price, and a quantity selector that replaces the buy-now button once
 * the item has a buy count. Cart changes go through one CartPresenter, called from the buy-now
 * click and from the selector callbacks. Both pass the merchInfo and pmId fields from the latest
 * bind. The selector's maximum comes from the topic stock left unsold, the per-person limit and
 * the plain stock. Tapping the card body opens a detail screen with the merch id, plus the topic
 * id when the price is exclusive.
 */
package com.valnonia.cms.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.happy.HappyPmMerchantInfo;
import com.valnonia.cms.cms.CartPresenter;
import com.valnonia.component.widgets.CountSelectView;
import com.valnonia.component.widgets.onSelectViewClick;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

public class MerchNormalViewHolder extends CMSBaseViewHolder implements View.OnClickListener {

    private ImageView merchImage;
    private TextView merchNameText;
    /**
     * 前台显示的售价
     */
    private TextView nowPriceText;
    private TextView oldPriceText;
    private TextView buyNowButton;
    private CountSelectView countSelectView;
    /**
     * The model of the latest bind, read by onClick and by the selector callbacks, which also
     * write the buy count back into it.
     */
    private HappyPmMerchantInfo merchInfo;
    private LinearLayout containerLayout;

    private TextView maxBuyText;

    /**
     * The bound item's id, passed to the cart presenter and to the detail screen.
     */
    private long pmId;

    private CartPresenter proCartHandler;//购物车业务处理类

    public MerchNormalViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_cms_merch_normal);
    }

    @Override
    protected void afterView(View itemView) {

        merchImage = (ImageView) itemView.findViewById(AppResources.id.iv_merch);
        merchNameText = (TextView) itemView.findViewById(AppResources.id.tv_merch_name);
        nowPriceText = (TextView) itemView.findViewById(AppResources.id.tv_now_price);
        oldPriceText = (TextView) itemView.findViewById(AppResources.id.tv_old_price);
        // setFlags replaces the paint's whole flag set with the strike-through flag.
        oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        maxBuyText = (TextView) itemView.findViewById(AppResources.id.text_max_buy);

        countSelectView = (CountSelectView) itemView.findViewById(AppResources.id.count_view);

        buyNowButton = (TextView) itemView.findViewById(AppResources.id.tv_buy_now);
        buyNowButton.setOnClickListener(this);

        containerLayout = (LinearLayout) itemView.findViewById(AppResources.id.ll_container);
        containerLayout.setOnClickListener(this);

        // afterView runs once per holder, so one presenter serves every later bind.
        if (proCartHandler == null) {
            proCartHandler = new CartPresenter(getIcmsView());
        }
    }

    @Override
    protected void refreshUi(CMSBaseMode data, int position) {
        Context context=getIcmsView().getContext();
        // Data of any other type leaves every view as it was last bound.
        if (data instanceof HappyPmMerchantInfo) {

            merchInfo = (HappyPmMerchantInfo) data;

            // A buy count of 0 shows the buy-now button; any other count shows the selector in its
            // place.
            if (merchInfo.getBuyNum() == 0) {
                buyNowButton.setVisibility(View.VISIBLE);
                countSelectView.setVisibility(View.INVISIBLE);
            } else {
                buyNowButton.setVisibility(View.INVISIBLE);
                countSelectView.setVisibility(View.VISIBLE);
            }

            pmId = merchInfo.getPmId();

            try {
                ImageLoader.displayImage(StringUtils2.getImgURL(merchInfo.getPmImage()), merchImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (StringUtils2.StringNotNull(merchInfo.getPmName())) {
                merchNameText.setText(merchInfo.getPmName());
            } else {
                merchNameText.setText("");
            }

            // A limit above 0 shows the per-person limit with the unit name, or "件" when the unit
            // name is null; a limit of 0 or less clears the text.
            if (merchInfo.getPmLimit() > 0) {
                if(merchInfo.getUnitName() != null){
                    maxBuyText.setText("每人限购"+ merchInfo.getPmLimit()+merchInfo.getUnitName());
                }else{
                    maxBuyText.setText("每人限购"+ merchInfo.getPmLimit()+"件");
                }

            } else {
                maxBuyText.setText("");
            }

            String cur_m = context.getString(AppResources.string.rmb);
            // A topic price of 0 clears nowPriceText. Otherwise the text is built as
            // currency (12sp), amount (16sp) and then "/unit" in grey.
            if (merchInfo.getPmTopicPrice() != 0) {
                SpannableBuilder builder = new SpannableBuilder();
                builder.addText(12, Color.parseColor("#FF6600"), cur_m);
                builder.addText(16, Color.parseColor("#FF6600"), StringUtils2.addComma(merchInfo.getPmTopicPrice()));
                if(merchInfo.getUnitName() != null){
                    builder.addText(12, Color.parseColor("#999999"), "/"+merchInfo.getUnitName());
                }else{
                    builder.addText(12, Color.parseColor("#999999"), "/"+"件");
                }

                nowPriceText.setText(builder.toSpannableString());
            } else {
                nowPriceText.setText("");
            }

            // An old price of 0 clears the struck-through text instead of showing a zero amount.
            if (merchInfo.getPmPrice() != 0) {
                oldPriceText.setText(cur_m + " " + StringUtils2.addComma(merchInfo.getPmPrice()));
            } else
                oldPriceText.setText("");

            countSelectView.setCountValue(merchInfo.getBuyNum());
            countSelectView.setPurchaseTimes(merchInfo
                    .getPurchaseTimes());

            // t_max is the topic stock not yet sold. For example, a topic stock of 10 with 4 sold
            // gives 6.
            long t_max = merchInfo.getPmTopicStock() - merchInfo.getPmTopicSaleAmount();
            long j_max = merchInfo.getPmStock();
            long pmLimit = merchInfo.getPmLimit();

            //库存大于0  我先判断t_max
            if (t_max > 0){
                if(pmLimit>0){
                    if (t_max > pmLimit){ //库存大于可购买的限制数量
                        countSelectView.setMaxValue(pmLimit+j_max);
                    }else { //库存小于等于可购买的限制数量
                        countSelectView.setMaxValue(t_max+j_max);
                    }
                }else {
                    countSelectView.setMaxValue(t_max+j_max);
                }
            }else {
                if(j_max>0){
                    countSelectView.setMaxValue(j_max);
                }else {
                    countSelectView.setMaxValue(0);
                    // When nothing can be bought, the selector is shown at maximum 0 in place of
                    // the buy-now button, whatever the buy count.
                    countSelectView.setVisibility(View.VISIBLE);
                    buyNowButton.setVisibility(View.INVISIBLE);
                }

            }

            // A new callback is set on every bind, so it always acts on the fields of the latest
            // bind.
            countSelectView
                    .setOnSelectViewClick(new onSelectViewClick() {

                        @Override
                        public void onAddClick(long currentCount) {
                            proCartHandler.addProCart(countSelectView, pmId, merchInfo, null, getIcmsView());
                        }

                        @Override
                        public void onInputCount(long currentCount) {
                        }

                        @Override
                        public void onInputClick() {
                            proCartHandler.showEditDialog(countSelectView, pmId, merchInfo, null, getIcmsView());
                        }

                        @Override
                        public void onReduceClick(long currentCount) {
                            proCartHandler.subProCart(countSelectView, pmId, merchInfo, null, getIcmsView());
                        }

                        @Override
                        public void noReduceClick() {
                        }

                        @Override
                        public void noAddClick() {
                            // The toast wording depends on whether purchaseTimes is above 1.
                            if (merchInfo.getPurchaseTimes() > 1) {
                                getIcmsView().toast(context.getString(AppResources.string.most), AppResources.Drawable2.tip_info_xhdip);
                            } else {
                                getIcmsView().toast(context.getString(AppResources.string.must), AppResources.Drawable2.tip_info_xhdip);
                            }

                        }

                        @Override
                        public void onBuyNum(long num) {
                            // Storing the count in the model lets a later rebind pick the button
                            // or the selector from it; a count of 0 switches back to the button at
                            // once.
                            merchInfo.setBuyNum(num);
                            if (num == 0) {
                                countSelectView
                                        .setVisibility(View.INVISIBLE);
                                buyNowButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Shared by the buy-now button and the card container, which are told apart by view id.
        int id = v.getId();
        Context context=getIcmsView().getContext();
        if (id == AppResources.id.tv_buy_now) {
            // The selector is shown before addProCart is called, so the presenter receives the
            // visible selector.
            buyNowButton.setVisibility(View.INVISIBLE);
            countSelectView.setVisibility(View.VISIBLE);
            proCartHandler.addProCart(countSelectView, pmId, merchInfo, null, getIcmsView());
        } else if (id == AppResources.id.ll_container) {
            // tp_ti carries the topic id only when the price is exclusive; otherwise it is an
            // empty string.
            getIcmsView().startClass(context.getString(AppResources.string.HappyBuyMerchDetailActivity),
                    MapUtils.getHashObj("merchId", pmId+"",
                            "tp_ti",merchInfo.isExclusivePrice()?merchInfo.getTopicId()+"":""));
        }
    }
}
