/*
 * Binds shop goods to RecyclerView rows through InitDataAdapter. The base class gets the layout
 * id, the view holder and the per-item binding from this class. The mode given at construction
 * picks one of two row styles. Mode 1 shows the plain price, a self-run or member label and
 * activity tags; any other mode marks the price as a lowest price and hides the label. Stock
 * overlay, title, image and the cleared subtitle are set the same way in both modes.
 */
package com.valnonia.store.documents.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import symelin.ItemSelectListener;

/**
 * 店铺商品列表适配器
 */
public class MerchandiseAdapter extends InitDataAdapter<Merchandises> {
    private com.valnonia.component.listener.ItemCallback<Merchandises> callback;

    public MerchandiseAdapter(Context context, int mode, ItemSelectListener<Merchandises> itemListener,
                              com.valnonia.component.listener.ItemCallback<Merchandises> callback) {
        super(context, 0, itemListener);
        this.context = context;
        this.mode = mode;
        this.callback = callback;
    }

    /**
     * Field initializers run before the constructor body, wherever they sit in the source, so the
     * mode argument always replaces this 0.
     */
    private int mode = 0;

    @Override
    public int getAdapterViewId(int viewType) {
        return StoreResources.LayoutRes2.store_goods_list_item;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, Merchandises data, int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        // Only a stock flag of "1", in any letter case, hides the out-of-stock overlay. Any other
        // value, including null, shows it.
        if ("1".equalsIgnoreCase(data.getHasStock())) {
            viewHolder.noStockLayout.setVisibility(View.GONE);
        } else {
            viewHolder.noStockLayout.setVisibility(View.VISIBLE);
        }
        viewHolder.titleText.setText(StringUtils2.replaceNull(data.getTitle()));
        viewHolder.subtitleText.setText("");
        viewHolder.subtitleText.setVisibility(View.GONE);
        // A null price is shown as 0, but a non-numeric string makes Double.valueOf throw.
        String priceStr = data.getPrice();
        if (priceStr == null) {
            priceStr = "0";
        }

        //加载图片
        ImageLoader.displayImage(ImageUrlUtils.addImageSize(data.getImgURL(), 180), viewHolder.goodsImage);

        double priceInt = Double.valueOf(priceStr);

        if (mode == 1) {
            viewHolder.priceText.setText("¥" + StringUtils2.rahToStr(priceInt));
            // A self-run item gets the self-run label even when it is also a member item. Only
            // non-self items with isMember 1 get the member label.
            if (data.isSelf()) {
                viewHolder.labelImage.setVisibility(View.VISIBLE);
                viewHolder.labelImage.setImageDrawable(context.getResources().getDrawable(StoreResources.DrawableRes2.icon_store_zhi));
            } else if (data.getIsMember() == 1) {
                viewHolder.labelImage.setVisibility(View.VISIBLE);
                viewHolder.labelImage.setImageDrawable(context.getResources().getDrawable(StoreResources.DrawableRes2.icon_store_cheng));
            } else {
                viewHolder.labelImage.setVisibility(View.GONE);
            }
            String activeTags = data.getActiveTags();
            List<String> activeTagList = new ArrayList<String>();
            // The tag string is a comma-separated list of codes, so "1,3" shows the first and
            // third tags. Pieces are not trimmed, so " 3" matches nothing. When StringNotNull
            // rejects the string, the list stays empty and all four tags are hidden.
            try {
                if (StringUtils2.StringNotNull(activeTags)) {
                    activeTagList = Arrays.asList(activeTags.split(","));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Codes map as 1 to yiTag, 2 to promoTag, 3 to fullCutTag and 4 to giftTag. Each tag
            // is set shown or hidden on every bind, so a recycled row never keeps stale tags.
            if (activeTagList.contains("1")) {
                viewHolder.yiTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.yiTag.setVisibility(View.GONE);
            }
            if (activeTagList.contains("2")) {
                viewHolder.promoTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.promoTag.setVisibility(View.GONE);
            }
            if (activeTagList.contains("3")) {
                viewHolder.fullCutTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.fullCutTag.setVisibility(View.GONE);
            }
            if (activeTagList.contains("4")) {
                viewHolder.giftTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.giftTag.setVisibility(View.GONE);
            }
            // The commission and wholesale tags come from their own integer flags, not the tag
            // string, and show only when the flag is 1.
            if (data.getCommissionFlg() == 1) {
                viewHolder.commissionTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.commissionTag.setVisibility(View.GONE);
            }

            if(data.getIsMixSale()==1){
                viewHolder.wholesaleTag.setVisibility(View.VISIBLE);
            }else {
                viewHolder.wholesaleTag.setVisibility(View.GONE);
            }
        } else {
            // The suffix "(最低价)" is exactly five characters, so the span from length minus 5
            // styles just that suffix. If the formatted price is "12", the text is "¥12(最低价)" and
            // "¥12" keeps the normal style.
            String price = "¥" + StringUtils2.rahToStr(priceInt) + "(最低价)";
            SpannableString ss = new SpannableString(price);
            ss.setSpan(new TextAppearanceSpan(context, StoreResources.StyleRes.coupon_sum_unit), price.length() - 5, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.priceText.setText(ss);
            // This branch never touches the tag views. Because mode is fixed for each adapter, no
            // row is ever bound by both branches.
            viewHolder.labelImage.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new GoodsViewHolder(v);
    }

    /**
     * 获取当前商品sku信息的Listener回调
     */
    public interface SkuInfoListener {
        /**
         * Passes the position of the row whose SKU details are wanted.
         */
        public void getSkuInfo(int position);
    }

    /**
     * Looks up the row's child views once per inflated row so bindAdapterView only sets values.
     * Being an inner class, each holder keeps a reference to its adapter.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {

        ImageView goodsImage;

        ImageView labelImage;

        TextView titleText;

        TextView subtitleText;

        TextView priceText;

        LinearLayout tagLayout;

        TextView yiTag, promoTag, fullCutTag, commissionTag,wholesaleTag;
        TextView giftTag;

        LinearLayout noStockLayout;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            goodsImage = (ImageView) itemView.findViewById(StoreResources.IdRes2.goods_img);
            labelImage = (ImageView) itemView.findViewById(StoreResources.IdRes2.goods_imag_lable);
            titleText = (TextView) itemView.findViewById(StoreResources.IdRes2.goods_desc);
            subtitleText = (TextView) itemView.findViewById(StoreResources.IdRes2.goods_sub_desc);
            priceText = (TextView) itemView.findViewById(StoreResources.IdRes2.goods_price_unit_tv);
            tagLayout = (LinearLayout) itemView.findViewById(StoreResources.IdRes2.tag_layout);
            yiTag = (TextView) itemView.findViewById(StoreResources.IdRes2.yi_tag);
            promoTag = (TextView) itemView.findViewById(StoreResources.IdRes2.cuxiao_tag);
            fullCutTag = (TextView) itemView.findViewById(StoreResources.IdRes2.manjian_tag);
            commissionTag = (TextView) itemView.findViewById(StoreResources.IdRes2.yong_tag);
            wholesaleTag= (TextView) itemView.findViewById(StoreResources.IdRes2.pi_tag);
            noStockLayout = (LinearLayout) itemView.findViewById(StoreResources.IdRes2.ll_wuhuo);
            giftTag = (TextView) itemView.findViewById(StoreResources.IdRes2.jianzeng_tag);
        }
    }


}
