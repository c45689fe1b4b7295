/*
 * Returns the parsed object unchanged, whatever the request id.
 */
package com.valnonia.network.interfaces.newInterface;

public class ObjectExchange {
    public static Object exchange(Object parseObject, int requestId) {
        return parseObject;
    }
}
