/*
 * Holds one stock entry: merchId, price, publishType, stock, pricingType, unitType, merchImage and
 * merchName. price, stock, pricingType and unitType can be changed in place after parsing; the
 * rest are read-only. As an IApiNetListItemMode, parseNetworkResponse parses the response straight
 * into a RepertoryInfo with no ResultData wrapper, and returns null if parsing throws.
 */
package com.valnonia.core.bean.repertory;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class RepertoryInfo implements IApiNetListItemMode<RepertoryInfo> {
    private long merchId;
    private double price;
    private String publishType;
    /**
     * stock is a long, so setStock accepts counts beyond the int range.
     */
    private long stock;
    private int pricingType;
    private String unitType;
    private String merchImage;
    private String merchName;

    public long getMerchId() {
        return merchId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPublishType() {
        return publishType;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public String getMerchName() {
        return merchName;
    }

    /**
     * The TypeToken names the plain type, unlike the IApiNetMode classes, which parse into a
     * ResultData wrapper.
     */
    @Override
    public RepertoryInfo parseNetworkResponse(String response, int id) {
        RepertoryInfo item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<RepertoryInfo>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
