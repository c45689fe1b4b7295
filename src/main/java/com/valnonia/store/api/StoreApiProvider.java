/*
 * Singleton factory for the merchant API: getInstance returns one shared provider, created when
 * its holder class is first used, and getAccountNetApi builds a new MerchantApiImpl for each
 * callback.
 */
package com.valnonia.store.api;

import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;

public class StoreApiProvider extends ApiManager {

    protected StoreApiProvider(){}

    public MerchantApi getAccountNetApi(DataCallback callback){
        return new MerchantApiImpl(callback);
    }

    public static StoreApiProvider getInstance(){
        return StoreApiProvider.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final StoreApiProvider instance = new StoreApiProvider();
    }
}
