/*
 * Declares trade requests as void methods; results are not returned but arrive through a callback,
 * as TradeServiceImpl passes its listener to every post.
 */
package com.valnonia.alliance.chinesemetal.trade;

import com.valnonia.alliance.chinesemetal.bean.TradeListReq;
import com.valnonia.alliance.chinesemetal.bean.TradeTypeReq;

public interface TradeService {
    public void getAutoCompleteInfo(String sokey, String seche);

    public void getTradeTypeList(TradeTypeReq tradeTypeReq);

    public void getTradeList(TradeListReq tradeListReq);

    public void helpFindGoods(String user_company, String user_name,String user_phone,String wcid);

    public void getNewWantBuyGoods();

    public void getReportList();

    public void getTradeRollingData();

    public void getTradeAmount();
}
