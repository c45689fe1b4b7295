/*
 * Installs the calling app's package, gives the app-info and grant calls canned answers, and
 * starts the authorization screen. It uses an explicit intent carrying appId and appPackageName
 * rather than a link. On start, the screen loads the app's name and also calls
 * getCodeByTokenAndAppId. The grant click then asks for a code and starts the caller's entry
 * screen with it.
 */
package com.valnonia.userCenter.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.userCenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Another app asks for the user's authorization: its name is shown, the granted code goes back to that app's entry screen. */
@RunWith(RobolectricTestRunner.class)
public class ExternalAppAuthActivityTest {

    /**
     * Same unclosed prefix as in BindMobileActivityTest; callers append the data object and the
     * final brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void showsTheAppAndHandsItTheGrantedCode() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.helper";
        // Registers the calling package with the shadow package manager before the screen starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        StandIn.respond("/api/accredit/getApplicationMessage.json", OK + "{\"appName\":\"Shop Helper\"}}");
        StandIn.respond("/api/accredit/askForAccredit.json", OK + "{\"code\":\"c123\"}}");
        Intent request = new Intent().setClass(RuntimeEnvironment.getApplication(), ExternalAppAuthActivity.class)
                .putExtra("appId", "a7").putExtra("appPackageName", "org.example.helper");
        Activity auth = Robolectric.buildActivity(ExternalAppAuthActivity.class, request).setup().get();
        Screens.await("/api/accredit/getApplicationMessage.json");
        // No reply is set for this call; the test only waits until the request has been made.
        Screens.await("/api/accredit/getCodeByTokenAndAppId.json");
        assertEquals("Shop Helper", ((TextView) auth.findViewById(R.id.tv_appName)).getText().toString());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tv_auth).getVisibility());

        auth.findViewById(R.id.tv_auth).performClick();
        StandInServer.Request ask = Screens.await("/api/accredit/askForAccredit.json");
        assertEquals("a7", ask.params.get("ap_id"));
        // sy_st is the md5 of the token followed by the appId: token t1 and appId a7 give
        // md5("t1a7").
        assertEquals(ExternalAppAuthActivity.md5("t1a7"), ask.params.get("sy_st"));
        Intent back = shadowOf(auth).getNextStartedActivity();
        // The entry class name is the calling package name with a fixed suffix appended.
        assertEquals("org.example.helper.zallgoapi.ValnoniaEntryActivity", back.getComponent().getClassName());
        assertEquals("c123", back.getStringExtra("authCode"));
        // errCode 1 goes with the granted code; reading the default 0 would mean the extra was
        // missing.
        assertEquals(1, back.getIntExtra("errCode", 0));
    }
}
