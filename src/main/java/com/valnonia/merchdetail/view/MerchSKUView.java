/*
 * Shows a product's specification summary in a TextView under an optional title. The list overload
 * of updataMerchSku writes one "name:values" line per specification. The String overload replaces
 * that with a fixed label and the chosen SKU, and marks skuView as selected. While selected, list
 * updates are ignored until reset() clears the flag. All updates require afterViews to have found
 * skuView and do nothing before that.
 */
package com.valnonia.merchdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.baseui.ViewBase;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;
import com.valnonia.core.moduleBean.merchDetail.MerchSerialsShow;

import java.util.ArrayList;

public class MerchSKUView extends ViewBase {
    public MerchSKUView(Context context) {
        super(context);
    }

    public MerchSKUView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MerchSKUView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    TextView title;
    TextView skuView;

    @Override
    public int getViewId() {
        return R.layout.view_merch_sku;
    }

    @Override
    public void afterViews(View view) {
        title= (TextView) ButterKnife.findById(view, R.id.title);
        skuView= (TextView) ButterKnife.findById(view, R.id.sku_view);
    }

    public void setTitle(String title){
        if(this.title!=null&&StringUtils2.StringNotNull(title)){
            this.title.setText(title);
        }
    }

    /**
     * Skipped when skuView is selected, so a chosen SKU shown by the String overload is not
     * overwritten by the full specification list.
     */
    public void updataMerchSku(ArrayList<MerchSerialsShow> serialsShows){
        if(skuView!=null&&!skuView.isSelected()&&StringUtils2.ListNotNull(serialsShows)){
            SpannableBuilder textBuilder=new SpannableBuilder();
            for (MerchSerialsShow serialsShow : serialsShows) {
                textBuilder.AddColor("#666666", serialsShow.getName() + ":");
                // The length argument is 22 minus the name's length, for example 18 for a
                // four-character name, with "..." as the last argument. String.valueOf makes a
                // null name count as four characters.
                textBuilder.AddColor("#888888",String.valueOf(StringHelper.subString(serialsShow.getValuesStr(), 22 - String.valueOf(serialsShow.getName()).length(), "...")));
                // Adds a line break after every entry except the last, so the text has no trailing
                // empty line.
                if(serialsShows.indexOf(serialsShow)!=serialsShows.size()-1){
                    textBuilder.AddEnter();
                }
            }
            skuView.setText(textBuilder.ToSpannedText());
        }
    }

    /**
     * Writes the label on the first line and the SKU on the second, then sets the selected flag
     * that blocks the list overload.
     */
    public void updataMerchSku(String sku){
        if(skuView!=null&&StringUtils2.StringNotNull(sku)){
            SpannableBuilder textBuilder=new SpannableBuilder();
            textBuilder.AddColor("#666666", "已选:");
            textBuilder.AddEnter();
            textBuilder.AddColor("#888888",sku);
            skuView.setText(textBuilder.ToSpannedText());
            skuView.setSelected(true);
        }
    }

    public void reset(){
        if(skuView!=null){
            skuView.setSelected(false);
        }
    }
}
