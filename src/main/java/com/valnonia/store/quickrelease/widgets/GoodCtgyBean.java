/*
 * Plain holder that pairs a category's display name with its id. CtgyPopWindow.getData creates
 * these, and its callback passes one back; the id may be null.
 */
package com.valnonia.store.quickrelease.widgets;

public class GoodCtgyBean {

    private String categoryName;  // 商品分类
    private String categoryId;

    public GoodCtgyBean(String categoryName, String categoryId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    public String getId() {
        return categoryId;
    }

    public void setId(String id) {
        this.categoryId = id;
    }

    public String getName() {
        return categoryName;
    }

    public void setName(String name) {
        this.categoryName = name;
    }
}
