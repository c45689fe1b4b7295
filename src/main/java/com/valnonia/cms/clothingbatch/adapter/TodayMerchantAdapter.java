/*
 * Binds group-buy product beans to fixed-width item views, each showing an image, a cluster badge,
 * a price range and a group threshold text. Each bind reads the bean at its position and formats
 * the price with SpannableBuilder in two sizes. It also sets a click listener that forwards the
 * bean to the ItemSelectListener registered through setOnTodayMerchantClick. The list is held by
 * reference, and setPmInfosBeanList replaces it without notifying.
 */
package com.valnonia.cms.clothingbatch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.clothingbatch.bean.TodayHomeCourt;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class TodayMerchantAdapter extends RecyclerView.Adapter<TodayMerchantAdapter.MerchantViewHolder> {


    public ArrayList<TodayHomeCourt.PmInfosBean> getPmInfosBeanList() {
        return pmInfosList;
    }

    /**
     * Swaps the list without notifying the adapter, so rows only change once the caller notifies
     * it.
     */
    public void setPmInfosBeanList(ArrayList<TodayHomeCourt.PmInfosBean> pmInfosBeanList) {
        pmInfosList = pmInfosBeanList;
    }

    ArrayList<TodayHomeCourt.PmInfosBean> pmInfosList;

    private Context context;
    /**
     * Width, cast to int, given to every item view; the height matches the parent.
     */
    private final float itemWidth;
    /**
     * Overwritten on every bind, so it holds the bean of the most recently bound row.
     */
    private TodayHomeCourt.PmInfosBean currentBean;
    private ItemSelectListener<TodayHomeCourt.PmInfosBean> merchantClickListener;

    public TodayMerchantAdapter(ArrayList<TodayHomeCourt.PmInfosBean> pmInfosBeanList, float width, Context context) {
        pmInfosList = pmInfosBeanList;
        itemWidth = width;
        this.context = context;
    }

    public void setOnTodayMerchantClick(ItemSelectListener<TodayHomeCourt.PmInfosBean> click){
        this.merchantClickListener = click;
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, which drops the layout's own root params, so the next line
        // sets them explicitly.
        View view = View.inflate(parent.getContext(), AppResources.layout.today_recycle_item, null);
        view.setLayoutParams(new LinearLayout.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        MerchantViewHolder holder = new MerchantViewHolder(view);
        holder.imageView = (ImageView) view.findViewById(AppResources.id.iv_recycle);
        holder.successImage = (ImageView) view.findViewById(AppResources.id.iv_is_success);
        holder.priceText = (TextView) view.findViewById(AppResources.id.tv_price_min);
        holder.groupText = (TextView) view.findViewById(AppResources.id.tv_group);
        holder.peopleBuyText = (TextView) view.findViewById(AppResources.id.tv_people_buy);
        return holder;
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, final int position) {

       currentBean = new TodayHomeCourt.PmInfosBean();
        // The whole bind sits in one try, so a bad bean or an out-of-range position is logged and
        // the row keeps what it showed before.
        try {
            final TodayHomeCourt.PmInfosBean bean = pmInfosList.get(position);
            currentBean = pmInfosList.get(position);
            //图片
            try {
                // The URL is normalised by getImgURL, then given a size of 350 by addImageSize.
                // Its failure is caught separately, so the rest of the row still binds.
                ImageLoader.displayImage(ImageUrlUtils.addImageSize(StringUtils2.getImgURL((bean.getImage())),350), holder.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An isCluster value of 0 hides the success badge; any other value shows it.
            if (bean.getIsCluster() == 0) {
                holder.successImage.setVisibility(View.GONE);
            } else {
                holder.successImage.setVisibility(View.VISIBLE);
            }


            final String priceMax = bean.getPriceMax();
            final String priceMin = bean.getPriceMin();

            //单位
            final String unitName = bean.getUnitName();

            // With a maximum, the text reads symbol, minimum with "~", symbol, maximum. For
            // example, min "9.9" and max "19.9" show as 9.9~ and 19.9, each after the currency
            // symbol. Symbols and unit use size 12 and numbers size 15, all in one color.
            if (priceMax != null) {
                SpannableBuilder builder = new SpannableBuilder();
                String rmbSymbol = context.getString(AppResources.string.rmb);


                builder.addText(12, Color.parseColor("#FF6600"), rmbSymbol);
                builder.addText(15, Color.parseColor("#FF6600"), priceMin + "~");
                builder.addText(12, Color.parseColor("#FF6600"), rmbSymbol);
                builder.addText(15, Color.parseColor("#FF6600"), priceMax);

                // The unit is appended as "/" plus its name only when it is non-null.
                if (unitName != null) {
                    builder.addText(12, Color.parseColor("#FF6600"), "/" + unitName);
                }
                holder.priceText.setText(builder.toSpannableString());
            } else {
                // Without a maximum, only the minimum price is shown.
                SpannableBuilder builder = new SpannableBuilder();
                String rmbSymbol = context.getString(AppResources.string.rmb);
                builder.addText(12, Color.parseColor("#FF6600"), rmbSymbol);
                builder.addText(15, Color.parseColor("#FF6600"), priceMin);
                if (unitName != null) {
                    builder.addText(12, Color.parseColor("#FF6600"), "/" + unitName);
                }
                holder.priceText.setText(builder.toSpannableString());
            }

            // Falls back to "件" when the unit is blank, so a count of 5 with no unit gives "5件成团",
            // and with unit "箱" gives "5箱成团".
            holder.groupText.setText(bean.getCount() + (!StringUtils2.StringNotNull(unitName) ? "件" : unitName) + "成团");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one registered after binding still
                    // receives taps.
                    if(merchantClickListener != null)merchantClickListener.itemSelect(bean);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return pmInfosList == null ? 0 : pmInfosList.size();
    }

    class MerchantViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView successImage;
        public TextView priceText;
        public TextView groupText;
        public TextView peopleBuyText;

        public MerchantViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnMerchantItemClickListener {
        void onItemClick(View view, TodayHomeCourt.PmInfosBean data, int position);
    }
}
