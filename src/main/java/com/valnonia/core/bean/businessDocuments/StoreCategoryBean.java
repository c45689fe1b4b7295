/*
 * A category with a searchKey and searchValue pair, a category name and a checked flag that
 * callers can change. parseNetworkResponse parses the response text directly into a
 * StoreCategoryBean rather than a ResultData wrapper, and returns null when parsing throws.
 * checked stays false unless the loaded data sets it or setChecked is called.
 */
package com.valnonia.core.bean.businessDocuments;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

public class StoreCategoryBean implements IApiNetListItemMode<StoreCategoryBean> {
    private String searchKey;
    private String searchValue;
    private String categoryName;
    private boolean checked;

    public String getSearchKey() {
        return searchKey;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public StoreCategoryBean parseNetworkResponse(String response, int id) {
        StoreCategoryBean item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<StoreCategoryBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
