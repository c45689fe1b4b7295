/*
 * Carries one seller service order's details and can parse itself from a server response.
 * parseNetworkResponse passes the raw JSON text to ApiClient.parseFromJson with the type
 * ResultData<SellerOrderDec>, so the result is a fresh wrapper whose payload is a new instance.
 * The receiver's own fields are not read or changed.
 */
package com.valnonia.core.bean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class SellerOrderDec implements IApiNetMode<SellerOrderDec> {
    private int orderStatus;
    private ArrayList<mobileServiceOrderProcessingVOs> mobileServiceOrderProcessingVOs;
    private String state;
    private String serviceCode;
    private long serviceOrderSendTIme;
    private String appeal;
    private String orderCode;
    private String mobile;
    private String userName;
    private String problemDescription;

    public int getOrderStatus() {
        return orderStatus;
    }

    public ArrayList<mobileServiceOrderProcessingVOs> getMobileServiceOrderProcessingVOs() {
        return mobileServiceOrderProcessingVOs;
    }

    public String getState() {
        return state;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public long getServiceOrderSendTIme() {
        return serviceOrderSendTIme;
    }

    public String getAppeal() {
        return appeal;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    @Override
    public ResultData<SellerOrderDec> parseNetworkResponse(String response, int id) {
        ResultData<SellerOrderDec> result = null;
        try {
            // The anonymous TypeToken subclass captures the full generic type at runtime, which
            // Java erasure would otherwise lose, so the nested payload is built as SellerOrderDec.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<SellerOrderDec>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
