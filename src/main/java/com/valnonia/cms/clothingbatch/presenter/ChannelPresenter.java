/*
 * Posts the channel-screen requests: a paged channel query, a reminder signup for an activity and
 * a platform list lookup. Every call builds its own parameter map, so calls share no state besides
 * the listener passed to ApiBase, which receives each server reply.
 */
package com.valnonia.cms.clothingbatch.presenter;

import com.valnonia.cms.clothingbatch.api.ChannelContract;
import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;

import java.util.HashMap;

public class ChannelPresenter extends ApiBase implements ChannelContract {


    public ChannelPresenter(DataCallback listener) {
        super(listener);
    }

    @Override
    public void getChannelData(String itemId, int pageIndex, int pageSize, String sortOrder) {

        HashMap<String, String> params = new HashMap<>();
        // Numbers and strings are all sent as text; a null itemId or sortOrder becomes the string
        // null through String.valueOf.
        ApiClient.putStringParams(params, "gs_ci", String.valueOf(itemId));
        ApiClient.putStringParams(params, "sy_pa", String.valueOf(pageIndex));
        ApiClient.putStringParams(params, "sy_si", String.valueOf(pageSize));
        ApiClient.putStringParams(params, "uc_to", String.valueOf(sortOrder));
        ApiClient.post("https://app.tradehub.example/api/groupSale/channelInfo.json",params,listener);

    }

    @Override
    public void getRemindInfo(String activityId, String tel) {
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "gs_ai", String.valueOf(activityId));
        ApiClient.putStringParams(params, "uc_to", String.valueOf(tel));
        ApiClient.post("https://app.tradehub.example/api/groupSale/setRemind.json", params, listener);
    }

    @Override
    public void getCompanyInfos(String plateform) {
        HashMap<String, String> params = new HashMap<>();
        // plateform is put in directly, so how a null is handled rests with putStringParams.
        ApiClient.putStringParams(params, "pl_id", plateform);
        ApiClient.post("https://app.tradehub.example/api/ecosphere/getPlatformList.json",params,listener);
    }

}
