/*
 * Lists products that cannot be delivered to the chosen area, one row each with a thumbnail, name,
 * price and quantity, bound through the shared DataAdapter row mechanism.
 */
package com.valnonia.pay.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valnonia.core.adapter.DataAdapter;
import com.valnonia.core.bean.orderlist.UnSupportedAreaProduct;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.R;

public class UnsupportedProductAdapter extends DataAdapter<UnSupportedAreaProduct> {

    public UnsupportedProductAdapter(Context context) {
        super(context, R.layout.item_not_supported_sending_dialog);
    }

    @Override
    public void onBindDataToView(ViewHolder2 holder, UnSupportedAreaProduct bean, int position) {
        //图片
        ImageView pImage = (ImageView) holder.getView(R.id.iv_product);
        // Requests the image at size 60 through ImageUrlUtils.addImageSize. Unlike the other
        // adapters here, the URL is not passed through StringUtils2.getImgURL first.
        ImageLoader.displayImage(ImageUrlUtils.addImageSize(bean.getMerchImage(), 60), pImage);
        //商品名称
        holder.setText(R.id.tv_name, bean.getMerchName());
        //商品价格
        holder.setText(R.id.tv_price, "¥ " + StringUtils2.addComma(bean.getTotalPrice()));
        //商品数量
        holder.setText(R.id.tv_num, "x " + bean.getTotalNum());
    }
}
