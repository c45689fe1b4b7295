/*
 * Checks that OrderDeliveryActivity, opened by link as the buyer (role 0), picks its cancel or
 * refund flow from the order status it last loaded. An unpaid order's dialog is opened and closed.
 * A pay event then makes the screen reload the detail as paid, and the next tap must show the
 * refund dialog and commit a refund.
 */
package com.valnonia.ui.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/** The buyer's order detail: its cancel or refund dialog, which follows the order's status. */
@RunWith(RobolectricTestRunner.class)
public class OrderDeliveryActivityTest {

    /**
     * Envelope prefix with data left open; each use appends the data object plus one closing
     * brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String REASONS = OK + "{\"cancelState\":true,\"rows\":["
            + "{\"cancelReasonId\":\"r1\",\"cancelReason\":\"Wrong size\"},{\"cancelReasonId\":\"r9\",\"cancelReason\":\"Other\"}]}}";

    /**
     * The test uses status 1 before payment and 2 after it; the rest of the detail stays fixed.
     */
    private static String order(int status) {
        return OK + "{\"orderId\":\"31\",\"code\":\"SO31\",\"orderStatus\":" + status + ",\"orderType\":1,\"payType\":1,\"deliveryType\":3,\"money\":20}}";
    }

    /**
     * Takes the last shown dialog that has a tv_ok button and is still showing, so a closed
     * earlier dialog is skipped. With none it returns null, and the caller's findViewById then
     * throws.
     */
    private static Dialog reasonDialog() {
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.findViewById(R.id.tv_ok) != null && shown.isShowing()) dialog = shown;
        return dialog;
    }

    @Test
    public void anOrderPaidAfterTheCancelDialogWasOpenedAsksForARefund() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/order/orderDetail.json", order(1));
        StandIn.respond("/api/order/getCancelReasonInfo.json", REASONS);
        // The refund reasons come from the same body as the cancel reasons, so r1 is the first row
        // in both.
        StandIn.respond("/api/order/cancelPayOrder.json", REASONS);
        StandIn.respond("/api/order/commitCancelPayOrder.json", OK + "{}}");
        Activity detail = Screens.open(Screens.link("OrderDeliveryActivity", "{\"role\":\"0\",\"orderId\":\"31\"}"));
        Screens.await("/api/order/orderDetail.json");

        // The unpaid order's cancel dialog, opened and closed again.
        Screens.tap(detail.findViewById(R.id.opera1));
        Screens.await("/api/order/getCancelReasonInfo.json");
        assertEquals("取消订单", ((TextView) reasonDialog().findViewById(R.id.title)).getText().toString());
        reasonDialog().findViewById(R.id.tv_cancel).performClick();

        // The order is paid; the pay screen tells the detail, which loads it again.
        StandIn.requests().clear();
        StandIn.respond("/api/order/orderDetail.json", order(2));
        EventMsg paid = new EventMsg();
        paid.setType("pay");
        paid.setObj("31");
        EventBus.getDefault().post(paid);
        Screens.await("/api/order/orderDetail.json");
        assertEquals("申请退款", ((TextView) detail.findViewById(R.id.opera1)).getText().toString());

        Screens.tap(detail.findViewById(R.id.opera1));
        Screens.await("/api/order/cancelPayOrder.json");
        assertEquals("申请退款", ((TextView) reasonDialog().findViewById(R.id.title)).getText().toString());
        // No reason is picked, so the commit below shows that the first row, r1, is sent by
        // default.
        reasonDialog().findViewById(R.id.tv_ok).performClick();
        StandInServer.Request refund = Screens.await("/api/order/commitCancelPayOrder.json");
        assertEquals("31", refund.params.get("or_oi"));
        assertEquals("r1", refund.params.get("or_cr"));
    }
}
