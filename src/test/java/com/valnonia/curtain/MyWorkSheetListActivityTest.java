/*
 * Opens the user's curtain work order list by link after signing in, against a stub that returns
 * one order. It checks that an unpaid-state request was made and that the order's code and style
 * are shown. Clicking the work-detail row must start WorksheetDecActivity with the order code in
 * its link body.
 */
package com.valnonia.curtain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's curtain work orders by state: the unpaid ones from the server, one opened to its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkSheetListActivityTest {

    @Test
    public void listsTheUnpaidOrdersAndOpensOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/curtainOrder/orderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"total\":1,\"rows\":["
                + "{\"soCode\":\"CS1\",\"curtainStyleName\":\"Roman\",\"orderCreateTime\":1502544600000}]}}");
        Activity sheets = Screens.open(Screens.link("MyWorkSheetListActivity", "{}"));
        Screens.await("/api/curtainOrder/orderList.json");
        // Every recorded request is searched, not only the one awaited. This way the check holds
        // however many order list requests the screen sends and in whatever order.
        assertTrue(StandIn.requests().stream().anyMatch(request -> "1".equals(request.params.get("or_os"))));
        // The code is shown after a fixed label prefix.
        assertTrue(Screens.shows(sheets.getWindow().getDecorView(), "加工单号：CS1"));
        assertTrue(Screens.shows(sheets.getWindow().getDecorView(), "Roman"));

        // findViewById takes the first rl_workdec, which belongs to the only order.
        sheets.findViewById(R.id.rl_workdec).performClick();
        Uri detail = shadowOf(sheets).getNextStartedActivity().getData();
        assertEquals("WorksheetDecActivity", detail.getHost());
        // The detail screen receives the order code as so_cd. This matches the link body that
        // WorksheetDecActivityTest opens the detail with.
        assertTrue(detail.getQueryParameter("body").contains("\"so_cd\":\"CS1\""));
    }
}
