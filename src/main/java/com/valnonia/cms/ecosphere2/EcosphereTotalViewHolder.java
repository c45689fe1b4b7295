/*
 * Shows a banner image and a trade-total line for an EcosphereTotalBean item. afterView looks up
 * the two views once from the layout, and refreshUi depends on that having happened because it
 * reads those fields. getEcosphereBgAndTotal extracts the data, and when it yields null both views
 * are hidden so they do not keep a recycled item's content.
 */
package com.valnonia.cms.ecosphere2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.EcosphereTotalBean;
import com.valnonia.core.bean.EcosphereBgAndTotal;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;

/**
 * 生态圈交易订单总额
 */
public class EcosphereTotalViewHolder extends CMSBaseViewHolder {

    private ImageView topImage;
    private TextView totalText;

    public EcosphereTotalViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.vh_ecosphere_trade_view);
    }

    @Override
    protected void afterView(View itemView) {
        topImage = (ImageView) itemView.findViewById(AppResources.id.iv_top);
        totalText = (TextView) itemView.findViewById(AppResources.id.tv_totalmoney);
    }

    @Override
    protected void refreshUi(final CMSBaseMode baseMode, int position) {
        final EcosphereBgAndTotal ecosphereBgAndTotal = getEcosphereBgAndTotal(baseMode);
        if (ecosphereBgAndTotal != null) {
            // Visibility is restored here because the else branch may have hidden these views
            // while this holder showed an earlier item.
            topImage.setVisibility(View.VISIBLE);
            totalText.setVisibility(View.VISIBLE);

            String url = ecosphereBgAndTotal.getCornerUrl();
            long totalAmount = ecosphereBgAndTotal.getTotalAmount();

            ImageLoader.displayImage(url, topImage, AppResources.Drawable2.zallecospherebanner);
            totalText.setText("交易总额:" + MoneyUtils.rahToStrNum(totalAmount));
        } else {
            topImage.setVisibility(View.GONE);
            totalText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null both for a mode of another type and when the bean's trade amount is null, so
     * refreshUi needs only one null check.
     */
    public EcosphereBgAndTotal getEcosphereBgAndTotal(CMSBaseMode baseMode) {
        EcosphereBgAndTotal ecosphereBgAndTotal = null;
        if (baseMode instanceof EcosphereTotalBean) {
            ecosphereBgAndTotal = ((EcosphereTotalBean) baseMode).getTradeAmount();
        }
        return ecosphereBgAndTotal;
    }
}
