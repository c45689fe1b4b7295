/*
 * A category entry with an id, a name, a product count and a user selection count, parsed one
 * entry at a time. parseNetworkResponse returns a bare CategoryListResp, not a ResultData wrapper.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class CategoryListResp implements IApiNetListItemMode<CategoryListResp> {

    /**
     * Plain int with no range check here, and this class does not tie it to productCount.
     */
    private int userSelectCount;
    private long classifyId;
    private String classifyName;
    private int productCount;

    public int getUserSelectCount() {
        return userSelectCount;
    }

    public void setUserSelectCount(int userSelectCount) {
        this.userSelectCount = userSelectCount;
    }

    /**
     * Builds a new object from the response rather than filling this one. Any parse exception is
     * printed and null is returned, so callers must handle null.
     */
    @Override
    public CategoryListResp parseNetworkResponse(String response, int requestId) {
        CategoryListResp categoryListResp  = null;
        try {
            Type type = new TypeToken<CategoryListResp>() {
            }.getType();
            categoryListResp  = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return categoryListResp;
    }

    public long getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }
}
