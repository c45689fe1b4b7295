/*
 * Holds a list of SecendGory items in the field category, with a plain getter and setter and no
 * other logic.
 */
package com.valnonia.newv.category.bean;

import com.valnonia.core.bean.category.SecendGory;
import java.util.ArrayList;

public class SecendCategory {
    ArrayList<SecendGory> category;

    public ArrayList<SecendGory> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<SecendGory> category) {
        this.category = category;
    }
}
