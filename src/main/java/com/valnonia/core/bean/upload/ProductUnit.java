/*
 * Read-only product unit with a display name and a string id.
 */
package com.valnonia.core.bean.upload;

public class ProductUnit {
    private String unitName;
    private String id;

    public String getUnitName() {
        return unitName;
    }

    public String getId() {
        return id;
    }
}
