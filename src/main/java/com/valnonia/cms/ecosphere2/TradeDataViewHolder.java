/*
 * Renders two coloured rich-text lines for a CMSEcosphereTradeData item: yesterday's trade count
 * and amount, and the cumulative ones. afterView caches both TextViews, and refreshUi builds each
 * line with SpannableBuilder from black labels, orange numbers and a trailing unit, all at size
 * 13. A null item or an item of any other type leaves the views untouched, so a recycled holder
 * keeps its previous text.
 */
package com.valnonia.cms.ecosphere2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CMSEcosphereTradeData;
import com.valnonia.core.moduleBean.cms.zjw.TradeDate;
import com.valnonia.core.utils.SpannableBuilder;

/**
 * 生态圈 交易数据
 */

public class TradeDataViewHolder extends CMSBaseViewHolder {


    private TextView yesterdayText;//昨日交易
    private TextView totalText;//累计交易


    public TradeDataViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.metal_tradedata);
    }

    @Override
    protected void afterView(View itemView) {
        yesterdayText = (TextView) itemView.findViewById(AppResources.id.tv_yestoday);
        totalText = (TextView) itemView.findViewById(AppResources.id.tv_all);
    }

    @Override
    protected void refreshUi(CMSBaseMode baseMode, int position) {
        if (baseMode != null) {
            if (baseMode instanceof CMSEcosphereTradeData) {
                // Assumes getData() and its trade map are both non-null; a null at either step
                // throws NullPointerException before any text is set.
                TradeDate tradeDateMap = ((CMSEcosphereTradeData) baseMode).getData().getTradeMap();

                //昨天交易数
                SpannableBuilder yesterdaySpBuilder = new SpannableBuilder();
                yesterdaySpBuilder.addText(13, Color.parseColor("#000000"), "昨日交易数量");
                // Segments are appended in order, so the line reads label, number and the unit 笔,
                // then a four-space gap before the amount label and its value.
                yesterdaySpBuilder.addText(13, Color.parseColor("#FF6600"), String.valueOf(tradeDateMap.getYesterdayTradingTotal()));
                yesterdaySpBuilder.addText(13, Color.parseColor("#000000"), "笔");
                yesterdaySpBuilder.addText(13, Color.parseColor("#000000"), "    昨日交易额");
                yesterdaySpBuilder.addText(13, Color.parseColor("#FF6600"), tradeDateMap.getYesterdayTradingMoney() + "");
                // Yesterday's amount unit comes from getTotalUnit, while the cumulative line below
                // takes its unit from getMoneyUnit.
                yesterdaySpBuilder.addText(13, Color.parseColor("#000000"), tradeDateMap.getTotalUnit());
                yesterdayText.setText(yesterdaySpBuilder.toSpannableString());

                //累计
                SpannableBuilder totalSpBuilder = new SpannableBuilder();
                totalSpBuilder.addText(13, Color.parseColor("#000000"), "累计交易数量");
                totalSpBuilder.addText(13, Color.parseColor("#FF6600"), String.valueOf(tradeDateMap.getHeapTradingTotal()));
                totalSpBuilder.addText(13, Color.parseColor("#000000"), "笔");
                totalSpBuilder.addText(13, Color.parseColor("#000000"), "    累计交易额");
                totalSpBuilder.addText(13, Color.parseColor("#FF6600"), tradeDateMap.getHeapTradingMoney() + "");
                totalSpBuilder.addText(13, Color.parseColor("#000000"), tradeDateMap.getMoneyUnit());

                totalText.setText(totalSpBuilder.toSpannableString());
            }
        }
    }
}
