/*
 * Search results: two lists of Merchandises under different keys, paging counters and an int type.
 * It parses a raw response into a ResultData that wraps this type. A single Merchandises item can
 * also be passed in through a constructor.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;
import java.util.List;

public class SearchListInfo implements IApiNetMode<SearchListInfo> {
    /**
     * merchandises and rows are separate keys; one is exposed as a List, the other as an
     * ArrayList, and nothing here fills one from the other.
     */
    private List<Merchandises> merchandises;
    private int totalSize;
    private int currentPage;
    private int type;
    private ArrayList<Merchandises> rows;
    // Sample row the caller passes in; not part of the JSON.
    private transient Merchandises item;

    /**
     * Leaves item null.
     */
    public SearchListInfo() {
    }

    /**
     * Stores the caller's row in item, the only place that field is set.
     */
    public SearchListInfo(Merchandises item) {
        this.item = item;
    }

    public List<Merchandises> getMerchandises() {
        return merchandises;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getType() {
        return type;
    }

    public ArrayList<Merchandises> getRows() {
        return rows;
    }

    @Override
    public ResultData<SearchListInfo> parseNetworkResponse(String response, int id) {
        // Null on any parse exception, which is printed and then dropped.
        ResultData<SearchListInfo> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<SearchListInfo>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
