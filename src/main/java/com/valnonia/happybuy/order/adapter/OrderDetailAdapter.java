/*
 * Displays the items of one order in a ListView, with name, description, image, price and quantity
 * for each. The list is held by reference and replaced wholesale through notifyUI. Each item's
 * isGift value picks one of three styles: 1 shows a donation label, 2 shows a prize label with the
 * image in a separate view and a grey name, and any other value shows the normal priced row. Both
 * non-zero values set the price to zero and hide it.
 */
package com.valnonia.happybuy.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.order.HBOrderDetail;

import java.util.ArrayList;

/**
 * listview
 */
public class OrderDetailAdapter  extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and not copied; null is allowed and gives an empty list.
     */
    ArrayList<HBOrderDetail.PropOrderItemsBean> items ;

    public OrderDetailAdapter(Context context, ArrayList<HBOrderDetail.PropOrderItemsBean> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * Replaces the list reference and triggers a redraw of all rows.
     */
    public void notifyUI(ArrayList<HBOrderDetail.PropOrderItemsBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public HBOrderDetail.PropOrderItemsBean getItem(int position) {
        // Returns null for a null or empty list; an index past the end of a non-empty list is left
        // to ArrayList to reject.
        return items == null || items.size() == 0 ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder;
        // Views are looked up once per inflated row and kept in the tag for reuse.
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(AppResources.ResLayout.items_list_view_order_detail, null);
            itemViewHolder.picture = (ImageView) convertView.findViewById(AppResources.ResId.iv_merch_picture);
            itemViewHolder.awardImage = (ImageView) convertView.findViewById(AppResources.ResId.iv_merch_picture_award);
            itemViewHolder.donationText = (TextView) convertView.findViewById(AppResources.ResId.tv_donation);
            itemViewHolder.lotteryText = (TextView) convertView.findViewById(AppResources.ResId.tv_lottery);
            itemViewHolder.nameText = (TextView) convertView.findViewById(AppResources.ResId.tv_merch_name);
            itemViewHolder.descText = (TextView) convertView.findViewById(AppResources.ResId.tv_merch_mane_twe);
            itemViewHolder.moneyText = (TextView) convertView.findViewById(AppResources.ResId.tv_merch_money);
            itemViewHolder.numberText = (TextView) convertView.findViewById(AppResources.ResId.tv_merch_number);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }

        //设置view的数据
        HBOrderDetail.PropOrderItemsBean bean = null;
        // A failed lookup is printed and leaves bean null; nothing is bound then, and the row view
        // is returned as it was.
        try {
            bean = items.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bean != null) {
            long buyNum = bean.getBuyNum();
            double price = bean.getPrice();
            String productDesc = bean.getProductDesc();
            String productImg = bean.getProductImg();
            String productName = bean.getProductName();
            // Per the field's own note, 0 marks a normal item, and 1 and 2 are the two kinds
            // handled in the branches below.
            int isGift = bean.getIsGift();//1,2,0--表示不是赠品
            //设置商品的名称
            itemViewHolder.nameText.setText(productName);
            //设置商品的描述信息
            if (productDesc != null && !TextUtils.isEmpty(productDesc)) {
                // TextUtils.isEmpty already treats null as empty, so the two checks together just
                // mean a non-empty description.
                itemViewHolder.descText.setVisibility(View.VISIBLE);
                itemViewHolder.descText.setText(productDesc);
            } else {
                // The text is cleared as well as hidden, so a recycled row keeps no earlier
                // description.
                itemViewHolder.descText.setText("");
                itemViewHolder.descText.setVisibility(View.INVISIBLE);
            }

            //设置商品的价格
            if (isGift == 1) {
                // Each gift branch sets descText's visibility again, overriding the choice just
                // made: an isGift 1 item with no description ends VISIBLE with empty text, and an
                // isGift 2 item ends INVISIBLE even when it has one.
                price = 0.00;
                itemViewHolder.descText.setVisibility(View.VISIBLE);
                itemViewHolder.lotteryText.setVisibility(View.GONE);
                itemViewHolder.donationText.setVisibility(View.VISIBLE);
                itemViewHolder.moneyText.setVisibility(View.INVISIBLE);
                itemViewHolder.nameText.setTextColor(context.getResources().getColor(AppResources.ResColor.common_font_black));
                itemViewHolder.picture.setVisibility(View.VISIBLE);
                itemViewHolder.awardImage.setVisibility(View.GONE);
                ImageLoader.displayImage(StringUtils2.getImgURL(ImageUrlUtils.addImageSize(productImg, 180)), itemViewHolder.picture);
            } else if (isGift == 2) {
                // Prize items show their image in awardImage and hide picture, the reverse of the
                // other two branches.
                price = 0.00;
                itemViewHolder.descText.setVisibility(View.INVISIBLE);
                itemViewHolder.donationText.setVisibility(View.GONE);
                itemViewHolder.lotteryText.setVisibility(View.VISIBLE);
                itemViewHolder.moneyText.setVisibility(View.INVISIBLE);
                itemViewHolder.nameText.setTextColor(context.getResources().getColor(AppResources.ResColor.common_font_gray));
                itemViewHolder.picture.setVisibility(View.GONE);
                itemViewHolder.awardImage.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(StringUtils2.getImgURL(ImageUrlUtils.addImageSize(productImg, 180)), itemViewHolder.awardImage);

            } else {
                // Normal items keep their real price and show it, with both gift labels hidden.
                itemViewHolder.descText.setVisibility(View.VISIBLE);
                itemViewHolder.donationText.setVisibility(View.GONE);
                itemViewHolder.lotteryText.setVisibility(View.GONE);
                itemViewHolder.moneyText.setVisibility(View.VISIBLE);
                itemViewHolder.nameText.setTextColor(context.getResources().getColor(AppResources.ResColor.common_font_black));
                itemViewHolder.picture.setVisibility(View.VISIBLE);
                itemViewHolder.awardImage.setVisibility(View.GONE);
                ImageLoader.displayImage(StringUtils2.getImgURL(ImageUrlUtils.addImageSize(productImg, 180)), itemViewHolder.picture);
            }
            //拼接带样式的价格文字
            SpannableBuilder builder = new SpannableBuilder();
            // The price text is built for every item, even when moneyText is hidden: the currency
            // symbol at size 10, then the amount through StringUtils2.addComma at size 13, both in
            // #FF6600; the quantity then reads "x 3" for a buyNum of 3.
            builder.addText(10, Color.parseColor("#FF6600"), this.context.getResources().getString(AppResources.ResString.rmb));
            builder.addText(13, Color.parseColor("#FF6600"), String.valueOf(StringUtils2.addComma(price)));
            itemViewHolder.moneyText.setText(builder.toSpannableString());
            //设置商品的数量
            itemViewHolder.numberText.setText("x " + buyNum);
        }
        // Returned even when bean was null, so the ListView always gets a view.
        return convertView;
    }

    /**
     * Holds the eight views of one row; getView fills these fields when the row is first inflated.
     */
    static class ItemViewHolder {
        private ImageView picture;//产品图片
        private ImageView awardImage;//中奖图片
        private TextView donationText;//赠品
        private TextView lotteryText;//中奖
        private TextView nameText;//产品名称
        private TextView descText;//产品描述
        private TextView moneyText;//产品价格
        private TextView numberText;//产品数量
    }
}
