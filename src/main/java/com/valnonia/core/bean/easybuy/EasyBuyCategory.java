/*
 * Holds the first-level category list as EasyBuyFirstCategoryList entries; the list is returned as
 * stored and stays null until setFirstCategoryList runs.
 */
package com.valnonia.core.bean.easybuy;

import java.util.ArrayList;

public class EasyBuyCategory {
    private ArrayList<EasyBuyFirstCategoryList> firstCategoryList;

    public ArrayList<EasyBuyFirstCategoryList> getFirstCategoryList() {
        return firstCategoryList;
    }

    public void setFirstCategoryList(ArrayList<EasyBuyFirstCategoryList> firstCategoryList) {
        this.firstCategoryList = firstCategoryList;
    }
}
