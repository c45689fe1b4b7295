/*
 * Holds one store entry in GetFreeGuid's store list: store name, hall name, picture url and id.
 * All four are strings with getters only.
 */
package com.valnonia.core.bean.zallyun;

public class GuidStoreList {
    private String storeName;
    private String storeHallName;
    private String storePicUrl;
    private String storeId;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreHallName() {
        return storeHallName;
    }

    public String getStorePicUrl() {
        return storePicUrl;
    }

    public String getStoreId() {
        return storeId;
    }
}
