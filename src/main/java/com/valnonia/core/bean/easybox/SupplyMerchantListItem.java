/*
 * Describes one supplier product row with its name, image, price, unit and counts, all kept as
 * strings. It parses one row from bare JSON.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class SupplyMerchantListItem implements IApiNetListItemMode<SupplyMerchantListItem> {
    private String productName;
    private String urlImg;
    /**
     * price and counts are strings, so callers must parse them before doing any arithmetic.
     */
    private String price;
    private String unitName;
    private String counts;

    public String getProductName() {
        return productName;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getPrice() {
        return price;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getCounts() {
        return counts;
    }

    /**
     * Captures the item type through a TypeToken subclass and hands it to ApiClient.parseFromJson.
     * If an exception is thrown, it is printed and null is returned instead; id is not used.
     */
    @Override
    public SupplyMerchantListItem parseNetworkResponse(String response, int id) {
        SupplyMerchantListItem item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<SupplyMerchantListItem>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
