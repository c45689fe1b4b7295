// Stand-in for okhttputils (com.zhy.http.okhttp): enqueues a built request on the shared client
// and hands the outcome to the Callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    /** No builder sets a request id, so every callback gets 0. */
    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void execute(final Callback callback) {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        final Executor delivery = utils.getDelivery();
        if (callback != null) {
            // Posted to the main thread here, so when execute is called there, onBefore runs only
            // after execute returns; the library calls onBefore directly on the calling thread.
            delivery.execute(() -> callback.onBefore(request, ID));
        }
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        fail(call, new IOException("Canceled"));
                    } else if (!response.isSuccessful()) {
                        fail(call, new IOException("request failed, response code: " + response.code()));
                    } else if (callback != null) {
                        final Object result = callback.parseNetworkResponse(response, ID);
                        delivery.execute(() -> {
                            callback.onResponse(result, ID);
                            callback.onAfter(ID);
                        });
                    }
                } catch (Exception e) {
                    fail(call, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }

            private void fail(final Call call, final Exception e) {
                if (callback != null) {
                    delivery.execute(() -> {
                        callback.onError(call, e, ID);
                        callback.onAfter(ID);
                    });
                }
            }
        });
    }
}
