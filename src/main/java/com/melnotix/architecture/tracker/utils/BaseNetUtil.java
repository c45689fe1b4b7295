/*
 * Configures the shared OkHttpUtils client and sends form POSTs through it. Constructing a
 * BaseNetUtil runs init only the first time, guarded by a static flag, while calling init directly
 * rebuilds the client every time. The post methods never call init, so the logging interceptor,
 * 30-second timeouts and per-host cookie store apply only after one of those has run. Both posts
 * skip the request when there are no parameters.
 */
package com.melnotix.architecture.tracker.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class BaseNetUtil {
    public static final String OK_HTTP_LOG_TAG = "valnonia_okhttp";
    private static final int TIME_OUT_MILLIS = 30 * 1000;
    /**
     * Set after the first constructor finishes init; direct calls to init leave it unchanged.
     */
    private static Boolean initialized = false;

    public BaseNetUtil() {
        if (!initialized) {
            init();
            initialized = true;
        }
    }

    public static void init() {
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor(OK_HTTP_LOG_TAG))
                .connectTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJar() {

                    // Keyed by host name only, so every path and port of one host share a list,
                    // while a subdomain gets its own entry.
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<String, List<Cookie>>();

                    @Override
                    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                        // Merges into the cookies saved for the host: a new cookie replaces only a
                        // saved one with the same name, domain and path.
                        List<Cookie> merged = new ArrayList<Cookie>(list);
                        // New cookies come first, then the old ones that survive; e.g. saved [a,
                        // b] plus a response holding a' that matches a by name, domain and path
                        // gives [a', b].
                        List<Cookie> saved = cookieStore.get(httpUrl.host());
                        if (saved != null) {
                            for (Cookie old : saved) {
                                boolean replaced = false;
                                for (Cookie c : list) {
                                    // Ors across every new cookie without stopping early, so a
                                    // single match is enough to drop the old cookie.
                                    replaced |= c.name().equals(old.name()) && c.domain().equals(old.domain()) && c.path().equals(old.path());
                                }
                                if (!replaced) {
                                    merged.add(old);
                                }
                            }
                        }
                        cookieStore.put(httpUrl.host(), merged);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        List<Cookie> cookies = cookieStore.get(httpUrl.host());
                        // An unknown host gets a fresh empty list, never null; a known host gets
                        // its whole stored list.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .build()
        );
    }

    public static void post(String url, Map<String, String> params) {
        // Null or empty params send nothing; the empty callback below drops both the response and
        // any error.
        if (params != null && !params.isEmpty()) {
            try {
                OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
            } catch (Exception e) {
                // Catches exceptions thrown while building or starting the call; failures reported
                // later go to the callback's onError instead.
                e.printStackTrace();
            }
        }
    }

    public static void post(String url, Map<String, String> params, StringCallback callback) {
        // A null callback also skips the request, so the two-argument overload is the one to use
        // when the result is not needed.
        if (params != null && !params.isEmpty() && callback != null) {
            try {
                OkHttpUtils.post().url(url).params(params).build().execute(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
