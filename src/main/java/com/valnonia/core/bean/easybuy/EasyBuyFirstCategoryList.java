/*
 * Describes a category with an id and a name whose child list uses the same type, so one class
 * serves both levels. Because it is Serializable, the whole tree can be serialized at once.
 */
package com.valnonia.core.bean.easybuy;

import java.io.Serializable;
import java.util.ArrayList;

public class EasyBuyFirstCategoryList implements Serializable {
    private String id;
    private String categoryName;
    private ArrayList<EasyBuyFirstCategoryList> secondCategoryList;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<EasyBuyFirstCategoryList> getSecondCategoryList() {
        return secondCategoryList;
    }
}
