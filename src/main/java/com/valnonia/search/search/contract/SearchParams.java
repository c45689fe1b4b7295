/*
 * Lets result fragments read the host's keyword, category, origin, brand, group and category type.
 */
package com.valnonia.search.search.contract;

public interface SearchParams {
    String getSearchKeyWord();

    void setSearchKeyWord(String item);

    String getCategoryId();

    String getFromWhere();

    String getBrandId();

    String getGroupId();

    String getCategoryType();
}
