package com.valnonia.network.interfaces;

import android.content.Context;

public class ApiClient {

    private static ApiClient instance;

    public ApiClient(Context context) {
    }

    public static ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }
}
