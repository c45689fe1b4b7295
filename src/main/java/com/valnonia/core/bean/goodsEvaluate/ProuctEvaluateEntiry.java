/*
 * Holds a product's like summary (rate, total likes, name, image and a topNum count) and parses a
 * network response into a ResultData wrapping one such summary. It defines no equals or hashCode,
 * so instances compare by identity.
 */
package com.valnonia.core.bean.goodsEvaluate;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.lang.reflect.Type;

public class ProuctEvaluateEntiry implements IApiNetMode<ProuctEvaluateEntiry> {

    private int goodRate;//点赞率
    private int allNum;//总点赞数
    private String productName;//产品名称
    private String imgUrl;//产品图片

    /**
     * Left out of toString, so logged instances do not show this value even though it is read and
     * set like the others.
     */
    private int topNum;

    public int getTopNum() {
        return topNum;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public String getProductName() {
        return productName;
    }

    public int getGoodRate() {
        return goodRate;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setGoodRate(int goodRate) {
        this.goodRate = goodRate;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public String toString() {
        return "ProuctEvaluateEntiry{" +
                "goodRate=" + goodRate +
                ", allNum=" + allNum +
                ", productName='" + productName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }

    /**
     * Uses the same TypeToken pattern as the other entities to keep the generic type at runtime.
     * On any parse exception the stack trace is printed and null comes back instead of a
     * ResultData.
     */
    @Override
    public ResultData<ProuctEvaluateEntiry> parseNetworkResponse(String response, int id) {
        ResultData<ProuctEvaluateEntiry> result = null;
        try {
            Type type = new TypeToken<ResultData<ProuctEvaluateEntiry>>() {
            }.getType();
            result = (ResultData<ProuctEvaluateEntiry>) ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }
}
