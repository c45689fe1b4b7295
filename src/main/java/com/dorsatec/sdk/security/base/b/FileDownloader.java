/*
 * Downloads a URL to a file through SdkCardFiles and reports SUCCESS, FAILURE or EXISTS. downFile
 * returns EXISTS without connecting when the path is already taken. Otherwise openStream opens an
 * HttpURLConnection that carries a timestamp and a SignedJsonRequest signature, and the response
 * stream is written to disk.
 */
package com.dorsatec.sdk.security.base.b;

import com.dorsatec.sdk.security.base.volley.toolbox.SignedJsonRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class FileDownloader {
	//下载成功
	public static final int SUCCESS = 0;
	//下载失败
	public static final int FAILURE = -1;
	//文件已经存在
	public static final int EXISTS = 1;
	
	public int downFile(String urlString, String fileFir, String fileName) {
		try {
			SdkCardFiles fileSdcard = new SdkCardFiles();
			// The check joins fileFir and fileName with no separator while the write adds "/", so
			// fileFir is expected to end with a separator.
			if(fileSdcard.existSDFile(fileFir + fileName)){
				return EXISTS;
			}
			else{
		        // A null File means createSDFile threw; other exceptions escaping the write, such
		        // as from a null stream, end in the catch as FAILURE.
		        File newFile = fileSdcard.write2SDCARDFromInputSteam(fileFir, fileName,openStream(urlString)); //下载文件的本地名称
		        if (newFile == null)
		        	return FAILURE;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Returns null, after printing the error, when the URL is malformed or connecting fails.
	 */
	private InputStream openStream(String urlString) {
		URL url;
		InputStream stream = null;
		try {
			url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			// Add auth headers
			Map<String, String> params = new HashMap<String, String>();

			// 签名认证
			addAuthHeaders(conn, params); 
			// getInputStream sends the request, so the headers must already be set on conn.
			stream = conn.getInputStream();	
			
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			
		}
		return stream;
	}
	
	/**
	 * Add auth headers to the connection.
	 */
	private static void addAuthHeaders(HttpURLConnection connection,
			Map<String, String> params) {
		Map<String, String> headers = new HashMap<String, String>();
		// The same millisecond timestamp is both sent as a header and signed.
		String timestamp = String.valueOf(System.currentTimeMillis());
		headers.put("x-hmac-auth-date", timestamp);
		String sign = "";
		try {
			// getSig receives a copy of params, which is empty here. If it throws, sign stays
			// empty and only SignedJsonRequest.getAppId() + ":" is sent.
			sign = SignedJsonRequest.getSig(SignedJsonRequest.getAppkey(), timestamp,
					new HashMap<String, String>(params));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The header value has the form appId:signature.
		headers.put("x-hmac-auth-signature",
				SignedJsonRequest.getAppId() + ":" + sign);
		if (headers != null) {
			for (String key : headers.keySet()) {
				connection.setRequestProperty(key, headers.get(key));
			}
		}
	}
}
