/*
 * Pairs a read-only id with a checked flag that callers flip through setChecked.
 */
package com.valnonia.core.bean;

public class PropertyBill {
    private boolean checked;
    private String id;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }
}
