/*
 * Checks the message list screen for one kind. Opened by route with a business_type, the screen
 * requests this path and shows the kind's title and the returned message. A reply with status "0"
 * shows its errorMsg in a toast instead. Each test registers its reply before opening the screen,
 * because the request goes out as the screen opens, and start signs in first.
 */
package com.valnonia.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

/** One kind's messages: titled by the kind, the first page from the server; an error envelope shows its message. */
@RunWith(RobolectricTestRunner.class)
public class MsgDetailActivityTest {

    /**
     * Both tests answer only this path, so the screen's request must use exactly this string for
     * the reply to match.
     */
    private static final String PATH = "/api/message/getMessageListByType.json";

    @Before
    public void start() throws Exception {
        StandIn.ensureStarted();
        // Clearing before each test stops replies and recorded requests from an earlier test from
        // answering or being awaited here.
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    @Test
    public void showsTheKindsMessages() throws Exception {
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"data\":["
                + "{\"title\":\"Order sent\",\"content\":\"Your tea is on its way\",\"createTime\":0}]}}");
        MsgDetailActivity screen = Screens.open(Screens.link("MsgDetailActivity", "{\"business_type\":\"7\"}"));

        StandInServer.Request request = Screens.await(PATH);
        // The business_type "7" from the route body is sent as msg_bt, and the first page shows as
        // sy_pa "1".
        assertEquals("7", request.params.get("msg_bt"));
        assertEquals("1", request.params.get("sy_pa"));
        List<String> texts = ShownTexts.of(screen);
        // The reply carries no kind name, yet 订单提醒 is expected, so the title comes from
        // business_type "7" alone.
        assertTrue(texts.toString(), texts.contains("订单提醒") && texts.contains("Order sent") && texts.contains("Your tea is on its way"));
    }

    @Test
    public void anErrorEnvelopeShowsItsMessage() throws Exception {
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\",\"data\":null}");
        Screens.open(Screens.link("MsgDetailActivity", "{\"business_type\":\"1\"}"));

        Screens.await(PATH);
        // The text is read from tv_view inside the toast's own view, so the screen shows a custom
        // toast view rather than plain toast text.
        assertEquals("busy", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valnonia.R.id.tv_view)).getText().toString());
    }
}
