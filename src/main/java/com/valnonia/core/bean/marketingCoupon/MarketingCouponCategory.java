/*
 * Holds a coupon category as an integer id and a name, and parses one category from a JSON string.
 */
package com.valnonia.core.bean.marketingCoupon;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class MarketingCouponCategory implements IApiNetListItemMode<MarketingCouponCategory> {
    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public MarketingCouponCategory parseNetworkResponse(String response, int id) {
        MarketingCouponCategory item = null;
        try {
            // The TypeToken subclass supplies the concrete target type. On any exception the trace
            // is printed and null is returned instead of throwing, so callers must check for null.
            item = ApiClient.parseFromJson(response, new TypeToken<MarketingCouponCategory>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
