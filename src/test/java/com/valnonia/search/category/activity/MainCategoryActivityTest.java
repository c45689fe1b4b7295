/*
 * Drives MainCategoryActivity with canned parent and child category responses. On opening, the
 * parents fill mcategory1, and the first parent's id goes as ca_ci to fetch the children that fill
 * mcategory2. Tapping another parent refetches children for its id, and tapping a third-level grid
 * item starts the results screen with that item's categoryId. Reached from the home tab bar, the
 * screen is relayed through the running MainActivity by toTheRunningMainScreen; it shows the same
 * tab bar pinned to the bottom, and its home tab leads back out. Two back presses finish it and
 * start MainActivity.
 */
package com.valnonia.search.category.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import android.widget.ListView;

import com.valnonia.ProgramStartTest;
import com.valnonia.R;
import com.valnonia.home.activity.MainActivity;
import com.valnonia.core.bean.category.SecendGory;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The category tab: reached from the home's tab bar it shows the bar, whose home tab leaves it; the first categories, the first one selected, and its sub-categories; another category's children, whose goods open in the results. */
@RunWith(RobolectricTestRunner.class)
public class MainCategoryActivityTest {

    @Test
    public void showsTheCategoriesAndTheFirstOnesChildren() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/category/getParentCategory.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"category\":[{\"categoryId\":\"11\",\"name\":\"Women\"},{\"categoryId\":\"12\",\"name\":\"Men\"}]}}");
        StandIn.respond("/api/category/getChildCategory.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"category\":[{\"name\":\"Dresses\",\"childCategories\":[{\"categoryId\":\"111\",\"name\":\"Maxi\"}]}]}}");
        // Opening alone must fetch the parents and then the children of the first one, with no
        // tap.
        MainCategoryActivity screen = Screens.open(Screens.link("MainCategoryActivity", "{}"));

        StandInServer.Request request = Screens.await("/api/category/getChildCategory.json");
        // "11" is the first parent's categoryId.
        assertEquals("11", request.params.get("ca_ci"));
        assertEquals(2, ((ListView) screen.findViewById(R.id.mcategory1)).getAdapter().getCount());
        ListView second = (ListView) screen.findViewById(R.id.mcategory2);
        assertEquals(1, second.getAdapter().getCount());
        // The adapter's items are SecendGory groups; "Dresses" is the one group and carries the
        // grid's children.
        assertEquals("Dresses", ((SecendGory) second.getAdapter().getItem(0)).getName());
    }

    @Test
    public void anotherCategoryShowsItsChildrenAndOpensTheirGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/category/getParentCategory.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"category\":[{\"categoryId\":\"11\",\"name\":\"Women\"},{\"categoryId\":\"12\",\"name\":\"Men\"}]}}");
        StandIn.respond("/api/category/getChildCategory.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"category\":[{\"name\":\"Shirts\",\"childCategories\":[{\"categoryId\":\"121\",\"name\":\"Linen\",\"categoryType\":1}]}]}}");
        MainCategoryActivity screen = Screens.open(Screens.link("MainCategoryActivity", "{}"));
        Screens.await("/api/category/getChildCategory.json");
        // Dropping the recorded requests means the child request awaited next must come from the
        // tap below, not from opening.
        StandIn.requests().clear();

        ListView first = (ListView) screen.findViewById(R.id.mcategory1);
        // Position 1 is "Men", whose id "12" must go out as ca_ci.
        first.performItemClick(first.getChildAt(1), 1, 1);
        assertEquals("12", Screens.await("/api/category/getChildCategory.json").params.get("ca_ci"));
        // Each row of mcategory2 holds its own mthirdcategory grid, so the first row's grid holds
        // the children of "Shirts".
        GridView third = (GridView) ((ListView) screen.findViewById(R.id.mcategory2)).getChildAt(0).findViewById(R.id.mthirdcategory);
        // Only the position is given; position 0 is "Linen", id 121.
        third.performItemClick(null, 0, 0);
        Intent results = shadowOf(screen).getNextStartedActivity();
        assertEquals("SerachActivityResult", results.getData().getHost());
        assertEquals("121", new JSONObject(results.getData().getQueryParameter("body")).getString("categoryId"));
    }

    @Test
    public void theHomesCategoryTabShowsTheTabBarWhoseHomeTabLeaves() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // ProgramStartTest.start returns the running home activity with its tab bar.
        Activity home = ProgramStartTest.start();
        // Tab index 1 is the category tab.
        Screens.tap(((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(1));
        // The tab starts a MainActivity link; toTheRunningMainScreen relays it and returns the
        // category link MainActivity starts, which is then opened.
        Activity category = Screens.open(toTheRunningMainScreen());
        Screens.await("/api/category/getParentCategory.json");

        assertTrue(category instanceof MainCategoryActivity);
        ViewGroup tabs = (ViewGroup) category.findViewById(R.id.tab_layout);
        View content = category.findViewById(android.R.id.content);
        int[] bar = new int[2], page = new int[2];
        tabs.getLocationInWindow(bar);
        content.getLocationInWindow(page);
        assertTrue(Screens.onScreen(tabs));
        // The bar's bottom must equal the content's bottom. For example, content at y=0 and 1920
        // tall with the bar at y=1800 and 120 tall gives 1920 on both sides.
        assertEquals(page[1] + content.getHeight(), bar[1] + tabs.getHeight());
        // The tab names must match the home screen's, in the same order.
        assertEquals(ProgramStartTest.tabNames(home), ProgramStartTest.tabNames(category));
        assertTrue(tabs.getChildAt(1).isSelected());

        Screens.tap(tabs.getChildAt(0));
        // The home tab again goes through MainActivity, which must start MainHomeActivity.
        assertEquals("MainHomeActivity", toTheRunningMainScreen().getData().getHost());
    }

    @Test
    public void backPressedTwiceLeavesTheApp() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        MainCategoryActivity screen = Screens.open(Screens.link("MainCategoryActivity", "{}"));
        Screens.await("/api/category/getParentCategory.json");

        // Each press is a full down and up pair; one press alone must not leave.
        for (int press = 0; press < 2; press++) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(screen.isFinishing());
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals("MainActivity", main.getData().getHost());
        // The started MainActivity must carry fromStatus 20; the default 0 fails if the extra is
        // missing.
        assertEquals(20, main.getIntExtra("fromStatus", 0));
    }

    /** Hands the main screen's link (started by a tab) to the running main screen, as its singleTask launch does; returns the link it starts. */
    private static Intent toTheRunningMainScreen() {
        // The application's shadow sees starts from any context; the next one must be the
        // MainActivity link.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("MainActivity", next.getData().getHost());
        // Only a resumed MainActivity gets the intent; with none resumed nothing is delivered, and
        // the lookup below returns null.
        for (Activity running : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (running instanceof MainActivity) {
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, next);
            }
        }
        // Runs the work onNewIntent posted on the main looper before reading what it started.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
