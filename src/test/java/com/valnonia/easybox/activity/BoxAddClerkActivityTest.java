/*
 * Drives the add-clerk screen through its checks in order. It signs in and registers a reply for
 * the add path, then fills one field at a time, clicks add and reads the latest toast after each
 * click. Only when every field passes does a request reach the server, carrying the typed values,
 * and the screen then finishes.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.easybox.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Adding a clerk (from the clerks): account, nick and contact are checked before anything is sent; a valid clerk is added and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class BoxAddClerkActivityTest {

    private static final String PATH = "/api/easybox/addClerk.json";

    @Test
    public void checksTheFieldsThenAddsTheClerk() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The add reply is registered before the screen opens, so the request finds it whenever it
        // is sent.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity screen = Screens.open(Screens.link("BoxAddClerkActivity", "{}"));
        EditText account = (EditText) screen.findViewById(R.id.ed_account_number);
        EditText contact = (EditText) screen.findViewById(R.id.ed_clerk_contact);

        // A ten-digit account fails the account check first. The eleven-digit one then passes and
        // the nick check is reached, so the checks run in order and stop at the first failure.
        account.setText("2380000000");
        screen.findViewById(R.id.bt_add).performClick();
        assertEquals("请输入正确的店员星联账号", toast());
        account.setText("13800000000");
        screen.findViewById(R.id.bt_add).performClick();
        assertEquals("请设置店员的昵称", toast());
        ((EditText) screen.findViewById(R.id.ed_clerk_nick)).setText("Xu");
        contact.setText("12345");
        screen.findViewById(R.id.bt_add).performClick();
        assertEquals("请输入正确的店员联系方式", toast());
        // The sleep and the main-looper idle give a wrongly sent request time to be recorded
        // before the test asserts that none reached the add path.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals(PATH)));

        contact.setText("13900000000");
        screen.findViewById(R.id.bt_add).performClick();
        StandInServer.Request add = Screens.await(PATH);
        assertEquals("13800000000", add.params.get("us_ac"));
        assertEquals("Xu", add.params.get("us_na"));
        assertEquals("13900000000", add.params.get("us_mo"));
        assertTrue(screen.isFinishing());
    }

    /**
     * The toast uses a custom view, so its message is read from the tv_view TextView in the
     * com.valnonia resources, not the easybox ones.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valnonia.R.id.tv_view)).getText().toString();
    }
}
