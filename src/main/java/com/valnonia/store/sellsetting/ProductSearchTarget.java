/*
 * Sets and reads a product search's store type id, product id, product name and mix type; it also
 * takes a search key and clears a category sparse array.
 */
package com.valnonia.store.sellsetting;

public interface ProductSearchTarget {
    void setStoreTypeId(String storeTypeId);
    String getStoreTypeId();
    void setProductId(String productId);
    String getProductId();
    void setProductName(String productName);
    String getProductName();

    String getMixType();
    void setMixType(String mixType);

    void setSearchKey(String key);
    void clearSettingCtgySparseArray();
}
