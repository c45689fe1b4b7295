/*
 * Opens CertificationStatusActivity while signed in and answers its certification info request
 * with error envelopes, checking how the screens' callback reacts. Each test sets the response for
 * PATH before opening the screen, because the screen sends the request as it starts. Screens.await
 * then returns the recorded request with its params. An errorCode of 9009 clears the stored token
 * and starts the login route with isTokenTimeOut set to 1; any other error shows errorMsg in the
 * app's toast view.
 */
package com.valnonia.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.certification.activity.CertificationStatusActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.StandInServer;

/** The response envelope as the screens' requests see it: status 1, an error, errorCode 9009 (token expired). */
@RunWith(RobolectricTestRunner.class)
public class UiCallbackTest {

    /**
     * Both tests use this path, so the response each test sets is the one the screen receives.
     */
    private static final String PATH = "/api/certification/getCertificationInfo.json";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The token t1 stored here is the value the request is expected to send as uc_to.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    @Test
    public void anExpiredTokenSignsOutAndOpensTheLogin() throws Exception {
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"9009\",\"errorMsg\":\"expired\",\"data\":null}");
        // Makes CertificationStatusActivity the top activity of the only task that the
        // ActivityManager shadow reports, so any lookup of the top activity finds this screen.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, CertificationStatusActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        Screens.open(Screens.link("CertificationStatusActivity", "{\"certificaton_type\":\"1\"}"));

        StandInServer.Request request = Screens.await(PATH);
        assertEquals("t1", request.params.get("uc_to"));
        assertEquals("android", request.params.get("sy_sy"));
        assertEquals("4.0.0.101", request.params.get("sy_cv"));
        assertFalse(request.params.get("sy_di").isEmpty());
        // After 9009, the stored token reads back as the empty string.
        assertEquals("", AppPreferences.getToken(app));
        Uri login = shadowOf(app).getNextStartedActivity().getData();
        assertEquals("UserLoginActivity", login.getHost());
        // The login body carries isTokenTimeOut as the string 1.
        assertEquals("1", new JSONObject(login.getQueryParameter("body")).getString("isTokenTimeOut"));
    }

    @Test
    public void anErrorEnvelopeShowsItsMessage() throws Exception {
        // Any errorCode other than 9009, here 500, takes the plain error branch, which shows
        // errorMsg.
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\",\"data\":null}");
        Screens.open(Screens.link("CertificationStatusActivity", "{\"certificaton_type\":\"1\"}"));

        Screens.await(PATH);
        // The toast uses a custom view, so the message is read from its tv_view text rather than
        // from the toast's own text.
        assertEquals("busy", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString());
    }
}
