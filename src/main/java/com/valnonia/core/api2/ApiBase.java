/*
 * Stores one UiCallback in three protected fields for subclasses to report through.
 */
package com.valnonia.core.api2;

import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.UiCallback;

/**
 * Base of the request classes: holds the callback that every request of the instance reports to.
 */
public class ApiBase {

    protected UiCallback listener;

    /** The same callback, under the name some request classes use. */
    protected UiCallback handlerListener;

    /** The same callback again, for the classes that post through ApiClient with okhttp. */
    protected UiCallback okHttpListener;

    /** Only reaches ApiClient's static methods. */
    protected ApiClient apiClient;

    /**
     * All three fields get the same object, null included. A subclass that reassigns one leaves
     * the other two unchanged.
     */
    public ApiBase(UiCallback listener) {
        this.listener = listener;
        this.handlerListener = listener;
        this.okHttpListener = listener;
    }
}
