/*
 * Reports a payment outcome through a PayStateCallback. Both requestXiangPay overloads answer at
 * once with not paid, processCode "cancel" and no state info. quiryOrderState sends the order id
 * through HttpUtilsHelp and turns the JSON reply, or a network failure, into the same callback.
 * Callers therefore handle one callback shape for both paths and can tell a request that ran no
 * payment ("cancel") from a server reply.
 */
package com.valnonia.pay;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valnonia.core.bean.NvOrderStateInfo;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.HttpUtilsHelp;

/**
 * Online payment of an order through the XiangPay (xfbpay) gateway, and the server's answer on
 * whether an order is paid. The gateway's SDK is not part of the app, so a payment request ends
 * at once as not paid ("cancel"); the order-state query is the server's own.
 */
public class PayRequestApi {

    /**
     * Implemented by the caller; nvOrderInfo is null whenever no server reply was parsed.
     */
    public interface PayStateCallback {
        /** flag: whether the order is paid; processCode: "cancel" when no payment ran, else the server's code. */
        void getXiangZhifuState(boolean flag, String processCode, NvOrderStateInfo nvOrderInfo);
    }

    public static void requestXiangPay(Context context, int payType, PayStateCallback callback, String productName,
                                       String token, String orderCode, String orderId, String totalMoney, String gatewayId) {
        // None of the arguments are read, and the callback runs before this method returns, on the
        // calling thread.
        callback.getXiangZhifuState(false, "cancel", null);
    }

    /** The same with the account password, for balance payment. */
    public static void requestXiangPay(Context context, int payType, PayStateCallback callback, String productName,
                                       String token, String orderCode, String orderId, String totalMoney, String gatewayId, String payPassword) {
        callback.getXiangZhifuState(false, "cancel", null);
    }

    /** Asks the server whether the order is paid; an unpaid answer carries the server's error code. */
    public static void quiryOrderState(Context context, final String orderId, final PayStateCallback callback) {
        new HttpUtilsHelp(context).QueryOrderState_NEW(orderId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                NvOrderStateInfo info = null;
                try {
                    // A body that does not parse leaves info null instead of throwing out of the
                    // callback.
                    info = JsonUtils.fromJson(responseInfo.result, NvOrderStateInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Paid only when the reply parsed, has data and its success flag is true; e.g. a
                // parsed reply whose data is null counts as unpaid.
                boolean paid = info != null && info.getData() != null && info.getData().success;
                // A paid order reports its own orderId as processCode; an unpaid one reports the
                // server's error code, or "" when nothing parsed.
                callback.getXiangZhifuState(paid, paid ? orderId : (info != null ? info.getErrorCode() : ""), info);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure gives false, "" and null, exactly what an unparsable body
                // gives, so callers cannot tell the two apart from these values.
                callback.getXiangZhifuState(false, "", null);
            }
        });
    }
}
