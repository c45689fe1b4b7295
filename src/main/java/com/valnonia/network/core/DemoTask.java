/*
 * Delivers a request's result without any network call: it asks the request's response parser
 * whether it succeeded, posts an ApiResponse message to the request, and unregisters the request
 * from RequestManager.
 */
package com.valnonia.network.core;

import android.os.Message;
import android.util.Log;

import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.object.ErrorResult;

import java.io.Serializable;

public class DemoTask implements Serializable,Runnable {
	Request request ;
	public DemoTask(Request request){
		this.request = request;
	}
	@Override
	public void run() {
		try{
			IResponseParser parser = request.getResponseParser();
			// When the parser reports failure, no message is sent, but the request is still
			// removed.
			if(parser.isSuccess()){
				Message msg = new Message();
				msg.what = request.getRequestId();
				msg.obj = new ApiResponse(parser.getResultObject()).setRequest(request);
				request.sendMessage(msg);
				
			}
			RequestManager.removeRequest(request);
			
		} catch(Exception e){
			Log.e("HttpTask", String.valueOf(e.getMessage()));
			Message msg = new Message();
			msg.what = request.getRequestId();
			msg.obj = ErrorResult.NET_ERROR.setRequest(request);
			request.sendMessage(msg);
			RequestManager.removeRequest(request);
		}
	}

}
