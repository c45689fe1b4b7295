package com.valnonia.core.bean.deliverry;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class DeliveryDetailList implements IApiNetListItemMode<DeliveryDetailList> {
    private String acceptStation;
    private String acceptTime;

    public String getAcceptStation() {
        return acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    @Override
    public DeliveryDetailList parseNetworkResponse(String response, int id) {
        DeliveryDetailList item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<DeliveryDetailList>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
