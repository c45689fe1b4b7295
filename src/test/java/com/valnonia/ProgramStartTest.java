/*
 * Starts the app's launcher activity under Robolectric with StandIn answering its requests, and
 * steps the main looper, the OkHttp calls and started intents until the screens settle. It then
 * checks the home screen's module count and tab texts. start pauses the choreographer and builds
 * the launcher intent, and follow keeps a stack of open screens, handling at most one event per
 * pass. describe and tabNames only read views.
 */
package com.valnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valnonia.home.activity.MainHomeActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;

/**
 * The program's start: the manifest's launcher (MAIN/LAUNCHER) with the stand-in's responses of
 * src/test/standin, followed screen by screen until one stays; prints what that screen shows.
 * The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @Before
    public void standIn() {
        // This runs before every test, so each start finds StandIn running.
        StandIn.ensureStarted();
        StandIn.clear();
    }

    @Test
    public void reachesTheHomeScreenWithTheServersTabs() throws Exception {
        Activity screen = start();
        System.out.println(describe(screen));
        assertTrue("the start stopped at " + screen, screen instanceof MainHomeActivity);
        assertEquals(2, ((MainHomeActivity) screen).getDataList().size()); // the home page's two modules
        // The list is compared in order, so the bottom bar's tabs must appear in exactly this
        // sequence.
        assertEquals(Arrays.asList("首页", "分类", "生态圈", "购物车", "生意助理"), tabNames(screen));
    }

    /** Launches the manifest's MAIN/LAUNCHER activity and follows the screens it opens until one stays. */
    public static Activity start() throws Exception {
        // The clock moves only in follow's steps: unpaused, each frame moves it on, and setup() would
        // run the launcher's 3 s of animations while its update check is still in flight.
        ShadowChoreographer.setPaused(true);
        // Restricting the intent to the app's own package picks this app's launcher entry rather
        // than any other MAIN/LAUNCHER activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return follow(Screens.open(main));
    }

    /**
     * Runs the clock (the launcher's timed steps) in 100 ms steps, each after the requests in flight
     * were answered (so the stand-in answers at once, as a near server would), opens each screen the
     * current one starts, answers a permission request with "deny" and goes back when a screen
     * finishes, until for 5 s nothing new was started or requested. Returns the screen on top.
     */
    public static Activity follow(Activity first) throws Exception {
        // The deque works as a stack: peek is the screen in front, and a finishing screen is
        // popped to reveal the one below.
        Deque<Activity> screens = new ArrayDeque<>();
        screens.push(first);
        // Requests are tracked by identity because getLastRequestedPermission keeps returning the
        // same request on later passes. Without this set, that request would be answered on every
        // pass and quiet would never grow.
        Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<ShadowActivity.PermissionsRequest, Boolean>());
        int quiet = 0;
        // This is the baseline number of requests StandIn has recorded, so that only new ones
        // reset quiet.
        int requests = StandIn.requests().size();
        while (quiet < 50) {
            Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            // Waits up to 300 × 50 ms = 15 s for OkHttp's running and queued calls to reach zero.
            // If they never do, the pass goes on anyway.
            for (int wait = 0; wait < 300 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; wait++) {
                Thread.sleep(50);
            }
            long frame = ShadowChoreographer.getFrameDelay().toMillis();
            // Steps one frame at a time until at least 100 ms are covered. With a 16 ms frame
            // delay that is 7 steps, or 112 ms, so a pass can run past 100 ms.
            for (long ms = 0; ms < 100; ms += frame) {
                ShadowLooper.idleMainLooper(frame, TimeUnit.MILLISECONDS); // one frame a step
            }
            // getNextStartedActivity takes the intent off Robolectric's queue, so each started
            // screen is handled once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ShadowActivity.PermissionsRequest asked = shadowOf(screens.peek()).getLastRequestedPermission();
            // An intent for another package with no component is not opened. Resetting quiet gives
            // the permission branch its turn on the next pass, when next is null.
            if (next != null && !RuntimeEnvironment.getApplication().getPackageName().equals(next.getPackage())
                    && next.getComponent() == null) {
                quiet = 0; // the system's permission dialog: answered below
            } else if (next != null) {
                screens.push(Screens.open(next));
                quiet = 0;
            } else if (asked != null && answered.add(asked)) {
                // Every requested permission is refused, with one result per name, as
                // onRequestPermissionsResult expects.
                int[] denied = new int[asked.requestedPermissions.length];
                Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
                screens.peek().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
                quiet = 0;
            } else if (screens.size() > 1 && screens.peek().isFinishing()) {
                screens.pop();
                quiet = 0;
            } else if (StandIn.requests().size() != requests) {
                requests = StandIn.requests().size();
                quiet = 0;
            } else {
                quiet++;
            }
        }
        return screens.peek();
    }

    /** The bottom bar's tab texts, in their order. */
    public static List<String> tabNames(Activity screen) {
        List<String> names = new ArrayList<>();
        ViewGroup tabs = (ViewGroup) screen.findViewById(R.id.tab_layout);
        // A missing tab_layout means the loop never runs, which gives an empty list rather than an
        // exception.
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            // Each tab child must hold a TextView with id tab_text; otherwise the cast or the
            // getText call fails.
            names.add(((TextView) tabs.getChildAt(i).findViewById(R.id.tab_text)).getText().toString());
        }
        return names;
    }

    /** The screen as a user sees it: class and title, then each shown text and list size in layout order. */
    public static String describe(Activity screen) {
        StringBuilder out = new StringBuilder("== screen: " + screen.getClass().getName()
                + " (title \"" + screen.getTitle() + "\")\n");
        // The walk starts at the decor view, so everything in the window is reached, not only the
        // content layout.
        describe(screen.getWindow().getDecorView(), out);
        out.append("== requests to the stand-in:");
        for (Object request : StandIn.requests()) {
            out.append("\n  ").append(request);
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, and TextView subclasses such as buttons are reported as text
        // too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  text: ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.append("  list: ").append(((RecyclerView) view).getAdapter().getItemCount()).append(" items\n");
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            out.append("  list: ").append(((AdapterView<?>) view).getAdapter().getCount()).append(" items\n");
        }
        // Children are walked after the view itself, including the rows inside lists, which gives
        // depth-first layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
