/*
 * Binds GoodsEvaluateInfo reviews, each together with its product, to RecyclerView rows built from
 * the item_my_evaluation layout. As in EvaluateAdapter, the overrides supply the layout, a holder
 * caching the child views, and a bind step that delegates to bindMyEvaluation. Each row shows the
 * product image, name and spec, the star rating, review text, timestamp, up to four review
 * thumbnails and the first reply. Taps on the product area go to an ItemSelectListener and taps on
 * thumbnails go to an OnImageClickListener; both are fixed in the constructor and either may be
 * null.
 */
package com.valnonia.rate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.rate.AppResources;

public class MyEvaluateAdapter extends InitDataAdapter<GoodsEvaluateInfo> {
    /**
     * Called with the row's review when the product info area is tapped. It is checked for null at
     * tap time, not at bind time.
     */
    private ItemSelectListener<GoodsEvaluateInfo> itemSelectListener;
    /**
     * Receives thumbnail taps with the review and the slot index. When it is null, binding
     * attaches no thumbnail listeners.
     */
    private OnImageClickListener<GoodsEvaluateInfo> imageClickListener;

    @Override
    public int getAdapterViewId(int item) {
        // Every view type uses one layout, which lets createViewHolder and bindAdapterView assume
        // a MyEvaluateViewHolder.
        return AppResources.layout.item_my_evaluation;
    }

    public MyEvaluateAdapter(Context context,
                             ItemSelectListener<GoodsEvaluateInfo> listener,
                             OnImageClickListener<GoodsEvaluateInfo> imageClickListener,
                             View.OnClickListener clickListener) {
        // Uses the same base-constructor arguments as EvaluateAdapter. The row click listener goes
        // to the base adapter, while the two selection listeners are kept here.
        super(context, 0, null, clickListener);
        this.itemSelectListener = listener;
        this.imageClickListener = imageClickListener;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder vh, final GoodsEvaluateInfo model, int item) {
        // The cast relies on createViewHolder returning a MyEvaluateViewHolder for every view
        // type.
        bindMyEvaluation(model, (MyEvaluateViewHolder) vh);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View v, int item) {
        return new MyEvaluateViewHolder(v);
    }


    /**
     * Resolves the row's child views once at creation, so each rebind reuses the references.
     */
    protected class MyEvaluateViewHolder extends RecyclerView.ViewHolder {
        private ImageView goodsImage;
        private TextView goodsName;
        private TextView labelText;
        private TextView toEvaluateText;
        private RelativeLayout textLayout;
        private TextView replyText;
        private RatingBar ratingBar;
        private LinearLayout contentLayout;
        private TextView contentText;
        private TextView timeText;
        private LinearLayout imagesLayout;
        private ImageView goodsImage1;
        private ImageView goodsImage2;
        private ImageView goodsImage3;
        private ImageView goodsImage4;
        private RelativeLayout goodsInfoLayout;


        public MyEvaluateViewHolder(View v) {
            super(v);
            goodsImage = (ImageView) v.findViewById(AppResources.id.goods_image);
            goodsName = (TextView) v.findViewById(AppResources.id.goods_name);
            labelText = (TextView) v.findViewById(AppResources.id.goods_label);
            toEvaluateText = (TextView) v.findViewById(AppResources.id.goods_to_evaluate);
            textLayout = (RelativeLayout) v.findViewById(AppResources.id.evaluate_text_layout);
            replyText = (TextView) v.findViewById(AppResources.id.evaluate_text);
            ratingBar = (RatingBar) v.findViewById(AppResources.id.evaluate_ratingbar);
            contentLayout = (LinearLayout) v.findViewById(AppResources.id.evaluate_content_layout);
            contentText = (TextView) v.findViewById(AppResources.id.evaluate_content);
            timeText = (TextView) v.findViewById(AppResources.id.evaluate_time);
            imagesLayout = (LinearLayout) v.findViewById(AppResources.id.evaluate_images);
            goodsImage1 = (ImageView) v.findViewById(AppResources.id.goods_image1);
            goodsImage2 = (ImageView) v.findViewById(AppResources.id.goods_image2);
            goodsImage3 = (ImageView) v.findViewById(AppResources.id.goods_image3);
            goodsImage4 = (ImageView) v.findViewById(AppResources.id.goods_image4);
            goodsInfoLayout = (RelativeLayout) v.findViewById(AppResources.id.goods_info_layout);
        }
    }

    private void bindMyEvaluation(final GoodsEvaluateInfo model, MyEvaluateViewHolder vh) {
        //商品图片
        ImageLoader.displayBigPhoto(model.getImgUrl(), vh.goodsImage);
        //商品名称
        vh.goodsName.setText(model.getProductName());
        //标签
        if (StringUtils2.StringNotNull(model.getAttributeValueSku())) {
            // Unlike EvaluateAdapter, the SKU text is shown as is, with no caption in front.
            vh.labelText.setVisibility(View.VISIBLE);
            vh.labelText.setText(model.getAttributeValueSku());
        } else {
            vh.labelText.setVisibility(View.GONE);
        }
        //待评价文本
        vh.toEvaluateText.setVisibility(View.GONE);
        //内容
        vh.contentText.setText(model.getContent());
        //星星
        vh.ratingBar.setRating(Float.valueOf(model.getStarNum()));
        //评论时间
        vh.timeText.setText(DateUtils.covertDateToString(model.getAppraiseTime(), "yyyy.MM.dd HH:mm"));
        //评论图片信息
        if (model.getAppraiseImgUrlList() != null) {
            // The same rule as EvaluateAdapter applies. Null hides the strip; otherwise the
            // comma-split count decides which slots show. For example, three URLs show goodsImage1
            // to goodsImage3 and hide goodsImage4.
            vh.imagesLayout.setVisibility(View.VISIBLE);

            String[] imageUrls = model.getAppraiseImgUrlList().split(",");
            // Only lengths 1 to 4 change the thumbnails. Every case sets all four visibilities, so
            // recycled rows do not keep images from an earlier review.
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
        } else {
            vh.imagesLayout.setVisibility(View.GONE);
        }
        //评论回复
        if (model.getProdAppraiseReplyVO() != null && model.getProdAppraiseReplyVO().size() > 0) {
            // Only the first reply is shown, and a null or empty reply list hides the text.
            vh.replyText.setVisibility(View.VISIBLE);
            vh.replyText.setText(model.getProdAppraiseReplyVO().get(0).getReplyContent());
        } else {
            vh.replyText.setVisibility(View.GONE);
        }

        //商品信息点击
        vh.goodsInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind attaches a new listener that captures this row's model, so a recycled
                // row reports the review it now shows.
                if (itemSelectListener != null) {
                    itemSelectListener.itemSelect(model);
                }
            }
        });
        // Unlike EvaluateAdapter, thumbnail listeners are attached even when the URL list is null
        // and the strip is hidden. Each listener reports its fixed slot, 0 to 3, whether or not
        // that slot is visible.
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
    }
}
