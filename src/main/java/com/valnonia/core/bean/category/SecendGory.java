/*
 * Holds a named category together with its list of ThirdCategory children, each exposed only
 * through a getter.
 */
package com.valnonia.core.bean.category;

import java.util.ArrayList;

public class SecendGory {
    private String name;
    private ArrayList<ThirdCategory> childCategories;

    public String getName() {
        return name;
    }

    public ArrayList<ThirdCategory> getChildCategories() {
        return childCategories;
    }
}
