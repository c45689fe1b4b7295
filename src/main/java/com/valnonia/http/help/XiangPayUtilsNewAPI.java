/*
 * Reports payment results through MerCallBack. requestXiangPay answers at once, while
 * quiryOrderState asks the server through HttpUtilsHelp and maps its JSON answer to a paid flag.
 */
package com.valnonia.http.help;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valnonia.core.bean.NvOrderStateInfo;
import com.valnonia.core.utils.JsonUtils;

/**
 * Online payment of an order through the XiangPay (xfbpay) gateway, and the server's answer on
 * whether an order is paid. The gateway's SDK is not part of the app, so a payment request ends
 * at once as not paid ("cancel"); the order-state query is the server's own.
 */
public class XiangPayUtilsNewAPI {

	public interface MerCallBack {
		/** paid: whether the order is paid; orderId: the order, or "cancel" when no payment ran. */
		void getXiangZhifuState(boolean paid, String orderId);
	}

	/** payType: 5 UnionPay, 6 Alipay, 7 WeChat. */
	public static void requestXiangPay(Context context, int payType, MerCallBack callBack, String productName,
									   String token, String orderCode, String orderId, String totalMoney) {
		// Every argument is ignored, and the callback runs synchronously before this method
		// returns, so callers must be ready to receive it inside their own call.
		callBack.getXiangZhifuState(false, "cancel");
	}

	/** Asks the server whether the order is paid. */
	public static void quiryOrderState(Context context, final String orderId, final MerCallBack callBack) {
		new HttpUtilsHelp(context).QueryOrderState_NEW(orderId, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				NvOrderStateInfo info = null;
				try {
					// A malformed body is printed and leaves info null, which counts as not paid.
					info = JsonUtils.fromJson(responseInfo.result, NvOrderStateInfo.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The order counts as paid only when the response, its data and data.success are
				// all present and true. The orderId passed in is always echoed back, never
				// "cancel".
				callBack.getXiangZhifuState(info != null && info.getData() != null && info.getData().success, orderId);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A network failure also reports not paid, and the caller cannot tell it apart
				// from an unpaid order.
				callBack.getXiangZhifuState(false, orderId);
			}
		});
	}
}
