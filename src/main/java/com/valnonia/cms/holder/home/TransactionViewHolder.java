/*
 * Shows up to three cumulative totals from an AdBeans model in three number views, each drawn with
 * a font loaded from the app's assets. refreshUi walks the list in order: entry 0 fills the first
 * view, entry 1 the second, and every later entry the third.
 */
package com.valnonia.cms.holder.home;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.AdBeans;
import com.valnonia.core.moduleBean.cms.home.AdItemBean;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 累积交易的ViewHolder
 */
public class TransactionViewHolder extends CMSBaseViewHolder {
    private TextView numView, upmarketNumView, stallNameNumView;

    public TransactionViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.nv_tab_home_transaction_view);
    }


    @Override
    protected void afterView(View parentView) {
        numView = (TextView) parentView.findViewById(AppResources.id.tv_num);
        upmarketNumView = (TextView) parentView.findViewById(AppResources.id.tv_upmarket_num);
        stallNameNumView = (TextView) parentView.findViewById(AppResources.id.tv_stallname_num);
    }


    /**
     * Returns the ads of an AdBeans model, and null for any other model type.
     */
    public ArrayList<AdItemBean> getAdItemBeanList(CMSBaseMode dataMode) {
        if (dataMode instanceof AdBeans)
            return ((AdBeans) dataMode).getAds();
        return null;
    }

    @Override
    protected void refreshUi(CMSBaseMode dataMode, int itemPosition) {
        ArrayList<AdItemBean> adItemBeanList = getAdItemBeanList(dataMode);
        // When ListNotNull rejects the list, nothing changes and the views keep their earlier
        // text.
        if (StringUtils2.ListNotNull(adItemBeanList)) {
            for (int j = 0; j < adItemBeanList.size(); j++) {
                String num = adItemBeanList.get(j).getContent();
                // Null or empty content is shown as 0.
                if (TextUtils.isEmpty(num)) {
                    num = "0";
                }
                if (j == 0) {
                    numView.setText(num);
                    // The typeface is created from the asset file again on every bind, for each
                    // view.
                    numView.setTypeface(Typeface.createFromAsset(icmsView.getContext().getAssets(), "din1451-engschrift.ttf"));
                } else if (j == 1) {
                    upmarketNumView.setText(num);
                    upmarketNumView.setTypeface(Typeface.createFromAsset(icmsView.getContext().getAssets(), "din1451-engschrift.ttf"));
                } else {
                    // With more than three entries, each later one overwrites this view, so the
                    // last one wins: four entries leave entry 3 shown here.
                    stallNameNumView.setText(num);
                    stallNameNumView.setTypeface(Typeface.createFromAsset(icmsView.getContext().getAssets(), "din1451-engschrift.ttf"));
                }
            }
        }
    }
}
