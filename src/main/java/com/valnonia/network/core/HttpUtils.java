/*
 * Static helpers that build Apache HttpClient GET or POST requests from a URL and a parameter map,
 * run them on a fresh DefaultHttpClient, and read the body back as text. execute returns the
 * response only for status 200 and null for any other status or failure. Callers then pass that
 * response to getResponseString, which unwraps gzip through getResponseStream. Both request
 * builders set 10-second connect and read timeouts and send an Accept-Encoding header for gzip and
 * deflate.
 */
package com.valnonia.network.core;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.commons.httpclient.HttpHost;
import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressWarnings("deprecation")
public class HttpUtils {

	private static final String TAG = "HttpUtils";
	public static final int REQUEST_GET = 0;
	public static final int REQUEST_POST = 1;

	/**
	 * 创建post请求对象
	 * @param url
	 * @param map
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	protected static HttpUriRequest createHttpPost(String url, final Map<String, Object> map)
			throws UnsupportedEncodingException {
		
		HttpPost postMethod = new HttpPost(url);
		postMethod.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		HttpParams httpParams = postMethod.getParams();

		// 设置连接超时和请求超时
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 10000);
		postMethod.addHeader("Accept-Encoding", "gzip, deflate");
		
		if (map != null) {
			Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator(); 
			List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>(); 
			while (iter.hasNext()) { 
				Map.Entry<String, Object> entry = iter.next(); 
				// Null values are sent as empty strings, so {a=null, b=3} posts a=&b=3. Pairs
				// follow the map's iteration order.
				paramList.add(new BasicNameValuePair(entry.getKey(), 
						entry.getValue() == null ? "" : entry.getValue().toString())); 
			} 
			// UrlEncodedFormEntity does the percent-encoding of both names and values in UTF-8.
			postMethod.setEntity(new UrlEncodedFormEntity(paramList, "UTF-8"));
		}
		
		// setCommonHeader has an empty body, so this call adds no headers.
		setCommonHeader(postMethod);
		
		return postMethod;
	}

	/**
	 * 创建get请求对象
	 * @param url
	 * @param map
	 * @return
	 */
	protected static HttpUriRequest createHttpGet(String url, final Map<String, Object> map) {
		StringBuilder sb = new StringBuilder(url);
		boolean first = false;
		if(map != null) {
			try{
				Iterator<Map.Entry<String, Object>> iter = map.entrySet().iterator(); 
				while (iter.hasNext()) { 
					Map.Entry<String, Object> entry = iter.next(); 
					if(!first) {
						first = true;
						sb.append("?");
					} else {
						sb.append("&");
					}
					sb.append(entry.getKey()).append("=")
					.append(entry.getValue() == null ? "" : 
						URLEncoder.encode(entry.getValue().toString(), "UTF-8")); 
				}
			}catch(UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		HttpGet getMethod = new HttpGet(sb.toString());
		HttpParams httpParams = getMethod.getParams();

		// 设置连接超时和请求超时
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 10000);
		getMethod.addHeader("Accept-Encoding", "gzip, deflate");
		
		setCommonHeader(getMethod);
		
		return getMethod;
	}
	
	protected static HttpClient createHttpClient() {
		// A new client, with its own connection manager, is created for every execute call.
		return new DefaultHttpClient();
	}

	private static void setCommonHeader(HttpRequestBase request) {
	}
	
	public static HttpResponse execute(String requestUrl,int requestType, Map<String, Object> map)
	{
		HttpClient client = createHttpClient();
		HttpUriRequest httpMethod = null;
		HttpResponse response = null;
		try {
			// Only REQUEST_POST selects POST; REQUEST_GET and any other value build a GET.
			if(REQUEST_POST == requestType)
			{
				httpMethod = createHttpPost(requestUrl, map);
			}else
			{
				httpMethod = createHttpGet(requestUrl, map);
			}
			
			response = client.execute(httpMethod);
			int code_http = response.getStatusLine().getStatusCode();
			// Any status other than 200, including other 2xx codes such as 201, yields null, and
			// the request is aborted so its connection is released.
			if (code_http != 200) {
			    response = null;
				httpMethod.abort();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			// On network or protocol failures the request is aborted and the client's connection
			// manager is shut down. response stays null, or keeps whatever had been assigned
			// before the failure.
			httpMethod.abort();
			client.getConnectionManager().shutdown();
		} catch (SocketTimeoutException e) {
			httpMethod.abort();
			client.getConnectionManager().shutdown();
		} catch (IOException e) {
			httpMethod.abort();
			client.getConnectionManager().shutdown();
		} catch (IllegalStateException ie) {
			httpMethod.abort();
			client.getConnectionManager().shutdown();
		}
        catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}
	
	public static InputStreamReader getResponseStream(HttpResponse response)
	{
		InputStream is;
		try {
			is = response.getEntity().getContent();
			// Every Content-Encoding header is checked, and one containing "gzip" (in any case)
			// wraps the stream in a GZIPInputStream. Other encodings are passed through undecoded.
			Header[] headers = response.getHeaders("Content-Encoding");
			if (headers != null) {
				for (Header header : headers) {
					String value = header.getValue();
					if (value != null && value.toLowerCase().contains("gzip")) {
						is = new GZIPInputStream(is);
					}
				}
			}
			// The body is always decoded as UTF-8, whatever charset the response declares.
			return new InputStreamReader(is, "UTF-8");
		} catch (IllegalStateException e) {
			
			e.printStackTrace();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		return null;
	}
	
	public static String getResponseString(HttpResponse httpResponse)
	{
		String value = "";
		try {
			// readLine strips line endings and each line gets "\n" back, so "a\r\nb" becomes
			// "a\nb\n". Any exception, including a null response, is swallowed and leaves the
			// result as "".
			InputStreamReader isr = getResponseStream(httpResponse);
			BufferedReader bfrReader = new BufferedReader(isr);
			String tmp;
			StringBuffer sb = new StringBuffer();
			while ((tmp = bfrReader.readLine()) != null) {
				sb.append(tmp);
				sb.append("\n");
			}
			bfrReader.close();
			isr.close();
			value = sb.toString();
		
		} catch (Exception e) {}
		
		return value;
	}
	
	/**
	 * Same line-joining as the response overload, but reads from a reader the caller supplies and
	 * closes it. Failures return "".
	 */
	public static String getResponseString(InputStreamReader isr)
	{
		String value = "";
		try {
			BufferedReader bfrReader = new BufferedReader(isr);
			String tmp;
			StringBuffer sb = new StringBuffer();
			while ((tmp = bfrReader.readLine()) != null) {
				sb.append(tmp);
				sb.append("\n");
			}
			bfrReader.close();
			isr.close();
			value = sb.toString();
			
		} catch (Exception e) {}
		
		return value;
	}
	
	/**
	 * When Wi-Fi is not available, reads the proxy column of the preferred APN from the telephony
	 * content provider and, if it is non-blank, sets it on port 80 as the client's default route
	 * proxy. Any exception is printed and ignored.
	 */
	private static void setProxy(Context context,HttpClient client)
    {
		try {
			ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo cn = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			
			if (!cn.isAvailable()) {
				Uri uri = Uri.parse("content://telephony/carriers/preferapn");
				
				Cursor mCursor = context.getContentResolver().query(uri,
						null, null, null, null);
				if (mCursor != null && mCursor.moveToFirst()) {
					String proxyStr = mCursor.getString(mCursor
							.getColumnIndex("proxy"));
					if (proxyStr != null && proxyStr.trim().length() > 0) {
						HttpHost proxy = new HttpHost(proxyStr, 80);
						client.getParams().setParameter("http.route.default-proxy",
								proxy);
					}
					mCursor.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
