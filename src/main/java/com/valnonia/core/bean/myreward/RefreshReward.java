/*
 * Holds one page of reward items (total size, current page, lotteryAwardList of RewardItems) and
 * parses the ResultData envelope that carries it from a JSON response.
 */
package com.valnonia.core.bean.myreward;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import java.util.ArrayList;

public class RefreshReward implements IApiNetMode<RefreshReward> {
    private int totalSize;
    private int currentPage;
    private ArrayList<RewardItems> lotteryAwardList;

    public int getTotalSize() {
        return totalSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public ArrayList<RewardItems> getLotteryAwardList() {
        return lotteryAwardList;
    }

    @Override
    public ResultData<RefreshReward> parseNetworkResponse(String response, int id) {
        ResultData<RefreshReward> result = null;
        try {
            // The anonymous TypeToken subclass preserves ResultData<RefreshReward> at runtime. If
            // parsing throws, the trace is printed and null is returned, so callers must check the
            // result.
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<RefreshReward>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
