/*
 * Splits a response into envelope and data and parses the envelope as a raw ResultData through
 * ApiClient. The data object is parsed into a new instance of this object's runtime class, which
 * becomes the ResultData's data. Any failure returns null, including a data member that is not a
 * JSON object.
 */
package com.valnonia.core.bean.base;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class CommonMode<T> implements IApiNetMode<CommonMode<T>> {
    /**
     * Gson fills this String from data or from any of the listed alternate keys inside the nested
     * object.
     */
    @SerializedName(value = "data",
            alternate = {"merchDetail", "cartTotalSize", "num", "isRead"})
    String data;
    String resultString;

    Bundle bundle = new Bundle();

    public String getResultString() {
        return resultString;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public CommonMode<T> getThis() {
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResultData<CommonMode<T>> parseNetworkResponse(String response, int statusCode) {
        ResultData<CommonMode<T>> resultData = null;
        try {
            resultString = response;
            JSONObject jsonObj = new JSONObject(resultString);
            if (null != jsonObj) {
                JSONObject jsonData = null;
                if (jsonObj.has("data")) {
                    jsonData = jsonObj.getJSONObject("data");
                    jsonObj.remove("data");
                } else if (jsonObj.has("Data")) {
                    jsonData = jsonObj.getJSONObject("Data");
                    jsonObj.remove("Data");
                }
                Type type = new TypeToken<ResultData>() {
                }.getType();
                resultData = (ResultData<CommonMode<T>>) ApiClient.parseFromJson(jsonObj.toString(), type);
                if (jsonData != null) {
                    // this.getClass() lets a subclass be parsed into its own type. The result is a
                    // new object, not this.
                    resultData.setData((CommonMode<T>) ApiClient.parseFromJson(jsonData.toString(), this.getClass()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null is returned even when the envelope had already parsed.
            resultData = null;
        }
        return resultData;
    }
}
