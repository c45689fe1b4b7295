package com.valnonia.core.api2;

public interface NewsYunMarketApi {

    void getNewsDec(String newId);

    void requestAdPic();

    void getYunMarketLocation(String cityCode, String provinceCode);

    void getYunmarketList(String cityCode, String provinceCode, String areaCode, String pagerIndex, String pagerSize);
}
