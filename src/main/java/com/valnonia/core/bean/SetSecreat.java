/*
 * Response model carrying one boolean flag; parseNetworkResponse converts a JSON reply into a
 * ResultData wrapping this type through ApiClient, and returns null when parsing throws.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class SetSecreat implements IApiNetMode<SetSecreat>
{
	private boolean isSet;

	@Override public ResultData<SetSecreat> parseNetworkResponse(String response, int id)
	{
		ResultData<SetSecreat> secreatSetResultData = null;
		try
		{
			// The TypeToken subclass preserves the full generic type ResultData<SetSecreat> for
			// Gson.
			secreatSetResultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<SetSecreat>>() {}.getType());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return secreatSetResultData;
	}

	public boolean isSet()
	{
		return isSet;
	}

	public void setSet(boolean set)
	{
		isSet = set;
	}
}
