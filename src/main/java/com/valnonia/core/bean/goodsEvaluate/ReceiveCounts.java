/*
 * Holds three integers, isAppeal, hasReply and isTop, and parses a network response into a
 * ResultData wrapping them.
 */
package com.valnonia.core.bean.goodsEvaluate;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;

public class ReceiveCounts implements IApiNetMode<ReceiveCounts> {

    /**
     * Package-private rather than private, so other classes in this package can read these fields
     * without the getters.
     */
    int isAppeal;
    int hasReply;
    int isTop;


    /**
     * Returns null after printing the stack trace when parsing throws, so callers get no
     * ResultData in that case.
     */
    @Override
    public ResultData<ReceiveCounts> parseNetworkResponse(String response, int id) {
        ResultData<ReceiveCounts> result = null;
        try {
            Type type = new TypeToken<ResultData<ReceiveCounts>>() {
            }.getType();
            result = (ResultData<ReceiveCounts>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }

    public int getIsAppeal() {
        return isAppeal;
    }

    public void setIsAppeal(int isAppeal) {
        this.isAppeal = isAppeal;
    }

    public int getHasReply() {
        return hasReply;
    }

    public void setHasReply(int hasReply) {
        this.hasReply = hasReply;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }
}
