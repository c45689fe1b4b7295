/*
 * Performs one HTTP call for a Request and reports the outcome as an Android Message whose what is
 * the request id. The request parser supplies the URL, method and params to HttpUtils. The
 * response text is fed to the response parser, whose verdict selects an ApiResponse, an
 * ErrorResult, or a LoginRequiredEvent on the EventBus. The null-response branch, the parse branch
 * and both catch handlers each end by removing the request from RequestManager.
 */
package com.valnonia.network.core;

import android.os.Message;
import android.util.Log;

import com.valnonia.core.event.LoginRequiredEvent;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.object.ErrorResult;
import com.valnonia.network.interfaces.newInterface.FiledNullException;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import org.apache.http.HttpResponse;

/**
 * 使用HttpClient执行的Task
 * 
 */
public class HttpTask implements Serializable, Runnable {
	Request request;

	public HttpTask(Request request) {
		this.request = request;
	}

	@Override
	public void run() {
		IRequestParser parser = request.getRequestParser();
		HttpResponse response = HttpUtils.execute(parser.getRequestUrl(), parser.getRequestType(),
				parser.getRequestParams());
		// A null response means the HTTP call itself failed; this branch also calls
		// RequestManager.removeRequest.
		if (response == null) {
			Message msg = new Message();
			msg.what = request.getRequestId();
			msg.obj = ErrorResult.NET_ERROR.setRequest(request);
			request.sendMessage(msg);
			RequestManager.removeRequest(request);
		} else {
			String str = HttpUtils.getResponseString(response);
			LogUtil.i("newhttp request.getRequestId() = " + request.getRequestId() + "str = " + str);
			try {
				IResponseParser responseParser = request.getResponseParser();
				responseParser.initResponse(str);
				if (responseParser.isSuccess()) {
					Message msg = new Message();
					msg.what = request.getRequestId();
					// The caller's attached object, if any, is carried back inside the
					// ApiResponse.
					if (request.getObj() != null) {
						msg.obj = new ApiResponse(responseParser.getResultObject(), request.getObj())
								.setRequest(request);
					} else {
						msg.obj = new ApiResponse(responseParser.getResultObject()).setRequest(request);
					}

					request.sendMessage(msg);
				} else {
					ErrorResult err = new ErrorResult(responseParser.getErrorMesssage());
					err.setTempData(request.getObj());
					err.setRequest(request);
					err.setErrorCode(request.getResponseParser().getErrorCode());
					// When needRecall accepts the error, no message reaches the request; a login
					// event is posted instead.
					if (request.needRecall(err)) {
						gotoLogin(err);
					} else {
						Message msg = new Message();
						msg.what = request.getRequestId();
						msg.obj = err;
						request.sendMessage(msg);
					}
				}
				RequestManager.removeRequest(request);
			} catch (FiledNullException e) {
				Log.e("HttpTask", e.getMessage());
				Message msg = new Message();
				msg.what = request.getRequestId();
				msg.obj = new ErrorResult("服务器内部错误").setRequest(request);
				request.sendMessage(msg);
				RequestManager.removeRequest(request);
			} catch (Exception e) {
				Log.e("HttpTask", String.valueOf(e.getMessage()));
				Message msg = new Message();
				msg.what = request.getRequestId();
				msg.obj = ErrorResult.NET_ERROR.setRequest(request);
				request.sendMessage(msg);
				RequestManager.removeRequest(request);
			}
		}
	}

	/**
	 * Posts to the default EventBus, carrying the server's error message to whichever subscriber
	 * handles LoginRequiredEvent.
	 */
	protected void gotoLogin(ErrorResult err) {
		EventBus.getDefault().post(new LoginRequiredEvent(err.getErrorMsg()));
	}

}
