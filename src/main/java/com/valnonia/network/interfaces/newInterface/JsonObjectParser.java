/*
 * Adds no parsing of its own: it passes the method, parameters and model class to NewService
 * unchanged and only exposes the inherited responseObject through a public getter.
 */
package com.valnonia.network.interfaces.newInterface;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * A NewService whose parsed reply can be read as a whole, for screens that read a data field no
 * model carries (a boolean, say).
 */
public class JsonObjectParser extends NewService {

    protected JsonObjectParser(String method, HashMap params, Class objectClass) {
        super(method, params, objectClass);
    }

    public JSONObject getResponseObject() {
        return responseObject;
    }
}
