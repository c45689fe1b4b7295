/*
 * Robolectric tests for the want-to-buy screen, run against a stub server that answers by path.
 * One test fills the form field by field, checking that a missing picture code stops the submit
 * with a toast and that each filled field then reaches /api/buying/submit.json under its own
 * parameter. The other loads two rows into the recent-requests ticker, waits in real time for it
 * to advance, and checks that it stays still after the activity is destroyed.
 */
package com.valnonia.alliance.chinesemetal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Asking the alliance to find goods: every field including the picture code is needed before the request is sent; the ticker of recent requests runs while the screen is shown. */
@RunWith(RobolectricTestRunner.class)
public class WantToBuyActivityTest {

    @Test
    public void sendsTheRequestOnceEveryFieldIsFilled() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/buying/submit.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity buy = Screens.open(Screens.link("WantToBuyActivity", "{}"));
        // The screen requests /api/buying/list.json as it opens; awaiting it lets that load finish
        // before the form is touched, even though no reply is stubbed for it here.
        Screens.await("/api/buying/list.json");

        input(buy, R.id.et_demand).setText("20 t copper wire");
        input(buy, R.id.et_organization).setText("North Metals");
        input(buy, R.id.et_phone).setText("13800000000");
        buy.findViewById(R.id.tv_find).performClick();
        // The first click sends nothing because the check code is still empty, so only the prompt
        // toast appears.
        assertEquals("请输入验证码", toast());
        input(buy, R.id.et_check).setText("x7k2");
        buy.findViewById(R.id.tv_find).performClick();
        StandInServer.Request request = Screens.await("/api/buying/submit.json");
        assertEquals("20 t copper wire", request.params.get("uc_co"));
        assertEquals("North Metals", request.params.get("uc_na"));
        assertEquals("13800000000", request.params.get("uc_mo"));
        assertEquals("x7k2", request.params.get("uc_ch"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theTickerOfRecentRequestsStopsWhenTheScreenIsClosed() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/buying/list.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"category\":\"Copper wire\",\"count\":\"20 t\",\"buyer\":\"North Metals\",\"type\":\"求购\"},"
                + "{\"category\":\"Zinc ingot\",\"count\":\"5 t\",\"buyer\":\"East Works\",\"type\":\"求购\"}]}}");
        ActivityController<WantToBuyActivity> buy = Robolectric.buildActivity(WantToBuyActivity.class, Screens.link("WantToBuyActivity", "{}")).setup();
        Screens.await("/api/buying/list.json");
        ViewGroup ticker = (ViewGroup) buy.get().findViewById(R.id.ls_testview);
        assertEquals("Copper wire", firstRow(ticker));
        // Polls for at most three seconds and leaves as soon as the first row changes, so the wait
        // ends near the first advance.
        for (int second = 0; second < 3 && firstRow(ticker).equals("Copper wire"); second++) {
            Thread.sleep(1000); // the ticker's timer runs in real time, a row every 2 s
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Zinc ingot", firstRow(ticker));

        buy.pause().stop().destroy();
        // After destroy, three more seconds span at least one 2 s step, so any further row change
        // would fail the assert inside this loop.
        for (int second = 0; second < 3; second++) {
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            assertEquals("Zinc ingot", firstRow(ticker));
        }
    }

    /**
     * Child 0 of the ticker is its top row, and its productname text holds the row's category.
     */
    private static String firstRow(ViewGroup ticker) {
        return ((TextView) ticker.getChildAt(0).findViewById(R.id.productname)).getText().toString();
    }

    private static EditText input(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    private static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with a custom view has no plain text, so the message is read from its
        // tv_view TextView instead.
        return text != null ? text : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString();
    }
}
