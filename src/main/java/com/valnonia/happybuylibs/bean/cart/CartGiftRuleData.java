/*
 * Holds an activity's gift rules as two read-only lists of the same rule type, addMoneyGift and
 * freeGift, parsed together from a ResultData-wrapped response. Either list stays null unless
 * filled, so callers must check both before reading them.
 */
package com.valnonia.happybuylibs.bean.cart;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

/**
 * Gift rules of one cart activity: gifts bought at an added price and free gifts.
 */
public class CartGiftRuleData implements IApiNetMode<CartGiftRuleData> {
    private ArrayList<CartGiftRuleEntity> addMoneyGift;
    private ArrayList<CartGiftRuleEntity> freeGift;

    public ArrayList<CartGiftRuleEntity> getAddMoneyGift() {
        return addMoneyGift;
    }

    public ArrayList<CartGiftRuleEntity> getFreeGift() {
        return freeGift;
    }

    @Override
    public ResultData<CartGiftRuleData> parseNetworkResponse(String response, int id) {
        // Stays null when parseFromJson throws; the exception is only printed, so callers must
        // handle a null result.
        ResultData<CartGiftRuleData> data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<CartGiftRuleData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
