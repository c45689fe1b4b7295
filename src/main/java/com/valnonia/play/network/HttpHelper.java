/*
 * Performs HTTP GET and JSON POST requests off the calling thread and hands the response body to a
 * ResponseCallback as one string. Both methods queue a Runnable with AsyncTask.execute, open the
 * connection with 15-second connect and read timeouts, read the body line by line and report
 * through onSuccess or onError. The callbacks are invoked on that worker thread, so callers that
 * touch views must move back to the main thread themselves. One shared instance is reached through
 * getInstance.
 */
package com.valnonia.play.network;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpHelper {

    /**
     * The private constructor leaves the holder as the one place where an instance is created.
     */
    private HttpHelper(){}

    public static HttpHelper getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The holder class is initialised only when getInstance first reads it, so the instance is
     * created lazily by JVM class initialisation without explicit locking.
     */
    private static class SingletonHolder {
        public static final HttpHelper instance = new HttpHelper();
    }

    /**
     * One of the two methods is called per request, from the worker thread; a null callback
     * discards the outcome.
     */
    public interface ResponseCallback {
        void onSuccess(String content);
        void onError();
    }

    /**
     * Malformed URLs, timeouts, connection failures and HTTP error statuses all surface as an
     * IOException and end in onError.
     */
    public void get(final String url, final ResponseCallback callback) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                BufferedReader reader = null;

                try {

                    URL u = new URL(url);
                    URLConnection urlConnection = u.openConnection();
                    // Each timeout is 15 * 1000 = 15000 ms; exceeding either throws an IOException
                    // caught below.
                    urlConnection.setConnectTimeout(15 * 1000);
                    urlConnection.setReadTimeout(15 * 1000);
                    urlConnection.connect();

                    InputStream inputStream = urlConnection.getInputStream();
                    // The early return still runs the finally block, where reader is still null.
                    if (inputStream == null) {
                        if (callback != null) {
                            callback.onError();
                        }
                        return;
                    }

                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    // readLine strips line terminators and none are added back, so a body of
                    // "a\nb" is delivered as "ab".
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }

                    if (callback != null) {
                        callback.onSuccess(builder.toString());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError();
                    }
                } finally {
                    // Closing the reader also closes the wrapped connection stream; reader is null
                    // when the failure came before it was created.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends json as the body of a POST and delivers the response the same way get does.
     */
    public void postJson(final String url, final String json, final ResponseCallback callback) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                BufferedReader reader = null;

                try {

                    URL u = new URL(url);
                    HttpURLConnection urlConnection = (HttpURLConnection) u.openConnection();
                    urlConnection.setConnectTimeout(15 * 1000);
                    urlConnection.setReadTimeout(15 * 1000);
                    // Method, headers and doOutput must be set before connect(), since request
                    // settings cannot change once the connection is open.
                    urlConnection.setRequestMethod("POST");
                    urlConnection.addRequestProperty("Content-Type", "application/json; charset=utf-8");
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    urlConnection.connect();
                    // The body is written and the stream closed before getInputStream, which then
                    // waits for the server's response.
                    OutputStream outputStream = urlConnection.getOutputStream();
                    outputStream.write(json.getBytes());
                    outputStream.flush();
                    outputStream.close();

                    InputStream inputStream = urlConnection.getInputStream();
                    if (inputStream == null) {
                        if (callback != null) {
                            callback.onError();
                        }
                        return;
                    }

                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }

                    if (callback != null) {
                        callback.onSuccess(builder.toString());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError();
                    }
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
