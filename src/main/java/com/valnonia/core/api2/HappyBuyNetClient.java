/*
 * Gives callers one shared client that builds a fresh HappyBuyApi for every callback passed in.
 */
package com.valnonia.core.api2;

import com.valnonia.core.base.UiCallback;

/**
 * Hands out the HappyBuy requests, each bound to the callback it is made with.
 */
public class HappyBuyNetClient {

    /**
     * Built once when the class initializes, so getInstance always returns this same object.
     */
    private static final HappyBuyNetClient INSTANCE = new HappyBuyNetClient();

    public static HappyBuyNetClient getInstance() {
        return INSTANCE;
    }

    public HappyBuyApi getIHappyBuyNetApi(UiCallback callback) {
        return new ShopApiImpl(callback);
    }
}
