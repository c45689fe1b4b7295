/*
 * Wraps one TradeDisplayMap under the key tradeDisplayMap. The field is null until it is set.
 */
package com.valnonia.core.bean.ecosphere;

public class TradeDisplayMapData {
    private TradeDisplayMap tradeDisplayMap ;

    public TradeDisplayMap getTradeDisplayMap() {
        return tradeDisplayMap;
    }

    public void setTradeDisplayMap(TradeDisplayMap tradeDisplayMap) {
        this.tradeDisplayMap = tradeDisplayMap;
    }
}
