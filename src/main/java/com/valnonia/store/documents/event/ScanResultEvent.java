/*
 * Carries a scanned code and an int type over the event bus; StoreGoodsDisplayActivity posts one
 * with type 2 after a non-empty scan, and the setters let a receiver change either value.
 */
package com.valnonia.store.documents.event;

public class ScanResultEvent {
    private String key;
    private int type;

    public ScanResultEvent(String key, int type) {
        this.key = key;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
