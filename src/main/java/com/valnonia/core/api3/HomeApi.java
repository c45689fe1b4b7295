/*
 * Requests home-screen advertising and topic lists with GET, sending every argument as a string
 * parameter and handing each reply to the inherited listener.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.AdvertiseApi;

import java.util.HashMap;

public class HomeApi extends ApiBase implements AdvertiseApi {

    public HomeApi(DataCallback data) {
        super(data);
    }

    @Override
    public void getAdvertiseList(String ad_gc) {

        HashMap<String,String> params = new HashMap<>();
        params.put("ad_gc",ad_gc);

        apiClient.get("https://app.shop.example/api/mobileAd/getAdvertiseListByGroupCode.json", params, listener);

    }

    @Override
    public void getJpyTopic(int pageIndex, int pageSize, int ad_po) {

        HashMap<String,String> params = new HashMap<>();
        // Ints are concatenated into strings, so page 1 of size 20 sends sy_pa "1" and sy_si "20".
        params.put("sy_pa",""+pageIndex);
        params.put("sy_si",""+pageSize);
        params.put("ad_po",""+ad_po);

        apiClient.get("https://app.shop.example/api/index/jpyTopic.json",params,listener);
    }
}
