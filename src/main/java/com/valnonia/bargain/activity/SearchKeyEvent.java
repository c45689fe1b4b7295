/*
 * Carries one search keyword over the event bus from SaleingActivity to MerchandiseListFragment,
 * which then reloads its list.
 */
package com.valnonia.bargain.activity;

public class SearchKeyEvent {


    private String searchKey;

    public SearchKeyEvent(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
