/*
 * Test helpers that open screens the way a router link would, wait for StandIn requests and act on
 * views the way a user does. link builds the intent, open resolves it through the manifest and
 * starts the activity, and await polls StandIn.requests() while idling the Robolectric main
 * looper. signIn chains these steps on the login screen. tap and pull send real MotionEvents to
 * the root view, so whichever view lies on top at that point receives them; shows and onScreen
 * check what is actually visible.
 */
package com.valnonia.testing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/** Opens a screen the way the router does (a valnonia:// link resolved by the manifest) and waits for the stand-in. */
public final class Screens {

    private Screens() {
    }

    /** The router's link: valnonia://host?body=url-encoded json. */
    public static Intent link(String host, String bodyJson) throws Exception {
        // The JSON body is URL-encoded as UTF-8 so its quotes and braces survive in the query;
        // e.g. {} becomes %7B%7D.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("valnonia://" + host + "?body=" + URLEncoder.encode(bodyJson, "utf-8")));
    }

    /** Builds and shows the activity the manifest resolves the intent to. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // Resolution goes through the manifest's intent filters, so a host that no activity claims
        // fails here with the link in the message.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new AssertionError("no screen in the manifest for " + intent.getData());
        }
        Class<T> screen = (Class<T>) Class.forName(info.activityInfo.name);
        // setup() takes the activity through create, start and resume and makes it visible before
        // it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the request for the path reached the stand-in and its answer was handled and laid out. */
    public static StandInServer.Request await(String path) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep plus a looper idle, so a request that never arrives
        // fails after about five seconds. The failure message lists what did arrive.
        for (int i = 0; i < 100; i++) {
            for (StandInServer.Request request : StandIn.requests()) {
                if (request.path.equals(path)) {
                    // Once the request is seen, at least 10 rounds of sleeping and idling let the
                    // answer come back from its thread and run on the main looper. The rounds go
                    // on, up to 100, while RequestManager still holds pending requests.
                    for (int j = 0; j < 10 || (j < 100 && !StandIn.legacyRequests().isEmpty()); j++) {
                        Thread.sleep(30);
                        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                    }
                    // A final idle lets the layout that follows the handled answer run before the
                    // caller reads views.
                    ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                    return request;
                }
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError("no request for " + path + " in " + StandIn.requests());
    }

    /** Signs in on the program's login screen (opened by the intent, e.g. the route's link) as the stand-in's user (the data json). */
    public static Activity signIn(Intent login, String userJson) throws Exception {
        // The login answer is registered before the screen opens, so the request sent by the click
        // finds it.
        StandIn.respond("/api/user/login.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":" + userJson + "}");
        Activity screen = open(login);
        ((TextView) screen.findViewById(R.id.username_edt)).setText("13800000000");
        ((TextView) screen.findViewById(R.id.pwd_edt)).setText("secret1");
        screen.findViewById(R.id.user_login_btn).performClick();
        await("/api/user/login.json");
        return screen;
    }

    /** Whether a visible TextView under view shows exactly this text. */
    public static boolean shows(View view, String text) {
        // Depth-first search for an exact text match. isShown also requires every ancestor to be
        // visible, so text inside a hidden parent does not count.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Whether the view is shown with a size and whole, not cut off by the window or a scrolling parent. */
    public static boolean onScreen(View view) {
        Rect seen = new Rect();
        // getGlobalVisibleRect clips the view to the window and its scrolling parents. Comparing
        // that size with the view's own rejects a partly cut view, e.g. a 100 px tall row with
        // only 40 px in sight.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && seen.width() == view.getWidth();
    }

    /** Types as the keyboard does into a box (an EditText, or the box of a TextDescribeView field) once it is shown whole on the screen. */
    public static void type(View field, String text) {
        // A field that is not an EditText is taken to hold its box as the first child of its
        // second child; any other structure throws a ClassCastException.
        EditText box = field instanceof EditText ? (EditText) field : (EditText) ((ViewGroup) ((ViewGroup) field).getChildAt(1)).getChildAt(0);
        if (!onScreen(box)) {
            throw new AssertionError("the box is not shown whole on the screen: " + field);
        }
        box.setText(text);
    }

    /** Scrolls the view into sight as a finger does and tells whether it is then shown whole. */
    public static boolean scrolledTo(View view) {
        // With immediate set to true, the scrolling ancestors bring the whole view in without
        // animation; the idle then lets layout settle before the check.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        return onScreen(view);
    }

    /** A finger's tap: scrolls the view into sight, then touches its middle through its window (whatever lies on top there gets it). */
    public static void tap(View view) {
        if (!scrolledTo(view)) {
            throw new AssertionError("not shown whole on the screen: " + view);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle of the view in window coordinates, which is the space the root view's
        // dispatch uses.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        // Dispatching at the root lets hit-testing decide which view gets the touch, as on a
        // device; a view covered by another does not get it.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getPressedStateDuration(), TimeUnit.MILLISECONDS); // a list clicks its row when the press is shown
    }

    /** A finger's pull: drags over the middle of the view's shown part by dy (down when positive, up when negative), lets go, and lets the list settle. */
    public static void pull(View pulled, int dy) {
        Rect seen = new Rect();
        pulled.getGlobalVisibleRect(seen);
        // The centre of the visible part, so a view partly scrolled out is still pressed where it
        // can be seen.
        float x = seen.exactCenterX(), y = seen.exactCenterY();
        long now = SystemClock.uptimeMillis();
        View window = pulled.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10 each, 20 ms apart; e.g. dy = -300 moves up in 30 px steps to y - 300.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE, x, y + i * dy / 10f, 0));
        }
        // The finger lifts at the final position 50 ms after the last move.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list settles; a pulled footer scrolls in before the list is told to refresh
    }
}
