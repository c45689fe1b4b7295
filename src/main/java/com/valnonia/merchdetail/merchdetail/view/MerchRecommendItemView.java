/*
 * Shows up to three recommended products side by side as clickable cards. The three card holders
 * are created once in initView and laid out with white spacers around the middle card;
 * updataMerchRecommend then fills them in order from a product list. Each filled card shows the
 * title, the price with an optional unit, and an image. A click logs analytics and a tracker
 * event, then opens the product detail screen for that merchId through the BaseActivity passed in.
 */
package com.valnonia.merchdetail.merchdetail.view;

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

import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.enums.DataType;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;

public class MerchRecommendItemView extends LinearLayout {

    ArrayList<ViewHolder> myViews = new ArrayList<>();
    /**
     * Supplies the Context through getActivity() and starts the detail screen when a card is
     * clicked.
     */
    BaseActivity activityIntentInterface;

    public MerchRecommendItemView(BaseActivity activityIntentInterface, AttributeSet attrs, int defStyleAttr) {
        super(activityIntentInterface.getActivity(), attrs, defStyleAttr);
        this.activityIntentInterface = activityIntentInterface;
        initView();
    }

    public MerchRecommendItemView(BaseActivity activityIntentInterface, AttributeSet attrs) {
        super(activityIntentInterface.getActivity(), attrs);
        this.activityIntentInterface = activityIntentInterface;
        initView();
    }

    public MerchRecommendItemView(BaseActivity activityIntentInterface) {
        super(activityIntentInterface.getActivity());
        this.activityIntentInterface = activityIntentInterface;
        initView();
    }


    public void initView() {
        // Example: in a 360dp wide row, each of the three cards has a 10dp base width and weight
        // 1, while the two 10dp spacers have no weight, so each card gets 10 + (360 - 50) / 3 ≈
        // 113dp.
        final int dimens = DensityUtils.dip2px(getContext(), 10);
        setOrientation(LinearLayout.HORIZONTAL);
        myViews.add(new ViewHolder(getContext()));
        myViews.add(new ViewHolder(getContext()));
        myViews.add(new ViewHolder(getContext()));
        // Clears any children so the row is built as card, spacer, card, spacer, card.
        removeAllViews();
        // The same params object is shared by all three cards.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(dimens, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        for (int i = 0; i < myViews.size(); i++) {
            View view = myViews.get(i).getView();
            if (i == 1) {
                LinearLayout.LayoutParams layoutParams2 = new LayoutParams(dimens, LayoutParams.MATCH_PARENT);
                View view1 = new View(getContext());
                view1.setLayoutParams(layoutParams2);
                view1.setBackgroundColor(getResources().getColor(R.color.white));
                View view2 = new View(getContext());
                view2.setLayoutParams(layoutParams2);
                view2.setBackgroundColor(getResources().getColor(R.color.white));
                addView(view1);
                addView(view, layoutParams);
                addView(view2);
            } else {
                addView(view, layoutParams);
            }
        }
    }

    public void updataMerchRecommend(ArrayList<Merchandises> merchandises) {
        // When ListNotNull rejects the list, no card is changed.
        if (StringUtils2.ListNotNull(merchandises)) {
            for (int i = 0; i < myViews.size(); i++) {
                ViewHolder holder = myViews.get(i);
                // With two products, cards 0 and 1 are filled and card 2 turns INVISIBLE, keeping
                // its width so the others do not stretch; products past the third are ignored.
                if (i < merchandises.size()) {
                    holder.updataView(merchandises.get(i), activityIntentInterface);
                } else {
                    holder.showOrHide(false);
                }
            }
        }
    }


    class ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.layout)
        View layout;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;

        View view;
        String host;
        String rmb;

        ViewHolder(Context context) {
            // Inflated without a parent; the row supplies the layout params when it calls addView.
            this.view = LayoutInflater.from(context).inflate(R.layout.item_merch_recommend, null);
            // host is the route string that startClass receives when the card is clicked.
            host = context.getString(R.string.MerchDetailActivity);
            rmb = context.getString(R.string.rmb);
            // Fills the @BindView fields through MerchRecommendItemView$ViewHolder_ViewBinding, so
            // they are null before this line.
            ButterKnife.bind(this, view);
        }

        public View getView() {
            return view;
        }

        public void showOrHide(boolean isShow) {
            view.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }

        public void updataView(final Merchandises merchandises, final BaseActivity activityIntentInterface) {
            if (merchandises != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without an activity the click does nothing; analytics and tracking run
                        // only when navigation also happens.
                        if (activityIntentInterface != null) {
                            AnalyticsHelper.onEventMerchDetail(getContext(), MapUtils.getHashObj(new String[]{"recommend", "click"}));
                            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHANG_XIANG,String.valueOf(ValnoNiaTrackerFiledID.SHANG_XIANG_TUI_JIAN),0,String.valueOf(DataType.TRACK_PRODUCT),merchandises.getMerchId());
                            activityIntentInterface.startClass(host, MapUtils.getHashObj(new String[]{"merchId", merchandises.getMerchId()}));
                        }
                    }
                });
                name.setText(String.valueOf(merchandises.getTitle()));
                SpannableBuilder spannableBuilder = new SpannableBuilder();
                spannableBuilder.addText(11, Color.parseColor("#FF6600"), rmb);
                // When StringNotNull rejects the price, "0" is parsed and formatted instead.
                spannableBuilder.addText(15, Color.parseColor("#FF6600"), StringUtils2.rahToStr(Double.valueOf(StringUtils2.StringNotNull(merchandises.getPrice()) ? merchandises.getPrice() : "0")));
                String unit = merchandises.getUnitName();
                // The /unit suffix is added only for a non-empty unit name.
                if(unit!=null && !TextUtils.isEmpty(unit)) {
                    spannableBuilder.addText(14, Color.parseColor("#666666"), "/" + unit);
                }
                price.setText(spannableBuilder.toSpannableString());
                // ImageUrlUtils adds size 140 to the image URL before the image is loaded.
                ImageLoader.displayImage(ImageUrlUtils.addImageSize(merchandises.getImgURL(),140), img);
            }
            // A null product only hides the card with INVISIBLE; its earlier content and click
            // listener stay in place.
            showOrHide(merchandises == null ? false : true);
        }

    }
}
