/*
 * Holds a product's commission data, parsed from a response into a ResultData, with fields named
 * after the keys in the comment above the class. The getters turn the integer flags into booleans
 * by comparing them with 1, and whether commission is shown depends on both flags.
 */
package com.valnonia.merchdetail.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

/**
 "countDownDays":8,
 "commission":  佣金
 "commissionTotal":  累积佣金,
 "isCommProd":  是否为分享购商品 0普通 1分享购,
 "commissionShow": 是否展示佣金 1展示,

 */

public class MerchCommissionInfo implements IApiNetMode<MerchCommissionInfo> {

    public int countDownDays;
    public double commission;
    public double commissionTotal;
    /**
     * Stored as a double but used as a flag: getCommissionShow compares it with 1.
     */
    public double commissionShow;

    public int isCommProd;

    /**
     * Any exception while parsing is printed and gives null, not a thrown error.
     */
    @Override
    public ResultData<MerchCommissionInfo> parseNetworkResponse(String response, int id) {
        ResultData<MerchCommissionInfo> resultData;
        try {
            Type type = new TypeToken<ResultData<MerchCommissionInfo>>() {
            }.getType();
            resultData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
            resultData = null;
        }
        return resultData;
    }

    public int getCountDownDays() {
        return countDownDays;
    }

    public void setCountDownDays(int countDownDays) {
        this.countDownDays = countDownDays;
    }

    public double getCommissionTotal() {
        return commissionTotal;
    }

    public void setCommissionTotal(int commissionTotal) {
        this.commissionTotal = commissionTotal;
    }

    /**
     * True only when isCommProd is exactly 1; 0 or any other value gives false.
     */
    public boolean getIsCommProd() {
        return isCommProd==1;
    }

    public void setIsCommProd(int commProd) {
        isCommProd = commProd;
    }

    /**
     * Both flags must equal 1: with isCommProd 0, a commissionShow of 1 still returns false.
     */
    public boolean getCommissionShow() {
        if(!getIsCommProd()){
            return false;
        }
        return commissionShow==1;
    }

    public void setCommissionShow(int commissionShow) {
        this.commissionShow = commissionShow;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }
}
