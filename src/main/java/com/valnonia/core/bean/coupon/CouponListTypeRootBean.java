/*
 * Groups a list of CouponListTypeBean cards with an int card type and parses a response string
 * into a ResultData of itself. Unlike the sibling beans, it builds the target type with the
 * TypeToken from ikidou.reflect rather than the one from Gson.
 */
package com.valnonia.core.bean.coupon;

import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import ikidou.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CouponListTypeRootBean implements IApiNetMode<CouponListTypeRootBean> {

    /**
     * Null until parsed or set; the getter hands back this same list, so changes made through it
     * affect this bean.
     */
    private ArrayList<CouponListTypeBean> card;

    /**
     * Plain int code with no range check here.
     */
    private int cardType;




    @Override
    public ResultData<CouponListTypeRootBean> parseNetworkResponse(String response, int id) {
        ResultData<CouponListTypeRootBean> result = null;
        try {
            // The anonymous subclass captures ResultData<CouponListTypeRootBean> as the generic
            // type handed to the parser.
            Type type = new TypeToken<ResultData<CouponListTypeRootBean>>() {
            }.getType();
            result = (ResultData<CouponListTypeRootBean>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            // On any exception the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return result;

    }

    public ArrayList<CouponListTypeBean> getCard() {
        return card;
    }

    public void setCard(ArrayList<CouponListTypeBean> card) {
        this.card = card;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
