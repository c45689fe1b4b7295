/*
 * Shows the cumulative amount from a CmsAmountBean in an animated number view, using a DIN font
 * loaded from the app assets. afterView binds the view and loads the typeface once per holder;
 * refreshUi then strips thousands separators and hands the plain digit string to the view on every
 * bind.
 */
package com.valnonia.cms.holder;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.cms.R;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsAmountBean;
import com.valnonia.cms.bean.CmsAmountData;
import com.valnonia.component.widgets.NumberAnimTextView;
import com.valnonia.core.utils.StringUtils2;

/**
 * cms 累计压发跑量holder
 */

public class AmountViewHolder extends CMSBaseViewHolder {

    private NumberAnimTextView amountText;
    private Typeface amountTypeface;//数字字体


    public AmountViewHolder(ViewGroup parent) {
        super(parent, R.layout.holder_amount);
    }

    @Override
    protected void afterView(View itemView) {
        amountText = (NumberAnimTextView) itemView.findViewById(R.id.tv_amount);
        // 更改字体
        amountTypeface = Typeface.createFromAsset(amountText.getContext().getAssets(), "din1451-engschrift.ttf");
    }

    @Override
    protected void refreshUi(CMSBaseMode baseMode, int position) {
        if (baseMode !=null && baseMode instanceof CmsAmountBean){
            CmsAmountBean mData = (CmsAmountBean) baseMode;
            CmsAmountData data = mData.getData();
            if (data !=null){
                String totalAmount = data.getTotalAmount();
                // A total rejected by StringNotNull skips the update, so the view keeps whatever
                // number it last showed.
                if (StringUtils2.StringNotNull(totalAmount)){
                    String num = totalAmount;
                    // Commas are removed, e.g. "1,234,567" becomes "1234567", before
                    // setNumberString gets it.
                    if (data.getTotalAmount().contains(",")){
                        num = data.getTotalAmount().replace(",", "");
                    }
                    amountText.setTypeface(amountTypeface);
                    amountText.setNumberString(num);
                }
            }
        }
    }
}
