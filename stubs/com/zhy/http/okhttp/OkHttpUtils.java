// Stand-in for okhttputils (com.zhy.http.okhttp): the shared OkHttpClient, request builders and
// main-thread delivery of callbacks.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;

    private final OkHttpClient client;
    private final Executor delivery;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client != null ? client : new OkHttpClient();
        final Handler handler = new Handler(Looper.getMainLooper());
        this.delivery = handler::post;
    }

    /** A later call replaces the shared client. */
    public static OkHttpUtils initClient(OkHttpClient client) {
        // Unlike the library, which creates the instance only once and then ignores later clients,
        // each call here builds a new instance, even after getInstance has made one.
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(client);
        }
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Runs its tasks on the main thread. */
    public Executor getDelivery() {
        return delivery;
    }

    public void cancelTag(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
