/*
 * Opens the real-name form in edit mode for a user whose earlier attempt was rejected, and checks
 * the loaded name and the failure reason. It then enters a short id number and expects a toast, no
 * request sent and the screen still open.
 */
package com.valnonia.ui.openstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The real-name form: the saved details and the rejection reason are shown; a bad id number is not sent. */
@RunWith(RobolectricTestRunner.class)
public class UserAuthActivityTest {

    private static final String INFO = "/api/userInfoMobile/queryUserInfo.json";

    @Test
    public void showsTheRejectedDetailsAndChecksTheIdNumber() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // authStatus 2 together with authDescribe is the rejected case, which must reveal
        // authFailLayout.
        StandIn.respond(INFO, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userName\":\"Li Lei\","
                + "\"identityNumber\":\"110101199001011234\",\"authStatus\":2,\"authDescribe\":\"blurred photo\"}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok9\",\"userId\":\"42\"}");
        // Cleared so the count below holds only the form's own requests.
        StandIn.requests().clear();
        // MyAuthActivity starts it through the route UserAuthActivity, which the store generation holds; started as a class.
        UserAuthActivity screen = Robolectric.buildActivity(UserAuthActivity.class,
                Screens.link("UserAuthActivity", "{\"edit_flag\":\"true\",\"iShowDot\":\"2\"}")).setup().get();

        assertEquals("tok9", Screens.await(INFO).params.get("uc_to"));
        assertEquals("Li Lei", ((EditText) screen.findViewById(R.id.nameEt)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.authFailLayout).getVisibility());
        assertEquals("blurred photo", ((TextView) screen.findViewById(R.id.authFailRes)).getText().toString());

        ((EditText) screen.findViewById(R.id.PersonNumEt)).setText("12345");
        screen.findViewById(R.id.open_store_next).performClick();
        // The main looper is idled so the toast posted by the click is in place before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        // The only request is the details load; the five-digit id number never reaches the server.
        assertEquals(1, StandIn.requests().size());
        assertTrue(!screen.isFinishing());
    }
}
