// Stand-in for xUtils 2 (com.lidroid.xutils): HttpUtils.send over okhttp3 (a GET's query from the
// query-string params, its body params not sent), callbacks on the main thread, successful GET
// answers cached for the configured expiry.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** url -> {expiry time (Long), body (String)} */
    private static final Map<String, Object[]> GET_CACHE = new ConcurrentHashMap<>();

    private long cacheExpiry = 60 * 1000L;

    public HttpUtils configCurrentHttpCacheExpiry(long expiryMillis) {
        this.cacheExpiry = expiryMillis;
        return this;
    }

    /**
     * This stub returns nothing and accepts only String callbacks, while xUtils 2's send is
     * generic in the callback type and returns an HttpHandler that can cancel the request.
     */
    public void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<String> callBack) {
        Request request;
        try {
            if (method == HttpRequest.HttpMethod.GET) {
                HttpUrl parsed = HttpUrl.parse(url);
                if (parsed == null) {
                    throw new IllegalArgumentException("unexpected url: " + url);
                }
                HttpUrl.Builder urlBuilder = parsed.newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.getQueryStringParams().entrySet()) {
                        urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                request = new Request.Builder().url(urlBuilder.build()).get().build();
            } else {
                request = new Request.Builder().url(url)
                        .post((params != null ? params : new RequestParams()).toRequestBody()).build();
            }
        } catch (final IllegalArgumentException e) {
            MAIN.post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
            return;
        }
        MAIN.post(callBack::onStart);

        final String cacheKey = method == HttpRequest.HttpMethod.GET ? request.url().toString() : null;
        if (cacheKey != null) {
            Object[] cached = GET_CACHE.get(cacheKey);
            if (cached != null && (Long) cached[0] > System.currentTimeMillis()) {
                final String body = (String) cached[1];
                MAIN.post(() -> callBack.onSuccess(new ResponseInfo<String>(body)));
                return;
            }
        }
        final long expiry = cacheExpiry;
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        final HttpException error = new HttpException(response.code(), response.message());
                        MAIN.post(() -> callBack.onFailure(error, error.getMessage()));
                        return;
                    }
                    final String body = response.body().string();
                    if (cacheKey != null && expiry > 0) {
                        GET_CACHE.put(cacheKey, new Object[]{System.currentTimeMillis() + expiry, body});
                    }
                    MAIN.post(() -> callBack.onSuccess(new ResponseInfo<String>(body)));
                } catch (final IOException e) {
                    MAIN.post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
                } finally {
                    response.body().close();
                }
            }
        });
    }
}
