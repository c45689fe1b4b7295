/*
 * Plain holder for one custom event: a Long id that stays null until set, plus key and value
 * strings, each read and written through an unchecked getter and setter.
 */
package com.melnotix.architecture.tracker.model;

/**
 * A custom event (key and value) kept until it is pushed.
 */
public class CustomEventInfo {
    private Long id;
    private String key;
    private String value;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
