/*
 * Base callback that screens each parsed ResultData. A reply whose error code equals the
 * token-expiry code is posted through EventBusUtils as a TextHolder with its error message. Every
 * other reply, including a null one, goes to onResult for subclasses.
 */
package com.valnonia.core.base;

import android.text.TextUtils;

import com.valnonia.core.bean.ResultData;
import com.valnonia.core.model.TextHolder;
import com.valnonia.core.utils.EventBusUtils;
import com.zhy.http.okhttp.callback.Callback;

public abstract class ResultCallback<T> extends Callback<ResultData<T>> {

    //token过期错误码
    private static final String TOKEN_TIMEOUT_CODE = "9009";

    @Override
    public void onResponse(ResultData<T> response, int id) {
        if (response == null || !TextUtils.equals(TOKEN_TIMEOUT_CODE,response.getErrorCode())){
            onResult(response, id);
        }else {
            EventBusUtils.post(new TextHolder(response.getErrorMsg()));
        }

    }

    protected abstract void onResult(ResultData<T> response, int id);
}
