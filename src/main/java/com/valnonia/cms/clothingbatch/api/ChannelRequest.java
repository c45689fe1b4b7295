/*
 * Sends form POSTs for a group-sale channel screen: a paged channel listing, a reminder
 * registration and a platform list. Each method fills a new parameter map, posts it to a fixed
 * endpoint and leaves the reply to the listener inherited from ApiBase, so results arrive through
 * that callback rather than as return values.
 */
package com.valnonia.cms.clothingbatch.api;

import com.valnonia.cms.clothingbatch.presenter.ChannelViewContract;
import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;

import java.util.HashMap;

public class ChannelRequest extends ApiBase implements ChannelViewContract {


    public ChannelRequest(DataCallback listener) {
        super(listener);
    }

    @Override
    public void getChannelData(String itemId, int pageIndex, int pageSize, String sortOrder) {

        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a null id or sort order into the text null instead of leaving the
        // key out.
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
        // Unlike the other values, this one goes in without String.valueOf.
        ApiClient.putStringParams(params, "pl_id", plateform);
        ApiClient.post("https://app.tradehub.example/api/ecosphere/getPlatformList.json",params,listener);
    }

}
