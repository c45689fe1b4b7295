/*
 * Hands parsed response data back unchanged; the request id is not used.
 */
package com.valnonia.network.interfaces.oldInterface;

public class ObjectExchange {
    public static Object exchange(Object data, int requestId){
        return data;
    }
}
