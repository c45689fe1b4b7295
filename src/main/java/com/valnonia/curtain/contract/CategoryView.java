/*
 * View contract for the category screen: receives the loaded category list and a background alpha
 * value to apply.
 */
package com.valnonia.curtain.contract;

import com.valnonia.core.ui.CommonDialogView;
import com.valnonia.curtain.bean.CategoryList;

import java.util.ArrayList;

/**
 * 分类
 */

public interface CategoryView extends CommonDialogView {
    void getCategoryList(ArrayList<CategoryList> list);
    void backgroundAlpha(float value);
}
