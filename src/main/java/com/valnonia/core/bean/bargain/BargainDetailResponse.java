/*
 * One page of bargaining messages: session and stall ids, a nick name, the current page number and
 * a list of BargainListItem rows. parseNetworkResponse turns response text into
 * ResultData<BargainDetailResponse> and returns null if parsing throws. The object it is called on
 * is not part of the returned result.
 */
package com.valnonia.core.bean.bargain;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class BargainDetailResponse implements IApiNetMode<BargainDetailResponse> {
    private int sessionId;
    private String stallId;
    private String nickName;
    private ArrayList<BargainListItem> rows;
    private int currentPage;
    // Sample row the caller passes in; not part of the JSON.
    private transient BargainListItem item;

    /**
     * Leaves item null, the same state an instance built from JSON ends up in.
     */
    public BargainDetailResponse() {
    }

    /**
     * Keeps the row on this instance only. Because the field is transient, the object returned by
     * parseNetworkResponse does not receive it.
     */
    public BargainDetailResponse(BargainListItem item) {
        this.item = item;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getStallId() {
        return stallId;
    }

    public String getNickName() {
        return nickName;
    }

    public ArrayList<BargainListItem> getRows() {
        return rows;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public ResultData<BargainDetailResponse> parseNetworkResponse(String response, int id) {
        ResultData<BargainDetailResponse> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<BargainDetailResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
