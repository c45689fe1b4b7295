/*
 * Wraps OkHttpUtils in static helpers that send GET requests, form POSTs and multipart uploads.
 * init installs one OkHttpClient with logging, 30 s timeouts and an in-memory cookie jar, and
 * every helper sends through OkHttpUtils. Each request starts from generateCommonParams, a fresh
 * copy of ClientInfo.getHeadMap(), and then adds the caller's entries that
 * StringUtils2.StringNotNull accepts. A request is tagged either from a UiCallback's cancel tag or
 * from a tag passed in, so cancel(tag) can stop it. Results arrive through the Callback, and
 * parseFromJson turns a JSON body into a typed object.
 */
package com.valnonia.core.api3;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.utils.StringUtils2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class ApiClient {
    /**
     * 数据请求超时 单位 ms
     */
    private static final int TIMEOUT_MS = 30 * 1000;

    /**
     * The class is used only through its static methods, so no instance is ever made.
     */
    private ApiClient() {
    }

    /**
     * Log tag handed to LoggerInterceptor in init.
     */
    public static final String OKHTTP_TAG = "market_okhttp";

    /**
     * Builds the client and hands it to OkHttpUtils.initClient; the helpers below send through
     * OkHttpUtils, so this should run before the first request.
     */
    public static void init() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor(OKHTTP_TAG))
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                // cookie 按 host 保存在内存中
                .cookieJar(new CookieJar() {
                    // Cookies are keyed by url.host() and held only in memory, so they are gone
                    // when the process ends and are not shared between two hosts, even under one
                    // parent domain.
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<String, List<Cookie>>();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Merges into the saved list for the host, so a new cookie replaces only a
                        // saved one with the same name, domain and path.
                        List<Cookie> merged = new ArrayList<Cookie>();
                        List<Cookie> saved = cookieStore.get(url.host());
                        if (saved != null) {
                            // Example: the saved list is [a, b] and the response brings [a2],
                            // where a2 has a's name, domain and path; a is dropped and b kept,
                            // giving [b, a2], because kept cookies come first and then all new
                            // ones in response order. With nothing saved for the host, the merged
                            // list is just the response cookies.
                            for (Cookie old : saved) {
                                boolean replaced = false;
                                for (Cookie c : cookies) {
                                    if (c.name().equals(old.name())
                                            && c.domain().equals(old.domain())
                                            && c.path().equals(old.path())) {
                                        replaced = true;
                                        break;
                                    }
                                }
                                if (!replaced) {
                                    merged.add(old);
                                }
                            }
                        }
                        merged.addAll(cookies);
                        cookieStore.put(url.host(), merged);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // Returns an empty list rather than null for a host with nothing saved.
                        List<Cookie> cookies = cookieStore.get(url.host());
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .build();

        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * get请求
     */
    public static void get(String url, Map<String, String> params, Callback callback) {
        // The common params are set first and the caller's entries are added after them on the
        // same builder.
        GetBuilder builder = OkHttpUtils.get().url(url).params(generateCommonParams());

        // Only a UiCallback whose getCancelTag passes StringNotNull tags the request; with any
        // other callback, or none, the request is untagged and cancel cannot reach it.
        if (callback != null
                && callback instanceof UiCallback
                && StringUtils2.StringNotNull(((UiCallback) callback).getCancelTag())) {
            builder.tag(((UiCallback) callback).getCancelTag());
        }

        if (params != null) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                // An entry is sent only if StringNotNull accepts both key and value; any other
                // entry is dropped without notice.
                if (StringUtils2.StringNotNull(key, value)) {
                    builder.addParams(key, value);
                }
            }
        }

        // execute with a Callback enqueues the call, and the outcome is reported to callback.
        builder.build().execute(callback);
    }

    /**
     * post请求
     */

    public static void post(String url, Map<String, String> params, Callback callback) {
        // A url that StringNotNull rejects ends the call here: no request is sent and callback is
        // never invoked.
        if (!StringUtils2.StringNotNull(url)) {
            return;
        }

        PostFormBuilder builder = OkHttpUtils.post().url(url).params(generateCommonParams());
        // allowNullParams is read only when the callback is a UiCallback with a cancel tag; for
        // any other callback it stays false, and both key and value must pass the check.
        boolean allowNullParams = false;
        if (callback != null
                && callback instanceof UiCallback
                && StringUtils2.StringNotNull(((UiCallback) callback).getCancelTag())) {
            builder.tag(((UiCallback) callback).getCancelTag());
            allowNullParams = ((UiCallback) callback).isAllowNullParams();
        }

        if (params != null) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                // With allowNullParams only the key is checked, so an entry whose value
                // StringNotNull would reject is still added.
                if (allowNullParams) {
                    if (StringUtils2.StringNotNull(key)) {
                        builder.addParams(key, value);
                    }
                } else {
                    if (StringUtils2.StringNotNull(key, value)) {
                        builder.addParams(key, value);
                    }
                }
            }
        }


        builder.build().execute(callback);
    }

    /**
     * 文件上传
     */

    public static void postUpLoadFile(String url, Map<String, String> params, LinkedHashMap<String, String> paths, Callback callback) {
        // Unlike post, the url is not checked before building.
        PostFormBuilder builder = OkHttpUtils.post().url(url).params(generateCommonParams());

        if (callback != null
                && callback instanceof UiCallback
                && StringUtils2.StringNotNull(((UiCallback) callback).getCancelTag())) {
            builder.tag(((UiCallback) callback).getCancelTag());
        }

        // Map keys are ignored. Every path that passes StringNotNull becomes a part named "files"
        // whose filename is the full path string, in the LinkedHashMap's insertion order.
        if (paths != null) {
            Set<Map.Entry<String, String>> entries = paths.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String value = entry.getValue();
                if (StringUtils2.StringNotNull(value)) {
                    // Creating a File does not check that the file exists.
                    File file = new File(value);
                    builder.addFile("files", value, file);
                }
            }
        }

        if (params != null) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (StringUtils2.StringNotNull(key, value)) {
                    builder.addParams(key, value);
                }
            }
        }

        builder.build().execute(callback);
    }

    /**
     * 上传文件
     */

    public static void postUpLoadSingleFile(String url, Map<String, String> params, String path, Callback callback) {
        // Unlike postUpLoadFile, this never sets a cancel tag, so cancel cannot stop it.
        PostFormBuilder builder = OkHttpUtils.post().url(url).params(generateCommonParams());

        // A null or empty path sends the form without a file; otherwise the part is named "file",
        // with the path string as its filename.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            builder.addFile("file", path, file);
        }

        if (params != null) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (StringUtils2.StringNotNull(key, value)) {
                    builder.addParams(key, value);
                }
            }
        }

        builder.build().execute(callback);
    }


    /**
     * 带有tag的get请求
     */
    public static void get(Object tag, String url, Map<String, String> params, Callback callback) {
        // The tag is applied exactly as given, without reading one from the callback, so
        // cancel(tag) with the same object reaches this request.
        GetBuilder builder = OkHttpUtils.get().tag(tag).url(url)
                .params(generateCommonParams());

        if (params != null) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (StringUtils2.StringNotNull(key, value)) {
                    builder.addParams(key, value);
                }
            }
        }

        builder.build().execute(callback);
    }

    /**
     * 带有tag的post请求
     */

    public static void post(Object tag, String url, Map<String, String> params, Callback callback) {
        // Same as the tagged get but sent as a form POST; the url is not checked and
        // allowNullParams is not read.
        PostFormBuilder builder = OkHttpUtils.post().tag(tag).url(url)
                .params(generateCommonParams());

        if (params != null) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (StringUtils2.StringNotNull(key, value)) {
                    builder.addParams(key, value);
                }
            }
        }
        builder.build().execute(callback);
    }

    /**
     * 取消某次网络访问
     */

    public static void cancel(Object tag) {
        // Cancels the requests that were given this tag, whether it came from a UiCallback's
        // getCancelTag() or was passed to the tagged get or post.
        OkHttpUtils.getInstance().cancelTag(tag);

    }

    public static Map<String, String> generateCommonParams() {
        // A new HashMap is filled by putAll on every call, so each request starts from its own
        // copy of the ClientInfo head entries.
        Map<String, String> commonParamsMap = new HashMap<>();
        commonParamsMap.putAll(ClientInfo.getHeadMap());
        return commonParamsMap;
    }

    //解析json，失败时返回null
    public static <T> T parseFromJson(String json, Type type) {
        // Returns null when json is empty, when type is null, or when Gson throws, for example on
        // malformed JSON. T is not checked, so a mismatched type surfaces later as a
        // ClassCastException at the caller.
        try {
            if (!TextUtils.isEmpty(json) && type != null) {
                return new Gson().fromJson(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds the pair only when StringNotNull accepts both key and value, so callers can pass
     * optional fields and unusable ones are left out.
     */
    public static void putStringParams(Map params, String key, String value) {
        if (params == null) {
            params = new HashMap();
        }

        if (StringUtils2.StringNotNull(key, value)) {
            params.put(key, value);
        }
    }
}
