/*
 * Holds the cart as parsed from a ResultData-wrapped response and returns null when parsing
 * throws. The lists and permit values are read-only. multipleTopics is the only state set after
 * loading, and getRealTopics uses it to rewrite goods totals in place before returning the same
 * topics list.
 */
package com.valnonia.happybuylibs.bean.cart;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.List;

/**
 * The cart: its activities, its invalid goods and the permit (minimum order) it must reach.
 */
public class CartEntity implements IApiNetMode<CartEntity> {
    private List<CartActivitiesEntity> topics;
    private List<CartGoodsEntity> invalidProds;
    private double permitAmount;
    private int permitNum;
    private int prodNum;
    private CartGoodsEntity multipleTopics;

    public List<CartActivitiesEntity> getTopics() {
        return topics;
    }

    public List<CartGoodsEntity> getInvalidProds() {
        return invalidProds;
    }

    public double getPermitAmount() {
        return permitAmount;
    }

    public int getPermitNum() {
        return permitNum;
    }

    public int getProdNum() {
        return prodNum;
    }

    public void setMultipleTopics(CartGoodsEntity multipleTopics) {
        this.multipleTopics = multipleTopics;
    }

    /**
     * The activities to show. When a goods item of several activities was changed last
     * (multipleTopics), the same goods in the other activities show its new total.
     */
    public List<CartActivitiesEntity> getRealTopics() {
        // Example: goods with product id 5 appear in two topics; if multipleTopics has id 5 and
        // total 12, both entries get total 12. The change is written into the list's own objects,
        // so it stays after the call; when multipleTopics or topics is null, nothing changes.
        if (multipleTopics != null && topics != null) {
            for (CartActivitiesEntity topic : topics) {
                // Null topics, null product lists and null goods are skipped, so one missing entry
                // does not stop the rest from updating.
                if (topic == null || topic.getProducts() == null)
                    continue;
                for (CartGoodsEntity goods : topic.getProducts()) {
                    if (goods != null && goods.getProductId() == multipleTopics.getProductId()) {
                        goods.setTotalBuyNum(multipleTopics.getTotalBuyNum());
                    }
                }
            }
        }
        return topics;
    }

    @Override
    public ResultData<CartEntity> parseNetworkResponse(String response, int id) {
        ResultData<CartEntity> data = null;
        try {
            data = ApiClient.parseFromJson(response, new TypeToken<ResultData<CartEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
