/*
 * Shows a product's price either as one line or as up to three tiered prices. updataPrice reads
 * the quote type and unit, then calls initShowType to set isSku. It then fills price1 alone
 * through showOnePrice, or price1 to price3 through showMorePrice and setPriceText. The whole view
 * is hidden when merchDetail is null, or when the product is cheap and its topic has started.
 * afterViews must run before updataPrice, because it binds the text and layout fields.
 */
package com.valnonia.merchdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.merchdetail.R;
import com.valnonia.merchdetail.bean.MerchDetail;
import com.valnonia.merchdetail.bean.MerchPriceSegmentses;
import com.valnonia.merchdetail.bean.MerchStock;

import java.util.ArrayList;

public class MerchPriceView extends ViewBase {


    public MerchPriceView(Context context) {
        super(context);
    }

    public MerchPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only type 1 can lead to the tiered display; initShowType treats any other value as sku.
     */
    protected int type = 0; //type的展示方式为 0:单价 1:阶梯价
    /**
     * rmb is read from resources when the view is constructed, and unit is replaced on each
     * update.
     */
    String rmb = getContext().getString(R.string.rmb), unit = "";

    /**
     * 按商品的报价方式更新价格展示
     *
     * @param merchDetail
     * @param merchStock
     */
    public void updataPrice(MerchDetail merchDetail, MerchStock merchStock) {
        if (null != merchDetail) {
            type = merchDetail.getQuoteType();
            unit = merchDetail.getUnit();
            initShowType(merchDetail, merchStock);
            //是否要展示的update
            setVisibility(!(merchDetail.isCheap() && merchDetail.getTopicInfo().isStart()) ? View.VISIBLE : View.GONE); //特价且已开始时不显示
            // These values are provisional; each branch below, or setPriceText, sets the final
            // visibility.
            price2.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
            price3.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
            if (isSku) { //是否是sku的类型
                showOnePrice(merchDetail, merchStock);
                priceView1.setGravity(Gravity.CENTER_VERTICAL);
                price2.setVisibility(View.GONE);
                priceView2.setVisibility(View.GONE);
                price3.setVisibility(View.GONE);
                priceView3.setVisibility(View.GONE);
            } else {
                // Example: quote type 1 with three segments shows the tiered layout, while a
                // single segment falls back to one line built from that segment.
                if (merchDetail.getPriceSegmentsesNum() > 1) {  //当前需要展示的是阶梯折扣
                    showMorePrice(merchDetail.getPriceSegmentses());
                    priceView1.setGravity(Gravity.CENTER);
                    priceView1.setVisibility(View.VISIBLE);
                    priceView2.setVisibility(View.VISIBLE);
                    priceView3.setVisibility(View.VISIBLE);
                } else {   //当前需要展示的是非阶梯的展示
                    showOnePrice(merchDetail, merchStock);
                    priceView1.setGravity(Gravity.CENTER_VERTICAL);
                    price2.setVisibility(View.GONE);
                    priceView2.setVisibility(View.GONE);
                    price3.setVisibility(View.GONE);
                    priceView3.setVisibility(View.GONE);
                }
            }
        } else { //当数据异常的时候将数值隐藏掉
            setVisibility(View.GONE);
        }
    }

    /**
     * 展示单一的样式
     *
     * @param merchDetail ：折扣商品
     */
    public void showOnePrice(MerchDetail merchDetail, MerchStock merchStock) {
        if (null != merchDetail) {
            SpannableBuilder price = new SpannableBuilder();
            // In the sku case the text shows the stock's price range and the detail's minimum buy.
            // With no stock, price1 gets empty text.
            if (isSku) {
                if (null != merchStock) {
                    price.addText(12, Color.parseColor("#FF6600"), rmb);
                    price.addText(20, Color.parseColor("#FF6600"), merchStock.getSkuPriceRange() + "\t");
                    price.addText(12, Color.parseColor("#666666"), merchDetail.getMinBuy() + unit + "起批");
                }
            } else {
                // Outside the sku case the single line uses the first segment's price and minimum
                // quantity.
                if (StringUtils2.ListNotNull(merchDetail.getPriceSegmentses()) && merchDetail.getPriceSegmentses().get(0) != null) {
                    price.addText(12, Color.parseColor("#FF6600"), rmb);
                    //价格
                    price.addText(20, Color.parseColor("#FF6600"), MoneyUtils.rahToStr(merchDetail.getPriceSegmentses().get(0).getPrice()) + "\t");
                    price.addText(12, Color.parseColor("#666666"), merchDetail.getPriceSegmentses().get(0).getMinNum() + unit + "起批");
                }
            }
            price1.setText(price.toSpannableString());
        }
    }


    TextView price1, price2, price3;
    LinearLayout priceView1, priceView2, priceView3;

    @Override
    public int getViewId() {
        return R.layout.view_merch_price;
    }

    @Override
    public void afterViews(View rootView) {
        price1 = (TextView) ButterKnife.findById(rootView, R.id.price_1);
        price2 = (TextView) ButterKnife.findById(rootView, R.id.price_2);
        price3 = (TextView) ButterKnife.findById(rootView, R.id.price_3);
        priceView1 = (LinearLayout) ButterKnife.findById(rootView, R.id.price_view_1);
        priceView2 = (LinearLayout) ButterKnife.findById(rootView, R.id.price_view_2);
        priceView3 = (LinearLayout) ButterKnife.findById(rootView, R.id.price_view_3);
    }


    /**
     * Stays true until initShowType runs.
     */
    boolean isSku = true;

    /**
     * 获取不同类型的显示方法
     *
     * @param merchDetail
     * @param stock
     */
    public void initShowType(MerchDetail merchDetail, MerchStock stock) {
        // Example: type 0, an activity product that is not cheap, no stock object, topic stock 0
        // and common quote type 1. Then count is 0, so isSku becomes false and the price segments
        // are used. When a stock object is present, its topic total replaces the topic stock.
        isSku = type != 1;
        if (isSku) {
            boolean isActivity = merchDetail.isActivity();
            if (isActivity && !merchDetail.isCheap()) {
                long stockCount = merchDetail.getTopicInfo().getStock();
                long count = null != stock ? stock.getTopicTotalNum() : stockCount;
                if (count <= 0 && merchDetail.getTopicInfo().getCommonQuoteType() == 1) {
                    isSku = false;
                }
            }
        }
    }

    /**
     * 展示3中价格的样式
     *
     * @param priceSegmentses :3个价格的merchPriceSegmentses
     */
    public void showMorePrice(ArrayList<MerchPriceSegmentses> priceSegmentses) {
        // With exactly two segments the third slot is made INVISIBLE, so it keeps its space. With
        // more than two, only the first three are shown.
        if (priceSegmentses.size() == 2) {
            setPriceText(price1, priceSegmentses.get(0));
            setPriceText(price2, priceSegmentses.get(1));
            price3.setVisibility(View.INVISIBLE);
        } else {
            setPriceText(price1, priceSegmentses.get(0));
            setPriceText(price2, priceSegmentses.get(1));
            setPriceText(price3, priceSegmentses.get(2));
        }
    }

    //更新价格的view
    public void setPriceText(TextView textView, MerchPriceSegmentses priceSegmentses) {
        if (null != textView && priceSegmentses != null) {
            SpannableBuilder spanBuilder = new SpannableBuilder();
            spanBuilder.addText(12, Color.parseColor("#FF6600"), rmb);
            spanBuilder.addText(20, Color.parseColor("#FF6600"), MoneyUtils.rahToStr(priceSegmentses.getPrice())
                    + "\n");
            // Only the first tier shows the minimum quantity with the batch label; the other tiers
            // show their numStr followed by the unit.
            if (textView.getId() == R.id.price_1) { //更新第一行的时候应该改成起批
                spanBuilder.addText(12, Color.parseColor("#666666"), priceSegmentses.getMinNum() + unit + "起批");
            } else {
                spanBuilder.addText(12, Color.parseColor("#666666"), priceSegmentses.getNumStr() + unit);
            }
            textView.setText(spanBuilder.toSpannableString());
            // The slot is made visible again here, undoing the GONE or INVISIBLE set earlier.
            textView.setVisibility(View.VISIBLE);
        }
    }
}
