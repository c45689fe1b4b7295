/*
 * Signs in before each test and finishes the opened screen after it. Both tests open the detail
 * screen with box_id 31 but use different replies. On success the number, clerk, warning count and
 * yesterday's sales are shown, and the value area opens the value screen with the box number. On
 * failure the reply's errorMsg is shown.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** A box's detail (from the supply lists and the binding): the box of box_id from the server and its value page; an error envelope shows its message. */
@RunWith(RobolectricTestRunner.class)
public class BoxDetailsActivityTest {

    private static final String PATH = "/api/easybox/boxDetailData.json";
    /**
     * Each test sets this field so that finish() can reach whichever screen the test opened.
     */
    private Activity screen;

    @Before
    public void start() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    /** The screen stays subscribed to the supply events after the test; finishing it keeps later tests' events from opening its dialog. */
    @After
    public void finish() {
        screen.finish();
    }

    @Test
    public void showsTheBoxAndOpensItsValue() throws Exception {
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"boxNumber\":\"BX-1\",\"hasZzUser\":1,"
                + "\"zzUser\":{\"userName\":\"Li\"},\"warningGoodsCounts\":\"4\",\"sellFeeYesterday\":6}}");
        screen = Screens.open(Screens.link("BoxDetailsActivity", "{\"box_id\":\"31\"}"));

        StandInServer.Request request = Screens.await(PATH);
        assertEquals("31", request.params.get("bo_id"));
        List<String> texts = ShownTexts.of(screen);
        // sellFeeYesterday 6 is shown with two decimals as ¥6.00, and the clerk line joins a label
        // with userName Li.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("编号：BX-1", "店员Li", "4", "¥6.00")));

        screen.findViewById(R.id.ll_values).performClick();
        Uri value = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("NowValueActivity", value.getHost());
        // The value screen receives the box number BX-1 as box_code in its JSON body, not the
        // box_id.
        assertEquals("BX-1", new JSONObject(value.getQueryParameter("body")).getString("box_code"));
    }

    @Test
    public void anErrorEnvelopeShowsItsMessage() throws Exception {
        // A status of "0" marks the failure reply. Since data is null, the test passes only if the
        // screen shows errorMsg without any box data.
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"box busy\",\"data\":null}");
        screen = Screens.open(Screens.link("BoxDetailsActivity", "{\"box_id\":\"31\"}"));

        Screens.await(PATH);
        assertTrue(ShownTexts.of(screen).toString(), ShownTexts.of(screen).contains("box busy"));
    }
}
