/*
 * Rows come only from addAll and are cleared by removeAll; neither redraws, so the caller must
 * call notifyDataSetChanged. getView fills a recycled row from the NvOrderInfo at its position.
 * Taps on the product area go to the OrderActionListener as a merchandise id.
 */
package com.valnonia.ui.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.NvOrderInfo;
import com.valnonia.core.bean.OrderDetail;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.imageloader.utils.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one order on the order detail screen (the same rows for buyer and seller and every
 * order type): picture, name, "main/second" attributes,
 * unit price and count; a row opens its merchandise through the listener. Topic goods carry the
 * cheap-topic mark.
 */
class ProductAdapter extends BaseAdapter {

    private Context context;
    private OrderActionListener listener;
    private List<NvOrderInfo> products = new ArrayList<>();

    /**
     * Only the context and the listener are kept; every row is laid out the same way.
     */
    ProductAdapter(Context context, boolean isBuyer, OrderDetail orderDetail, String orderTypeKey,
                   OrderActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list is ignored, and new items are added after any existing ones.
     */
    public void addAll(List<NvOrderInfo> list) {
        if (list != null) {
            products.addAll(list);
        }
    }

    public void removeAll() {
        products.clear();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public NvOrderInfo getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false because the list attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.nv_order_info_item, parent, false);
        }
        final NvOrderInfo item = products.get(position);
        ((TextView) convertView.findViewById(R.id.item_proName)).setText(item.getProductName());
        ((TextView) convertView.findViewById(R.id.item_count)).setText("X" + item.getBuyNum());
        // Builds "main/second": "Red" and "XL" give "Red/XL". Empty values and the literal text
        // "null" are skipped, so a second attribute alone gives "/XL", and nothing at all shows
        // "--".
        String attrs = "";
        if (!TextUtils.isEmpty(item.getMainAttr()) && !"null".equals(item.getMainAttr())) {
            attrs += item.getMainAttr();
        }
        if (!TextUtils.isEmpty(item.getSecondAttr()) && !"null".equals(item.getSecondAttr())) {
            attrs += "/" + item.getSecondAttr();
        }
        ((TextView) convertView.findViewById(R.id.item_colorsize)).setText(TextUtils.isEmpty(attrs) ? "--" : attrs);
        ((TextView) convertView.findViewById(R.id.item_slprice)).setText(
                context.getString(R.string.money_symbol) + MoneyUtils.rahToStr(item.getPrice()));
        // Asks for a 140 by 140 image, with loading_picture shown while it loads.
        ImageLoader.getInstance().displayImage(
                StringUtils2.getImgURL(ImageUrlUtils.addImageSize(item.getProductImage(), 140, 140)),
                (ImageView) convertView.findViewById(R.id.mbill_proIv), ImageLoaderHelper.getOptions(R.drawable.loading_picture));
        // Set in both directions because a recycled row may still show the previous item's mark.
        convertView.findViewById(R.id.item_pianyi_logo).setVisibility(item.getTopicType() > 0 ? View.VISIBLE : View.GONE);
        // Only the product area is clickable, not the whole row. The click uses the item captured
        // at this bind.
        convertView.findViewById(R.id.mprtodec).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMerchClick(String.valueOf(item.getMerchId()));
            }
        });
        return convertView;
    }
}
