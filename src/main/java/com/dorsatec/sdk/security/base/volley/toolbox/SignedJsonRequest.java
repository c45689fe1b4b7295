/*
 * Performs one blocking HTTP call for RequestQueue. perform builds a URL-encoded form from params
 * and puts it in the query for GET or in the body for POST; a non-null body is sent as JSON
 * instead. When needAuth is set, it adds HMAC headers computed by getSig from the SdkState
 * credentials, then parses the reply as a JSONObject. deliverResponse and deliverError pass the
 * outcome to the listeners on the main thread.
 */
package com.dorsatec.sdk.security.base.volley.toolbox;

import android.util.Base64;

import com.dorsatec.sdk.security.base.SdkContext;
import com.dorsatec.sdk.security.base.SdkState;
import com.dorsatec.sdk.security.base.volley.RequestQueue;
import com.dorsatec.sdk.security.base.volley.Response;
import com.dorsatec.sdk.security.base.volley.VolleyError;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A form request whose answer is a JSON object. With need-auth set it carries the HMAC headers
 * x-hmac-auth-date and x-hmac-auth-signature ("appId:signature").
 */
public class SignedJsonRequest implements RequestQueue.Request {
    /**
     * Applies to both connecting and reading, so a stalled server fails the request after 30
     * seconds at either stage.
     */
    private static final int TIMEOUT_MILLIS = 30 * 1000;

    private final int method;
    private final String url;
    private final Map<String, String> params;
    private final JSONObject body;
    private final Response.Listener<JSONObject> listener;
    private final Response.ErrorListener errorListener;
    /**
     * Off by default. Set it before the queue runs perform, because perform reads it.
     */
    private boolean needAuth;

    /**
     * @param method 0 GET, 1 POST
     * @param body   sent as JSON instead of the form parameters when not null
     */
    public SignedJsonRequest(int method, String url, Map<String, String> params, JSONObject body, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.body = body;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public static String getAppId() {
        // Read on each call, so a later setAppPartner or reset affects the next request; with no
        // context registered the result is an empty string, not null.
        SdkContext context = SdkState.getInstance().getEgisContext();
        return context == null ? "" : context.getAppId();
    }

    public static String getAppkey() {
        SdkContext context = SdkState.getInstance().getEgisContext();
        return context == null ? "" : context.getAppKey();
    }

    /**
     * Base64 HMAC-SHA256, keyed with appKey, of the parameters sorted by name as URL-encoded
     * "name=value" pairs joined by '&', followed by the date.
     */
    public static String getSig(String appKey, String date, Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder data = new StringBuilder();
        // The TreeMap sorts by name, so the caller's map order does not change the signature. For
        // example, {b=2, a=x y} with date 1700 signs the text a=x+y&b=21700. A null parameter name
        // makes this copy throw.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            if (data.length() > 0) data.append('&');
            data.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        data.append(date);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The key is the UTF-8 bytes of appKey, and the signed text is the UTF-8 bytes of the
            // joined string.
            mac.init(new SecretKeySpec(appKey.getBytes("UTF-8"), "HmacSHA256"));
            // NO_WRAP keeps the Base64 on a single line so it can go into a header.
            return Base64.encodeToString(mac.doFinal(data.toString().getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            // An unknown algorithm or a bad key is rethrown unchecked, so callers only have to
            // declare UnsupportedEncodingException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object perform() throws Exception {
        // The form stays empty when params is null, and an empty form keeps the GET URL free of a
        // question mark.
        String form = "";
        if (params != null) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                // Names and values are both URL-encoded here, in the map's own iteration order; a
                // null value is sent as empty, so {q=null} gives q=.
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            form = sb.toString();
        }
        boolean post = method == 1;
        // GET with form a=1 opens url?a=1; POST keeps the URL as given and sends the form in the
        // body instead.
        HttpURLConnection connection = (HttpURLConnection) new URL(post || form.isEmpty() ? url : url + "?" + form).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        if (needAuth) {
            // Milliseconds since the epoch, as text. The same value goes into the header and into
            // the signed string, so the two always match.
            String date = String.valueOf(System.currentTimeMillis());
            connection.setRequestProperty("x-hmac-auth-date", date);
            connection.setRequestProperty("x-hmac-auth-signature",
                    getAppId() + ":" + getSig(getAppkey(), date, params == null ? new TreeMap<String, String>() : params));
        }
        if (post) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A non-null body takes priority over the form, and the Content-Type follows the same
            // choice.
            byte[] out = (body != null ? body.toString() : form).getBytes("UTF-8");
            connection.setRequestProperty("Content-Type", body != null ? "application/json; charset=utf-8"
                    : "application/x-www-form-urlencoded; charset=utf-8");
            // The body is written before getResponseCode, because reading the status completes the
            // request.
            OutputStream os = connection.getOutputStream();
            os.write(out);
            os.close();
        }
        int code = connection.getResponseCode();
        // For status 400 and above the error stream is read instead, and it may be null; in that
        // case the loop reads nothing.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; in != null && (n = in.read(chunk)) != -1; ) {
            buffer.write(chunk, 0, n);
        }
        connection.disconnect();
        // The error body is read and then dropped. The IOException reaches RequestQueue and is
        // delivered as a VolleyError whose message is HTTP plus the code, for example HTTP 500.
        if (code >= 400) {
            throw new java.io.IOException("HTTP " + code);
        }
        // A reply that is not a JSON object throws JSONException, which also becomes a
        // VolleyError.
        return new JSONObject(buffer.toString("UTF-8"));
    }

    @Override
    public void deliverResponse(Object response) {
        // perform returns only a JSONObject, so the cast matches; with no listener the result is
        // dropped.
        if (listener != null) listener.onResponse((JSONObject) response);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener != null) errorListener.onErrorResponse(error);
    }
}
