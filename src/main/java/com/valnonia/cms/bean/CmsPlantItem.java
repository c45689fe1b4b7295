/*
 * Read-only card data with no setters: every scalar, area and staff number included, is held as a
 * string rather than a number, and name is a list of strings rather than a single value.
 */
package com.valnonia.cms.bean;

import java.util.List;

/**
 * Factory card of the plant block.
 */
public class CmsPlantItem {
    private String factoryName;
    private String categoryName;
    private String area;
    private String staffNumber;
    private String region;
    private String mark;
    private List<String> name;

    public String getFactoryName() {
        return factoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getArea() {
        return area;
    }

    public String getStaffNumber() {
        return staffNumber;
    }

    public String getRegion() {
        return region;
    }

    public String getMark() {
        return mark;
    }

    public List<String> getName() {
        return name;
    }
}
