/*
 * Adapts an xUtils string request callback to the app's DataRequestCallBackInterface. onSuccess
 * parses the body into SimpleBean and routes on its status. A status of "1" passes the caller's
 * tag object and the raw body to onDataSuccess. Any other status closes the dialog, then fires the
 * no-data toast. Transport failures call onDataFail and then failToastShow, in that order.
 */
package com.valnonia.utils;

import com.melnotix.architecture.tracker.utils.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.SimpleBean;

public class DataRequestCallBack extends RequestCallBack<String> {
	/**
	 * 参数
	 */
	Object object;
	boolean isToastMsg = true;//网络请求错误时是否提示toast信息
	/**
	 * Every handler delegates to this, so it must be non-null.
	 */
	DataRequestCallBackInterface mCallBack;

	/**
	 * @param paramObject
	 *            用于区分不同参数的回调
	 * @param callBack
	 */
	public DataRequestCallBack(Object paramObject,
							   DataRequestCallBackInterface callBack, boolean isToastMsg) {
		super();
		// Handed back unchanged to onDataSuccess so one callback can tell several requests apart;
		// it is null with the two-argument constructor.
		this.object = paramObject;
		mCallBack = callBack;
		this.isToastMsg = isToastMsg;
	}

	public DataRequestCallBack(DataRequestCallBackInterface callBack, boolean isToastMsg) {
		this(null,callBack,isToastMsg);
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.i("http onStart: ");
	}
	
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		if (isUploading) {
			LogUtil.i("http onLoading upload: " + current + "/" + total);
		} else {
			LogUtil.i("http onLoading reply: " + current + "/" + total);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.i("http onFailure: " + (error != null ? error.getExceptionCode() : null) + ":" + msg);
		onDataFail();
		failToastShow();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtil.i("http onSuccess responseInfo: " + responseInfo);
		if (responseInfo!=null){
			String paramObject = responseInfo.result;
			LogUtil.i("http onSuccess paramObject = " + paramObject);
			SimpleBean bean =  JsonUtils.fromJson(paramObject, SimpleBean.class);
			if (bean!=null){
				// Status is compared as the string "1", not parsed as a number.
				if (bean.getStatus().equals("1")){//执行成功
					onDataSuccess(object, paramObject);
				}else{//执行失败
					closeDialog();
					successButNoDataToastShow(bean.getErrorMsg());
				}
				return;
			}
		}
		// Reached for a null response or a body JsonUtils could not turn into a SimpleBean. No
		// toast is shown on this path.
		onDataFail();
	}

	private void closeDialog() {
		mCallBack.closeDialog();
	}

	private void onDataFail() {
		mCallBack.onDataFail();
	}

	private void onDataSuccess(Object object, String paramObject) {
		mCallBack.onDataSuccess(object, paramObject);
	}

	private void failToastShow() {
		mCallBack.failToastShow();
	}

	private void successButNoDataToastShow(String errorMsg) {
		mCallBack.successButNoDataToastShow();
	}


	public  interface DataRequestCallBackInterface {
		void closeDialog();

		void onDataFail();

		void onDataSuccess(Object object, String paramObject);

		void failToastShow();

		void successButNoDataToastShow();//执行成功但是对于本次请求来说没有得到所要的数据
	}


}
