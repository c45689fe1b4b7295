/*
 * Holds one row of a sales range list: a city name with buyer and order counts. Unlike the
 * ResultData-based classes, its parseNetworkResponse decodes the reply text straight into a
 * SalesRangeBean with no ResultData wrapper. The text passed in must therefore be the JSON of a
 * single item.
 */
package com.valnonia.core.bean.store.my;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

/**
 * 销售范围列表
 */
public class SalesRangeBean  implements IApiNetListItemMode<SalesRangeBean> {
    private String cityName;
    private int buyerCount;
    private int orderCount;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getBuyerCount() {
        return buyerCount;
    }

    public void setBuyerCount(int buyerCount) {
        this.buyerCount = buyerCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    @Override
    public SalesRangeBean parseNetworkResponse(String response, int ret) {
        SalesRangeBean result=null;
        try {
            // The target type is the bare SalesRangeBean, and any exception is printed and turned
            // into null. A caller decoding many items this way gets null for each item that fails.
            result=ApiClient.parseFromJson(response,new TypeToken<SalesRangeBean>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
