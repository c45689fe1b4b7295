/*
 * Callback types: one for a successful result of type T and one for a failure.
 */
package com.dorsatec.sdk.security.base.volley;

public class Response {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
