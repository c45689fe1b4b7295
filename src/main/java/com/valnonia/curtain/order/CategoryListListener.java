/*
 * Declares a single callback that hands a list of CategoryList objects to its implementer.
 */
package com.valnonia.curtain.order;

import com.valnonia.curtain.bean.CategoryList;

import java.util.ArrayList;

public interface CategoryListListener {
    void setCategoryList(ArrayList<CategoryList> categoryLists);
}
