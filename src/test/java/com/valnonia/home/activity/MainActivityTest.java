/*
 * Checks that signing in from the cart tab opens the cart on the main screen that is already
 * running. A lifecycle callback records each MainActivity as it is created. The test starts the
 * app, taps tab 3, and signs in on the login screen that tap started. It then skips started
 * intents until one whose link host is MainActivity, and checks that this link resolves to
 * MainActivity with singleTask launch mode. That intent is handed to the recorded activity through
 * onNewIntent, and the activity must then start MainCartActivity.
 */
package com.valnonia.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import com.valnonia.ProgramStartTest;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void signingInFromTheCartTabOpensTheCartOnTheRunningMainScreen() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A one-element array lets the anonymous callback store the created activity, since a
        // local variable it captures must be final.
        final MainActivity[] running = new MainActivity[1];
        Application app = RuntimeEnvironment.getApplication();
        // Registered before start so the main screen created during start is recorded.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                if (activity instanceof MainActivity) running[0] = (MainActivity) activity;
            }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        // ProgramStartTest.start returns the first screen of the app; the cart is the child at
        // index 3 of its tab layout.
        Activity home = ProgramStartTest.start();
        ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        // No one is signed in after clear, so the tap starts the login screen, and that intent is
        // what signIn completes.
        Screens.signIn(shadowOf(app).getNextStartedActivity(), "{\"token\":\"tok5\",\"userId\":\"42\"}");

        Intent next = shadowOf(app).getNextStartedActivity();
        while (!"MainActivity".equals(next.getData().getHost())) next = shadowOf(app).getNextStartedActivity();
        ActivityInfo target = app.getPackageManager().resolveActivity(next, 0).activityInfo;
        assertEquals(MainActivity.class.getName(), target.name);
        // singleTask is what makes the system deliver the intent to the running instance instead
        // of creating a new one, which the next step reproduces.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        // singleTask: the system hands the intent to the running main screen
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running[0], next);
        // Runs work the activity posted while handling the new intent, so the cart start is
        // recorded before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("MainCartActivity", shadowOf(app).getNextStartedActivity().getData().getHost());
    }
}
