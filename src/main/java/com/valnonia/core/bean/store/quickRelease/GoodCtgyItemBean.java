/*
 * Holds one goods-category entry (name, id, a 0/1 food-category flag, a level label and a message)
 * and can build an instance of itself from a JSON response through ApiClient with a Gson type
 * token.
 */
package com.valnonia.core.bean.store.quickRelease;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

/**
 * 商品分类Adapter实体类
 */

public class GoodCtgyItemBean implements IApiNetListItemMode<GoodCtgyItemBean> {

    /**分类名称*/
    private String name;

    /**分类id*/
    private String id;

    /**0:否 1:是 餐饮类目*/
    private int isFoodCategory;

    /**
     * Starts as "请选择" instead of null, so a getter call before any level is set still returns that
     * text.
     */
    private String categoryLevelName = "请选择";

    private String message;

    public GoodCtgyItemBean() {

    }

    /**
     * Leaves categoryLevelName at its "请选择" default and message null; only the three given fields
     * are set.
     */
    public GoodCtgyItemBean(String name, String id, int isFoodCategory) {
        this.name = name;
        this.id = id;
        this.isFoodCategory = isFoodCategory;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsFoodCategory() {
        return isFoodCategory;
    }

    public void setIsFoodCategory(int isFoodCategory) {
        this.isFoodCategory = isFoodCategory;
    }

    public String getCategoryLevelName() {
        return categoryLevelName;
    }

    public void setCategoryLevelName(String categoryLevelName) {
        this.categoryLevelName = categoryLevelName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public GoodCtgyItemBean parseNetworkResponse(String response, int curccentPage) {
        // Stays null if parsing throws, so a malformed response gives the caller null rather than
        // an exception.
        GoodCtgyItemBean subMode = null;
        try {
            // The anonymous TypeToken subclass keeps the generic type at runtime so the whole
            // response maps onto a single GoodCtgyItemBean.
            subMode = ApiClient.parseFromJson(response, new TypeToken<GoodCtgyItemBean>() {
            }.getType());
        } catch (Exception e) {
           e.printStackTrace();
        }
        return subMode;
    }
}
