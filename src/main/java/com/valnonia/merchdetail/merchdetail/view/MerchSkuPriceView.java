/*
 * Price area for the spec-selection dialog, built on MerchPriceView's three price slots.
 * updataPrice reads quote type, unit and minimum purchase from the detail and then picks a layout.
 * It shows a single price when isSku is set, the tiered slots when there is more than one price
 * segment, and otherwise a single price. A promotion ("cheap") block replaces the normal view when
 * the detail says so. setPriceText stores each tier's SpannableBuilder in prices and its segment
 * as the view's tag. updataSelected later reads both to recolor and mark the tier whose quantity
 * range contains a given count.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchPriceSegmentses;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MerchSkuPriceView extends MerchPriceView {
    RelativeLayout cheapView;
    TextView cheapMinBuy;
    TextView cheapTips;
    TextView cheapMarketPrice;
    TextView cheapPrice;
    LinearLayout normalView;
    /**
     * Builder behind each tier's text, kept so updataSelected can recolor it and set it again.
     */
    HashMap<TextView, SpannableBuilder> prices;
    /**
     * Links each price text to the container whose enabled and selected state follows it.
     */
    HashMap<TextView, LinearLayout> parent;
    /**
     * Smallest quantity accepted for the first tier; see updataPrice.
     */
    long minbuy = 0;

    public MerchSkuPriceView(Context context) {
        super(context);
    }

    public MerchSkuPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchSkuPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_sku_dialog_price;
    }

    @Override
    public void afterViews(View view) {
        // Runs first so the inherited price and container views are bound before they become map
        // keys below.
        super.afterViews(view);
        parent = new HashMap<>();
        prices = new HashMap<>();
        cheapMinBuy = ButterKnife.findById(view, R.id.cheap_min_buy);
        cheapTips = ButterKnife.findById(view, R.id.cheap_tips);
        cheapMarketPrice = ButterKnife.findById(view, R.id.cheap_market_price);
        cheapPrice = ButterKnife.findById(view, R.id.cheap_price);
        cheapView = ButterKnife.findById(view, R.id.cheap_view);
        normalView = ButterKnife.findById(view, R.id.normal_view);
        // Strike-through marks the market price as the crossed-out original.
        cheapMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        parent.put(price1, priceView1);
        parent.put(price2, priceView2);
        parent.put(price3, priceView3);
    }

    /**
     * Does nothing in SKU mode or before any tier text was set. A tier is selected when num lies
     * in [minNum, maxNum], where a maxNum of -1 means no upper limit.
     */
    public void updataSelected(long num) {
        if (StringUtils2.MapNotNull(prices) && !isSku) {
            for (TextView textView : prices.keySet()) {
                MerchPriceSegmentses priceSegmentses = (MerchPriceSegmentses) textView.getTag();
                if (priceSegmentses != null) {
                    boolean isSelexted = num >= priceSegmentses.getMinNum() && (num <= priceSegmentses.getMaxNum() || priceSegmentses.getMaxNum() == -1);
                    if (textView.getId() == R.id.price_1) {
                        // The first tier's lower bound drops to minbuy when that is smaller:
                        // minNum 10, minbuy 5 and num 6 select it.
                        isSelexted = num >= Math.min(priceSegmentses.getMinNum(), minbuy) && (num <= priceSegmentses.getMaxNum() || priceSegmentses.getMaxNum() == -1);
                    }
                    // Recolors the stored builder in place; the text, the view and its container
                    // then take the same selected state.
                    SpannableBuilder builder = updataSelected(isSelexted, prices.get(textView));
                    if (builder != null) {
                        textView.setText(builder.toSpannableString());
                        textView.setSelected(isSelexted);
                        parent.get(textView).setSelected(isSelexted);
                    }
                    // Also stored on the segment itself, so holders of the segment can read which
                    // tier applies.
                    priceSegmentses.setSelected(isSelexted);
                }
            }
        }

    }


    /**
     * Replaces each ForegroundColorSpan in the builder's style map with orange when selected and
     * grey otherwise, leaving other spans alone; putting values for existing keys does not change
     * the key set being iterated.
     */
    private SpannableBuilder updataSelected(boolean selected, SpannableBuilder builder) {
        if (builder != null && StringUtils2.MapNotNull(builder.getStyles())) {
            for (SpannableBuilder.SpanRange r : builder.getStyles().keySet()) {
                if (builder.getStyles().get(r) instanceof ForegroundColorSpan) {
                    builder.getStyles().put(r, new ForegroundColorSpan(Color.parseColor(selected ? "#FF6600" : "#999999")));
                }
            }
        }
        return builder;
    }

    @Override
    public void showOnePrice(MerchDetail merchDetail, MerchStock stock) {
        // Promotion price, minimum and limit come from getTopicInfo; the tip text depends on
        // whether promotion stock remains.
        if (merchDetail != null && merchDetail.isCheap()) {
            cheapPrice.setText(MoneyUtils.rahToStr(merchDetail.getTopicInfo().getPrice()));
            cheapMarketPrice.setText(rmb + MoneyUtils.rahToStr(merchDetail.getTopicInfo().getMarketPrice()));
            cheapMinBuy.setText(merchDetail.getTopicInfo().getMinBuy() + unit + "起批");
            if (merchDetail.getTopicInfo().getStock() > 0) {
                cheapTips.setText("活动进行中，每人限购" + merchDetail.getTopicInfo().getSaleLimit() + unit);
            } else {
                cheapTips.setText(" 商品已抢光，下次请赶早");
            }
            cheapView.setVisibility(View.VISIBLE);
            normalView.setVisibility(View.GONE);
        } else {
            cheapView.setVisibility(View.GONE);
            normalView.setVisibility(View.VISIBLE);
            super.showOnePrice(merchDetail, stock);
        }
        // Disabled after either branch, so the first slot ends disabled whichever view was shown.
        if (merchDetail != null) {
            price1.setEnabled(false);
            priceView1.setEnabled(false);
        }
    }

    @Override
    public void updataPrice(MerchDetail merchDetail, MerchStock stock) {
        if (merchDetail != null) {
            // These are set before initShowType runs; isSku and the branches below are read only
            // after it.
            type = merchDetail.getQuoteType();
            unit = merchDetail.getUnit();
            minbuy = merchDetail.getMinBuy();
            initShowType(merchDetail,stock);
            if (merchDetail.getIsMixedBatch()) {
                // For mixed batches the smaller of the two counts applies: a min buy of 20 and a
                // mix number of 5 give 5.
                minbuy = Math.min(merchDetail.getMinBuy(), merchDetail.getMixNum());
            }
            // isSku is checked before the segment count, so SKU mode shows one price even with
            // several segments.
            if (isSku) {
                showOnePrice(merchDetail, stock);
                priceView1.setGravity(Gravity.CENTER_VERTICAL);
                price2.setVisibility(GONE);priceView2.setVisibility(GONE);
                price3.setVisibility(GONE);priceView3.setVisibility(GONE);
            } else if (merchDetail.getPriceSegmentsesNum() > 1) {
                showMorePrice(merchDetail.getPriceSegmentses());
                priceView1.setGravity(Gravity.CENTER);
                // Tiered prices always use the normal view.
                cheapView.setVisibility(View.GONE);
                normalView.setVisibility(View.VISIBLE);
            } else {
                showOnePrice(merchDetail, stock);
                priceView1.setGravity(Gravity.CENTER_VERTICAL);
                price2.setVisibility(GONE);priceView2.setVisibility(GONE);
                price3.setVisibility(GONE);priceView3.setVisibility(GONE);
            }
        } else {
            // With no detail the whole price area is hidden.
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setPriceText(TextView view, MerchPriceSegmentses priceSegmentses) {
        if (view != null && priceSegmentses != null) {
            // Two lines: a small currency symbol and a larger price, then the quantity label.
            SpannableBuilder builder = new SpannableBuilder();
            builder.addText(10, Color.parseColor("#999999"), rmb);
            builder.addText(13, Color.parseColor("#999999"), MoneyUtils.rahToStr(priceSegmentses.getPrice()) + "\n");
            // The first slot shows its minimum with a label; other slots show the segment's range
            // text.
            if (view.getId() == R.id.price_1) {
                builder.addText(10, Color.parseColor("#999999"), priceSegmentses.getMinNum() + unit + "起批");
            } else {
                builder.addText(10, Color.parseColor("#999999"), priceSegmentses.getNumStr() + unit);
            }
            // Starts grey, the same color updataSelected uses for unselected tiers.
            view.setText(builder.toSpannableString());
            view.setVisibility(View.VISIBLE);
            // The tag and the stored builder are what updataSelected reads later.
            view.setTag(priceSegmentses);
            view.setEnabled(true);
            prices.put(view, builder);
            if (parent.get(view) != null) {
                parent.get(view).setEnabled(true);
            }

        }
    }


    @Override
    public void showMorePrice(ArrayList<MerchPriceSegmentses> segmentsesArrayList) {
        super.showMorePrice(segmentsesArrayList);
        // With exactly two tiers the third slot is INVISIBLE, keeping its space in the layout.
        if (segmentsesArrayList.size() ==2 ){
            priceView3.setVisibility(INVISIBLE);
        }
    }

}
