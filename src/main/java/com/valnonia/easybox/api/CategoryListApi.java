/*
 * Declares a category-list request and the listener for its outcome: success delivers a list of
 * CategoryListResp, and failure delivers an error text and code.
 */
package com.valnonia.easybox.api;

import com.valnonia.core.bean.easybox.CategoryListReq;
import com.valnonia.core.bean.easybox.CategoryListResp;

import java.util.List;

/**
 * 分类列表接口
 */
public interface CategoryListApi {
    void requestCategoryListData(CategoryListReq categoryListReq);
    void setOnHttpCategoryListDataListener(CategoryListListener categoryListListener);

    interface CategoryListListener {
        void onHttpCategoryListSuccess(List<CategoryListResp> listResp);
        void onHttpCategoryListError(String errorText, String errorCode);

    }

}
