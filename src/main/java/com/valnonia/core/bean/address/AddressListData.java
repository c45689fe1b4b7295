/*
 * Holds a user's list of Address objects read from a network response. parseNetworkResponse
 * deserializes the JSON text into ResultData<AddressListData> through ApiClient.parseFromJson.
 */
package com.valnonia.core.bean.address;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.Address;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddressListData implements IApiNetMode<AddressListData> {
    /**
     * Stays null until set, so callers should check for null before iterating.
     */
    private ArrayList<Address> userAddress;

    public ArrayList<Address> getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(ArrayList<Address> userAddress) {
        this.userAddress = userAddress;
    }

    @Override
    public ResultData<AddressListData> parseNetworkResponse(String response, int id) {
        ResultData<AddressListData> resultData = null;
        // The anonymous TypeToken subclass keeps the full generic type so the nested list can be
        // built. Any exception is printed and leads to a null return.
        try {
            Type type = new TypeToken<ResultData<AddressListData>>() {
            }.getType();
            resultData = (ResultData<AddressListData>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            resultData = null;
            e.printStackTrace();
        }
        return resultData;
    }
}
