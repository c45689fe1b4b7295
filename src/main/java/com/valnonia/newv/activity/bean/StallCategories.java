/*
 * Holds a list of stall categories behind a getter and setter. The list is null until set, and the
 * getter returns the same list object it holds.
 */
package com.valnonia.newv.activity.bean;

import com.valnonia.core.bean.StallCategory;
import java.util.ArrayList;

public class StallCategories {
    private ArrayList<StallCategory> stallCategories;

    public ArrayList<StallCategory> getStallCategories() {
        return stallCategories;
    }

    public void setStallCategories(ArrayList<StallCategory> stallCategories) {
        this.stallCategories = stallCategories;
    }
}
