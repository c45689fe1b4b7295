/*
 * Exercises the curtain processing form in two ways. In the first, the form is opened from the
 * workshop's home. The typed fields are then saved to the unmatched list together with the home's
 * point and merchant and no curtain id, and the form finishes. In the second, the form is opened
 * by link for unmatched curtain 31. The form loads that curtain, sends its id, total and point
 * with the order, and then opens payment with the order's code.
 */
package com.valnonia.curtain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.valnonia.curtain.R;
import com.valnonia.curtain.widgets.RequestProcessEditView;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The curtain processing form: what is typed joins the unmatched list; an unmatched curtain is loaded, ordered and paid. */
@RunWith(RobolectricTestRunner.class)
public class RequestProcessActivityTest {

    /**
     * Success envelope prefix. Each body appends its data object plus a closing brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    /**
     * Each test starts with a cleared server and a signed-in user.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    /**
     * Types into a form row by setting the text of the row's right-hand field.
     */
    private static void type(Activity form, int row, String text) {
        ((RequestProcessEditView) form.findViewById(row)).getmRightText().setText(text);
    }

    @Test
    public void sendsWhatWasEnteredToTheUnmatchedList() throws Exception {
        // The index stub has no curtainList. The test only needs the point and the merchant.
        StandIn.respond("/api/curtain/indexData.json", OK + "{\"goodsPlaceId\":9,\"merchantId\":4,\"goodsPlaceName\":\"Point A\"}}");
        Activity home = Robolectric.buildActivity(CurtainHomeActivity.class).setup().get();
        Screens.await("/api/curtain/indexData.json");
        // The apply row's click starts the form, which is then opened from that intent so the
        // home's point reaches it.
        home.findViewById(R.id.rl_apply_machining).performClick();
        Activity form = Screens.open(shadowOf(home).getNextStartedActivity());
        assertTrue(Screens.shows(form.getWindow().getDecorView(), "Point A"));

        type(form, R.id.rv_curtain_width, "2.8");
        type(form, R.id.rv_curtain_height, "2.6");
        type(form, R.id.rv_receiver_name, "Li Lei");
        type(form, R.id.rv_receiver_phone, "13800001234");
        type(form, R.id.rv_receiver_address, "North gate 1");
        type(form, R.id.rv_requirement, "Hooks");
        // Saving is stubbed after typing but before the click that sends it.
        StandIn.respond("/api/curtainCart/saveCurtain.json", OK + "{\"num\":3}}");
        form.findViewById(R.id.tv_save).performClick();
        Map<String, String> sent = Screens.await("/api/curtainCart/saveCurtain.json").params;
        assertEquals("2.8", sent.get("cr_wh"));
        assertEquals("2.6", sent.get("cr_hi"));
        assertEquals("Li Lei", sent.get("gr_nm"));
        assertEquals("13800001234", sent.get("gr_ph"));
        assertEquals("North gate 1", sent.get("ad_dt"));
        assertEquals("Hooks", sent.get("rq_st"));
        // gl_id 9 and mc_id 4 come from the home's index response, not from anything typed.
        assertEquals("9", sent.get("gl_id"));
        assertEquals("4", sent.get("mc_id"));
        // A new entry carries no curtain id. Only an edited unmatched curtain sends cr_id.
        assertFalse(sent.containsKey("cr_id"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void loadsAnUnmatchedCurtainAndOrdersIt() throws Exception {
        StandIn.respond("/api/curtainCart/editCurtain.json", OK + "{\"curtain\":{\"curtainStyleName\":\"Roman\",\"curtainWidth\":3,"
                + "\"gatherLocationId\":9,\"gatherLocationName\":\"Point A\",\"merchantId\":4,\"totalAmount\":120.5}}}");
        // fromStatus 1 with number 31 opens the form for an existing unmatched curtain. The number
        // is sent as cr_id.
        Activity form = Screens.open(Screens.link("RequestProcessActivity", "{\"fromStatus\":\"1\",\"number\":\"31\"}"));
        assertEquals("31", Screens.await("/api/curtainCart/editCurtain.json").params.get("cr_id"));
        assertTrue(Screens.shows(form.getWindow().getDecorView(), "Roman"));
        assertTrue(Screens.shows(form.getWindow().getDecorView(), "Point A"));
        // A curtainWidth of 3 is shown as 3, not 3.0.
        assertEquals("3", ((RequestProcessEditView) form.findViewById(R.id.rv_curtain_width)).getmRightText().getText().toString());

        StandIn.respond("/api/curtain/createOrder.json", OK + "{\"orderId\":77,\"soCode\":5001,\"totalMoney\":120.5}}");
        form.findViewById(R.id.tv_commit).performClick();
        Map<String, String> sent = Screens.await("/api/curtain/createOrder.json").params;
        assertEquals("31", sent.get("cr_id"));
        // tl_my is the curtain's totalAmount of 120.5, and gl_id is its gatherLocationId of 9.
        assertEquals("120.5", sent.get("tl_my"));
        assertEquals("9", sent.get("gl_id"));
        Uri pay = shadowOf(form).getNextStartedActivity().getData();
        assertEquals("PayTypeShowActivity", pay.getHost());
        // The numeric soCode 5001 reaches the payment link body as the string "5001".
        assertTrue(pay.getQueryParameter("body").contains("\"code\":\"5001\""));
    }
}
