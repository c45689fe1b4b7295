/*
 * Callback for two user actions: opening an image by its path, and opening a merchant by its ID.
 */
package com.valnonia.bargain;

public interface MerchantActionListener {

    void viewImage(String imagePath);

    void viewMerchant(String merchantID);

}
