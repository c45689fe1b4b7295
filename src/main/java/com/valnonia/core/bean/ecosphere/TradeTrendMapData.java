/*
 * Wraps one TradeTrendMap under the key tradeTrendMap. The field is null until it is set.
 */
package com.valnonia.core.bean.ecosphere;

public class TradeTrendMapData {
    private TradeTrendMap tradeTrendMap;

    public TradeTrendMap getTradeTrendMap() {
        return tradeTrendMap;
    }

    public void setTradeTrendMap(TradeTrendMap tradeTrendMap) {
        this.tradeTrendMap = tradeTrendMap;
    }
}
