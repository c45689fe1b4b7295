/*
 * Carries one delivery trace step and builds a new instance from a JSON string through
 * ApiClient.parseFromJson. The instance that parseNetworkResponse is called on only serves as the
 * parser.
 */
package com.valnonia.happybuylibs.bean.logistics;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

/**
 * One step of a delivery trace: where and when the parcel was handled.
 */
public class DeliveryDetailInfoEntity implements IApiNetListItemMode<DeliveryDetailInfoEntity> {
    private String acceptStation;
    private String acceptTime;

    public String getAcceptStation() {
        return acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    @Override
    public DeliveryDetailInfoEntity parseNetworkResponse(String data, int statusCode) {
        DeliveryDetailInfoEntity obj = null;
        try {
            // The anonymous TypeToken subclass supplies the full type. statusCode is ignored, and
            // any parse exception is printed and yields null, so callers must check the result.
            obj = ApiClient.parseFromJson(data, new TypeToken<DeliveryDetailInfoEntity>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
