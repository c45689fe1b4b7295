/*
 * ListView adapter for the gift chooser that draws each entity by its showType: 0 and 2 are the
 * add-money and free headers, 1 and 3 are gift rows. In presentMode 0, a row's check image follows
 * isSelect: 0 is unchecked, 1 is checked and 2 is disabled. Taps are forwarded to the
 * GiftCheckListener, which owns the selection. A row whose stock is below its gift count, whose
 * amount exceeds maxAmount or whose atSaleArea is 0 is drawn disabled. updateData swaps the list,
 * mode and limit, then redraws.
 */
package com.valnonia.happybuy.cart;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.cart.CartGiftRuleEntity;

import java.util.List;

public class CartGiftRuleAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CartGiftRuleEntity> giftRules;
    private HappyBuyActivity activity;
    private int presentMode;
    private GiftCheckListener giftCheckListener;
    /**
     * Limit compared against each entity's amount; the chooser fragment passes its fullNumber
     * here.
     */
    private int maxAmount;

    /**
     * Must be set before a row can be tapped, because the click handlers call the listener without
     * a null check.
     */
    public void setCartGiftInterface(GiftCheckListener giftCheckListener) {
        this.giftCheckListener = giftCheckListener;
    }

    public CartGiftRuleAdapter(HappyBuyActivity activity, List<CartGiftRuleEntity> giftRules, int presentMode, int maxAmount) {
        super();
        this.activity = activity;
        this.presentMode = presentMode;
        this.inflater = LayoutInflater.from(activity);
        this.giftRules = giftRules;
        this.maxAmount = maxAmount;
    }

    public void updateData(List<CartGiftRuleEntity> giftRules, int presentMode, int maxAmount) {
        this.giftRules = giftRules;
        this.presentMode = presentMode;
        this.maxAmount = maxAmount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView draws nothing.
        return null == giftRules ? 0 : giftRules.size();
    }

    @Override
    public int getItemViewType(int position) {
        // showType is returned unchanged, so it must lie in 0..3 to stay within getViewTypeCount,
        // as ListView requires.
        return giftRules.get(position).getShowType();
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public CartGiftRuleEntity getItem(int position) {
        return giftRules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns convertView unchanged, possibly null, when the list fails ListNotNull, the entity is
     * null or showType is outside 0..3.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (StringUtils2.ListNotNull(giftRules)) {
            CartGiftRuleEntity entity = null;
            try {
                entity = giftRules.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (entity != null) {
                // ListView recycles views per view type, so a non-null convertView here was built
                // for the same showType, and the tag cast matches its holder class.
                switch (entity.getShowType()) {
                    case 0:   //加价购分组
                        if (convertView == null) {
                            // Inflated with no parent, so the row's root layout parameters from
                            // the XML are not applied.
                            convertView = inflater.inflate(AppResources.ResLayout.cart_choose_gift_goods_group_hb, null);
                            convertView.setTag(new GroupViewHolder(convertView));
                        }
                        final GroupViewHolder viewHolder = (GroupViewHolder) convertView.getTag();
                        bindGroupHeader(viewHolder, 0);
                        break;
                    case 1:   //加价购->商品
                        if (convertView == null) {
                            convertView = inflater.inflate(AppResources.ResLayout.cart_choose_gift_goods_item_hb, null);
                            convertView.setTag(new GiftItemViewHolder(convertView));
                        }
                        final GiftItemViewHolder itemViewHolder = (GiftItemViewHolder) convertView.getTag();
                        bindGiftItem(getItem(position), itemViewHolder);
                        break;
                    case 2:   //免费分组
                        if (convertView == null) {
                            convertView = inflater.inflate(AppResources.ResLayout.cart_choose_gift_goods_group_hb, null);
                            convertView.setTag(new GroupViewHolder(convertView));
                        }
                        final GroupViewHolder freeGroupViewHolder = (GroupViewHolder) convertView.getTag();
                        bindGroupHeader(freeGroupViewHolder, 1);
                        break;
                    case 3:   //免费商品
                        if (convertView == null) {
                            convertView = inflater.inflate(AppResources.ResLayout.cart_choose_gift_goods_item_hb, null);
                            convertView.setTag(new GiftItemViewHolder(convertView));
                        }
                        final GiftItemViewHolder freeItemViewHolder = (GiftItemViewHolder) convertView.getTag();
                        bindGiftItem(getItem(position), freeItemViewHolder);
                        break;
                }
            }
        }

        return convertView;
    }

    /**
     * Flag 0 gives the add-money title and icon; any other flag gives the free ones.
     */
    private void bindGroupHeader(GroupViewHolder viewHolder, int flag) {
        if (flag == 0) {
            viewHolder.titleView.setText("加价购");
            viewHolder.iconView.setImageResource(AppResources.ResDrawable.jajia);
        } else {
            viewHolder.titleView.setText("免费赠");
            viewHolder.iconView.setImageResource(AppResources.ResDrawable.mianfei);
        }
    }

    private void bindGiftItem(final CartGiftRuleEntity entity, GiftItemViewHolder viewHolder) {
        if (null != entity) {
            // isSelect 0 and 1 both attach a handler that calls checkGiftGoods, which decides
            // whether the tap selects or clears; isSelect 2 removes the handler.
            if (this.presentMode == 0) {
                viewHolder.checkImage.setVisibility(View.VISIBLE);
                if (entity.getIsSelect() == 0) {
                    viewHolder.checkImage.setEnabled(true);
                    viewHolder.checkImage.setImageResource(AppResources.ResDrawable.btn_uncheck);
                    viewHolder.checkLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            giftCheckListener.checkGiftGoods(entity);
                        }
                    });
                }
                if (entity.getIsSelect() == 1) {
                    viewHolder.checkImage.setEnabled(true);
                    viewHolder.checkImage.setImageResource(AppResources.ResDrawable.icon_selected_hb);
                    viewHolder.checkLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            giftCheckListener.checkGiftGoods(entity);
                        }
                    });
                }
                if (entity.getIsSelect() == 2) {
                    viewHolder.checkImage.setEnabled(false);
                    viewHolder.checkImage.setImageResource(AppResources.ResDrawable.icon_jinxuan_hb);
                    viewHolder.checkLayout.setOnClickListener(null);
                }
                // Tapping the name area toggles only when the row passes the same test used below:
                // stock at least giftNum, amount not above maxAmount and atSaleArea not 0. With
                // stock 5, giftNum 2, amount 3 and maxAmount 3 it toggles; with amount 4 the tap
                // does nothing.
                viewHolder.nameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entity.getGiftStockNum() >= entity.getGiftNum() && !(entity.getAmount() > maxAmount) && entity.getAtSaleArea() != 0) {
                            giftCheckListener.checkGiftGoods(entity);
                        }
                    }
                });
            } else { //查看赠品
                // View-only mode hides the check image and leaves the name area inert, but the
                // goods image below still opens the detail page.
                viewHolder.checkImage.setVisibility(View.GONE);
                viewHolder.nameLayout.setOnClickListener(null);
            }
            viewHolder.goodsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens goods detail with the productId passed as the merchId string
                    // parameter.
                    activity.startClass(activity.getString(AppResources.ResString.HappyBuyMerchDetailActivity),
                            MapUtils.getHashObj(new String[]{"merchId", "" + entity.getProductId()}));
                }
            });
            // Runs after the isSelect branches, so an ineligible row ends up disabled with no
            // check handler even when isSelect is 0 or 1.
            if (entity.getGiftStockNum() < entity.getGiftNum() || entity.getAmount() > maxAmount || entity.getAtSaleArea() == 0) {
                viewHolder.checkImage.setEnabled(false);
                viewHolder.checkImage.setImageResource(AppResources.ResDrawable.icon_jinxuan_hb);
                viewHolder.checkLayout.setOnClickListener(null);
                viewHolder.descView.setTextColor(Color.parseColor("#333333"));
            } else {
                viewHolder.descView.setTextColor(Color.parseColor("#333333"));
            }

            // The tip shows when stock is 0 or less, or below the gift count; stock 1 with giftNum
            // 2 shows it.
            if (entity.getGiftStockNum() <= 0 || entity.getGiftStockNum() < entity.getGiftNum()) {
                viewHolder.tipsView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tipsView.setVisibility(View.GONE);
            }

            ImageLoader.displayImage(entity.getProductImg(), viewHolder.goodsImage);
            viewHolder.descView.setText(entity.getGiftName());
            // Any atSaleArea other than 1 overwrites the entity's title with the out-of-range
            // message, so the change stays in the shared model list.
            if (entity.getAtSaleArea() == 1) {
                entity.setTitle(entity.getTitle());
            } else {
                entity.setTitle("不在销售范围，无法领取");
            }
            viewHolder.fullView.setText(entity.getTitle());
            viewHolder.presentMoneyView.setText(entity.getDescription());
            // The price is shown struck through, because each item holder sets the strike flag on
            // this view when it is created.
            viewHolder.originalPriceView.setText(" 原价：" + activity.getResources().getString(AppResources.ResString.rmb) + MoneyUtils.rahToStr(entity.getPrice()));
        }
    }


    /**
     * Implemented by the chooser fragment to receive tap toggles for a gift entity.
     */
    public interface GiftCheckListener {
        void checkGiftGoods(CartGiftRuleEntity rulerEntity);
    }

    /**
     * Cached views of a header row, kept in the row's tag.
     */
    protected static class GroupViewHolder {
        private TextView titleView;
        private ImageView iconView;

        public GroupViewHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(AppResources.ResId.tv_type);
            iconView = (ImageView) convertView.findViewById(AppResources.ResId.iv_type);
        }
    }

    /**
     * Cached views of a gift row; each field is looked up once when the row is inflated.
     */
    protected static class GiftItemViewHolder {
        private LinearLayout checkLayout;
        private ImageView checkImage;
        private ImageView goodsImage;
        private TextView descView;
        private TextView fullView;
        private TextView presentMoneyView;
        private TextView originalPriceView;
        private TextView tipsView;

        private LinearLayout nameLayout;
        public GiftItemViewHolder(View convertView) {
            checkLayout = (LinearLayout) convertView.findViewById(AppResources.ResId.goods_check_img_layout);
            nameLayout = (LinearLayout) convertView.findViewById(AppResources.ResId.ll_goods_name);
            checkImage = (ImageView) convertView.findViewById(AppResources.ResId.goods_check_img);
            goodsImage = (ImageView) convertView.findViewById(AppResources.ResId.goods_img);
            descView = (TextView) convertView.findViewById(AppResources.ResId.goods_desc);
            tipsView = (TextView) convertView.findViewById(AppResources.ResId.gift_goods_tips_tv);
            fullView = (TextView) convertView.findViewById(AppResources.ResId.tv_full);
            presentMoneyView = (TextView) convertView.findViewById(AppResources.ResId.tv_present_money);
            originalPriceView = (TextView) convertView.findViewById(AppResources.ResId.tv_original_price);
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
