/*
 * Shows a titled text block with a product's spec options, either as the full list of spec names
 * and values or as one chosen spec string. The skuView's selected flag links the two update
 * methods: updataMerchSku(String) sets it after showing a choice, the list overload then does
 * nothing, and reset clears it so the list can be shown again.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.moduleBean.merchDetail.MerchSerialsShow;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.merchdetail.R;

import java.util.ArrayList;

public class MerchSKUView extends ViewBase {

    TextView title;
    TextView skuView;

    public MerchSKUView(Context context) {
        super(context);
    }

    public MerchSKUView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchSKUView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getViewId() {
        return R.layout.view_merch_sku;
    }

    @Override
    public void afterViews(View view) {
        title = ButterKnife.findById(view, R.id.title);
        // Looked up in the inflated layout: this view itself carries sku_view in the detail layouts.
        skuView = ButterKnife.findById(getChildAt(0), R.id.sku_view);
    }

    public void setTitle(String title){
        if (this.title != null && StringUtils2.StringNotNull(title)){
            this.title.setText(title);
        }
    }

    public void updataMerchSku(ArrayList<MerchSerialsShow> serials) {
        // Skipped while a chosen spec is displayed (skuView selected), so a later list update
        // cannot overwrite it until reset.
        if (skuView != null && !skuView.isSelected() && StringUtils2.ListNotNull(serials)) {
            SpannableBuilder builder = new SpannableBuilder();
            for (MerchSerialsShow s : serials) {
                // Each entry becomes a darker name label followed by a lighter value.
                builder.AddColor("#666666", s.getName() + ":");
                // The value's length argument is 22 minus the name's length, e.g. a 6-character
                // name leaves 16; a null name counts as the four characters of "null".
                builder.AddColor("#888888", String.valueOf(StringHelper.subString(s.getValuesStr(), 22 - String.valueOf(s.getName()).length(),"...")));
                // Line breaks go only between entries; indexOf finds the first equal entry, which
                // for distinct entries is the entry's own position.
                if (serials.indexOf(s) != serials.size() - 1) {
                    builder.AddEnter();
                }
            }
            skuView.setText(builder.ToSpannedText());

        }
    }


    public void updataMerchSku(String merchSku) {
        if (skuView != null && StringUtils2.StringNotNull(merchSku)) {
            SpannableBuilder builder = new SpannableBuilder();
            // A fixed label line, then the chosen spec on the next line.
            builder.AddColor("#666666", "已选:");
            builder.AddEnter();
            builder.AddColor("#888888", merchSku);
            skuView.setText(builder.ToSpannedText());
            // Marks the choice as shown, which blocks the list overload until reset.
            skuView.setSelected(true);
        }
    }


    /**
     * Only clears the flag; the text stays until the next update.
     */
    public void reset() {
        if (skuView != null) {
            skuView.setSelected(false);
        }
    }
}
