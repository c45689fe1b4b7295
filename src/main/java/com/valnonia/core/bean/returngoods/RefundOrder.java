package com.valnonia.core.bean.returngoods;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class RefundOrder implements IApiNetListItemMode<RefundOrder> {
    private String soRefundId;

    public String getSoRefundId() {
        return soRefundId;
    }

    @Override
    public RefundOrder parseNetworkResponse(String response, int id) {
        RefundOrder item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<RefundOrder>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
