/*
 * Inflates the cart gift layout directly into this LinearLayout and exposes its four TextViews as
 * public fields for callers to fill. Every constructor runs the same initView.
 */
package com.valnonia.happybuylibs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.happybuylibs.ResourceIds;

public class SaleGiftView extends LinearLayout {
    /**
     * 赠品标签
     */
    public TextView mtvSaleGift;
    /**
     * 赠品标题
     */
    public  TextView mSaleGiftTitle;
    /**
     * 赠品详情
     */
    public TextView mTvSaleGiftDetail;
    /**
     * 赠品数量
     */
    public TextView mSaleGiftNum;


    public SaleGiftView(Context context) {
        super(context);
        initView(context);
    }

    public SaleGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SaleGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context mContext) {
        // Passing this as the root attaches the inflated children to this view and returns it, so
        // the lookups below search this view's own children.
        View rootView = inflate(mContext, ResourceIds.layout.view_cart_salegift, this);
        mtvSaleGift = (TextView) rootView.findViewById(ResourceIds.id.tv_sale_gift);
        mSaleGiftTitle = (TextView) rootView.findViewById(ResourceIds.id.sale_gift_title);
        mTvSaleGiftDetail = (TextView) rootView.findViewById(ResourceIds.id.tv_sale_gift_detail);
        mSaleGiftNum = (TextView) rootView.findViewById(ResourceIds.id.sale_gift_num);
    }
}
