/*
 * Resolves a device id kept in two places, shared preferences and a JSON file handled by FileUtil,
 * and asks the server for one when neither holds it. getDeviceId reads both copies, and
 * getAndCopyId fills whichever is missing from the other. The server request is asynchronous, so
 * that call returns empty and a later call finds the saved id. The singleton's
 * isRequestingDeviceId flag keeps one request in flight.
 */
package com.valnonia.utils;

import com.melnotix.architecture.tracker.utils.NetWorkUtils;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.MsgBean;

public class RequestData implements CommonHelper{

	private static RequestData sSingle = null;
	/**
	 * Set before a request starts and cleared in both the success and failure callbacks; it is
	 * never set while there is no network.
	 */
	private boolean isRequestingDeviceId = false;
	
	private RequestData() {
		
	}
	
	public static synchronized RequestData getInstance() {
		
		if (null == sSingle) {
			sSingle = new RequestData();
		}
		
		return sSingle;
	}
	
	public String getDeviceId(Context contextTemp) {
		Context context = contextTemp.getApplicationContext();
		String id = "";
		String idFromLocal = SharePerfenceUtil.getInstance(context).getStringValue(SharePerfenceUtil.DEVICEID);
		String idFromSd = "";
		SavedToSdObj savedToSdObj = null;
		//从sd卡获取本地id
		String dataObj = FileUtil.readFromFile(context);
		if (!TextUtils.isEmpty(dataObj)) {
			// An empty file or a record without an id leaves idFromSd empty.
			savedToSdObj = JsonUtils.fromJson(dataObj, SavedToSdObj.class);
			if (null != savedToSdObj && !TextUtils.isEmpty(savedToSdObj.getDevicedId())) {
				idFromSd = savedToSdObj.getDevicedId();
			}
		}
		return getAndCopyId(context, id, idFromLocal, idFromSd);
	}
	/**
	 * Gson target for the data part of the device-id response.
	 */
	class DeviceInfo{
	    private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
	
	
	/**
	 * Returns empty while a server request is pending. When both copies exist, the local one wins
	 * and neither is rewritten, even if they differ.
	 */
	private String getAndCopyId(Context context, String id, String idFromLocal, String idFromSd) {
		if (TextUtils.isEmpty(idFromLocal) && TextUtils.isEmpty(idFromSd)) {//如果本地缓存都没有deviceId，则请求服务器
			requestDeviceId(context);
		} else if (!TextUtils.isEmpty(idFromLocal) && TextUtils.isEmpty(idFromSd)) {//如果sd里没有，local里有，保存到sd示
			id = idFromLocal;
			savedIdToSd(context, id);
		} else if (TextUtils.isEmpty(idFromLocal) && !TextUtils.isEmpty(idFromSd)) {//如果local里没有，sd里有，保存到local
			id = idFromSd;
			savedIdToLocal(context, id);
		} else {
			//如果都有，则不做处理
			id = idFromLocal;
		}
		return id;
	}
	private void savedIdToSd(Context context, String idFromLocal) {
		SavedToSdObj savedToSdObj = new SavedToSdObj();
		savedToSdObj.setDevicedId(idFromLocal);
		String obj = JsonUtils.toJson(savedToSdObj);
		FileUtil.SavedToText(context, obj);
	}
	/**
	 * Does nothing offline or while another request runs. On success, a non-empty id is written to
	 * both copies before the flag clears.
	 */
	public void requestDeviceId(final Context context) {
		final DataRequestCallBack.DataRequestCallBackInterface intefaceTemp = new DataRequestCallBack.DataRequestCallBackInterface() {

			@Override
			public void successButNoDataToastShow() {

			}

			@Override
			public void onDataSuccess(Object object, final String paramObject) {
				MsgBean<DeviceInfo> baseEntity = JsonUtils.fromJson(paramObject, new TypeToken<MsgBean<DeviceInfo>>() {
				});
				if (baseEntity != null) {
					DeviceInfo deviceInfo = baseEntity.getData();
					if (null != deviceInfo && !TextUtils.isEmpty(deviceInfo.getDeviceId())) {
						String id = deviceInfo.getDeviceId();
						savedIdToLocal(context, id);
						savedIdToSd(context, id);
					}
				}
				isRequestingDeviceId = false;
			}

			@Override
			public void onDataFail() {
				isRequestingDeviceId = false;
			}

			@Override
			public void failToastShow() {

			}

			@Override
			public void closeDialog() {

			}
		};
		if (NetWorkUtils.isNetworkConnected(context)) {
			if (!isRequestingDeviceId) {
				isRequestingDeviceId = true;
				DataRequestCallBack mDataRequestCallBack = new DataRequestCallBack(intefaceTemp, false);
				new HttpUtilsHelp(context).requestDevicedId(mDataRequestCallBack);
			}
		}
	}

	private void savedIdToLocal(Context context,String id) {
		SharePerfenceUtil.getInstance(context).setStringValue(SharePerfenceUtil.DEVICEID, id);
	}
}
