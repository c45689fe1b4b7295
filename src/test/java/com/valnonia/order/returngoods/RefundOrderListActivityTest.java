/*
 * Opens the buyer's refund list for order SO31 in role 0, checks the list request and the first
 * row's code, status text and stall name, then clicks that row's detail button. The started intent
 * is read back as a link: its host names the next screen and its body query parameter carries the
 * refund id as JSON.
 */
package com.valnonia.order.returngoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The buyer's refunds of one order; a row's detail button opens that refund. */
@RunWith(RobolectricTestRunner.class)
public class RefundOrderListActivityTest {

    @Test
    public void listsTheRefundsAndOpensOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // One row with status 1; its soRefundId, 88, is what the detail link must carry.
        StandIn.respond("/api/refund/getRefundList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"soRefundId\":\"88\",\"soRefundCode\":\"RF88\",\"status\":1,\"stallsName\":\"Stall A\",\"totalMoney\":30,\"applyTime\":\"2026-12-01\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity list = Screens.open(Screens.link("RefundOrderListActivity", "{\"role\":\"0\",\"orderid\":\"SO31\"}"));

        StandInServer.Request request = Screens.await("/api/refund/getRefundList.json");
        // or_oc takes orderid, uc_ty takes role, and sy_pa is 1 on the first load.
        assertEquals("SO31", request.params.get("or_oc"));
        assertEquals("0", request.params.get("uc_ty"));
        assertEquals("1", request.params.get("sy_pa"));
        assertEquals("RF88", ((TextView) list.findViewById(R.id.refund_code)).getText().toString());
        // The same status code 1 reads differently here than on the detail screen, which has its
        // own text for it.
        assertEquals("待商家确认", ((TextView) list.findViewById(R.id.refund_status)).getText().toString());
        assertEquals("Stall A", ((TextView) list.findViewById(R.id.refund_name)).getText().toString());

        list.findViewById(R.id.refund_detail).performClick();
        Uri detail = shadowOf(list).getNextStartedActivity().getData();
        assertEquals("RefundDetailActivity", detail.getHost());
        // Checked with contains, so other keys may sit in the body beside refundId.
        assertTrue(detail.getQueryParameter("body").contains("\"refundId\":\"88\""));
    }
}
