/*
 * Signs in with a stored phone, opens the password change screen and submits twice. A mismatched
 * confirmation must show the mismatch toast and send nothing. A matching one sends the old and new
 * passwords, clears the stored token and starts the login screen.
 */
package com.valnonia.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Changing the login password: a wrong confirmation is refused; a change signs the user out to the login. */
@RunWith(RobolectricTestRunner.class)
public class SafeChangePwdActivityTest {

    @Test
    public void refusesAWrongConfirmationThenChangesAndSignsOut() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/user/updatePassword.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\",\"telephone\":\"13812345678\"}");
        // Drops the requests made while signing in, so the emptiness check below sees only what
        // this screen sends.
        StandIn.requests().clear();
        SafeChangePwdActivity change = Screens.open(Screens.link("SafeChangePwdActivity", "{}"));
        // The phone shown comes from the sign-in data: 13812345678 is masked to 138****5678.
        assertEquals("138****5678", ((TextView) change.findViewById(R.id.tv_phone)).getText().toString());
        ((TextView) change.findViewById(R.id.ed_pwd)).setText("old123");
        ((TextView) change.findViewById(R.id.ed_newpwd)).setText("new123");
        ((TextView) change.findViewById(R.id.ed_newpwd_confirm)).setText("new124");
        change.findViewById(R.id.ok_btn).performClick();
        assertEquals(change.getString(R.string.toast_new_psd_wrong),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valnonia.R.id.tv_view)).getText().toString());
        assertTrue(StandIn.requests().isEmpty());

        ((TextView) change.findViewById(R.id.ed_newpwd_confirm)).setText("new123");
        change.findViewById(R.id.ok_btn).performClick();
        StandInServer.Request request = Screens.await("/api/user/updatePassword.json");
        assertEquals("old123", request.params.get("uc_pa"));
        assertEquals("new123", request.params.get("uc_np"));
        // An empty token shows the user was signed out once the change succeeded.
        assertEquals("", AppPreferences.getToken(change));
        assertEquals("UserLoginActivity", shadowOf(change).getNextStartedActivity().getData().getHost());
    }
}
