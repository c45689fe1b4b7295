/*
 * Small helpers around maps, URLs and installed apps. They build a string map from alternating
 * arguments, read a URL's query into a map and append a map back as an encoded query. They also
 * ask the package manager whether one of this app's screens handles a route host, or whether a
 * package is installed. All methods are static and share no state.
 */
package com.valnonia.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valnonia.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MapUtils {

    /** Pairs as key, value, key, value...; a key without a value is dropped. */
    public static HashMap<String, String> getHashObj(String... params) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (params != null) {
            // The bound i + 1 < length stops one short on an odd count, so ("a", "1", "b") gives
            // {a=1}; a repeated key keeps the later value, because put overwrites.
            for (int i = 0; i + 1 < params.length; i += 2) {
                map.put(params[i], params[i + 1]);
            }
        }
        return map;
    }

    /** The query parameters of a url; empty for none. */
    public static HashMap<String, String> getUrlParam(String url) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Without a '?' there can be no query, so parsing is skipped and the empty map comes back
        // at once; a null url takes the same path.
        if (url == null || !url.contains("?")) {
            return map;
        }
        Uri uri = Uri.parse(url);
        // Android's query methods throw on opaque URIs, so only hierarchical ones are read; a key
        // that repeats yields only its first value, already decoded.
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                map.put(key, uri.getQueryParameter(key));
            }
        }
        return map;
    }

    /** Appends the params as a url-encoded query: "?a=1&b=2", or "&a=1..." after an existing query. */
    public static StringBuffer addParams(StringBuffer url, Map<String, String> params) {
        if (params == null) {
            return url;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The '?' test runs again for every entry, so on a bare URL the first entry gets '?'
            // and the rest get '&'. For example "h/p" with {a=1, b=x y} becomes "h/p?a=1&b=x+y",
            // in the map's iteration order. The buffer passed in is changed and returned, and keys
            // are appended as given, without encoding.
            url.append(url.indexOf("?") < 0 ? "?" : "&").append(entry.getKey()).append("=");
            try {
                url.append(URLEncoder.encode(entry.getValue() != null ? entry.getValue() : "", "utf-8"));
            } catch (UnsupportedEncodingException e) {
                url.append(entry.getValue());
            }
        }
        return url;
    }

    /** True when a screen of this app answers the route host. */
    public static boolean hasThisHost(Context context, String host) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.scheme) + context.getString(R.string.scheme_separator) + host));
        intent.setPackage(context.getPackageName());
        // setPackage limits the lookup to this app, so true means one of its own activities
        // accepts a view intent built from the scheme string, the separator string and the host.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isHaveInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
