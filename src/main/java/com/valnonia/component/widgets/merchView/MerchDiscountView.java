/*
 * Lists MerchServer entries under a title, with one inflated row per entry showing its title as
 * the tag and its description as the message. Each row is followed by a 7dp white spacer.
 * afterViews binds the title and the container and converts 7dp to pixels, so setTitle and
 * updataMerchDiscount do nothing until it has run.
 */
package com.valnonia.component.widgets.merchView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.ComponentResources.Color;
import com.valnonia.component.ComponentResources.Id;
import com.valnonia.component.ComponentResources.Layout;
import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 商品优惠
 */

public class MerchDiscountView extends ViewBase{
    int dp_7;
    TextView title;
    LinearLayout discountView;

    public MerchDiscountView(Context context) {
        super(context);
    }

    public MerchDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return Layout.view_merch_discount;
    }

    @Override
    public void afterViews(View view) {
        dp_7 = DensityUtils.dip2px(getContext(),7);
        title = ButterKnife.findById(view, Id.title);
        discountView = ButterKnife.findById(view, Id.discount_view);
    }

    public void setTitle(String title_text){
        // Text rejected by StringUtils2.StringNotNull keeps the current title.
        if (title != null && StringUtils2.StringNotNull(title_text)){
            title.setText(title_text);
        }
    }

    public void updataMerchDiscount(ArrayList<MerchServer> list){
        // Clearing happens only inside this check, so a list rejected by ListNotNull leaves the
        // earlier rows in place.
        if (discountView != null && StringUtils2.ListNotNull(list)){
            discountView.removeAllViews();

            // Every added row gets its own spacer, so the last row is followed by one too; null
            // entries add nothing.
            for (MerchServer s:list){
                View view = createView(s);

                if (view != null){
                    discountView.addView(view);
                    View line = createline();
                    if (line!=null){
                        discountView.addView(line);
                    }
                }
            }
        }
    }

    public View createView(MerchServer s){
        View view = null;

        if (s != null && getContext()!=null){
            // Inflating with a null parent means layout_ attributes on the row's root are not
            // applied; the container's default params are used when the row is added.
            view = LayoutInflater.from(getContext()).inflate(Layout.item_merch_discount,null);
            TextView tag = (TextView) view.findViewById(Id.tag);
            tag.setText(String.valueOf(s.getTitle()));

            TextView msg = (TextView) view.findViewById(Id.msg);
            msg.setText(String.valueOf(s.getDesc()));
        }
        return view;
    }

    public View createline(){
        View line = null;
        if (getContext()!=null){
            // The spacer is full width and dp_7 pixels tall; dp_7 is 0 if afterViews has not run.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dp_7);
            line = new View(getContext());
            line.setLayoutParams(params);
            line.setBackgroundColor(getResources().getColor(Color.white));
        }

        return line;
    }
}
