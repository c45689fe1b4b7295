/*
 * Binds stall records into list rows showing the stall logo, name, main business, address and up
 * to three merchandise thumbnails. The thumbnails are square and a third of the screen wide. Each
 * bind attaches a fresh click listener that holds that row's record. Tapping the header opens the
 * store home page with the stall id, and tapping a thumbnail opens merchandise detail with that
 * item's id; both go through startClass with a string-keyed map. The holder sizes the thumbnails
 * once when it is created, so bindAdapterView only fills in content.
 */
package com.valnonia.coupon.couponSearchResult.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.bean.marketingCoupon.CouponMerchandiseDtoListBean;
import com.valnonia.core.bean.marketingCoupon.CouponStallDtosBean;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;

import java.util.HashMap;
import java.util.List;

public class CouponStallAdapter extends InitDataAdapter<CouponStallDtosBean> {

    /**
     * 商品图片宽度
     */
    private int itemWidth;

    public CouponStallAdapter(Context context) {
        super(context);
        // The division is in float and then truncated: a 1080-pixel-wide screen gives 360, and a
        // 1081-pixel-wide one also gives 360.
        this.itemWidth = (int) (ClientInfo.getScreenWidth() / 3f);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return CouponR.LayoutRes2.items_pop_coupons;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, CouponStallDtosBean item, int pos) {

        StallViewHolder viewHolder = (StallViewHolder) holder;

        // A new listener per bind captures the record now shown, so a recycled holder never opens
        // the previous row's stall or merchandise.
        StallClickListener listener = new StallClickListener(item);
        viewHolder.headLayout.setOnClickListener(listener);
        viewHolder.firstImage.setOnClickListener(listener);
        viewHolder.secondImage.setOnClickListener(listener);
        viewHolder.thirdImage.setOnClickListener(listener);

        if (item != null) {
            // The logo goes into priceImage, with merch_stalls_default passed as the default
            // drawable.
            ImageLoader.displayImage(StringUtils2.getImgURL(item.getStoreLogo()), viewHolder.priceImage, CouponR.DrawableRes2.merch_stalls_default);
            viewHolder.nameText.setText(item.getStallName());
            // Each of these lines is a resource label, a space, then the record's value.
            viewHolder.rangeText.setText(context.getResources().getString(CouponR.StringRes2.store_main1) + " " + item.getMainBusiness());
            viewHolder.addressText.setText(context.getResources().getString(CouponR.StringRes2.store_address1) + " " + item.getAddress());

            List<CouponMerchandiseDtoListBean> couponMerchandiseDtoList = item.getCouponMerchandiseDtoList();
            // Each thumbnail is loaded in its own try so a list shorter than three still shows the
            // images that exist; the missing slots are cleared so they stay empty.
            viewHolder.firstImage.setImageDrawable(null);
            viewHolder.secondImage.setImageDrawable(null);
            viewHolder.thirdImage.setImageDrawable(null);
            // With no merchandise list, all three slots keep the cleared state set above.
            if (couponMerchandiseDtoList != null) {
                try {
                    // An empty or short list makes get throw IndexOutOfBoundsException here; the
                    // catch lets the later slots still load.
                    String urlOne = StringUtils2.getImgURL(couponMerchandiseDtoList.get(0).getImgURL());
                    ImageLoader.displayImage(urlOne, viewHolder.firstImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String urlTwo = StringUtils2.getImgURL(couponMerchandiseDtoList.get(1).getImgURL());
                    ImageLoader.displayImage(urlTwo, viewHolder.secondImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String urlThrid = StringUtils2.getImgURL(couponMerchandiseDtoList.get(2).getImgURL());
                    ImageLoader.displayImage(urlThrid, viewHolder.thirdImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new StallViewHolder(itemView, itemWidth);
    }

    /**
     * Holds the row's views, looked up once per holder, and forces the three thumbnails to the
     * given square size.
     */
    private static class StallViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout headLayout;
        public ImageView priceImage, sincerityImage, thirdImage, secondImage, firstImage;
        public TextView nameText, rangeText, addressText;

        public StallViewHolder(View view, int itemWidth) {
            super(view);
            headLayout = (LinearLayout) view.findViewById(CouponR.IdRes2.rl_pop_head);
            priceImage = (ImageView) view.findViewById(CouponR.IdRes2.iv_pop_pice);
            sincerityImage = (ImageView) view.findViewById(CouponR.IdRes2.iv_merch_sincerity_pop);
            nameText = (TextView) view.findViewById(CouponR.IdRes2.tv_pop_name);
            rangeText = (TextView) view.findViewById(CouponR.IdRes2.tv_pop_range);
            addressText = (TextView) view.findViewById(CouponR.IdRes2.tv_pop_address);
            firstImage = (ImageView) view.findViewById(CouponR.IdRes2.iv_image_1);
            secondImage = (ImageView) view.findViewById(CouponR.IdRes2.iv_image_2);
            thirdImage = (ImageView) view.findViewById(CouponR.IdRes2.iv_image_3);

            //布局适配
            ViewGroup.LayoutParams fp = firstImage.getLayoutParams();
            // Each thumbnail becomes square: with itemWidth 360 each is 360 by 360, and three of
            // them add up to the full screen width.
            fp.width = itemWidth;
            fp.height = itemWidth;
            ViewGroup.LayoutParams fp2 = secondImage.getLayoutParams();
            fp2.width = itemWidth;
            fp2.height = itemWidth;
            ViewGroup.LayoutParams fp3 = thirdImage.getLayoutParams();
            fp3.width = itemWidth;
            fp3.height = itemWidth;
            // The changed params are set back so each view is measured again at the new size.
            firstImage.setLayoutParams(fp);
            secondImage.setLayoutParams(fp2);
            thirdImage.setLayoutParams(fp3);
        }
    }

    /**
     * Turns taps on one row into navigation, chosen by the id of the tapped view.
     */
    private class StallClickListener implements View.OnClickListener {

        private CouponStallDtosBean stall;

        public StallClickListener(CouponStallDtosBean bean) {
            stall = bean;
        }

        /**
         * Index 0 to 2 matches the thumbnail slot. Any failure reading the id leaves merchId null
         * and nothing opens; for example, a list of two items makes a tap on the third slot do
         * nothing.
         */
        public void setData(int index) {
            String merchId;
            try {
                merchId = String.valueOf(stall.getCouponMerchandiseDtoList().get(index).getMerchId());
            } catch (Exception e) {
                e.printStackTrace();
                merchId = null;
            }
            if (merchId != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("merchId", merchId);
                // Opens merchandise detail, whose target is read from a string resource, with the
                // id under the key merchId.
                startClass(context.getString(CouponR.StringRes2.MerchDetailActivity), map);
            }
        }

        @Override
        public void onClick(View v) {
            // A header tap passes stallsId; the three thumbnail ids map to indices 0, 1 and 2; any
            // other id is ignored.
            int id = v.getId();
            if (id == CouponR.IdRes2.rl_pop_head) {
                HashMap<String, String> map = new HashMap<>();
                map.put("stallsId", String.valueOf(stall.getStallId()));
                startClass(context.getString(CouponR.StringRes2.StoreHomeNewActivity), map);
            } else if (id == CouponR.IdRes2.iv_image_1) {
                setData(0);
            } else if (id == CouponR.IdRes2.iv_image_2) {
                setData(1);
            } else if (id == CouponR.IdRes2.iv_image_3) {
                setData(2);
            }
        }
    }

}
