/*
 * Store profile with a URL, name, description, avatar URL and on-sale product count. The count is
 * held as a String, so callers must parse it before comparing or adding. parseNetworkResponse
 * builds ResultData<CampusStoreInfoBean> from the response text and returns null when parsing
 * throws.
 */
package com.valnonia.core.bean.campusAgent;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

public class CampusStoreInfoBean implements IApiNetMode<CampusStoreInfoBean> {
    private String storeUrl;
    private String storeName;
    private String description;
    private String avatarUrl;
    private String prodOnSaleNum;

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getProdOnSaleNum() {
        return prodOnSaleNum;
    }

    @Override
    public ResultData<CampusStoreInfoBean> parseNetworkResponse(String response, int id) {
        ResultData<CampusStoreInfoBean> result = null;
        try {
            // The full generic type is captured here, so the inner payload is built as
            // CampusStoreInfoBean.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<CampusStoreInfoBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
