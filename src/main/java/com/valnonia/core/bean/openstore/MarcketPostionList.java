/*
 * Holds a market name and integer id as one sub-entry.
 */
package com.valnonia.core.bean.openstore;

public class MarcketPostionList {
    private String marketName;
    private int id;

    public String getMarketName() {
        return marketName;
    }

    public int getId() {
        return id;
    }
}
