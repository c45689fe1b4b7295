/*
 * Declares accessors for a bargain entry's ids, merchant name, price and image; setStallId and
 * setNickName have no getter of the same name.
 */
package com.valnonia.bargain;

public interface BargainItem {

    void setBargainId(String bargainId);

    String getBargainId();

    void setStallId(String merchantID);

    String getStoreId();

    String getMerchantId();

    void setNickName(String nickName);

    String getMerchantName();

    void setMerchantName(String merchantName);

    String getMerchantPrice();

    void setMerchantPrice(String merchantPrice);

    public String getMerchantImage();
}
