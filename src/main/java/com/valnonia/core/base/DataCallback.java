/*
 * Parses responses for UiCallback by handing the work to a model object that both holds the data
 * and knows how to parse itself. With a model, the raw body is stored and passed to the model's
 * parseNetworkResponse. Without one, the "data" member is removed and the rest is parsed as an
 * untyped ResultData, so status and error fields still reach onResponse. The fluent setters are
 * overridden only to keep the DataCallback return type.
 */
package com.valnonia.core.base;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.ui.CommonDialogView;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class DataCallback<T extends IApiNetMode> extends UiCallback<T> {

    /**
     * Model used as the parser; null switches parsing to the untyped fallback.
     */
    T data;

    /**
     * Body text of the last response, kept because an OkHttp body can be read only once.
     */
    String resultString;

    public CommonDialogView ui;

    public DataCallback(T data, CommonDialogView ui) {
        super(ui);
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void refreshData(T data) {
        this.data = data;
    }

    @Override
    public ResultData<T> parseNetworkResponse(Response response, int id) throws Exception {
        ResultData<T> result = null;


        if (response != null && response.body() != null) {
            resultString = response.body().string();

            // Without a model there is no type for the payload, so it is stripped before parsing.
            if (!isDataUseable()) {
                String resultString=getResultString();
                JSONObject j = new JSONObject(resultString);
                if (j.has("data")) {
                    j.remove("data");
                }
                result = ApiClient.parseFromJson(j.toString(), new TypeToken<ResultData>() {}.getType());
            } else {
                if (response != null && response.body() != null) {

                    result = data.parseNetworkResponse(getResultString(), id);
                }
            }
        } else {
            if (response != null && response.body() != null) {
                result = ApiClient.parseFromJson(response.body().string(), new TypeToken<ResultData>() {}.getType());
            }
        }

        return result;
    }

    public String getResultString(){
        return resultString;
    }

    public boolean isDataUseable() {
        return data != null;
    }

    @Override
    public abstract void onSuccess(T data, int id);






    @Override
    public DataCallback<T> setNeedDialog(boolean needDialog) {
        super.setNeedDialog(needDialog);
        return this;
    }

    @Override
    public DataCallback<T> setNeedToast(boolean needToast) {
        super.setNeedToast(needToast);
        return this;
    }

    @Override
    public DataCallback<T> setDialogMsg(String dialogMsg) {
        super.setDialogMsg(dialogMsg);
        return this;
    }
}
