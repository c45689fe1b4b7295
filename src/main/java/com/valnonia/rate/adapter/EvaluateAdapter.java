/*
 * Binds a list of GoodsEvaluateInfo reviews to RecyclerView rows built from the item_evaluation
 * layout. Three overrides supply the base InitDataAdapter with the row layout, a view holder that
 * caches the row's child views, and a bind step that hands off to bindEvaluation. bindEvaluation
 * fills in the reviewer name, avatar, member badge, text, date, spec label, up to four thumbnails
 * and the first reply. It also routes thumbnail taps to the OnImageClickListener given to the
 * constructor, along with the review and the tapped slot index.
 */
package com.valnonia.rate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.rate.AppResources;

public class EvaluateAdapter extends InitDataAdapter<GoodsEvaluateInfo> {

    /**
     * Receives thumbnail taps. It is fixed at construction, and when it is null this adapter
     * attaches no thumbnail click listeners.
     */
    private OnImageClickListener<GoodsEvaluateInfo> imageClickListener;

    public EvaluateAdapter(Context context, OnImageClickListener<GoodsEvaluateInfo> listener, View.OnClickListener clickListener) {
        // The row click listener is handed to the base adapter; this class never uses it directly.
        super(context, 0, null, clickListener);
        this.imageClickListener = listener;

    }

    @Override
    public int getAdapterViewId(int item) {
        // Every row uses the same layout whatever the view type, which is what lets
        // createViewHolder always build an EvaluateViewHolder.
        return AppResources.layout.item_evaluation;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder vh, final GoodsEvaluateInfo model, int item) {
        // The cast relies on createViewHolder returning an EvaluateViewHolder for every view type.
        bindEvaluation(model, (EvaluateViewHolder) vh);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int item) {
        return new EvaluateViewHolder(v);
    }

    /**
     * Looks up the row's child views once when the holder is created, so each rebind reuses the
     * references instead of searching the view tree again.
     */
    protected class EvaluateViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout textLayout;
        private ImageView personImage;
        private TextView personName;
        private LinearLayout contentLayout;
        private TextView contentText;
        private LinearLayout imagesLayout;
        private TextView replyText;
        private TextView timeText;
        private TextView labelText;
        private ImageView goodsImage1;
        private ImageView goodsImage2;
        private ImageView goodsImage3;
        private ImageView goodsImage4;
        private ImageView buyStatus;

        public EvaluateViewHolder(View v) {
            super(v);
            textLayout = (LinearLayout) v.findViewById(AppResources.id.evaluate_text_layout);
            personImage = (ImageView) v.findViewById(AppResources.id.evaluate_person_image);
            personName = (TextView) v.findViewById(AppResources.id.person_name);
            contentLayout = (LinearLayout) v.findViewById(AppResources.id.evaluate_content_layout);
            contentText = (TextView) v.findViewById(AppResources.id.evaluate_content);
            imagesLayout = (LinearLayout) v.findViewById(AppResources.id.evaluate_images);
            replyText = (TextView) v.findViewById(AppResources.id.evaluate_text);
            timeText = (TextView) v.findViewById(AppResources.id.evaluate_time);
            labelText = (TextView) v.findViewById(AppResources.id.goods_label);
            goodsImage1 = (ImageView) v.findViewById(AppResources.id.goods_image1);
            goodsImage2 = (ImageView) v.findViewById(AppResources.id.goods_image2);
            goodsImage3 = (ImageView) v.findViewById(AppResources.id.goods_image3);
            goodsImage4 = (ImageView) v.findViewById(AppResources.id.goods_image4);
            buyStatus = (ImageView) v.findViewById(AppResources.id.buy_status);

        }
    }

    private void bindEvaluation(final GoodsEvaluateInfo model, EvaluateViewHolder vh) {

        vh.personName.setText(model.getBuyName());

        // Only a vip value of exactly 1 shows the badge, and 0, 2 or any other value hides it.
        // Both branches set visibility, so a recycled row never keeps the previous review's badge.
        if (model.getVip() == 1) {
            vh.buyStatus.setVisibility(View.VISIBLE);
        } else {
            vh.buyStatus.setVisibility(View.GONE);
        }
        vh.contentText.setText(model.getContent());
        // Formats the appraise time to day precision with dots as separators, while
        // MyEvaluateAdapter adds hours and minutes.
        vh.timeText.setText(DateUtils.covertDateToString(model.getAppraiseTime(), "yyyy.MM.dd"));
        // The spec label gets a fixed caption in front and is shown only when the SKU attribute
        // text passes StringNotNull. Otherwise the label is hidden.
        if (StringUtils2.StringNotNull(model.getAttributeValueSku())) {
            vh.labelText.setVisibility(View.VISIBLE);
            vh.labelText.setText("所购规格:" + model.getAttributeValueSku());
        } else {
            vh.labelText.setVisibility(View.GONE);
        }

        ImageLoader.displayCicleImage(model.getAvatarUrl(), vh.personImage, AppResources.drawable.zu_default);
        // A null URL list hides the whole image strip. A non-null list is split on commas, so
        // "a.jpg,b.jpg" gives length 2, which shows goodsImage1 and goodsImage2 and hides the
        // other two.
        if (model.getAppraiseImgUrlList() != null) {
            vh.imagesLayout.setVisibility(View.VISIBLE);

            String[] imageUrls = model.getAppraiseImgUrlList().split(",");
            // Each case sets all four visibilities, so a recycled row cannot keep thumbnails from
            // an earlier review. Only lengths 1 to 4 are handled, and any other length changes no
            // thumbnail here. An empty string still splits into one element, so it takes case 1
            // with an empty URL.
            switch (imageUrls.length) {
                case 1:
                    vh.goodsImage1.setVisibility(View.VISIBLE);
                    vh.goodsImage2.setVisibility(View.GONE);
                    vh.goodsImage3.setVisibility(View.GONE);
                    vh.goodsImage4.setVisibility(View.GONE);
                    ImageLoader.displayImage(imageUrls[0], vh.goodsImage1);
                    break;
                case 2:
                    vh.goodsImage1.setVisibility(View.VISIBLE);
                    vh.goodsImage2.setVisibility(View.VISIBLE);
                    vh.goodsImage3.setVisibility(View.GONE);
                    vh.goodsImage4.setVisibility(View.GONE);
                    ImageLoader.displayImage(imageUrls[0], vh.goodsImage1);
                    ImageLoader.displayImage(imageUrls[1], vh.goodsImage2);
                    break;
                case 3:
                    vh.goodsImage1.setVisibility(View.VISIBLE);
                    vh.goodsImage2.setVisibility(View.VISIBLE);
                    vh.goodsImage3.setVisibility(View.VISIBLE);
                    vh.goodsImage4.setVisibility(View.GONE);
                    ImageLoader.displayImage(imageUrls[0], vh.goodsImage1);
                    ImageLoader.displayImage(imageUrls[1], vh.goodsImage2);
                    ImageLoader.displayImage(imageUrls[2], vh.goodsImage3);
                    break;
                case 4:
                    vh.goodsImage1.setVisibility(View.VISIBLE);
                    vh.goodsImage2.setVisibility(View.VISIBLE);
                    vh.goodsImage3.setVisibility(View.VISIBLE);
                    vh.goodsImage4.setVisibility(View.VISIBLE);
                    ImageLoader.displayImage(imageUrls[0], vh.goodsImage1);
                    ImageLoader.displayImage(imageUrls[1], vh.goodsImage2);
                    ImageLoader.displayImage(imageUrls[2], vh.goodsImage3);
                    ImageLoader.displayImage(imageUrls[3], vh.goodsImage4);
                    break;
            }
            // All four thumbnails get a listener no matter how many are visible. A fresh listener
            // is attached on every bind, so a recycled row reports the review it currently shows.
            // The index passed is the slot, 0 to 3, which matches the URL's position in imageUrls.
            if (imageClickListener != null) {
                vh.goodsImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageClickListener.onImageClick(model, 0);
                    }
                });
                vh.goodsImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageClickListener.onImageClick(model, 1);
                    }
                });
                vh.goodsImage3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageClickListener.onImageClick(model, 2);
                    }
                });
                vh.goodsImage4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageClickListener.onImageClick(model, 3);
                    }
                });
            }
        } else {
            vh.imagesLayout.setVisibility(View.GONE);
        }
        // Only the first reply in the list is shown, and a null or empty list hides the reply
        // text.
        if (model.getProdAppraiseReplyVO() != null && model.getProdAppraiseReplyVO().size() > 0) {
            vh.replyText.setVisibility(View.VISIBLE);
            vh.replyText.setText(model.getProdAppraiseReplyVO().get(0).getReplyContent());
        } else {
            vh.replyText.setVisibility(View.GONE);
        }
    }
}
