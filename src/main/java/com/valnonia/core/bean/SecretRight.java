/*
 * Response model carrying a single boolean flag; parseNetworkResponse turns a JSON reply into a
 * ResultData wrapping this type through ApiClient, returning null if parsing throws.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

public class SecretRight implements IApiNetMode<SecretRight>
{

	private boolean isTrue;

	@Override public ResultData<SecretRight> parseNetworkResponse(String response, int id)
	{
		ResultData<SecretRight> secreatSetResultData = null;
		try
		{
			// The anonymous TypeToken subclass keeps the generic ResultData<SecretRight> type at
			// runtime so Gson can build the nested object.
			secreatSetResultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<SecretRight>>() {}.getType());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return secreatSetResultData;
	}

	public boolean isTrue()
	{
		return isTrue;
	}

	public void setTrue(boolean aTrue)
	{
		isTrue = aTrue;
	}
}
