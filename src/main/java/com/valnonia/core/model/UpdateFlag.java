/*
 * Holds a boolean update readable through isUpdate; the class itself never assigns it.
 */
package com.valnonia.core.model;

public class UpdateFlag {
    private boolean update;

    public boolean isUpdate() {
        return update;
    }
}
