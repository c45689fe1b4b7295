// Stand-in for okhttputils (com.zhy.http.okhttp): common part of the request builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected Map<String, String> params = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Replaces the parameters given so far. */
    public T params(Map<String, String> params) {
        this.params = params != null ? new LinkedHashMap<>(params) : new LinkedHashMap<String, String>();
        return self();
    }

    public T addParams(String key, String value) {
        params.put(key, value);
        return self();
    }

    public abstract RequestCall build();
}
