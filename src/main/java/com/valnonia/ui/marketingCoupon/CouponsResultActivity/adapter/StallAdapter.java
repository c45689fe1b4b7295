/*
 * Fills each stall row with a logo that falls back to a default drawable, the name, the labelled
 * main business and address, and pictures of the stall's first three goods. Taps call startClass
 * on the context, so the context must be an AbstractFragmentActivity. The head passes stallsId,
 * and each picture passes merchId. Views are recycled, so every picture and listener is set again
 * on each bind.
 */
package com.valnonia.ui.marketingCoupon.CouponsResultActivity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.marketingCoupon.CouponMerchandiseDtoListBean;
import com.valnonia.core.bean.marketingCoupon.CouponStallDtosBean;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;
import java.util.List;

/**
 * The stalls a coupon applies to: logo, name, main business and address, then up to three of the
 * stall's goods. The head opens the stall, a picture opens its merchandise.
 */
public class StallAdapter extends BaseAdapter {

    /**
     * Three fixed slots, so goods past the third are not shown.
     */
    private static final int[] IMAGE_IDS = {R.id.iv_image_1, R.id.iv_image_2, R.id.iv_image_3};

    private Context context;
    private List<CouponStallDtosBean> stalls;

    public StallAdapter(Context context, List<CouponStallDtosBean> stalls) {
        this.context = context;
        this.stalls = stalls;
    }

    public void changeAdapterNotify(List<CouponStallDtosBean> stalls) {
        this.stalls = stalls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stalls == null ? 0 : stalls.size();
    }

    @Override
    public CouponStallDtosBean getItem(int position) {
        return stalls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.items_pop_coupons, parent, false);
        }
        // Captured by the head listener below. Each bind sets a fresh listener, so a recycled row
        // opens the stall it shows now.
        final CouponStallDtosBean item = stalls.get(position);
        ImageLoader.displayImage(StringUtils2.getImgURL(item.getStoreLogo()),
                (ImageView) convertView.findViewById(R.id.iv_pop_pice), R.drawable.merch_stalls_default);
        ((TextView) convertView.findViewById(R.id.tv_pop_name)).setText(item.getStallName());
        ((TextView) convertView.findViewById(R.id.tv_pop_range)).setText(context.getString(R.string.store_main1) + " " + item.getMainBusiness());
        ((TextView) convertView.findViewById(R.id.tv_pop_address)).setText(context.getString(R.string.store_address1) + " " + item.getAddress());
        convertView.findViewById(R.id.rl_pop_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("stallsId", String.valueOf(item.getStallId()));
                ((AbstractFragmentActivity) context).startClass(R.string.StoreHomeNewActivity, map);
            }
        });
        List<CouponMerchandiseDtoListBean> goods = item.getCouponMerchandiseDtoList();
        // Empty slots lose both picture and listener. For example, a stall with one goods fills
        // slot 1 and blanks slots 2 and 3, so a recycled row keeps neither the pictures nor the
        // taps of its last stall.
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            ImageView image = (ImageView) convertView.findViewById(IMAGE_IDS[i]);
            if (goods == null || i >= goods.size()) {
                image.setImageDrawable(null);
                image.setOnClickListener(null);
                continue;
            }
            final CouponMerchandiseDtoListBean merch = goods.get(i);
            // Goods pictures get no default drawable, unlike the logo above.
            ImageLoader.displayImage(StringUtils2.getImgURL(merch.getImgURL()), image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    // The id travels as a string under merchId, the same key
                    // PortionCouponListFragment uses to open goods details.
                    map.put("merchId", String.valueOf(merch.getMerchId()));
                    ((AbstractFragmentActivity) context).startClass(R.string.MerchDetailActivity, map);
                }
            });
        }
        return convertView;
    }
}
