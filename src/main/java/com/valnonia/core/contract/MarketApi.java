package com.valnonia.core.contract;

public interface MarketApi {

    /**
     * provinceId, cityId and areaId together narrow the market list by area.
     */
    void getMarketListByArea(String provinceId, String cityId, String areaId);
    /**
     * Loads only the markets that are marked as shown.
     */
    void getMarketIsShowList();

}
