/*
 * Fills each goods row of a CommonAdapter from a Merchandises item: the image from its URL, the
 * title, the price text, and the market price either struck through or hidden.
 */
package com.valnonia.ui.category.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.utils.StringUtils2;

import java.util.List;

/**
 * Goods rows: picture, title, price and, when there is one, the struck-through market price.
 */
public class CategoryGoodsAdapter extends CommonAdapter<Merchandises> {

    public CategoryGoodsAdapter(Context context, List<Merchandises> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, Merchandises item) {
        helper.setImageByUrl(R.id.listImage, StringUtils2.getImgURL(item.getImgURL()), 140);
        helper.setText(R.id.listProName, item.getTitle());
        // A null price is formatted as "0" instead of being handed to rahToStr.
        helper.setText(R.id.listCurrentPrice, StringUtils2.rahToStr(item.getPrice() == null ? "0" : item.getPrice()));
        TextView oldPrice = helper.getView(R.id.listOldPrice);
        // TextUtils.isEmpty covers both null and empty, so either hides the old price; both
        // branches set visibility because rows are reused.
        if (TextUtils.isEmpty(item.getMarketPrice())) {
            oldPrice.setVisibility(View.GONE);
        } else {
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText("￥" + StringUtils2.rahToStr(item.getMarketPrice()));
            // setFlags replaces the paint's flags rather than adding to them, leaving
            // strike-through as the only flag set.
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
