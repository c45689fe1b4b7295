/*
 * Wraps one successed boolean, fixed by the constructor and read through isSuccessed.
 */
package com.valnonia.core.model;

public class SuccessedFlag {
    private boolean successed;

    public SuccessedFlag(boolean successed) {
        this.successed = successed;
    }

    public boolean isSuccessed() {
        return successed;
    }
}
