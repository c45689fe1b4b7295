/*
 * Wraps a cause as a checked error and copies its message; a null cause gives a null message.
 */
package com.dorsatec.sdk.security.base.volley;

/**
 * A failed request; the cause is the network or parse exception.
 */
public class VolleyError extends Exception {
    public VolleyError(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
