/*
 * Holds one success boolean, set once at construction and returned by isSuccess.
 */
package com.valnonia.core.model;

public class SuccessState {
    private boolean success;

    public SuccessState(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
