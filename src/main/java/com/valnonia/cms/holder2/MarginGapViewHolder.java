/*
 * Draws a horizontal gap whose colour and height come from either MarginGapData or CmsGapData.
 * refreshUi first copies both values into fields through getHeightAndColor, then applies the
 * parsed colour and, unless the height is 10, a height converted through DensityUtils.dip2px.
 */
package com.valnonia.cms.holder2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CmsGapData;
import com.valnonia.cms.bean.MarginGapData;
import com.valnonia.core.utils.DensityUtils;

public class MarginGapViewHolder extends CMSBaseViewHolder {
    private View marginView;
    /**
     * Kept across binds: a bean of another type or without gap data leaves the previous colour and
     * height in place.
     */
    private String color;
    private int height;

    public MarginGapViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.margin_recycler_view);
    }

    @Override
    protected void afterView(View convertView) {
        marginView = convertView.findViewById(AppResources.id.margin);
    }

    @Override
    protected void refreshUi(CMSBaseMode cmsBaseMode, int position) {
        getHeightAndColor(cmsBaseMode);
        if (!TextUtils.isEmpty(color)) {
            try {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
                // the catch leaves the previous background.
                marginView.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // A height of 10 keeps the layout's own height; a result that is not positive, e.g. from
        // height 0, is skipped as well.
        if (height != 10) {
            int gapHeight = DensityUtils.dip2px(icmsView.getContext(), height);
            if (gapHeight > 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gapHeight);
                marginView.setLayoutParams(layoutParams);
            }
        }
    }
    /**
     * 获取高度和颜色值
     */
    public void getHeightAndColor(CMSBaseMode bean){
        if(bean instanceof MarginGapData){
            MarginGapData marginGapData = (MarginGapData)bean;
            if(null != marginGapData && null != marginGapData.getGap()){
                color = marginGapData.getGap().getColor();
                height = marginGapData.getGap().getHeight();
            }
        }else if(bean instanceof CmsGapData){
            CmsGapData cmsGapData = (CmsGapData) bean;
            if(null != cmsGapData && null != cmsGapData.getData()){
                color = cmsGapData.getData().getColor();
                height = cmsGapData.getData().getGapHeight();
            }
        }
    }

}
