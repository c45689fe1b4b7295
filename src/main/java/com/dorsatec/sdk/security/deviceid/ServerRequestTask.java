/*
 * Sends one signed POST of its params through a Volley request queue shared by every instance and
 * reports the outcome to a Handler. run() enqueues the request, and the listeners then call
 * handleResult or handleError. handleResult may first store a decrypted uuid through
 * DeviceIdStore. Both paths post a Message whose Bundle holds, under this task's key, a JSON
 * string with code, message and data.
 */
package com.dorsatec.sdk.security.deviceid;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dorsatec.sdk.security.base.b.Logger;
import com.dorsatec.sdk.security.base.b.RsaUtil;
import com.dorsatec.sdk.security.base.volley.RequestQueue;
import com.dorsatec.sdk.security.base.volley.Response;
import com.dorsatec.sdk.security.base.volley.VolleyError;
import com.dorsatec.sdk.security.base.volley.toolbox.SignedJsonRequest;
import com.dorsatec.sdk.security.base.volley.toolbox.Volley;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端请求，发送设备指令数据
 * 
 */
public class ServerRequestTask implements DeviceIdApiConstants, Runnable {

	private String url;

	private Map<String, String> params;

	private Handler handler;

	private String key;

	private String type;

	private boolean ssl;

	private URL keystoreUrl;

	private String keystorePassword;

	private URL truststoreUrl;

	private String truststorePassword;
	/**
	 * Holds this task's reference to the shared static queue and is filled on the first run.
	 */
	private RequestQueue requestQueue;
	private static RequestQueue sharedRequestQueue;
	private Context context;

	public ServerRequestTask(Context context, String url,
			Map<String, String> params, String type, Handler handler,
			String key) {
		this.handler = handler;
		this.url = url;
		this.params = params;
		this.key = key;
		this.type = type;
		this.context = context;
	}

	@Override
	public void run() {
		// Each run builds a new request, so running the same task twice sends the params twice.
		SignedJsonRequest request = new SignedJsonRequest(
				1, // POST
				url,params, null, 
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						handleResult(response);
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						handleError(error);
					}
				});
		
		// The queue is created lazily on first run and shared by all tasks.
		if(requestQueue == null){
            requestQueue = getSharedRequestQueue(context);
        }
		
		// Marks the request for the authentication signing used by SignedJsonRequest.
		request.setNeedAuth(true);
		requestQueue.add(request);
		
	}

	/**
	 * synchronized so that tasks running at once on different threads cannot each create a queue.
	 * The application context is preferred so the static queue does not keep a shorter-lived
	 * context alive.
	 */
	private static synchronized RequestQueue getSharedRequestQueue(Context context) {
		if (sharedRequestQueue == null) {
			Context appContext = context.getApplicationContext();
			sharedRequestQueue = Volley.newRequestQueue(appContext != null ? appContext : context);
		}
		return sharedRequestQueue;
	}

	public void handleResult(JSONObject response) {

		try {
			
			Logger.d("Payegis.log", "Key:"+key+",Response from caesar:"+response.toString());
			Logger.e("response return", new Date().toString());
			// Only a response with a "status" field touches stored values. Either way, the
			// response is reported as a success below.
			if (response.has("status")) {
				Map<String,String> toStore = new HashMap<String, String>();
				ArrayList<String> required = new ArrayList<String>();
				required.add("app-type");
				required.add(InfoCollecter.UUID);
				Map<String, String> values = DeviceIdStore.getStoredValue(context, required);
				String typeString = values.get("app-type");
				boolean isAppTypeChange = false;
				// A missing or empty stored app-type makes toStore start from
				// DeviceIdStore.getKeyInfo, and it forces the uuid to be written even if it has
				// not changed.
				if(typeString == null||"".equals(typeString)){
					isAppTypeChange = true;
					toStore = DeviceIdStore.getKeyInfo(context);
				}
				if (response.has("uuid")) {
					// The uuid arrives encrypted. It is decrypted and written back into response,
					// so the success message carries the plain value.
					String uuid = RsaUtil.decrypt(response.getString("uuid"));
					response.put("uuid", uuid);
					Logger.e("uuid", "\""+uuid+"\"");
					String oldUUID = values.get(InfoCollecter.UUID);
					if (oldUUID == null||!oldUUID.equals(uuid) || isAppTypeChange ) {
						toStore.put(InfoCollecter.UUID, uuid);
					}
					// The timestamp is refreshed on every uuid response, so toStore is never empty
					// here, even when the uuid is unchanged.
					toStore.put(InfoCollecter.UUID_TIMESTAMP, System.currentTimeMillis()+"");
				}
				if(!toStore.isEmpty()){
				    DeviceIdStore.saveStoredValue(context, toStore);
				}
			}
			// 2015000 is the success code, and data is the whole response text. Any exception
			// above, including a failed decrypt or store, is reported through handleError instead.
			handler.sendMessage(buildMessage(key, 2015000,
					"Success", response.toString()));
		} catch (Exception e) {
			this.handleError(e);
		}
	}

	/**
	 * The receiver finds the JSON under the task's key. For example, a success gives
	 * {"code":2015000,"message":"Success","data":"{...}"}. A null message is left out, because
	 * JSONObject.put with a null value removes the name.
	 */
	private Message buildMessage(String key, int code, String message,
			String data) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		JSONObject json = new JSONObject();
		try {
			json.put("code", code);
			json.put("message", message);
			json.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		bundle.putString(key, json.toString());
		msg.setData(bundle);
		return msg;
	}

	/**
	 * Maps the failure type to a code: a refused connection or unknown host gives 20151000, a read
	 * timeout 20151005, a connect timeout 20151006, a JSON error 20151001 and anything else
	 * 20151002. For example, a SocketTimeoutException gives 20151005. data is always empty.
	 */
	private void handleError(Throwable e) {
		Logger.d("Payegis.log", "Exception."+e.getCause()+e.getMessage());
		String message = e.getMessage();
		int code = 0;
		if(e instanceof org.apache.http.conn.HttpHostConnectException||e instanceof java.net.UnknownHostException){
			code = 20151000;
		}else if(e instanceof java.net.SocketTimeoutException){
			code = 20151005;
		}else if(e instanceof org.apache.http.conn.ConnectTimeoutException){
			code = 20151006;
		}else if(e instanceof JSONException){
		    code = 20151001;
		}else{
			code = 20151002;
		}

		handler.sendMessage(this.buildMessage(key, code, message,
				""));
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isSsl() {
		return ssl;
	}

	public void setSsl(boolean ssl) {
		this.ssl = ssl;
	}

	public URL getKeystoreUrl() {
		return keystoreUrl;
	}

	public void setKeystoreUrl(URL keystoreUrl) {
		this.keystoreUrl = keystoreUrl;
	}

	public String getKeystorePassword() {
		return keystorePassword;
	}

	public void setKeystorePassword(String keystorePassword) {
		this.keystorePassword = keystorePassword;
	}

	public URL getTruststoreUrl() {
		return truststoreUrl;
	}

	public void setTruststoreUrl(URL truststoreUrl) {
		this.truststoreUrl = truststoreUrl;
	}

	public String getTruststorePassword() {
		return truststorePassword;
	}

	public void setTruststorePassword(String truststorePassword) {
		this.truststorePassword = truststorePassword;
	}

}
