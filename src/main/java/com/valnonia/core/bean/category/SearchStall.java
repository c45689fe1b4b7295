/*
 * One stall in a search result: stall id and name, main business, address, the flags self and
 * member, and a list of Merchandises. Because it implements the list item mode,
 * parseNetworkResponse parses the response text directly into a SearchStall rather than a
 * ResultData wrapper. It returns null when parsing throws. getMerchandises returns the stored list
 * itself, or null when it is absent.
 */
package com.valnonia.core.bean.category;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.Merchandises;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import java.util.List;

public class SearchStall implements IApiNetListItemMode<SearchStall> {
    private String stallId;
    private boolean self;
    private boolean member;
    private String stallName;
    private String mainBusiness;
    private String address;
    private List<Merchandises> merchandises;

    public String getStallId() {
        return stallId;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isMember() {
        return member;
    }

    public String getStallName() {
        return stallName;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public String getAddress() {
        return address;
    }

    public List<Merchandises> getMerchandises() {
        return merchandises;
    }

    @Override
    public SearchStall parseNetworkResponse(String response, int id) {
        SearchStall item = null;
        try {
            item = ApiClient.parseFromJson(response, new TypeToken<SearchStall>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }
}
