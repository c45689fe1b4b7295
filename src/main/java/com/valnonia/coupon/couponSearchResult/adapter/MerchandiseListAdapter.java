/*
 * Binds merchandise records into list rows. Each row shows a resized image, a title cut to fit by
 * getSubString, an out-of-stock overlay, one origin icon, an ad marker, four promotion labels
 * picked from a comma-separated tag string, commission and wholesale labels, the formatted price
 * with its unit, and a struck-through market price. Each toggled view is set in both branches of
 * its condition, so a recycled holder shows no leftover visibility from an earlier row. The
 * item-select and ad-tag listeners are handed straight to InitDataAdapter.
 */
package com.valnonia.coupon.couponSearchResult.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.coupon.CouponR;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import symelin.ItemSelectListener;

public class MerchandiseListAdapter extends InitDataAdapter<Merchandises> {

    public MerchandiseListAdapter(Context context, ItemSelectListener<Merchandises> adItemSelectListener, View.OnClickListener adTagClickListener) {
        super(context, 0, adItemSelectListener, adTagClickListener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return CouponR.LayoutRes2.nv_list_item;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, Merchandises item, int pos) {

        MerchandiseViewHolder merchandiseViewHolder = (MerchandiseViewHolder) holder;

        if (item != null) {
            String imgUrl = StringUtils2.getImgURL(item.getImgURL());
            // The image URL is built from the raw path, then passed with 350 to
            // ImageUrlUtils.addImageSize before loading.
            String url = ImageUrlUtils.addImageSize(imgUrl, 350);
            ImageLoader.displayImage(url, merchandiseViewHolder.image);
            // Truncation measures against the name view's own paint, and the context passed must
            // be a ValnoNiaActivity.
            String newGoodsName = getSubString(context, merchandiseViewHolder.name, item.getTitle(), 1);
            // Only "1", in any letter case, hides the overlay; null, "0" or any other value shows
            // it, since equalsIgnoreCase returns false for null.
            if ("1".equalsIgnoreCase(item.getHasStock())) {
                merchandiseViewHolder.noStockLayout.setVisibility(View.GONE);
            } else {
                merchandiseViewHolder.noStockLayout.setVisibility(View.VISIBLE);
            }
            // Self-operated takes precedence over membership: an item that is both shows only
            // icon_ziying.
            if (item.isSelf()) {
                merchandiseViewHolder.tagIcon.setImageResource(CouponR.DrawableRes2.icon_ziying);
                merchandiseViewHolder.tagIcon.setVisibility(View.VISIBLE);
            } else if (item.getIsMember() == 1) {
                merchandiseViewHolder.tagIcon.setImageResource(CouponR.DrawableRes2.ic_cheng);
                merchandiseViewHolder.tagIcon.setVisibility(View.VISIBLE);
            } else {
                merchandiseViewHolder.tagIcon.setVisibility(View.GONE);
            }

            merchandiseViewHolder.name.setText(newGoodsName);
            merchandiseViewHolder.adTagLayout.setVisibility(item.getIsAdvertising() == 1 ? View.VISIBLE : View.GONE);

            String activeTags = item.getActiveTags();
            List<String> list = new ArrayList<>();
            try {
                // For "1,3" the list is ["1", "3"], which shows yiTag and fullReductionTag only.
                // Matching is exact, so " 3" with a leading space shows nothing. A tag string that
                // StringNotNull rejects leaves the list empty and hides all four labels.
                if (StringUtils2.StringNotNull(activeTags)) {
                    String[] arr = activeTags.split(",");
                    list = Arrays.asList(arr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (list.contains("1")) {
                merchandiseViewHolder.yiTag.setVisibility(View.VISIBLE);
            } else {
                merchandiseViewHolder.yiTag.setVisibility(View.GONE);
            }
            if (list.contains("2")) {
                merchandiseViewHolder.promotionTag.setVisibility(View.VISIBLE);
            } else {
                merchandiseViewHolder.promotionTag.setVisibility(View.GONE);
            }
            if (list.contains("3")) {
                merchandiseViewHolder.fullReductionTag.setVisibility(View.VISIBLE);
            } else {
                merchandiseViewHolder.fullReductionTag.setVisibility(View.GONE);
            }
            if (list.contains("4")) {
                merchandiseViewHolder.giftTag.setVisibility(View.VISIBLE);
            } else {
                merchandiseViewHolder.giftTag.setVisibility(View.GONE);
            }
            if (item.getCommissionFlg() == 1) {
                merchandiseViewHolder.commissionTag.setVisibility(View.VISIBLE);
            } else {
                merchandiseViewHolder.commissionTag.setVisibility(View.GONE);
            }

            if (item.getIsMixSale() == 1) {
                merchandiseViewHolder.wholesaleTag.setVisibility(View.VISIBLE);
            } else {
                merchandiseViewHolder.wholesaleTag.setVisibility(View.GONE);
            }
            // A price that StringNotNull rejects falls back to "0" and is shown through rahToStr
            // as zero. A non-numeric price makes Double.valueOf throw NumberFormatException.
            String price = "0";
            if (StringUtils2.StringNotNull(item.getPrice())) {
                price = item.getPrice();
            }
            merchandiseViewHolder.currentPrice.setText(StringUtils2.rahToStr(Double.valueOf(price)));

            String unitName = item.getUnitName();
            // When unitName is empty the text is cleared, so a recycled holder does not keep the
            // previous item's unit.
            if (unitName != null && !TextUtils.isEmpty(unitName)) {
                merchandiseViewHolder.unitName.setText("/" + unitName);
            } else {
                merchandiseViewHolder.unitName.setText("");
            }

            // An empty or null market price hides the old price; otherwise it must parse as a
            // number, just like the current price.
            if (TextUtils.isEmpty(item.getMarketPrice())) {
                merchandiseViewHolder.oldPrice.setVisibility(View.GONE);
            } else {
                merchandiseViewHolder.oldPrice.setVisibility(View.VISIBLE);
                merchandiseViewHolder.oldPrice.setText(context.getResources().getString(CouponR.StringRes2.rmb) + StringUtils2.rahToStr(Double.valueOf(item.getMarketPrice())));
                // setFlags replaces the paint's flags with strike-through alone, drawing a line
                // through the old price.
                merchandiseViewHolder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new MerchandiseViewHolder(itemView);
    }

    /**
     * Caches each row view from findViewById once per holder, so binding does no lookups.
     */
    private static class MerchandiseViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        RelativeLayout rootLayout, nameLayout;
        TextView name, unitName;
        ImageView tagIcon;
        FrameLayout adTagLayout;
        LinearLayout tagLayout, infoLayout, noStockLayout;
        TextView yiTag, promotionTag, fullReductionTag, commissionTag, wholesaleTag;
        TextView currentPrice, oldPrice, giftTag;

        public MerchandiseViewHolder(View view) {
            super(view);
            rootLayout = (RelativeLayout) view.findViewById(CouponR.IdRes2.listProll);
            image = (ImageView) view.findViewById(CouponR.IdRes2.listImage);
            nameLayout = (RelativeLayout) view.findViewById(CouponR.IdRes2.goods_name_layout);
            name = (TextView) view.findViewById(CouponR.IdRes2.listProName);
            tagIcon = (ImageView) view.findViewById(CouponR.IdRes2.iv_list_tag);
            adTagLayout = (FrameLayout) view.findViewById(CouponR.IdRes2.ad_tag_layout);
            tagLayout = (LinearLayout) view.findViewById(CouponR.IdRes2.tag_layout);
            yiTag = (TextView) view.findViewById(CouponR.IdRes2.yi_tag);
            promotionTag = (TextView) view.findViewById(CouponR.IdRes2.cuxiao_tag);
            fullReductionTag = (TextView) view.findViewById(CouponR.IdRes2.manjian_tag);
            commissionTag = (TextView) view.findViewById(CouponR.IdRes2.yong_tag);
            wholesaleTag = (TextView) view.findViewById(CouponR.IdRes2.pi_tag);
            infoLayout = (LinearLayout) view.findViewById(CouponR.IdRes2.lin);
            currentPrice = (TextView) view.findViewById(CouponR.IdRes2.listCurrentPrice);
            unitName = (TextView) view.findViewById(CouponR.IdRes2.goods_unit_name);
            oldPrice = (TextView) view.findViewById(CouponR.IdRes2.listOldPrice);
            giftTag = (TextView) view.findViewById(CouponR.IdRes2.jianzeng_tag);
            noStockLayout = (LinearLayout) view.findViewById(CouponR.IdRes2.ll_wuhuo);
        }
    }

    /**
     * Cuts the name so that it fits roughly lineNum + 0.5 lines of a half-screen-wide item, appending "...".
     */
    public static String getSubString(Context context, TextView nameTxt, String name, int lineNum) {
        // This is the width in pixels the full name would take at the view's current text size.
        float nameTxtLength = nameTxt.getPaint().measureText(name);

        // The context must be a ValnoNiaActivity, or this cast throws ClassCastException.
        float screenWidth = ((ValnoNiaActivity) context).getWindowManager().getDefaultDisplay().getWidth();

        // The target width is the screen less three 4dp gaps, halved, less 22dp. At 1080 pixels,
        // if dip2px gives 12 for 4dp and 66 for 22dp, that is (1080 - 36) / 2 - 66 = 456.
        float targetWdith = (screenWidth - StringUtils2.dip2px(context, 4.0F) * 2 - StringUtils2.dip2px(context, 4.0F)) / 2.0F
                - StringUtils2.dip2px(context, 22.0F);

        // This is the number of target-width lines the name would fill.
        float num = nameTxtLength / targetWdith;
        String subName = name;

        // For example, a name measuring 1368 pixels against 456 gives num 3, which is above 1.5
        // for lineNum 1. A 40-character name then keeps 40 / 3 * 1.5 = 20 characters plus "...".
        // An empty name measures 0 and is returned as is.
        if (num > (lineNum + 0.5)) {
            String mAppend = "...";
            // Because num exceeds lineNum + 0.5 here, the cut length stays below name.length(),
            // and the int cast truncates toward zero.
            subName = name.substring(0, (int) (name.length() / num * (lineNum + 0.5))) + mAppend;
        }
        return subName;
    }
}
