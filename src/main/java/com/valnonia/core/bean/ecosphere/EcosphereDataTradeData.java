/*
 * Wraps the trade statistics object, stored as a TradeDate, under the key tradeMap. The field
 * comment shows the shape of the counts and the best-time values it carries.
 */
package com.valnonia.core.bean.ecosphere;

import com.valnonia.core.moduleBean.cms.zjw.TradeDate;

public class EcosphereDataTradeData {


    /**
     * tradeMap : {"usersCount":99999,"totalTransactions":903478,"bestTransactionTime":1,"bestTransactionWeek":5,"bestTransactionDay":15}
     */

    private TradeDate tradeMap;

    public TradeDate getTradeMap() {
        return tradeMap;
    }

    public void setTradeMap(TradeDate tradeMap) {
        this.tradeMap = tradeMap;
    }
}
