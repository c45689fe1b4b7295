/*
 * Holds order counts grouped by status, split into buyer and seller sides for unpaid, unreceived,
 * unshipped and returned orders, plus counts for created orders, enquiries, complaints and
 * appraisals. Each count is a plain int with a getter and setter and stays 0 unless set or filled
 * from JSON. parseNetworkResponse converts a JSON reply into a ResultData wrapping this type
 * through ApiClient, and returns null if parsing throws.
 */
package com.valnonia.core.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

/**
 * Description : 我的所有订单各子状态汇总
 */

public class TotalOrderCountInfoNew implements IApiNetMode<TotalOrderCountInfoNew>
{

	/**
	 * Counts are stored as received; nothing here validates them, checks them for negatives or
	 * sums them.
	 */
	private int createOrderNum;

	private int userEnquiryCount;

	private int userComplaint;

	private int appraiseOrders;

	/**
	 * From here the fields come in buyer/seller pairs: each status has one count for the buyer
	 * side and one for the seller side.
	 */
	private int buyerUnPayOrders;

	private int sellerUnPayOrders;

	private int buyerUnRecieveOrders;

	private int sellerUnRecieveOrders;

	private int buyerUnShipOrders;

	private int sellerUnShipOrders;

	private int buyerReturnOrders;

	private int sellerReturnOrders;

	public int getBuyerUnPayOrders()
	{
		return buyerUnPayOrders;
	}

	public void setBuyerUnPayOrders(int buyerUnPayOrders)
	{
		this.buyerUnPayOrders = buyerUnPayOrders;
	}

	public int getSellerUnPayOrders()
	{
		return sellerUnPayOrders;
	}

	public void setSellerUnPayOrders(int sellerUnPayOrders)
	{
		this.sellerUnPayOrders = sellerUnPayOrders;
	}

	public int getBuyerUnRecieveOrders()
	{
		return buyerUnRecieveOrders;
	}

	public void setBuyerUnRecieveOrders(int buyerUnRecieveOrders)
	{
		this.buyerUnRecieveOrders = buyerUnRecieveOrders;
	}

	public int getSellerUnRecieveOrders()
	{
		return sellerUnRecieveOrders;
	}

	public void setSellerUnRecieveOrders(int sellerUnRecieveOrders)
	{
		this.sellerUnRecieveOrders = sellerUnRecieveOrders;
	}

	public int getBuyerUnShipOrders()
	{
		return buyerUnShipOrders;
	}

	public void setBuyerUnShipOrders(int buyerUnShipOrders)
	{
		this.buyerUnShipOrders = buyerUnShipOrders;
	}

	public int getSellerUnShipOrders()
	{
		return sellerUnShipOrders;
	}

	public void setSellerUnShipOrders(int sellerUnShipOrders)
	{
		this.sellerUnShipOrders = sellerUnShipOrders;
	}

	public int getBuyerReturnOrders()
	{
		return buyerReturnOrders;
	}

	public void setBuyerReturnOrders(int buyerReturnOrders)
	{
		this.buyerReturnOrders = buyerReturnOrders;
	}

	public int getSellerReturnOrders()
	{
		return sellerReturnOrders;
	}

	public void setSellerReturnOrders(int sellerReturnOrders)
	{
		this.sellerReturnOrders = sellerReturnOrders;
	}

	public int getAppraiseOrders()
	{
		return appraiseOrders;
	}

	public void setAppraiseOrders(int appraiseOrders)
	{
		this.appraiseOrders = appraiseOrders;
	}

	public int getCreateOrderNum()
	{
		return createOrderNum;
	}

	public void setCreateOrderNum(int createOrderNum)
	{
		this.createOrderNum = createOrderNum;
	}


	public int getUserComplaint()
	{
		return userComplaint;
	}

	public void setUserComplaint(int userComplaint)
	{
		this.userComplaint = userComplaint;
	}

	public int getUserEnquiryCount() {
		return userEnquiryCount;
	}

	public void setUserEnquiryCount(int userEnquiryCount) {
		this.userEnquiryCount = userEnquiryCount;
	}

	/**
	 * The TypeToken subclass lets Gson see the full ResultData<TotalOrderCountInfoNew> type; on
	 * any exception the stack trace is printed and null is returned, so callers must handle a null
	 * result.
	 */
	@Override public ResultData<TotalOrderCountInfoNew> parseNetworkResponse(String response, int id)
	{
		ResultData<TotalOrderCountInfoNew> orderCountInfoResultData = null;
		try
		{
			orderCountInfoResultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<TotalOrderCountInfoNew>>() {}.getType());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return orderCountInfoResultData;
	}

}
