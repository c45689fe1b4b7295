/*
 * Holds one String key and one String value, set only in the constructor because there are no
 * setters.
 */
package com.valnonia.core.bean;

public class HashMapEntity {
    private String key;
    private String value;

    public HashMapEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
