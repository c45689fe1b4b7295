/*
 * Price panel for the SKU dialog, built on MerchPriceView. updataPrice picks one of three
 * displays: one price, several tiered prices, or a flash-sale block with stock-dependent tips.
 * setPriceText builds each tier's text and records the tier and its SpannableBuilder per TextView.
 * updataSelected(count) then uses those records to highlight every tier whose quantity range
 * covers count. The parent map links price1 to price3 to their containers so that enabled and
 * selected states stay in sync on both.
 */
package com.valnonia.merchdetail.view;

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

import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.bean.MerchDetail;
import com.valnonia.merchdetail.bean.MerchPriceSegmentses;
import com.valnonia.merchdetail.bean.MerchStock;

import java.util.ArrayList;
import java.util.HashMap;

//商品详情sku弹出框中显示的商品价格
public class MerchSkuPriceView extends MerchPriceView{
    public MerchSkuPriceView(Context context) {
        super(context);
    }

    public MerchSkuPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchSkuPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps each price TextView to its container layout, filled once in afterViews.
     */
    HashMap<TextView,LinearLayout> parent;
    /**
     * Filled by setPriceText. Each builder is kept so that updataSelected can recolor it and set
     * it again.
     */
    HashMap<TextView,SpannableBuilder> prices;
    @Override
    public int getViewId() {
        return R.layout.view_sku_dialog_price;
    }

    TextView cheapTips;
    TextView cheapMinBuy;
    TextView cheapMarketPrice;
    TextView cheapPrice;
    RelativeLayout cheapView;
    LinearLayout normalView;
    @Override
    public void afterViews(View view) {
        // The superclass runs first, and the parent map is filled afterwards from price1 to price3
        // and priceView1 to priceView3.
        super.afterViews(view);
        parent=new HashMap<>();
        prices=new HashMap<>();
        cheapMinBuy= (TextView) ButterKnife.findById(view, R.id.cheap_min_buy);
        cheapTips=(TextView) ButterKnife.findById(view, R.id.cheap_tips);
        cheapMarketPrice= (TextView) ButterKnife.findById(view, R.id.cheap_market_price);
        cheapPrice= (TextView) ButterKnife.findById(view, R.id.cheap_price);
        cheapView= (RelativeLayout) ButterKnife.findById(view, R.id.cheap_view);
        normalView= (LinearLayout) ButterKnife.findById(view, R.id.normal_view);
        cheapMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        parent.put(price1,priceView1);
        parent.put(price2,priceView2);
        parent.put(price3,priceView3);
    }
    /**
     * Lowest purchase quantity used for the first tier. It is set by updataPrice and, for mixed
     * batches, is the smaller of minBuy and mixNum.
     */
    long minbuy=0;

    /**
     * Runs only in tiered mode (not isSku) and only after setPriceText has filled prices. A tier
     * matches when count lies in [min, max], where a max of -1 means no upper limit. For the first
     * tier the lower bound is lowered to minbuy. For example, with a tier of 10 to 49 and minbuy
     * 5, a count of 6 highlights price_1.
     */
    public void updataSelected(long count){
        if(StringUtils2.MapNotNull(prices)&&!isSku){
            for (TextView selected: prices.keySet()) {
                MerchPriceSegmentses segmentses= (MerchPriceSegmentses) selected.getTag();
                if(segmentses!=null){
                    boolean same=(count >=segmentses.getMinNum()&&(count<=segmentses.getMaxNum()||segmentses.getMaxNum()==-1));
                    if(selected.getId()==R.id.price_1){
                        same=(count >=Math.min(segmentses.getMinNum(),minbuy)&&(count<=segmentses.getMaxNum()||segmentses.getMaxNum()==-1));
                    }
                   SpannableBuilder spanBuilder= updataSelected(same, prices.get(selected));
                    if(spanBuilder!=null){
                        selected.setText(spanBuilder.toSpannableString());
                        selected.setSelected(same);
                        parent.get(selected).setSelected(same);
                    }
                    // The tier's own selected flag is updated even when no builder is stored for
                    // the view.
                    segmentses.setSelected(same);
                }
            }
        }
    }
    /**
     * Replaces every ForegroundColorSpan in the builder's style map with orange when same is true
     * and grey otherwise. The stored builder is changed in place, so the last selection state
     * persists in prices.
     */
    private SpannableBuilder updataSelected(boolean same,SpannableBuilder builder){
        if(builder!=null&& StringUtils2.MapNotNull(builder.getStyles())){
            for (SpannableBuilder.SpanRange key:builder.getStyles().keySet()){
                if(builder.getStyles().get(key) instanceof ForegroundColorSpan){
                    builder.getStyles().put(key,new ForegroundColorSpan(Color.parseColor(same?"#FF6600":"#999999")));
                }
            }
        }
        return builder;
    }
    @Override
    public void showOnePrice(MerchDetail detail, MerchStock merchStock) {
        // Flash-sale products show the topic price, a struck-through market price, the minimum
        // batch and a tip that depends on remaining stock. All other products fall back to the
        // superclass's single-price display.
        if(detail!=null&&detail.isCheap()){//抢购商品
            cheapPrice.setText(MoneyUtils.rahToStr(detail.getTopicInfo().getPrice()));
            cheapMarketPrice.setText(rmb+MoneyUtils.rahToStr(detail.getTopicInfo().getMarketPrice()));
            cheapMinBuy.setText(detail.getTopicInfo().getMinBuy() + unit + "起批");
            // A stock of zero or less shows the sold-out tip instead of the per-person purchase
            // limit.
            if (detail.getTopicInfo().getStock()>0) {//仍有库存
                cheapTips.setText("活动进行中，每人限购" + detail.getTopicInfo().getSaleLimit() + unit);
            }else{//已抢光
                cheapTips.setText(" 商品已抢光，下次请赶早");
            }
            cheapView.setVisibility(View.VISIBLE);
            normalView.setVisibility(View.GONE);
        }else{
            cheapView.setVisibility(View.GONE);
            normalView.setVisibility(View.VISIBLE);
            super.showOnePrice(detail, merchStock);
        }
        // For any non-null detail, the single price row and its container are disabled, so tapping
        // a quantity cannot select them as if they were a tier.
        if(detail!=null){
            price1.setEnabled(false);
            priceView1.setEnabled(false);
        }
    }

    @Override
    public void updataPrice(MerchDetail product, MerchStock merchStock) {
        // A null product hides the whole panel and leaves every field unchanged.
        if(product!=null){
            this.type=product.getQuoteType();//报价方式
            unit=product.getUnit();//计量单位
            minbuy=product.getMinBuy();
            initShowType(product,merchStock);
            // For example, minBuy 10 and mixNum 3 give minbuy 3. This happens after initShowType,
            // which therefore still sees minBuy.
            if(product.getIsMixedBatch()){//混批时取最小批量与混批数量中的较小值
                minbuy=Math.min(product.getMinBuy(),product.getMixNum());
            }
            // isSku is read only after initShowType has run with this product and stock.
            if(isSku){//显示一个价格
                showOnePrice(product,merchStock);
                priceView1.setGravity(Gravity.CENTER_VERTICAL);
                price2.setVisibility(GONE);
                priceView2.setVisibility(GONE);
                price3.setVisibility(GONE);
                priceView3.setVisibility(GONE);
            }
            else if(product.getPriceSegmentsesNum()>1) {//单品多分层
                showMorePrice(product.getPriceSegmentses());
                priceView1.setGravity(Gravity.CENTER);
                cheapView.setVisibility(GONE);
                normalView.setVisibility(VISIBLE);
            }else {
                showOnePrice(product,merchStock);
                priceView1.setGravity(Gravity.CENTER_VERTICAL);
                price2.setVisibility(GONE);
                priceView2.setVisibility(GONE);
                price3.setVisibility(GONE);
                priceView3.setVisibility(GONE);
            }
        }else{
            setVisibility(GONE);//设置不显示控件
        }
    }

    @Override
    public void setPriceText(TextView priceView, MerchPriceSegmentses segmentse) {
        if(priceView!=null&&segmentse!=null){
            SpannableBuilder builder=new SpannableBuilder();
            builder.addText(10, Color.parseColor("#999999"), rmb);
            builder.addText(13, Color.parseColor("#999999"), MoneyUtils.rahToStr(segmentse.getPrice())+"\n");
            if(priceView.getId()==R.id.price_1){
                builder.addText(10, Color.parseColor("#999999"), segmentse.getMinNum()+unit+"起批");
            }else{
                builder.addText(10, Color.parseColor("#999999"), segmentse.getNumStr() + unit);
            }
            priceView.setText(builder.toSpannableString());
            priceView.setVisibility(VISIBLE);
            // The tag carries the tier that updataSelected reads back to test quantity ranges.
            priceView.setTag(segmentse);
            priceView.setEnabled(true);

            prices.put(priceView,builder);
            // Also enables the row's container, when that view has one in the parent map.
            if(parent.get(priceView)!=null){
                parent.get(priceView).setEnabled(true);
            }
        }
    }

    @Override
    public void showMorePrice(ArrayList<MerchPriceSegmentses> priceSegmentses) {
        super.showMorePrice(priceSegmentses);
        if(priceSegmentses.size()==2){
            priceView3.setVisibility(INVISIBLE);
        }
    }
}
