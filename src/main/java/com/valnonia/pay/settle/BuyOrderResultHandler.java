/*
 * Turns the outcome of a buy-order submission into UI on the given activity. On success, the
 * settle bean's trade status picks one of three paths: an analytics event alone, a gift-change
 * confirm dialog, or a generic settle-error dialog. On failure, two service error codes are handed
 * back to the previous screen as an activity result, and any other code gets a non-cancelable
 * dialog. Most dialog buttons finish the passed activity, some after posting a CartRefreshEvent,
 * so callers should not rely on the activity staying open.
 */
package com.valnonia.pay.settle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.bean.order.SettleOrderBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.enums.ConvenientErrorCode;
import com.valnonia.core.model.CartRefreshEvent;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class BuyOrderResultHandler {
    /**
     * Public entry for a successful submit; it only forwards to the status dispatch, so settleBean
     * must be non-null.
     */
    public static void handlebuyOrderSuccess(final ValnoNiaActivity activity,SettleOrderBean settleBean){
        dispatchSettleResult(activity, settleBean);
    }

    private static void dispatchSettleResult(ValnoNiaActivity activity, SettleOrderBean settleBean) {

        // Status, description and error gift ids are all read up front, but each is used only by
        // the branch that needs it; the gift ids reach only the status 2 dialog.
        final int status = settleBean.getTradeStatus();
        String description = settleBean.getDescription();
        ArrayList<Integer> giftResult = settleBean.getErrorGiftIds();
        // status：1：线下支付，2：赠品异常，其他：结算异常
        if (status == 1) {
            showOfflineOrderSuccess(activity);
        } else if (status == 2) {
            showGiftSelectDialog(activity, description, giftResult);
        } else {
            showSettleErrorDialog(activity, description);
        }
    }

    /**
     * Offline payment success only records an analytics event; no dialog is shown and the activity
     * stays open.
     */
    private static void showOfflineOrderSuccess(ValnoNiaActivity activity) {
        AnalyticsHelper.onEventBuyClick("submitOrder_Success", activity, "offlineOrder", null);
    }

    private static void showGiftSelectDialog(final ValnoNiaActivity activity, String description, final ArrayList<Integer> errorGiftIds) {
        // A null or empty server description falls back to the built-in prompt, so the dialog
        // never shows a blank message.
        String message = StringUtils2.StringNotNull(description) ? description : "部分商品信息发生变化,是否继续下单";
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        // The first listener dismisses the dialog, posts a cart refresh of type 3, and hands the
        // failing gift ids back under the key "gift_ids" before finishing.
        dialog.show(null,message,"返回","继续结算",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog!=null&&dialog.isShowing()){dialog.dismiss();}
                EventBus.getDefault().post(new CartRefreshEvent(3, ""));
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("gift_ids",errorGiftIds);
                // setResult is called with a Bundle, not an Intent, so this relies on the
                // ValnoNiaActivity overload of setResult.
                activity.setResult(ActivityResultCode.SELECT_GIFT_SETTLEMENT_EXCEPTION.intValue(), bundle);
                activity.finish();
            }
        },new View.OnClickListener() {
            // The second listener keeps the activity open and logs the same offline success event
            // as status 1.
            @Override
            public void onClick(View v) {
                if(dialog!=null&&dialog.isShowing()){dialog.dismiss();}
                AnalyticsHelper.onEventBuyClick("submitOrder_Success", activity, "offlineOrder", null);
            }
        });
    }

    /**
     * The generic message is used when the description is empty. Only the second listener slot is
     * filled: it refreshes the cart and finishes. The first is passed null.
     */
    private static void showSettleErrorDialog(final ValnoNiaActivity activity, String description) {
        String message = StringUtils2.StringNotNull(description) ? description : "结算异常";
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.show(null,message,"返回","继续结算",null,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {dialog.dismiss(); }
                EventBus.getDefault().post(new CartRefreshEvent(3, ""));
                activity.finish();
            }
        });
    }

    /**
     * This is the failure entry. status is compared against enum constant names, so it must carry
     * the exact name, such as CHECK_SERVICE_002.
     */
    public static void handlebuyOrderFailure(final ValnoNiaActivity activity, String msg, String status) {
        if (ConvenientErrorCode.CHECK_SERVICE_002.name().equals(status) || ConvenientErrorCode.CHECK_SERVICE_004.name().equals(status)) {
            // 将错误码和错误信息返回给上一个界面
            Intent intent = new Intent();
            // The error code and message travel as extras keyed by enum names, with
            // SETTLEMENT_ERROR as the result code, so the previous screen decides what to show.
            intent.putExtra(ActivityExtraKey.ERRORCODE.name(), status);
            intent.putExtra(ActivityExtraKey.ERRORMSG.name(), msg);
            activity.setResult(ActivityResultCode.SETTLEMENT_ERROR.intValue(), intent);
            activity.finish();
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(activity);
            // For other errors, back-press and outside-touch cancellation are blocked. The single
            // button, which also finishes the activity, is the only way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Nothing is shown once the activity is finishing, so such a failure passes silently.
            if (activity != null && !activity.isFinishing()) {
                dialog.show("", msg, "", "返回", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        activity.finish();
                    }
                });
            }
        }
    }


}
