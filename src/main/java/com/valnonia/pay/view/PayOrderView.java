/*
 * Declares what a pay-order screen provides: two onEventMainThread overloads, for a StatusHolder
 * and a CardInfo, activity-result and destroy hooks, and getters for the order's amount, code,
 * type, source and id.
 */
package com.valnonia.pay.view;

import android.content.Intent;

import com.valnonia.core.model.StatusHolder;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.pay.info.CardInfo;

public interface PayOrderView extends BaseActivity
{

	void onEventMainThread(StatusHolder statusHolder);

	void onEventMainThread(CardInfo cardInfo);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void destroy();

	/**
	 * 获取总费用
	 */
	String getTotalMoney();

	/**
	 * 获取订单号
	 */
	String getOrderCode();

	/**
	 * 获取订单类型
	 */
	int getOrderType();

	/**
	 * 获取订单来源
	 */
	String getOrderFrom();

	String getOrderId();

}
