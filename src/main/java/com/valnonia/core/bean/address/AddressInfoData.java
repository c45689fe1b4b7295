/*
 * Carries a single address id read from a network response. parseNetworkResponse deserializes the
 * JSON text into ResultData<AddressInfoData> through ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.address;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class AddressInfoData implements IApiNetMode<AddressInfoData> {
    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public ResultData<AddressInfoData> parseNetworkResponse(String response, int id) {
        ResultData<AddressInfoData> resultData = null;
        // Any exception while parsing is printed and converted into a null return, so callers must
        // test the result for null before using it.
        try {
            Type type = new TypeToken<ResultData<AddressInfoData>>() {
            }.getType();
            resultData = (ResultData<AddressInfoData>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            resultData = null;
            e.printStackTrace();
        }
        return resultData;
    }
}
