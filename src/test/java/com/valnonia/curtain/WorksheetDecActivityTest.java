/*
 * Opens a work sheet detail by link with code SO77, against a shared detail stub. The first test
 * checks that the code is sent and that the code, location and valance sizes are shown. The
 * valance rows sit at the end of a list and must be scrolled into view first. The second test
 * signs in with its own token, opens the customer mark row's edit dialog and confirms it. It then
 * checks that the token, code and typed mark are sent and that the row shows the new mark.
 */
package com.valnonia.curtain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** A curtain work sheet's detail, opened by its code as the work sheet list opens it; the customer's mark typed in is sent. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetDecActivityTest {

    /**
     * Shared detail response. It has an empty dynamic list, and curtainSoItemVO carries the money
     * totals and sizes that the detail rows show.
     */
    private static final String DETAIL = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\","
            + "\"data\":{\"soCode\":\"SO77\",\"gatherLocationName\":\"East hall\",\"dynamic\":[],"
            + "\"curtainSoItemVO\":{\"curtainTotalMoney\":120,\"headTotalMoney\":30,\"spliceTotalMoney\":10,\"curtainWidth\":2.5,\"curtainHeight\":2.7,\"headWidth\":1.2,\"headHeight\":0.4}}}";

    @Test
    public void showsTheWorkSheetOfTheGivenCode() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/curtainOrder/orderDetail.json", DETAIL);
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // type 2 is passed through to the screen unchanged. Only so_cd reaches the detail request,
        // as or_oc.
        Activity sheet = Screens.open(Screens.link("WorksheetDecActivity", "{\"so_cd\":\"SO77\",\"type\":\"2\"}"));

        StandInServer.Request request = Screens.await("/api/curtainOrder/orderDetail.json");
        assertEquals("SO77", request.params.get("or_oc"));
        assertEquals("SO77", ((TextDescribeView) sheet.findViewById(R.id.work_sheep_code)).getContentText());
        assertEquals("East hall", ((TextDescribeView) sheet.findViewById(R.id.work_address)).getContentText());
        // The valance size rows are near the end of the list. Scrolling to the last item and
        // idling the main looper lets them bind before they are looked up.
        RecyclerView list = (RecyclerView) sheet.findViewById(R.id.recycle_list_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // headWidth 1.2 and headHeight 0.4 are shown with two decimals, as 1.20 and 0.40.
        assertEquals("1.20", ((TextDescribeView) sheet.findViewById(R.id.mantle_width)).getContentText());
        assertEquals("0.40", ((TextDescribeView) sheet.findViewById(R.id.mantle_height)).getContentText());
    }

    @Test
    public void sendsTheCustomersMarkTypedIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A token different from the other tests is used, so the uc_to check proves that the
        // signed-in user's own token is sent.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok3\",\"userId\":\"42\"}");
        StandIn.respond("/api/curtainOrder/orderDetail.json", DETAIL);
        StandIn.respond("/api/curtainOrder/markCustomer.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity sheet = Screens.open(Screens.link("WorksheetDecActivity", "{\"so_cd\":\"SO77\",\"type\":\"2\"}"));
        Screens.await("/api/curtainOrder/orderDetail.json");

        TextDescribeView mark = (TextDescribeView) sheet.findViewById(R.id.work_customer_tag);
        // The mark row must be shown, have height, and have its bottom edge within the window's
        // decor view. Otherwise a user could not reach it without scrolling.
        int[] at = new int[2];
        mark.getLocationInWindow(at);
        assertTrue(mark.isShown() && mark.getHeight() > 0 && at[1] + mark.getHeight() <= sheet.getWindow().getDecorView().getHeight());
        mark.performClick();
        // The click is expected to open a dialog. The latest dialog is taken to be the mark
        // editor.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_txt2)).setText("Regular");
        edit.findViewById(R.id.btn_pos).performClick();
        StandInServer.Request sent = Screens.await("/api/curtainOrder/markCustomer.json");
        assertEquals("tok3", sent.params.get("uc_to"));
        assertEquals("SO77", sent.params.get("or_oc"));
        assertEquals("Regular", sent.params.get("cu_cr"));
        // The row shows the new mark once the request is sent. The response is an empty data
        // object.
        assertEquals("Regular", mark.getContentText());
    }
}
