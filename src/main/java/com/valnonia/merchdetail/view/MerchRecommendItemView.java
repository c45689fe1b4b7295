/*
 * Shows one page of up to three recommended products side by side. Construction builds three
 * ViewHolders, each inflated from item_merch_recommend, and lays them out horizontally with equal
 * weight and fixed-width white spacers around the middle one. updataMerchRecommend then fills
 * holders in order from the product list and hides any holder with no product. Clicking a filled
 * item logs an analytics event and asks the BaseActivity to open the detail screen with that
 * product's merchId. The three holders live in myViews for the life of the view, and every later
 * update reuses them.
 */
package com.valnonia.merchdetail.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;

public class MerchRecommendItemView extends LinearLayout{
    /**
     * Supplies the Context for the superclass, so a null value fails inside the constructor. It is
     * also kept for click navigation.
     */
    BaseActivity activityIntentInterface;
    ArrayList<ViewHolder> myViews=new ArrayList<ViewHolder>();
    public MerchRecommendItemView(BaseActivity activityIntentInterface) {
        super(activityIntentInterface.getActivity());
        this.activityIntentInterface=activityIntentInterface;
        initView();
    }

    public MerchRecommendItemView(BaseActivity activityIntentInterface, AttributeSet attrs) {
        super(activityIntentInterface.getActivity(), attrs);
        this.activityIntentInterface=activityIntentInterface;
        initView();
    }

    public MerchRecommendItemView(BaseActivity activityIntentInterface, AttributeSet attrs, int defStyleAttr) {
        super(activityIntentInterface.getActivity(), attrs, defStyleAttr);
        this.activityIntentInterface=activityIntentInterface;
        initView();
    }

    /**
     * With a base width of 10dp and weight 1 on each item, the leftover row width is split evenly,
     * so the three items end up equally wide. The two spacers keep their fixed 10dp.
     */
    public void initView(){
        int width= DensityUtils.dip2px(getContext(),10);
        setOrientation(HORIZONTAL);
        myViews.add(new ViewHolder(getContext()));
        myViews.add(new ViewHolder(getContext()));
        myViews.add(new ViewHolder(getContext()));

        // Clears any children before the three items and two spacers are added, leaving five
        // children in the order item, spacer, item, spacer, item.
        removeAllViews();
        // One LayoutParams object is shared by all three items, so a change to it affects every
        // item.
        LinearLayout.LayoutParams itemParams= new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT);
        itemParams.weight=1;
        for (int i = 0; i < myViews.size(); i++) {
            View view=myViews.get(i).getView();
            if (i == 1) {
                // white spacers on both sides of the middle item
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
                View blankview = new View(getContext());
                blankview.setLayoutParams(params);
                blankview.setBackgroundColor(getResources().getColor(R.color.white));
                View blankview2 = new View(getContext());
                blankview2.setLayoutParams(params);
                blankview2.setBackgroundColor(getResources().getColor(R.color.white));

                addView(blankview);
                addView(view, itemParams);
                addView(blankview2);

            }else{
                addView(view, itemParams);
            }

        }
    }

    /**
     * A null or empty list returns at once and leaves the previous items unchanged. Otherwise
     * product i fills holder i. For example, two products fill holders 0 and 1 and hide holder 2,
     * and any products past the third are ignored.
     */
    public void updataMerchRecommend(ArrayList<Merchandises> products){
        if(!StringUtils2.ListNotNull(products)){
            return;
        }
        for (int i = 0; i < myViews.size(); i++) {
            ViewHolder holder = myViews.get(i);
            if (i<products.size()){
                holder.updataView(products.get(i), activityIntentInterface);
            }else{
                // INVISIBLE rather than GONE, so a hidden slot still takes up its share of the
                // width and the filled items keep the same size.
                holder.showOrHide(false);
            }
        }
    }

    /**
     * Wraps one inflated item view, together with the detail-screen target and currency strings it
     * reads once from resources.
     */
    class ViewHolder{
        View view;
        String host;
        String rmb;
        ViewHolder(Context ctx){
            // Inflates with a null parent, so the view has no layout params until initView adds it
            // with its own.
            view= LayoutInflater.from(ctx).inflate(R.layout.item_merch_recommend,null);
            host=ctx.getString(R.string.MerchDetailActivity);
            rmb=ctx.getString(R.string.rmb);
            ButterKnife.bind(this, view);
        }
        public View getView(){
            return view;
        }
        public void showOrHide(boolean show) {
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.layout)
        View layout;

        /**
         * A null product only hides the view. In that case the previous click listener and texts
         * stay in place but cannot be seen.
         */
        public void updataView(final Merchandises product, final BaseActivity activityIntentInterface) {
            if (product != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click uses the BaseActivity passed in here rather than the outer
                        // field, and does nothing when that argument is null.
                        if (activityIntentInterface != null) {
                            AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"recommend", "click"}));
                            activityIntentInterface.startClass(host, MapUtils.getHashObj(new String[]{"merchId", product.getMerchId()}));
                        }
                    }
                });
                // String.valueOf turns a null title into the text "null" instead of throwing.
                name.setText(String.valueOf(product.getTitle()));

                // Builds the price as currency symbol (size 11), amount (size 15) and, only when a
                // unit exists, "/unit" (size 14) in grey. For example, unit "box" appends "/box".
                SpannableBuilder priceSpanBuilder = new SpannableBuilder();
                priceSpanBuilder.addText(11, Color.parseColor("#FF6600"), rmb);
                priceSpanBuilder.addText(15, Color.parseColor("#FF6600"), product.getPrice());
                String unit = product.getUnitName();
                if (unit != null && !TextUtils.isEmpty(unit)) {
                    priceSpanBuilder.addText(14, Color.parseColor("#666666"), "/" + unit);
                }
                price.setText(priceSpanBuilder.toSpannableString());
                // Asks for the image URL with 140 as the size argument, and shows the
                // loading_picture drawable until the image loads.
                String imgurl = ImageUrlUtils.addImageSize(product.getImgURL(), 140);
                ImageLoader.getInstance().displayImage(imgurl, img, ImageLoaderHelper.getOptions(R.drawable.loading_picture));
            }
            showOrHide(product != null);
        }
    }
}
