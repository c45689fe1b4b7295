package com.valnonia.core.contract;

public interface MarketApi {

    /**
     * code, provinceCode and cityCode together narrow the market list by area.
     */
    void getMarketListByArea(String code, String provinceCode, String cityCode);
    /**
     * Loads only the markets that are marked as shown.
     */
    void getMarketIsShowList();

}
