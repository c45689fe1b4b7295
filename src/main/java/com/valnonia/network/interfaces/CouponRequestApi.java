/*
 * Sends coupon requests to RequestManager and returns each reply, with its raw text, to the
 * caller's handler. Each public method passes its key/value pairs to post. post adds them to the
 * ApiClient system parameters and wraps them in a Service that keeps the raw response. It then
 * queues a NewRequest whose main-thread relay turns the Result into a ResponseResult of status
 * plus that text.
 */
package com.valnonia.network.interfaces;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valnonia.network.core.RequestManager;
import com.valnonia.network.interfaces.newInterface.JsonObjectParser;
import com.valnonia.network.interfaces.newInterface.NewRequest;
import com.valnonia.network.object.Result;
import com.valnonia.network.response.ResponseResult;

import java.util.HashMap;

/**
 * Coupon requests whose replies the screens parse themselves: each answer comes back to the
 * caller's handler as Message(what, ResponseResult) with the reply text.
 */
public class CouponRequestApi {

    private static CouponRequestApi instance;
    private Context context;

    private CouponRequestApi(Context context) {
        // The application context is kept so this long-lived singleton does not hold on to a
        // screen.
        this.context = context.getApplicationContext();
    }

    public static CouponRequestApi getInstance(Context context) {
        if (instance == null) {
            instance = new CouponRequestApi(context);
        }
        return instance;
    }

    /** The categories a coupon applies to; data is a list of {categoryId, categoryName}. */
    public void getCategoryByCouponActivity(int what, String couponId, Handler handler) {
        post(what, "https://app.shop.example/api/coupon/getCategoryByCouponActivity.json", handler,
                "co_ci", couponId);
    }

    /** One page of a coupon's goods in one category, sorted by sortType/orderType. */
    public void searchCategoryMerchs(int what, String keyWord, String couponId, int categoryId, int page, int pageSize,
                                     String sortType, String orderType, Handler handler) {
        post(what, "https://api-search.shop.example/api/search/searchCouponMerchs.json", handler,
                "se_kw", keyWord, "co_ci", couponId, "ca_ci", categoryId, "sy_pa", page, "sy_si", pageSize,
                "se_fi", sortType, "st_ty", orderType);
    }

    private void post(final int what, String url, final Handler handler, Object... keyValues) {
        HashMap params = ApiClient.getInstance(context).getNewSystemParams();
        // Arguments are read as key, value, key, value; with an odd count the last key has no
        // value and is skipped, so five items give two pairs.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        final Service service = new Service(url, params);
        // The relay reads service.raw, which initResponse filled in; each request gets its own
        // relay, so replies carry their own what.
        Handler relay = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Result result = (Result) msg.obj;
                handler.sendMessage(handler.obtainMessage(what,
                        new ResponseResult(result.getStatus(), service.raw)));
            }
        };
        RequestManager.addRequest(new NewRequest(relay, what, service));
    }

    private static class Service extends JsonObjectParser {
        private String raw;

        Service(String url, HashMap params) {
            super(url, params, null);
        }

        @Override
        public void initResponse(String response) {
            // The raw text is saved before the parent parses it, so the relay can forward it
            // unchanged.
            raw = response;
            super.initResponse(response);
        }
    }
}
