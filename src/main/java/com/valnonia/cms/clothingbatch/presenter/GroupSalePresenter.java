/*
 * Fetches group-sale data for one activity: its details, and a paged, sorted list filtered by
 * channel id. Both methods post a new parameter map to a fixed endpoint and deliver the reply
 * through the ApiBase listener set in the constructor.
 */
package com.valnonia.cms.clothingbatch.presenter;

import com.valnonia.cms.clothingbatch.api.GroupSaleContract;
import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;

import java.util.HashMap;

public class GroupSalePresenter extends ApiBase implements GroupSaleContract {

    public GroupSalePresenter(DataCallback listener) {
        super(listener);
    }

    @Override
    public void getGroupSaleActivityInfo(String activityId) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "gs_ai", activityId);
        ApiClient.post("https://app.tradehub.example/api/groupSale/activityInfo.json",params,listener);

    }

    @Override
    public void getGroupSalePmInfoList(String activityId, int pageIndex, int pageSize, int itemId, String sortOrder) {
        HashMap<String, String> params = new HashMap<>();
        // activityId goes in as is, while the numeric paging and channel values are converted to
        // text; a null sortOrder is sent as the text null.
        ApiClient.putStringParams(params, "gs_ai", activityId);
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(pageIndex));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(pageSize));
        ApiClient.putStringParams(params, "gs_ci", String.valueOf(itemId));
        ApiClient.putStringParams(params, "gs_so", String.valueOf(sortOrder));
        ApiClient.post("https://app.tradehub.example/api/groupSale/pmInfoList.json", params, listener);
    }
}
