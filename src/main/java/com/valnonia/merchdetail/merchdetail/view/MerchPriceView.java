/*
 * Renders the wholesale price block of a product detail screen in one of two modes, chosen on each
 * update. updataPrice reads the quote type and unit, lets initShowType choose between a single
 * stock-based price range (isSku) and the product's price segments, then fills either price1 alone
 * or up to three columns. The view hides itself when there is no detail, or when the product is a
 * cheap item whose topic has started. type, unit and isSku are shared state rewritten by each
 * updataPrice call, so helpers called on their own use the values from the last update.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.moduleBean.merchDetail.MerchDetail;
import com.valnonia.core.moduleBean.merchDetail.MerchPriceSegmentses;
import com.valnonia.core.moduleBean.merchDetail.MerchStock;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;

public class MerchPriceView extends ViewBase {

    TextView price1;
    TextView price2;
    TextView price3;

    LinearLayout priceView1;
    LinearLayout priceView2;
    LinearLayout priceView3;


    /**
     * Quote type of the last product shown; 1 selects segment pricing, and any other value starts
     * in SKU mode.
     */
    protected int type = 0;

    public MerchPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MerchPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchPriceView(Context context) {
        super(context);
    }

    /**
     * Field initialisers run after the ViewBase constructor, so getContext() is available here;
     * unit stays empty until the first updataPrice.
     */
    String rmb = getContext().getString(R.string.rmb);
    String unit = "";
    boolean isSku = true;

    public void updataPrice(MerchDetail merchDetail, MerchStock merchStock) {
        if (merchDetail != null) {
            type = merchDetail.getQuoteType();
            unit = merchDetail.getUnit();
            initShowType(merchDetail, merchStock);
            // The whole block is hidden while a cheap product's topic has started.
            setVisibility(merchDetail.isCheap() && merchDetail.getTopicInfo().isStart() ? View.GONE : View.VISIBLE);
            price2.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
            price3.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
            if (isSku) {
                showOnePrice(merchDetail, merchStock);
                priceView1.setGravity(Gravity.CENTER_VERTICAL);
                price2.setVisibility(View.GONE);
                priceView2.setVisibility(View.GONE);
                price3.setVisibility(View.GONE);
                priceView3.setVisibility(View.GONE);
            } else {
                // In segment mode, more than one segment spreads up to three centred price
                // columns; with one or none it falls back to the single-price layout, which reads
                // the first segment.
                if (merchDetail.getPriceSegmentsesNum() > 1) {
                    showMorePrice(merchDetail.getPriceSegmentses());
                    priceView1.setGravity(Gravity.CENTER);
                    priceView1.setVisibility(View.VISIBLE);
                    priceView2.setVisibility(View.VISIBLE);
                    priceView3.setVisibility(View.VISIBLE);
                } else {
                    showOnePrice(merchDetail, merchStock);
                    priceView1.setGravity(Gravity.CENTER_VERTICAL);
                    price2.setVisibility(View.GONE);
                    priceView2.setVisibility(View.GONE);
                    price3.setVisibility(View.GONE);
                    priceView3.setVisibility(View.GONE);
                }
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * 只显示一个 价格区间
     */
    public void showOnePrice(MerchDetail merchDetail,MerchStock merchStock) {
        if (merchDetail != null) {
            SpannableBuilder spannableBuilder = new SpannableBuilder();
            // SKU mode shows the stock's price range and the product's minimum batch; if
            // merchStock is null nothing is added, and price1 is still set from the empty builder.
            if (isSku) {
                if(merchStock != null) {
                    spannableBuilder.addText(12, Color.parseColor("#FF6600"), rmb);
                    spannableBuilder.addText(20, Color.parseColor("#FF6600"), merchStock.getSkuPriceRange()+"\t");
                    spannableBuilder.addText(12, Color.parseColor("#666666"), merchDetail.getMinBuy() + unit + "起批");
                }
            } else {
                // Segment mode uses only the first segment: a first segment with minNum 10 and
                // unit box gives the formatted price, a tab, then 10box起批.
                if(StringUtils2.ListNotNull(merchDetail.getPriceSegmentses()) && merchDetail.getPriceSegmentses().get(0) != null) {
                    spannableBuilder.addText(12, Color.parseColor("#FF6600"), rmb);
                    spannableBuilder.addText(20, Color.parseColor("#FF6600"), MoneyUtils.rahToStr(merchDetail.getPriceSegmentses().get(0).getPrice())+"\t");

                    spannableBuilder.addText(12, Color.parseColor("#666666"), merchDetail.getPriceSegmentses().get(0).getMinNum() + unit + "起批");
                }
            }
            price1.setText(spannableBuilder.toSpannableString());
        }
    }


    /**
     * 显示多个范围
     */
    public void showMorePrice(ArrayList<MerchPriceSegmentses> priceSegmentses) {
        // Exactly two segments leave price3 INVISIBLE, so it keeps its layout space; any other
        // size reads indexes 0 to 2, so it needs at least three and ignores segments past the
        // third.
        if (priceSegmentses.size() == 2) {//展示2个规格
            setPriceText(price1, priceSegmentses.get(0));
            setPriceText(price2, priceSegmentses.get(1));
            price3.setVisibility(View.INVISIBLE);
        } else {//展示3个规格
            setPriceText(price1, priceSegmentses.get(0));
            setPriceText(price2, priceSegmentses.get(1));
            setPriceText(price3, priceSegmentses.get(2));
        }
    }

    /**
     * 设置文字
     */
    public void setPriceText(TextView priceText, MerchPriceSegmentses priceSegmentse) {
        if (priceText != null && priceSegmentse != null) {
            SpannableBuilder spannableBuilder = new SpannableBuilder();
            spannableBuilder.addText(12, Color.parseColor("#FF6600"), rmb);
            spannableBuilder.addText(20, Color.parseColor("#FF6600"), MoneyUtils.rahToStr(priceSegmentse.getPrice()) + "\n");
            // Only the first column shows the minimum followed by 起批; later columns show the
            // segment's numStr range text with the unit.
            if (priceText.getId() == R.id.price_1) {
                spannableBuilder.addText(12, Color.parseColor("#666666"), priceSegmentse.getMinNum() + unit + "起批");
            } else {
                spannableBuilder.addText(12, Color.parseColor("#666666"), priceSegmentse.getNumStr() + unit);
            }
            priceText.setText(spannableBuilder.toSpannableString());
            // Making the column visible here undoes the GONE set by an earlier single-price
            // update.
            priceText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.view_merch_price;
    }

    @Override
    public void afterViews(View view) {
        price1 = ButterKnife.findById(view, R.id.price_1);
        price2 = ButterKnife.findById(view, R.id.price_2);
        price3 = ButterKnife.findById(view, R.id.price_3);
        priceView1 = ButterKnife.findById(view, R.id.price_view_1);
        priceView2 = ButterKnife.findById(view, R.id.price_view_2);
        priceView3 = ButterKnife.findById(view, R.id.price_view_3);
    }

    public void initShowType(MerchDetail merchDetail, MerchStock merchStock) {
        // Quote type 1 means segment pricing; every other type starts with the SKU price range.
        isSku = !(type == 1);
        //活动库存已无剩余且原商品按区间报价时，不使用sku的价格
        if (isSku && merchDetail.isActivity() && !merchDetail.isCheap()) {
            long topicRemain = merchDetail.getTopicInfo().getStock();
            // When merchStock is present, its count replaces the topic's own stock figure.
            if(merchStock != null ){
                topicRemain = merchStock.getTopicTotalNum();
            }
            if (topicRemain <= 0 && merchDetail.getTopicInfo().getCommonQuoteType() == 1) {
                isSku = false;
            }
        }
    }
}
