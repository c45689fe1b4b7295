/*
 * Wraps the unit list. The getter returns the stored list itself, which may be null.
 */
package com.valnonia.core.bean.upload;

import java.util.List;

public class ProductUnitData {
    private List<ProductUnit> unitList;

    public List<ProductUnit> getUnitList() {
        return unitList;
    }
}
