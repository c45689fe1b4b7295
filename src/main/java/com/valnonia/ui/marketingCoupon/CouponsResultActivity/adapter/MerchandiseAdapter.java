/*
 * Binds goods into recycled grid cells. Every field is set on each bind, so no earlier row's
 * values stay behind. The list is the caller's own object, and changeAdapterNotify replaces it or
 * just refreshes it.
 */
package com.valnonia.ui.marketingCoupon.CouponsResultActivity.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * The goods a coupon applies to, in a grid: picture, name, price with unit, market price struck
 * through, and the no-stock overlay.
 */
public class MerchandiseAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Merchandises> merchandises;

    public MerchandiseAdapter(Context context, ArrayList<Merchandises> merchandises) {
        this.context = context;
        this.merchandises = merchandises;
    }

    public void changeAdapterNotify(ArrayList<Merchandises> merchandises) {
        this.merchandises = merchandises;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return merchandises == null ? 0 : merchandises.size();
    }

    @Override
    public Merchandises getItem(int position) {
        // Returns null past the end rather than throwing, so click handlers can test for null.
        return position < getCount() ? merchandises.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.nv_list_item, parent, false);
        }
        Merchandises item = merchandises.get(position);
        ImageLoader.displayImage(ImageUrlUtils.addImageSize(StringUtils2.getImgURL(item.getImgURL()), 350),
                (ImageView) convertView.findViewById(R.id.listImage));
        ((TextView) convertView.findViewById(R.id.listProName)).setText(item.getTitle());
        // A missing price shows as 0. The unit below gets a leading slash, for example /kg, and is
        // empty without a unit.
        String price = StringUtils2.StringNotNull(item.getPrice()) ? item.getPrice() : "0";
        ((TextView) convertView.findViewById(R.id.listCurrentPrice)).setText(StringUtils2.rahToStr(Double.valueOf(price)));
        ((TextView) convertView.findViewById(R.id.goods_unit_name))
                .setText(TextUtils.isEmpty(item.getUnitName()) ? "" : "/" + item.getUnitName());
        TextView oldPrice = (TextView) convertView.findViewById(R.id.listOldPrice);
        if (TextUtils.isEmpty(item.getMarketPrice())) {
            oldPrice.setVisibility(View.GONE);
        } else {
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice.setText(context.getString(R.string.rmb) + StringUtils2.rahToStr(Double.valueOf(item.getMarketPrice())));
            oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The overlay is hidden only for "1", in any letter case; null or any other value shows
        // it.
        convertView.findViewById(R.id.ll_wuhuo).setVisibility("1".equalsIgnoreCase(item.getHasStock()) ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
