/*
 * Holds a single url string; parseNetworkResponse wraps it in a ResultData through ApiClient's
 * JSON parsing and returns null if parsing throws.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class UpImageBean implements IApiNetMode<UpImageBean>
{
	private String url;

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	@Override public ResultData<UpImageBean> parseNetworkResponse(String response, int id)
	{
		ResultData<UpImageBean> upImageBeanResultData = null;
		try
		{
			upImageBeanResultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<UpImageBean>>() {}.getType());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return upImageBeanResultData;
	}
}
