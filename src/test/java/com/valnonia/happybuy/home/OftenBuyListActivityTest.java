/*
 * Each test clears StandIn's recorded requests, signs in, queues JSON answers by path, opens the
 * screen by link and awaits the list request before touching the first row's count selector. The
 * first test checks a count typed in the dialog against both the cart request and the row. The
 * second checks that minus on a row whose count is zero changes nothing and sends no removal.
 */
package com.valnonia.happybuy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The often-bought list: a row's count typed in the count dialog goes to the cart, and the row shows the count the server answers; minus never takes a row's count below the selector's minimum. */
@RunWith(RobolectricTestRunner.class)
public class OftenBuyListActivityTest {

    /**
     * Cart-change path, both queued and awaited, so one constant keeps the two in step.
     */
    private static final String MODIFY = "/api/propCart/modifyCartProd.json";

    @Test
    public void aTypedCountIsSentAndShown() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok9\",\"userId\":\"42\"}");
        StandIn.respond("/api/propCart/getCartProdNum.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"cartTotalSize\":3}}");
        StandIn.respond("/api/propRecord/getBuyerPmData.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"merchId\":11,\"title\":\"米\",\"price\":50,\"buyNumber\":1,\"buyMultiple\":1,\"numStart\":99},"
                + "{\"merchId\":12,\"title\":\"油\",\"price\":80,\"buyNumber\":2,\"buyMultiple\":1,\"numStart\":99}]}}");
        // The server answers num 5, the same value that is typed, so the row must show 5 once the
        // answer arrives.
        StandIn.respond(MODIFY, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"num\":5}}");
        Activity screen = Screens.open(Screens.link("OftenBuyListActivity", "{}"));
        Screens.await("/api/propRecord/getBuyerPmData.json");

        // findViewById returns the first match in the tree, so this is the first row's selector,
        // the one for merchId 11.
        View row = screen.findViewById(R.id.count_view);
        row.findViewById(R.id.input_count).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit)).setText("5");
        dialog.findViewById(R.id.ok).performClick();

        // pr_nu must carry the typed text as it was sent to the cart.
        assertEquals("5", Screens.await(MODIFY).params.get("pr_nu"));
        assertEquals("5", ((TextView) screen.findViewById(R.id.count_view).findViewById(R.id.input_count)).getText().toString());
    }

    @Test
    public void minusOnARowNotInTheCartKeepsItsCountAndAsksNothing() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok9\",\"userId\":\"42\"}");
        // One row with buyNumber 0 and buyMultiple 2; no getCartProdNum answer is queued in this
        // test.
        StandIn.respond("/api/propRecord/getBuyerPmData.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"merchId\":11,\"title\":\"米\",\"price\":50,\"buyNumber\":0,\"buyMultiple\":2,\"numStart\":99}]}}");
        Activity screen = Screens.open(Screens.link("OftenBuyListActivity", "{}"));
        Screens.await("/api/propRecord/getBuyerPmData.json");

        View row = screen.findViewById(R.id.count_view);
        Screens.tap(row.findViewById(R.id.btn_reduce));
        // Gives any request the tap might start time to reach the server before the loop below
        // looks for it; idling the main looper then runs the UI work the tap posted.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();

        assertEquals("0", ((TextView) row.findViewById(R.id.input_count)).getText().toString());
        // Every recorded request is checked, with its path as the failure message.
        for (StandInServer.Request request : StandIn.requests()) {
            assertFalse(request.path, request.path.endsWith("/subCartProd.json"));
        }
    }
}
