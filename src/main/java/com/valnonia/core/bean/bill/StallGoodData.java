/*
 * Carries one stall's settlement data: identity and phone, money and count totals, the
 * distribution-range flag and message, its merchandise list, a mixed-batch support int and
 * gift-or-subtract entries. As an IApiNetMode it turns a raw response string into a ResultData
 * wrapper of itself through ApiClient.parseFromJson, using a Gson TypeToken that names the full
 * generic type.
 */
package com.valnonia.core.bean.bill;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class StallGoodData implements IApiNetMode<StallGoodData> {
    private String stallsId;
    private String stallsName;
    public String stallsPhone;
    private double stallsMoney;
    private int stallsSum;
    /**
     * The range flag and its description are public and also exposed through accessors, so either
     * route reads and writes the same value.
     */
    public boolean checkDistRange;
    public String checkDistRangeDesc;
    private int stallsProSum;

    private List<Merchs> merchandises;
    /**
     * Stored as an int, unlike the boolean mixed flags on Products; its values are not interpreted
     * here.
     */
    int stallsupportMixed;
    private ArrayList<GiftSubtractEntity> giftSubtracts;

    public int getStallsProSum() {
        return stallsProSum;
    }

    public void setStallsProSum(int stallsProSum) {
        this.stallsProSum = stallsProSum;
    }

    public String getStallsId() {
        return stallsId;
    }

    public void setStallsId(String stallsId) {
        this.stallsId = stallsId;
    }

    public String getStallsPhone() {
        return stallsPhone;
    }

    public void setStallsPhone(String stallsPhone) {
        this.stallsPhone = stallsPhone;
    }

    public String getStallsName() {
        return stallsName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public double getStallsMoney() {
        return stallsMoney;
    }

    public void setStallsMoney(double stallsMoney) {
        this.stallsMoney = stallsMoney;
    }

    public int getStallsSum() {
        return stallsSum;
    }

    public void setStallsSum(int stallsSum) {
        this.stallsSum = stallsSum;
    }

    public boolean isCheckDistRange() {
        return checkDistRange;
    }

    public void setCheckDistRange(boolean checkDistRange) {
        this.checkDistRange = checkDistRange;
    }

    public String getCheckDistRangeDesc() {
        return checkDistRangeDesc;
    }

    public void setCheckDistRangeDesc(String checkDistRangeDesc) {
        this.checkDistRangeDesc = checkDistRangeDesc;
    }

    public List<Merchs> getMerchandises() {
        return merchandises;
    }

    public void setMerchandises(List<Merchs> merchandises) {
        this.merchandises = merchandises;
    }

    public int getStallsupportMixed() {
        return stallsupportMixed;
    }

    public void setStallsupportMixed(int stallsupportMixed) {
        this.stallsupportMixed = stallsupportMixed;
    }

    public ArrayList<GiftSubtractEntity> getGiftSubtracts() {
        return giftSubtracts;
    }

    public void setGiftSubtracts(ArrayList<GiftSubtractEntity> giftSubtracts) {
        this.giftSubtracts = giftSubtracts;
    }

    @Override
    public ResultData<StallGoodData> parseNetworkResponse(String response, int id) {
        // Stays null if parsing throws, so callers must expect a null result as well as a
        // ResultData.
        ResultData<StallGoodData> data = null;
        try {
            // The anonymous TypeToken subclass keeps ResultData<StallGoodData> as a full generic
            // type at runtime, which a plain class literal would lose through erasure.
            data = ApiClient.parseFromJson(response,new TypeToken<ResultData<StallGoodData>>(){}.getType());
        }catch (Exception ex){
            // Any exception is printed and swallowed rather than rethrown.
            ex.printStackTrace();
        }
        return data;
    }

}
