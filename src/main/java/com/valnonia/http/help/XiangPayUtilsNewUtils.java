/*
 * Offers the payment entry point for bills and account orders, with a callback that carries only a
 * paid flag.
 */
package com.valnonia.http.help;

import android.content.Context;

/**
 * Online payment of a bill or account order through the XiangPay (xfbpay) gateway. The gateway's
 * SDK is not part of the app, so a payment request ends at once as not paid.
 */
public class XiangPayUtilsNewUtils {

	public interface MerCallBack {
		void getXiangZhifuState(boolean paid);
	}

	public static void requestXiangPay(Context context, int payType, MerCallBack callBack, String productName,
									   String token, String orderId, String totalMoney) {
		// All arguments are ignored, and the callback fires synchronously with false before the
		// method returns.
		callBack.getXiangZhifuState(false);
	}
}
