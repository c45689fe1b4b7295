/*
 * Sends form POSTs and query-string GETs through Apache HttpClient and returns the response body
 * as a string. Each public call builds a fresh client in createHttpClient and adds the signed date
 * and signature headers in addAuthHeaders. It then executes with the shared responseHandler, and a
 * finally block aborts the request and shuts down the client's connection manager. The static
 * retryHandler and responseHandler are the only state shared between calls. A blank url returns
 * null with no network access.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorsatec.sdk.security.base.volley.toolbox.SignedJsonRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

@SuppressWarnings("deprecation")
public class HttpClientHelper {
    private static final int HTTP_PORT = 80;
    private static final int HTTPS_PORT = 443;
    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";
    private static final String DEFAULT_CHARSET = "UTF-8";

    /**
     * Decides whether a failed attempt is retried. executionCount counts the attempts already
     * made, so there are at most three attempts in total.
     */
    private static HttpRequestRetryHandler retryHandler = new HttpRequestRetryHandler() {
        @Override
        public boolean retryRequest(IOException exception, int executionCount,
                HttpContext context) {
            if (executionCount >= 3)
                return false;
            // A server that closed the connection without answering is retried for any method,
            // because this check comes before the entity check below.
            if (exception instanceof NoHttpResponseException)
                return true;
            if (exception instanceof SSLHandshakeException)
                return false;
            // Any other I/O failure is retried only for requests without a body: a GET is retried
            // and a POST is not, so a form that may already have reached the server is not sent
            // twice.
            HttpRequest request = (HttpRequest) context
                    .getAttribute(ExecutionContext.HTTP_REQUEST);
            return !(request instanceof HttpEntityEnclosingRequest);
        }
    };

    /**
     * Turns the response entity into text without checking the status code. Returns null when the
     * response has no entity.
     */
    private static ResponseHandler<String> responseHandler = new ResponseHandler<String>() {

        @Override
        public String handleResponse(HttpResponse response)
                throws ClientProtocolException, IOException {
            String responseText = null;
            HttpEntity entity = null;
            entity = response.getEntity();
            if (entity != null) {
                // Decodes with the charset from the entity's Content-Type and falls back to UTF-8.
                // For example, a "text/plain; charset=GBK" body is read as GBK, and a body with no
                // charset parameter is read as UTF-8.
                responseText = EntityUtils.getContentCharSet(entity) == null ? new String(
                        EntityUtils.toByteArray(entity), DEFAULT_CHARSET)
                        : new String(EntityUtils.toByteArray(entity),
                                EntityUtils.getContentCharSet(entity));
            }
            return responseText;
        }
    };

    public static String post(String url, Map<String, String> params)
            throws ClientProtocolException, IOException {
        return post(url, params, null);
    }

    /**
     * Encodes params as a urlencoded form body in charset, or in UTF-8 when charset is null or
     * blank. It then passes the same params on as the map to be signed.
     */
    public static String post(String url, Map<String, String> params,
            String charset) throws ClientProtocolException, IOException {
        UrlEncodedFormEntity formEntity = null;
        if (isBlank(charset)) {
            formEntity = new UrlEncodedFormEntity(toNameValuePairs(params),
                    DEFAULT_CHARSET);
        } else {
            formEntity = new UrlEncodedFormEntity(toNameValuePairs(params),
                    charset);
        }
        return post(url, formEntity, params, charset);
    }

    /**
     * The headers map is not sent as HTTP headers. It is only the input for the signature that
     * addAuthHeaders computes.
     */
    public static String post(String url, HttpEntity entity,
            Map<String, String> headers, String charset)
            throws ClientProtocolException, IOException {
        String response = null;
        if (isBlank(url))
            return response;
        // Each call gets a new client, released in the finally block even when execute throws, so
        // a failed call leaves no connection open.
        DefaultHttpClient client = createHttpClient(charset);
        HttpPost post = new HttpPost(url);
        post.setEntity(entity);
        addAuthHeaders(post, headers);
        try {
            response = client.execute(post, responseHandler);
        } finally {
            releaseResources(post, client);
        }
        return response;
    }

    public static String post(String url, Map<String, String> params,
            String charset, URL keystoreUrl, String keystorePassword,
            URL truststoreUrl, String truststorePassword)
            throws KeyStoreException, NoSuchAlgorithmException,
            CertificateException, IOException, KeyManagementException,
            UnrecoverableKeyException {

        String response = null;
        if (isBlank(url))
            return response;

        DefaultHttpClient httpclient = createHttpClient(charset);
        // When charset is null or blank, the entity is built without an explicit charset, so
        // UrlEncodedFormEntity's own default applies instead of UTF-8.
        UrlEncodedFormEntity entity = isBlank(charset) ? new UrlEncodedFormEntity(
                toNameValuePairs(params))
                : new UrlEncodedFormEntity(toNameValuePairs(params), charset);
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(entity);
        addAuthHeaders(httpPost, params);
        try {
            response = httpclient.execute(httpPost, responseHandler);
        } finally {
            releaseResources(httpPost, httpclient);
        }

        return response;
    }

    /**
     * Registers http on port 80 with plain sockets and https on port 443 through TlsSocketFactory.
     * A null charset becomes UTF-8 for HTTP_CONTENT_CHARSET, while a blank but non-null charset is
     * passed through unchanged.
     */
    private static DefaultHttpClient createHttpClient(String charset) {
        BasicHttpParams params = new BasicHttpParams();

        // Sets a wait of at most 1 s for a pooled connection, 15 s to connect and 30 s between
        // reads. These limits reach only the client built inside the try block, because the first
        // client never receives this params object.
        ConnManagerParams.setTimeout(params, 1000);
        HttpConnectionParams.setConnectionTimeout(params, 15000);
        HttpConnectionParams.setSoTimeout(params, 30000);

        DefaultHttpClient httpclient = new DefaultHttpClient();
        httpclient.getParams().setParameter(
                CoreProtocolPNames.HTTP_CONTENT_CHARSET,
                charset == null ? DEFAULT_CHARSET : charset);
        // With expect-continue off, the body is sent at once instead of waiting for a 100 Continue
        // reply first.
        httpclient.getParams().setParameter(
                CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
        httpclient.setHttpRequestRetryHandler(retryHandler);
        // If any step of this setup throws, the first client is returned as it is, with its
        // default connection manager and scheme registry and without the timeouts above.
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore
                    .getDefaultType());
            // Loading with null creates an empty store. It only satisfies the SSLSocketFactory
            // constructor, because TlsSocketFactory opens sockets through its own SSLContext.
            trustStore.load(null, null);
            SSLSocketFactory sf = new TlsSocketFactory(trustStore);
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme(HTTP_SCHEME, PlainSocketFactory
                    .getSocketFactory(), HTTP_PORT));
            registry.register(new Scheme(HTTPS_SCHEME, sf, HTTPS_PORT));
            // This thread-safe manager serves one request and is shut down by releaseResources
            // afterwards.
            ClientConnectionManager ccm = new ThreadSafeClientConnManager(
                    params, registry);
            // Replacing the client drops the parameters set on the first instance, so the charset,
            // expect-continue and retry handler are set again on this client.
            httpclient = new DefaultHttpClient(ccm, params);
            httpclient.getParams().setParameter(
                    CoreProtocolPNames.HTTP_CONTENT_CHARSET,
                    charset == null ? DEFAULT_CHARSET : charset);
            httpclient.getParams().setParameter(
                    CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
            httpclient.setHttpRequestRetryHandler(retryHandler);
        } catch (Exception e) {
            // keep the client configured above
        }
        return httpclient;
    }

    /**
     * Aborting releases the request's connection even if the body was not fully read. Shutting
     * down the manager then closes every connection this per-call client opened. A null argument
     * skips its step.
     */
    private static void releaseResources(HttpRequestBase request,
            HttpClient client) {
        if (request != null)
            request.abort();
        if (client != null)
            client.getConnectionManager().shutdown();
    }

    /**
     * Returns an empty list, not null, for a null or empty map.
     */
    private static List<NameValuePair> toNameValuePairs(
            Map<String, String> params) {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        if (params != null && params.size() != 0) {
            // Pairs follow the map's iteration order, so a HashMap gives no fixed parameter order
            // in the body or query string.
            for (Map.Entry<String, String> entry : params.entrySet())
                nvps.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return nvps;

    }

    public static String get(String url) throws ClientProtocolException,
            IOException, KeyManagementException, NoSuchAlgorithmException {
        return get(url, null, null);
    }

    public static String get(String url, Map<String, String> params)
            throws ClientProtocolException, IOException,
            KeyManagementException, NoSuchAlgorithmException {
        return get(url, params, null);
    }

    /**
     * Appends params as a query string encoded in charset (UTF-8 when null) and signs the same
     * params in addAuthHeaders. With no params, the url is sent unchanged.
     */
    public static String get(String url, Map<String, String> params,
            String charset) throws IOException, NoSuchAlgorithmException,
            KeyManagementException {
        String response = null;
        if (isBlank(url))
            return response;

        List<NameValuePair> nvps = toNameValuePairs(params);
        if (nvps != null && nvps.size() > 0) {
            if (charset == null)
                charset = DEFAULT_CHARSET;
            String paramString = URLEncodedUtils.format(nvps, charset);
            url = url.indexOf("?") < 0 ? url + "?" + paramString : url
                    .substring(0, url.indexOf("?") + 1) + paramString;
        }
        DefaultHttpClient httpclient = createHttpClient(charset);
        HttpGet httpGet = new HttpGet(url);
        addAuthHeaders(httpGet, params);
        try {
            response = httpclient.execute(httpGet, responseHandler);
        } finally {
            releaseResources(httpGet, httpclient);
        }
        return response;
    }

    public static String get(String url, Map<String, String> params,
            String charset, URL keystoreUrl, String keystorePassword,
            URL truststoreUrl, String truststorePassword) throws IOException,
            NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, CertificateException, UnrecoverableKeyException {
        String response = null;
        if (isBlank(url))
            return response;

        List<NameValuePair> nvps = toNameValuePairs(params);
        if (nvps != null && nvps.size() > 0) {
            if (charset == null)
                charset = DEFAULT_CHARSET;
            String paramString = URLEncodedUtils.format(nvps, charset);
            url = url.indexOf("?") < 0 ? url + "?" + paramString : url
                    .substring(0, url.indexOf("?") + 1) + paramString;
        }
        DefaultHttpClient httpclient = createHttpClient(charset);
        HttpGet httpGet = new HttpGet(url);
        addAuthHeaders(httpGet, params);
        try {
            response = httpclient.execute(httpGet, responseHandler);
        } finally {
            releaseResources(httpGet, httpclient);
        }
        return response;
    }

    /**
     * Returns false when there is no active network; otherwise returns that network's
     * availability. getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isConnectivityAvaliable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info == null) ? false : info.isAvailable();
    }

    /**
     * Null, empty and whitespace-only strings all count as blank, so a url of " " makes the
     * callers return null without sending a request.
     */
    private static boolean isBlank(String string) {
        return (string == null || string.trim().length() == 0);
    }
    
    /**
     * Sets x-hmac-auth-date to the current time in milliseconds and x-hmac-auth-signature to
     * "appId:signature". The signature comes from SignedJsonRequest.getSig over the app key, the
     * same timestamp string and the params. authDate is computed once so the header and the signed
     * value match.
     */
    private static void addAuthHeaders(HttpUriRequest request, Map<String, String> params) {
    	Map<String, String> headers = new HashMap<String, String>();
    	String authDate= String.valueOf(System.currentTimeMillis());
    	headers.put("x-hmac-auth-date", authDate);
    	String sig = "";
    	try {
			// getSig gets its own copy, or an empty map when params is null, so whatever it does
			// to that map cannot reach the caller's params.
			Map<String, String> neededParams = params == null ? new HashMap<String, String>()
					: new HashMap<String, String>(params);
			sig = SignedJsonRequest.getSig(SignedJsonRequest.getAppkey(), authDate, neededParams);
			
		} catch (UnsupportedEncodingException e) {
			// On an encoding failure sig stays empty, and the signature header is still sent as
			// the app id followed by a bare colon.
			e.printStackTrace();
		}
    	headers.put("x-hmac-auth-signature", SignedJsonRequest.getAppId() + ":" + sig);
    	if (headers != null) {
			Set<String> keys = headers.keySet();
			// setHeader replaces any header of the same name already on the request instead of
			// adding a second one.
			for (String key : keys) 
			    request.setHeader(key, headers.get(key));
		}
    }
}
