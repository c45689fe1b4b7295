/*
 * Gives callers one shared client that returns a new CreditApi, backed by UserApiImpl, for every
 * callback passed in.
 */
package com.valnonia.core.api2;

import com.valnonia.core.base.UiCallback;

/**
 * Hands out the user, credit and home-list requests, each bound to the callback it is made with.
 */
public class ValnoNiaNetClient {

    /**
     * Created once at class initialization, so getInstance always hands back this same object.
     */
    private static final ValnoNiaNetClient INSTANCE = new ValnoNiaNetClient();

    public static ValnoNiaNetClient getInstance() {
        return INSTANCE;
    }

    public CreditApi getValnoNiaNetApi(UiCallback callback) {
        return new UserApiImpl(callback);
    }
}
