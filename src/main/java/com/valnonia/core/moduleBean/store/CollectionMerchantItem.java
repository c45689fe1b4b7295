/*
 * Holds one collected item: its type, product id, image, name and count, and parses one list
 * item's JSON into a new instance through ApiClient.parseFromJson.
 */
package com.valnonia.core.moduleBean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class CollectionMerchantItem implements IApiNetListItemMode<CollectionMerchantItem> {
    private int type;
    private String prodId;
    private String imageUrl;
    private String name;
    /**
     * count is kept as a String, as received, so numeric use needs parsing first.
     */
    private String count;

    public int getType() {
        return type;
    }

    public String getProdId() {
        return prodId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    @Override
    public CollectionMerchantItem parseNetworkResponse(String response, int id) {
        CollectionMerchantItem item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<CollectionMerchantItem>() {
            }.getType());
        } catch (Exception e) {
            // A parse failure is printed and null is returned, so callers must handle a null item.
            e.printStackTrace();
        }
        return item;
    }
}
