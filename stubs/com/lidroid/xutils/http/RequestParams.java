// Stand-in for xUtils 2 (com.lidroid.xutils): request parameters, text and files.
package com.lidroid.xutils.http;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    private final Map<String, String> stringParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();
    private final Map<String, String> queryStringParams = new LinkedHashMap<>();

    /** A parameter of the address's query (a GET's parameters); a null value leaves it out. */
    public void addQueryStringParameter(String name, String value) {
        if (value != null) {
            // A map keeps one value per name, so in this stub a repeated name replaces the earlier
            // value; xUtils 2 keeps parameters as a list of name-value pairs and sends both.
            queryStringParams.put(name, value);
        }
    }

    public Map<String, String> getQueryStringParams() {
        return queryStringParams;
    }

    /** A null value leaves the parameter out. */
    public void addBodyParameter(String name, String value) {
        if (value != null) {
            stringParams.put(name, value);
        }
    }

    public void addBodyParameter(String name, File file) {
        if (file != null) {
            fileParams.put(name, file);
        }
    }

    public Map<String, String> getStringParams() {
        return stringParams;
    }

    /** A form body, or a multipart one when a file was added. */
    public RequestBody toRequestBody() {
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : stringParams.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : stringParams.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : fileParams.entrySet()) {
            File file = entry.getValue();
            String type = URLConnection.getFileNameMap().getContentTypeFor(file.getName());
            multipart.addFormDataPart(entry.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
        }
        return multipart.build();
    }
}
