/*
 * Queries market listings, either filtered by three area codes through a post or unfiltered
 * through a get; both reply through the inherited listener.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;

import java.util.HashMap;

public class MarketApi extends ApiBase implements com.valnonia.core.contract.MarketApi {

    public MarketApi(DataCallback data) {
        super(data);
    }

    @Override
    public void getMarketListByArea(String pr_pi, String ci_cii, String ar_ari) {
        HashMap<String,String> params = new HashMap<>();
        apiClient.putStringParams(params,"pr_pi",pr_pi);
        apiClient.putStringParams(params,"ci_cii",ci_cii);
        apiClient.putStringParams(params,"ar_ari",ar_ari);
        apiClient.post("https://app.shop.example/api/dimMarket/getMarketListByArea.json", params, listener);
    }

    @Override
    public void getMarketIsShowList() {
        // A null map is passed because this query sends no parameters; how null is handled is up
        // to apiClient.
        apiClient.get("https://app.shop.example/api/dimMarket/getMarketIsShowList.json", null, listener);
    }
}
