/*
 * Pages goods evaluations in a banner pager, one per page, showing the buyer phone, SKU label,
 * text, star rating, date and up to four images. When looping is on, getCount reports
 * Integer.MAX_VALUE and getRealPosition wraps each page position onto the list by modulo. Page 0
 * is narrower (0.9 of the width), gets a smaller left padding and hides its divider line. Tapping
 * an image opens the evaluation image page with the tapped index and the evaluation as JSON,
 * routed through whichever of the two activity types built the adapter.
 */
package com.valnonia.merchdetail.merchdetail.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnonia.component.banner.adapter.BannerPagerAdapter;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.merchdetail.R;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;
import java.util.List;

public class EvaluationBannerAdapter extends BannerPagerAdapter {

    /**
     * Set only by the first constructor; used to open the image page when uiActivity is null.
     */
    BaseActivity activity;
    /**
     * Set only by the second constructor; when present it takes priority for opening the image
     * page.
     */
    private AbstractFragmentActivity uiActivity;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Taken once from evaluates.size() in a constructor, so it does not follow later changes to
     * the list.
     */
    private int count;
    private boolean infiniteLoop;
    private List<GoodsEvaluateInfo> evaluates;

    public EvaluationBannerAdapter(BaseActivity activity, List<GoodsEvaluateInfo> evaluates) {
        this.activity = activity;
        context = activity.getContext();
        inflater = LayoutInflater.from(context);
        this.evaluates = evaluates;
        this.count = evaluates.size();
        // Looping starts off and is turned on only through setInfiniteLoop.
        this.infiniteLoop = false;
    }

    /** For the ui screens, which are no BaseActivity: they route the image page themselves. */
    public EvaluationBannerAdapter(AbstractFragmentActivity uiActivity, List<GoodsEvaluateInfo> evaluates) {
        this.uiActivity = uiActivity;
        context = uiActivity;
        inflater = LayoutInflater.from(context);
        this.evaluates = evaluates;
        // infiniteLoop keeps its default false here too.
        this.count = evaluates.size();
    }

    @Override
    public int getCount() {
        // With an empty list this reports 0 pages in both modes.
        return infiniteLoop && count > 0 ? Integer.MAX_VALUE : count;
    }

    /**
     * get really position
     */
    private int getRealPosition(int position) {
        // With looping, e.g. 3 evaluations and page 7 give index 7 % 3 = 1; without looping the
        // position is used as is.
        return infiniteLoop ? position % count : position;
    }

    /**
     * 设置是否循环，默认false
     */
    public EvaluationBannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.infiniteLoop = isInfiniteLoop;
        // Returns this so it can be chained onto the constructor.
        return this;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        // A fresh page is inflated once and its holder stored in the tag; a recycled page reuses
        // that holder.
        if (view == null) {
            view = inflater.inflate(R.layout.item_evaluation_new, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder = (ViewHolder) view.getTag();
        final GoodsEvaluateInfo info = evaluates.get(getRealPosition(position));
        bindView(position, info, holder);
        return view;
    }

    private void bindView(int position, final GoodsEvaluateInfo evaluate, final ViewHolder holder) {
        // Padding is given in dp and converted to pixels: pages after the first get 60dp left and
        // right, 15dp top and bottom.
        if (position != 0) {
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                    context.getResources().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                    context.getResources().getDisplayMetrics());
            int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    context.getResources().getDisplayMetrics());

            holder.evaluateLayout.setPadding(left, top, right, top);
        } else {
            // Page 0 hides the divider and uses 10dp on the left, keeping 60dp right and 15dp top
            // and bottom.
            holder.lineView.setVisibility(View.GONE);
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                    context.getResources().getDisplayMetrics());
            int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    context.getResources().getDisplayMetrics());

            holder.evaluateLayout.setPadding(left, top, right, top);
        }

        holder.personName.setText(evaluate.getBuyPhone());
        holder.goodsLabel.setText(evaluate.getAttributeValueSku());
        holder.evaluateContent.setText(evaluate.getContent());
        holder.evaluateRatingBar.setRating(Float.valueOf(evaluate.getStarNum()));
        // Shows the appraisal time as year.month.day with dots.
        holder.evaluateTime.setText(DateUtils.covertDateToString(evaluate.getAppraiseTime(), "yyyy.MM.dd"));
        if (evaluate.getAppraiseImgUrlList() != null) {
            holder.evaluateImages.setVisibility(View.VISIBLE);
            // The image URLs arrive as one comma-separated string and up to four are shown; any
            // further ones are left out.
            String[] images = evaluate.getAppraiseImgUrlList().split(",");
            // Each case sets all four image views because holders are reused; e.g. 2 URLs show
            // images 1 and 2 and hide 3 and 4, while 6 URLs fall into case 4.
            switch (Math.min(images.length, 4)) {
                case 1:
                    holder.goodsImage1.setVisibility(View.VISIBLE);
                    holder.goodsImage2.setVisibility(View.GONE);
                    holder.goodsImage3.setVisibility(View.GONE);
                    holder.goodsImage4.setVisibility(View.GONE);
                    ImageLoader.displayImage(images[0], holder.goodsImage1, R.mipmap.zu_default);
                    break;
                case 2:
                    holder.goodsImage1.setVisibility(View.VISIBLE);
                    holder.goodsImage2.setVisibility(View.VISIBLE);
                    holder.goodsImage3.setVisibility(View.GONE);
                    holder.goodsImage4.setVisibility(View.GONE);
                    ImageLoader.displayImage(images[0], holder.goodsImage1, R.mipmap.zu_default);
                    ImageLoader.displayImage(images[1], holder.goodsImage2, R.mipmap.zu_default);
                    break;
                case 3:
                    holder.goodsImage1.setVisibility(View.VISIBLE);
                    holder.goodsImage2.setVisibility(View.VISIBLE);
                    holder.goodsImage3.setVisibility(View.VISIBLE);
                    holder.goodsImage4.setVisibility(View.GONE);
                    ImageLoader.displayImage(images[0], holder.goodsImage1, R.mipmap.zu_default);
                    ImageLoader.displayImage(images[1], holder.goodsImage2, R.mipmap.zu_default);
                    ImageLoader.displayImage(images[2], holder.goodsImage3, R.mipmap.zu_default);
                    break;
                case 4:
                    holder.goodsImage1.setVisibility(View.VISIBLE);
                    holder.goodsImage2.setVisibility(View.VISIBLE);
                    holder.goodsImage3.setVisibility(View.VISIBLE);
                    holder.goodsImage4.setVisibility(View.VISIBLE);
                    ImageLoader.displayImage(images[0], holder.goodsImage1, R.mipmap.zu_default);
                    ImageLoader.displayImage(images[1], holder.goodsImage2, R.mipmap.zu_default);
                    ImageLoader.displayImage(images[2], holder.goodsImage3, R.mipmap.zu_default);
                    ImageLoader.displayImage(images[3], holder.goodsImage4, R.mipmap.zu_default);
                    break;
                default:
                    break;
            }
        } else {
            // With no URL string the whole image row is hidden.
            holder.evaluateImages.setVisibility(View.GONE);
        }
        // All four listeners are set with indexes 0 to 3 whatever the image count; views set to
        // GONE receive no clicks.
        holder.goodsImage1.setOnClickListener(new ImageClickListener(0, evaluate));
        holder.goodsImage2.setOnClickListener(new ImageClickListener(1, evaluate));
        holder.goodsImage3.setOnClickListener(new ImageClickListener(2, evaluate));
        holder.goodsImage4.setOnClickListener(new ImageClickListener(3, evaluate));
    }

    /**
     * Caches the child views of one inflated page so rebinding a recycled page needs no further
     * lookups.
     */
    protected class ViewHolder {

        private View lineView;
        private LinearLayout evaluateLayout;
        private TextView personName;
        private TextView evaluateContent;
        private LinearLayout evaluateImages;
        private RatingBar evaluateRatingBar;
        private TextView evaluateTime;
        private TextView goodsLabel;
        private ImageView goodsImage1;
        private ImageView goodsImage2;
        private ImageView goodsImage3;
        private ImageView goodsImage4;

        public ViewHolder(View view) {
            lineView = view.findViewById(R.id.line_view);
            evaluateLayout = (LinearLayout) view.findViewById(R.id.evaluate_layout);
            personName = (TextView) view.findViewById(R.id.person_name);
            evaluateContent = (TextView) view.findViewById(R.id.evaluate_content);
            evaluateImages = (LinearLayout) view.findViewById(R.id.evaluate_images);
            evaluateTime = (TextView) view.findViewById(R.id.evaluate_time);
            goodsLabel = (TextView) view.findViewById(R.id.goods_label);
            goodsImage1 = (ImageView) view.findViewById(R.id.goods_image1);
            goodsImage2 = (ImageView) view.findViewById(R.id.goods_image2);
            goodsImage3 = (ImageView) view.findViewById(R.id.goods_image3);
            goodsImage4 = (ImageView) view.findViewById(R.id.goods_image4);
            evaluateRatingBar = (RatingBar) view.findViewById(R.id.evaluate_ratingbar);
        }
    }

    @Override
    public float getPageWidth(int position) {
        // The first page takes 90% of the pager width, leaving the remainder to the start of the
        // next page; every other page takes the full width.
        if (position == 0) {
            return 0.9f;
        } else {
            return 1.0f;
        }
    }

    /**
     * Remembers which of the four image slots was tapped and the evaluation it belongs to.
     */
    public class ImageClickListener implements View.OnClickListener {
        int imageIndex;
        GoodsEvaluateInfo info;

        public ImageClickListener(int imageIndex, GoodsEvaluateInfo info) {
            this.imageIndex = imageIndex;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // The params carry image_id (the tapped slot index as a string) and evaluate_info (the
            // whole evaluation serialised to JSON).
            HashMap params = MapUtils.getHashObj(new String[]{"image_id", String.valueOf(imageIndex),
                    "evaluate_info", JsonUtils.toJson(info)});
            // uiActivity is non-null only when the second constructor was used, so it chooses the
            // route; otherwise the first constructor's activity opens the page.
            if (uiActivity != null) {
                uiActivity.startClass(context.getString(R.string.GoodsEvaluateImageInfoActivity), params);
            } else {
                activity.startClass(context.getString(R.string.GoodsEvaluateImageInfoActivity), params);
            }
        }
    }
}
