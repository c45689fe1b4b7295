/*
 * Binds conference merchandise rows into one card layout. Every view type inflates
 * recycle_view_confere_items, createViewHolder wraps it in a ConferenceHolder, and bindAdapterView
 * casts the holder back and fills it from a ConferenceMerch.RowsBean. Each bind resets the margins
 * and sizes a square image from the screen width read once in the constructor. It then builds the
 * price span, progress, batch text and badges, and installs a click listener that forwards to the
 * optional ItemClickListener.
 */
package com.valnonia.cms.clothingbatch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.clothingbatch.bean.ConferenceMerch;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;

public class ConferenceAdapter extends InitDataAdapter<ConferenceMerch.RowsBean> {
    private ItemClickListener itemClickListener;
    /**
     * Read once at construction, so a later width change is not picked up by the image sizing.
     */
    private int screenWidth;


    public ConferenceAdapter(Context context) {
        super(context, 2, null);
        this.context = context;
        screenWidth = ClientInfo.getScreenWidth();
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return AppResources.layout.recycle_view_confere_items;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final ConferenceMerch.RowsBean entity, final int position) {
        final ConferenceHolder conferenceHolder = (ConferenceHolder) holder;
        // A null entity leaves the recycled view showing whatever it held before.
        if (entity != null) {
            //设置布局边距以及尺寸
            if (position % 2 == 0) {
                // Even and odd positions get different margins (5,0,0,0 versus 5,0,5,0 as passed
                // to DensityUtils.setMargins), so cards alternate by position.
                DensityUtils.setMargins(context, conferenceHolder.contentLayout, 5, 0, 0, 0);
            } else {
                DensityUtils.setMargins(context, conferenceHolder.contentLayout, 5, 0, 5, 0);
            }
            // The cast requires contentLayout's parent to be a LinearLayout, since getLayoutParams
            // returns the parent's params type.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) conferenceHolder.contentLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            conferenceHolder.contentLayout.setLayoutParams(params);

            //设置图片大小布局参数
            int imageWidth = (screenWidth - DensityUtils.dip2px(context, 15.0F)) / 2;
            // imageWidth is half of the screen minus 15dp, and the height is set equal so the
            // image is square. For example, a 1080 px screen with 45 px for 15dp gives (1080 − 45)
            // / 2 = 517 with integer division.
            ViewGroup.LayoutParams imageParams = conferenceHolder.image.getLayoutParams();
            imageParams.width = imageWidth;
            imageParams.height = imageWidth;
            conferenceHolder.image.setLayoutParams(imageParams);

            //找到图片 商品名称 价格 进度条
            final int count = entity.getCount();
            String image = entity.getImage();
            String pmName = entity.getPmName();
            int isCluster = entity.getIsCluster();//0:未成功  1: 成功
            int isFull = entity.getIsFull();//0:还没满 1:已经满
            // priceMax stays empty unless the bean's value passes StringNotNull, and an empty
            // priceMax selects the single-price branch below.
            String priceMin = MoneyUtils.rahToStr(entity.getPriceMin());
            String priceMax = "";
            if (StringUtils2.StringNotNull(entity.getPriceMax())) {
                priceMax = MoneyUtils.rahToStr(entity.getPriceMax());
            }
            int progress = entity.getProgress();

            final String unitName = entity.getUnitName();

            //开始绑定
            ImageLoader.displayRound(ImageUrlUtils.addImageSize(StringUtils2.getImgURL(image), 350), conferenceHolder.image, 4);
            conferenceHolder.nameText.setText(StringUtils2.StringNotNull(pmName) ? pmName : "");

            String rmb = context.getString(AppResources.string.rmb);
            // With a max price the text is symbol, min, ~, symbol, max, then /unit only when
            // unitName is non-null. The symbol and unit use size 12, the figures size 15, all in
            // orange.
            if (StringUtils2.StringNotNull(priceMax)) {
            SpannableBuilder builder = new SpannableBuilder();
                 builder.addText(12, Color.parseColor("#FF6600"), rmb);
                 builder.addText(15, Color.parseColor("#FF6600"), priceMin + "~");
                 builder.addText(12, Color.parseColor("#FF6600"),rmb);
                if (unitName!=null){
                    builder.addText(15, Color.parseColor("#FF6600"), priceMax + "/");
                    builder.addText(12, Color.parseColor("#FF6600"), unitName);
                }else {
                    builder.addText(15, Color.parseColor("#FF6600"), priceMax);
                }
                conferenceHolder.priceText.setText(builder.toSpannableString());
            } else {
                // Single price: symbol, then min followed by /, then unitName when it is non-null.
                SpannableBuilder builder = new SpannableBuilder();
                builder.addText(12, Color.parseColor("#FF6600"), rmb);
                builder.addText(15, Color.parseColor("#FF6600"), priceMin + "/");
                if (unitName!=null){
                    builder.addText(12, Color.parseColor("#FF6600"), unitName);
                }
              conferenceHolder.priceText.setText(builder.toSpannableString());
            }

            conferenceHolder.progressBar.setProgress(progress);
            // Falls back to 件 when StringNotNull rejects unitName; for example, count 50 with no
            // unit reads 50件成团.
            conferenceHolder.batchText.setText(count +(StringUtils2.StringNotNull(unitName)?unitName:"件") + "成团");

            // Both badges are set visible or gone on every bind, so a recycled card never keeps
            // the previous item's badge; only the value 1 shows them.
            conferenceHolder.successBadge.setVisibility(isCluster==1?View.VISIBLE:View.GONE);
            conferenceHolder.fullBadge.setVisibility(isFull==1?View.VISIBLE:View.GONE);

            // Entity and position are captured at bind time and passed unchanged to the listener,
            // which is read only on click.
            conferenceHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(v,entity,position);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, final int viewType) {

        return new ConferenceHolder(view);
    }

    private static class ConferenceHolder extends RecyclerView.ViewHolder {
        private LinearLayout contentLayout;
        private ImageView image;
        private ImageView successBadge;
        private ImageView fullBadge;
        private TextView nameText;
        private TextView priceText;
        private ProgressBar progressBar;
        private TextView batchText;
        private TextView salesText;

        public ConferenceHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(AppResources.id.ll_content_confere_items);
            image = (ImageView) itemView.findViewById(AppResources.id.riv_confere_items);
            successBadge = (ImageView) itemView.findViewById(AppResources.id.iv_batch_success_confere_items);
            fullBadge = (ImageView) itemView.findViewById(AppResources.id.iv_batch_full_confere_items);
            nameText = (TextView) itemView.findViewById(AppResources.id.tv_name_confere_items);
            priceText = (TextView) itemView.findViewById(AppResources.id.tv_price_confere_items);
            progressBar = (ProgressBar) itemView.findViewById(AppResources.id.pb_confere_items);
            batchText = (TextView) itemView.findViewById(AppResources.id.tv_batch_confere_items);
            salesText = (TextView) itemView.findViewById(AppResources.id.tv_sales_confere_items);
        }
    }

    /**
     * Callback for a card tap, receiving the tapped view, its row bean and the bound position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, ConferenceMerch.RowsBean entity, int position);
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }
}
