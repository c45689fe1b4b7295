/*
 * Holds one page of merchandise for a marketing coupon (total size, current page, Merchandises
 * list) and parses a whole ResultData envelope wrapping such a page from JSON.
 */
package com.valnonia.core.bean.marketingCoupon;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class MarketingCouponMerch implements IApiNetMode<MarketingCouponMerch> {
    private int totalSize;
    private int currentPage;
    private ArrayList<Merchandises> merchandises;

    public int getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public ArrayList<Merchandises> getMerchandises() {
        return merchandises;
    }

    @Override
    public ResultData<MarketingCouponMerch> parseNetworkResponse(String response, int id) {
        ResultData<MarketingCouponMerch> result = null;
        try {
            // Spelling out ResultData<MarketingCouponMerch> in the TypeToken keeps the generic
            // argument past erasure, so the nested page is built as this class. A parse failure
            // prints the trace and yields null.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<MarketingCouponMerch>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Static nested holder for a lone merchId; the merchandises list above uses Merchandises, not
     * this type.
     */
    public static class MerchandisesBean {
        private String merchId;

        public String getMerchId() {
            return merchId;
        }
    }
}
