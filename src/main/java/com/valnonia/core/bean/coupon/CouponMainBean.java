/*
 * Holds the list of CouponTypeList cards and parses a response string into a ResultData of itself.
 * The getter and setter only expose the list that the parser or a caller fills.
 */
package com.valnonia.core.bean.coupon;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CouponMainBean implements IApiNetMode<CouponMainBean> {

    /**
     * Stays null when neither the parser nor setCard has filled it.
     */
    private ArrayList<CouponTypeList> card;

    public ArrayList<CouponTypeList> getCard() {
        return card;
    }

    public void setCard(ArrayList<CouponTypeList> card) {
        this.card = card;
    }

    @Override
    public ResultData<CouponMainBean> parseNetworkResponse(String response, int id) {
        ResultData<CouponMainBean> result = null;
        try {
            // The anonymous TypeToken subclass keeps the generic ResultData<CouponMainBean> type
            // at runtime.
            Type type = new TypeToken<ResultData<CouponMainBean>>() {
            }.getType();
            result = (ResultData<CouponMainBean>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // Errors are printed and swallowed, so a null return signals a failed parse.
            e.printStackTrace();
        }
        return result;
    }
}
