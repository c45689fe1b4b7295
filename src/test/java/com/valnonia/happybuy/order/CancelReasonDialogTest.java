/*
 * Opens the happy buy order detail by link, taps its left button to fetch the cancel reasons and
 * works the reason dialog, then checks the cancel request's params. Both tests queue the same
 * three answers: an order with orderStatus 1, three reasons with ids 11 to 13, and an empty
 * successful cancel.
 */
package com.valnonia.happybuy.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.valnonia.happybuy.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Happy buy order detail: 取消订单 lists the cancel reasons, and the chosen one cancels the order. */
@RunWith(RobolectricTestRunner.class)
public class CancelReasonDialogTest {

    /**
     * Success envelope left open at data: each answer appends its data object and one more brace,
     * so OK + "{}}" gives an empty data object and closes the whole body.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void aChosenReasonCancelsTheOrder() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        StandIn.respond("/api/propOrder/orderDetail.json", OK + "{\"orderStatus\":1,\"money\":20,\"propOrderItems\":["
                + "{\"prodId\":\"p1\",\"productCname\":\"Linen shirt\",\"orderItemNum\":1,\"orderItemPrice\":20}]}}");
        StandIn.respond("/api/propOrder/cancelReason.json", OK + "{\"rows\":["
                + "{\"id\":11,\"cancelReason\":\"不想买了\"},{\"id\":12,\"cancelReason\":\"地址填错了\"},{\"id\":13,\"cancelReason\":\"其他\"}]}}");
        StandIn.respond("/api/propOrder/cancelOrder.json", OK + "{}}");

        // The orderCode HB100 from the link must come back as or_oc in the cancel request.
        Activity detail = Screens.open(Screens.link("HappyBuyOrderDetailActivity", "{\"orderCode\":\"HB100\"}"));
        Screens.await("/api/propOrder/orderDetail.json");
        detail.findViewById(R.id.tv_left).performClick();
        // Awaiting the reasons request lets the dialog fill before its list is read.
        Screens.await("/api/propOrder/cancelReason.json");

        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView reasons = (ListView) dialog.findViewById(R.id.list);
        // Three reasons are served but the adapter must hold two; the second row still has to map
        // to id 12.
        assertEquals(2, reasons.getAdapter().getCount());
        assertTrue(Screens.shows(reasons, "地址填错了"));
        // Row 1 is chosen, then tv_ok confirms; the cancel must carry that row's id, 12, as or_cr.
        reasons.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();

        // await returns the recorded request, so its params can be checked.
        StandInServer.Request cancel = Screens.await("/api/propOrder/cancelOrder.json");
        assertEquals("HB100", cancel.params.get("or_oc"));
        assertEquals("12", cancel.params.get("or_cr"));
    }

    @Test
    public void aTapOnARowRecycledForAnotherReasonChoosesThatReason() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        StandIn.respond("/api/propOrder/orderDetail.json", OK + "{\"orderStatus\":1,\"money\":20,\"propOrderItems\":["
                + "{\"prodId\":\"p1\",\"productCname\":\"Linen shirt\",\"orderItemNum\":1,\"orderItemPrice\":20}]}}");
        StandIn.respond("/api/propOrder/cancelReason.json", OK + "{\"rows\":["
                + "{\"id\":11,\"cancelReason\":\"不想买了\"},{\"id\":12,\"cancelReason\":\"地址填错了\"},{\"id\":13,\"cancelReason\":\"其他\"}]}}");
        StandIn.respond("/api/propOrder/cancelOrder.json", OK + "{}}");

        Activity detail = Screens.open(Screens.link("HappyBuyOrderDetailActivity", "{\"orderCode\":\"HB100\"}"));
        Screens.await("/api/propOrder/orderDetail.json");
        detail.findViewById(R.id.tv_left).performClick();
        Screens.await("/api/propOrder/cancelReason.json");

        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView reasons = (ListView) dialog.findViewById(R.id.list);
        // the first row's view, handed back by the list for the second reason as when scrolling
        reasons.getAdapter().getView(1, reasons.getChildAt(0), reasons).performClick();
        // Confirming after the rebind must use the reason the view now shows, not the one it was
        // first bound to.
        dialog.findViewById(R.id.tv_ok).performClick();

        // The recycled view was first bound to reason 11; a tap after rebinding it to position 1
        // must send 12.
        assertEquals("12", Screens.await("/api/propOrder/cancelOrder.json").params.get("or_cr"));
    }
}
