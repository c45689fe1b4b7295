/*
 * Holds the list of feedback question types. It turns a raw JSON response into a ResultData
 * wrapper around this class through the shared ApiClient parser.
 */
package com.valnonia.core.bean.feedback;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.List;

/**
 *@desc 描述：用户意见反馈问题类型列表
 */

public class FeedbackTypeList implements IApiNetMode<FeedbackTypeList> {
	
	private List<FeedbackType> typeList;

	@Override
	public ResultData<FeedbackTypeList> parseNetworkResponse(String response, int id) {
		ResultData<FeedbackTypeList> data = null;
		try {
			// The anonymous TypeToken subclass keeps the nested generic type
			// ResultData<FeedbackTypeList> available at runtime, which erasure would otherwise
			// drop. Any exception is printed and null is returned instead.
			data = (ResultData) ApiClient.parseFromJson(response, new TypeToken<ResultData<FeedbackTypeList>>(){}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	public List<FeedbackType> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<FeedbackType> typeList) {
		this.typeList = typeList;
	}

}
