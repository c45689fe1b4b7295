/*
 * Wraps one success boolean, fixed by the constructor and read with isSuccess.
 */
package com.valnonia.core.model;

public class SuccessFlagHolder {
    private boolean success;

    public SuccessFlagHolder(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
