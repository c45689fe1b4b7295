/*
 * Declares requests for a news detail, an ad picture, and the YunMarket location and list, whose
 * paging values are passed as Strings.
 */
package com.valnonia.core.api2;

public interface NewsYunMarketApi {

    void getNewsDec(String newId);

    void requestAdPic();

    void getYunMarketLocation(String areaCode, String provinceCode);

    void getYunmarketList(String areaCode, String provinceCode, String cityCode, String pagerIndex, String pagerSize);
}
