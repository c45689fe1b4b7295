/*
 * Holds one customer entry: name, phone, total money and a collection time, and parses one list
 * item's JSON into a new instance.
 */
package com.valnonia.core.moduleBean.store;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class CollectionStallCustomer implements IApiNetListItemMode<CollectionStallCustomer> {
    private String name;
    private String phone;
    private double totalMoney;
    /**
     * A long whose unit is not fixed by this class.
     */
    private long collectionTime;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public long getCollectionTime() {
        return collectionTime;
    }

    @Override
    public CollectionStallCustomer parseNetworkResponse(String response, int id) {
        CollectionStallCustomer item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<CollectionStallCustomer>() {
            }.getType());
        } catch (Exception e) {
            // Errors are printed and swallowed, and the result is then null.
            e.printStackTrace();
        }
        return item;
    }
}
