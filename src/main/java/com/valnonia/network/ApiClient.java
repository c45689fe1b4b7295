/*
 * Adds nothing of its own: the constructor passes the context to HttpUtilsHelp, whose methods it
 * inherits.
 */
package com.valnonia.network;

import android.content.Context;

import com.valnonia.http.help.HttpUtilsHelp;

/**
 * The inquiry screens' name for the legacy xUtils client: its requests are HttpUtilsHelp's.
 */
public class ApiClient extends HttpUtilsHelp {

    public ApiClient(Context context) {
        super(context);
    }
}
