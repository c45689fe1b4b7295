/*
 * One sales-ranking row with a product id, name, sales count, sales amount and a percent value. It
 * is parsed from JSON as a bare object, without a ResultData wrapper.
 */
package com.valnonia.core.bean.businessherper;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

/**
 * Description: 销量排行
 */

public class SalesInfo implements IApiNetListItemMode<SalesInfo> {

    private int pmInfoId;//分类商品Id
    private String productCname;//商品名字
    /**
     * The sales count is an int here, while SalesAnalysis keeps its count as a long.
     */
    private int totalSaleNum;//销量
    double totalSaleAmount;
    /**
     * Stored as an int, so it holds whole numbers only.
     */
    private int percent;

    /**
     * Any exception during parsing is printed and null is returned. The id argument is unused.
     */
    @Override
    public SalesInfo parseNetworkResponse(String response, int id) {
        SalesInfo data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<SalesInfo>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public int getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(int pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public int getTotalSaleNum() {
        return totalSaleNum;
    }

    public void setTotalSaleNum(int totalSaleNum) {
        this.totalSaleNum = totalSaleNum;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public double getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public void setTotalSaleAmount(double totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }
}
