/*
 * Exercises the login screen against StandIn. A tapped login sends the typed phone and password
 * and stores the returned token and user id. A successful login then asks for the user card with
 * that token over a secure connection. A CloseEvent carrying a password signs in with the stored
 * user name, and the screen finishes only after the reply. Touching each box shows its tip below
 * it, and the eye reveals the password. Each test builds the screen from an explicit Intent, and
 * setup() runs it through create, start and resume before any view is touched.
 */
package com.valnonia.ui.mime.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.event.CloseEvent;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** ui's login, opened as AppBaseActivity opens it (message 1000000), posting through the legacy factory. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    @Test
    public void logsInAndKeepsTheUser() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A canned success reply with token tok2 and user id 77, which are checked against
        // preferences below.
        StandIn.respond("/api/user/login.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"token\":\"tok2\",\"userId\":\"77\"}}");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class)).setup().get();
        ((TextView) login.findViewById(R.id.username_edt)).setText("13900000000");
        ((TextView) login.findViewById(R.id.pwd_edt)).setText("secret2");
        login.findViewById(R.id.user_login_btn).performClick();

        StandInServer.Request request = Screens.await("/api/user/login.json");
        // The phone number goes under uc_ua and the password under uc_pa.
        assertEquals("13900000000", request.params.get("uc_ua"));
        assertEquals("secret2", request.params.get("uc_pa"));
        // The reply's token and user id are both stored in AppPreferences.
        assertEquals("tok2", AppPreferences.getToken(RuntimeEnvironment.getApplication()));
        assertEquals("77", AppPreferences.getUserId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void asksForTheUsersCardWithTheTokenOverHttps() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/user/login.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"token\":\"tok4\",\"userId\":\"79\"}}");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class)).setup().get();
        ((TextView) login.findViewById(R.id.username_edt)).setText("13900000000");
        ((TextView) login.findViewById(R.id.pwd_edt)).setText("secret4");
        login.findViewById(R.id.user_login_btn).performClick();
        // The login request is awaited first; the card request comes only after the login reply.
        Screens.await("/api/user/login.json");

        StandInServer.Request card = Screens.await("/interface/userCard/getUserCard.json");
        // The card request carries the token from the login reply, tok4, under token.
        assertEquals("tok4", card.params.get("token"));
        // secure is set for requests that reached StandIn over HTTPS.
        assertTrue(card.secure);
    }

    @Test
    public void aPasswordFromTheNextStepSignsInBeforeTheScreenCloses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/user/login.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"token\":\"tok3\",\"userId\":\"78\"}}");
        // The CloseEvent carries only a password, so the user name is stored beforehand under
        // passport_user_name for the screen to read.
        AppPreferences.setStringValue(RuntimeEnvironment.getApplication(), "passport_user_name", "13900000000");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class)).setup().get();

        // The event goes through the default bus, and the screen must still be open right after
        // the post, so closing waits for the login.
        EventBus.getDefault().post(new CloseEvent("secret3", false));
        assertFalse(login.isFinishing());

        StandInServer.Request request = Screens.await("/api/user/login.json");
        assertEquals("13900000000", request.params.get("uc_ua"));
        assertEquals("secret3", request.params.get("uc_pa"));
        assertEquals("tok3", AppPreferences.getToken(RuntimeEnvironment.getApplication()));
        // The screen finishes only after the token from the reply has been stored.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aTapOnEachBoxShowsItsTipUnderItAndTheEyeShowsThePassword() throws Exception {
        // No StandIn setup here, because this test makes and awaits no request.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class)).setup().get();
        EditText username = (EditText) login.findViewById(R.id.username_edt);
        EditText pwd = (EditText) login.findViewById(R.id.pwd_edt);
        TextView usernameTips = (TextView) login.findViewById(R.id.username_tips);
        TextView pwdTips = (TextView) login.findViewById(R.id.pwd_tips);

        // Uses a real touch rather than performClick so the box's touch handling, not only its
        // click listener, runs.
        tap(username);
        assertTrue(Screens.onScreen(usernameTips));
        assertSame(login.findViewById(R.id.username_tips_layout), usernameTips.getParent());
        // The tip sits inside its own layout and starts at or below the box's bottom edge.
        assertTrue(usernameTips.getTop() >= username.getBottom());

        tap(pwd);
        assertTrue(Screens.onScreen(pwdTips));
        assertSame(login.findViewById(R.id.pwd_tips_layout), pwdTips.getParent());
        assertEquals("请输入您的手机号码", username.getHint().toString());

        // Both the input-type bit and the transformation method mark the password as hidden before
        // the eye is tapped.
        assertTrue((pwd.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        View eye = login.findViewById(R.id.show_pwd_image_layout);
        assertTrue(Screens.onScreen(eye));
        eye.performClick();
        // After the eye is tapped, HideReturnsTransformationMethod shows the characters as typed.
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    /**
     * Sends a DOWN and then an UP 50 ms later at the box's centre, so a 300 by 40 box is touched
     * at (150, 20). It then idles the main looper so work posted by the touch runs before the
     * asserts. The box must be on screen first, or a touch on a hidden view would prove nothing.
     */
    private static void tap(View box) {
        assertTrue(Screens.onScreen(box));
        long now = SystemClock.uptimeMillis();
        float x = box.getWidth() / 2f, y = box.getHeight() / 2f;
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
