/*
 * Two counters for the user's own review center, read from a response wrapped in ResultData. The
 * rest is plain accessors and a toString.
 */
package com.valnonia.core.bean.goodsEvaluate;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

/**
 * 类功能描述：我的评价（数量）/已评价
 */
public class GoodsEvaluateCenterCount implements IApiNetMode<GoodsEvaluateCenterCount> {

    /**
     * The names differ only by Appraise versus Appraised. The code treats them as two independent
     * counts and checks no relation between them.
     */
    private int myAppraiseCount;//我的评价

    private int myAppraisedCount;//已评价数

    public int getMyAppraiseCount() {
        return myAppraiseCount;
    }

    public void setMyAppraiseCount(int myAppraiseCount) {
        this.myAppraiseCount = myAppraiseCount;
    }

    public int getMyAppraisedCount() {
        return myAppraisedCount;
    }

    public void setMyAppraisedCount(int myAppraisedCount) {
        this.myAppraisedCount = myAppraisedCount;
    }

    @Override
    public String toString() {
        return "GoodsEvaluateCenterCount{" +
                "myAppraiseCount=" + myAppraiseCount +
                ", myAppraisedCount=" + myAppraisedCount +
                '}';
    }

    @Override
    public ResultData<GoodsEvaluateCenterCount> parseNetworkResponse(String response, int id) {
        ResultData<GoodsEvaluateCenterCount> data = null;
        try {
            // Same parsing path as the other beans: the TypeToken keeps the generic ResultData
            // type, and any exception yields a printed trace and a null result.
            data = (ResultData) ApiClient.parseFromJson(response, new TypeToken<ResultData<GoodsEvaluateCenterCount>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
