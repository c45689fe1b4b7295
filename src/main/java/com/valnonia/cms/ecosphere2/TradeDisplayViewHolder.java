/*
 * Shows four animated numbers for a CMSTradeDisplay item: yesterday's and cumulative trade counts
 * and amounts. afterView caches the four NumberAnimTextViews. refreshUi first blanks all of them,
 * then fetches the map through getTradeDisplayMap. If a map is present, it sets the two counts
 * itself and passes the two amounts to bindAmounts. Because blanking comes first, a recycled
 * holder bound to an item without data shows empty views rather than the previous item's numbers.
 */
package com.valnonia.cms.ecosphere2;

import android.view.View;
import android.view.ViewGroup;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.base.CMSBaseMode;
import com.valnonia.cms.base.CMSBaseViewHolder;
import com.valnonia.cms.bean.CMSTradeDisplay;
import com.valnonia.component.widgets.NumberAnimTextView;
import com.valnonia.core.bean.ecosphere.TradeDisplayMap;
import com.valnonia.core.bean.ecosphere.TradeDisplayMapData;

/**
 * 交易指标（生态圈 昨日及累计交易数据ViewHolder）
 */
public class TradeDisplayViewHolder extends CMSBaseViewHolder {

    private NumberAnimTextView yesterdayCountView;  //昨天交易笔数
    private NumberAnimTextView yesterdayMoneyView;  //昨天交易金额
    private NumberAnimTextView totalCountView;      //累计交易笔数
    private NumberAnimTextView totalMoneyView;      //累计交易金额


    public TradeDisplayViewHolder(ViewGroup parent) {
        super(parent, AppResources.layout.holder_eco_trade_data);
    }

    @Override
    protected void afterView(View itemView) {
        yesterdayCountView = itemView.findViewById(AppResources.id.tv_prev_day_deal_count);
        yesterdayMoneyView = itemView.findViewById(AppResources.id.tv_prev_day_deal_money);
        totalCountView = itemView.findViewById(AppResources.id.tv_total_deal_count);
        totalMoneyView = itemView.findViewById(AppResources.id.tv_total_deal_money);
    }

    @Override
    protected void refreshUi(CMSBaseMode baseMode, int position) {
        yesterdayCountView.setText("");        //绑定数据前先置空
        yesterdayMoneyView.setText("");
        totalCountView.setText("");
        totalMoneyView.setText("");
        TradeDisplayMap tradeDisplayMap = getTradeDisplayMap(baseMode);
        if (tradeDisplayMap != null) {
            //昨天交易笔数
            yesterdayCountView.setHadThousands(false);
            yesterdayCountView.setNumberString(tradeDisplayMap.getYesterdayCount());
            //累计交易笔数
            totalCountView.setHadThousands(false);
            totalCountView.setNumberString(tradeDisplayMap.getTotalCount());
            //交易金额
            bindAmounts(tradeDisplayMap);
        }
    }

    /**
     * Walks from the mode to its data and then to the map, returning null if the mode is another
     * type or the data is null, so refreshUi binds only on a non-null result.
     */
    public TradeDisplayMap getTradeDisplayMap(CMSBaseMode baseMode) {
        TradeDisplayMap tradeDisplayMap = null;
        if (baseMode instanceof CMSTradeDisplay) {
            TradeDisplayMapData tradeDisplayMapData = ((CMSTradeDisplay) baseMode).getData();
            if (tradeDisplayMapData != null) {
                tradeDisplayMap = tradeDisplayMapData.getTradeDisplayMap();
            }
        }
        return tradeDisplayMap;
    }

    private void bindAmounts(TradeDisplayMap tradeDisplayMap) {
        //昨天交易金额
        yesterdayMoneyView.setTextsize(true);
        yesterdayMoneyView.setHadThousands(false);
        yesterdayMoneyView.setPostfixString(tradeDisplayMap.getYesterdayUnit());//金额单位
        // Every configuration call comes before setNumberString, the same order used for the
        // counts in refreshUi, and the total amount below repeats it.
        yesterdayMoneyView.setFractionDigits(2);
        yesterdayMoneyView.setNumberString(tradeDisplayMap.getYesterdayAmount());

        //累计交易金额
        totalMoneyView.setTextsize(true);
        totalMoneyView.setHadThousands(false);
        totalMoneyView.setPostfixString(tradeDisplayMap.getUnit());//金额单位
        totalMoneyView.setFractionDigits(2);
        totalMoneyView.setNumberString(tradeDisplayMap.getTotalMoney());
    }
}
