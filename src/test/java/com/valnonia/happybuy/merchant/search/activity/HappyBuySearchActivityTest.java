/*
 * Checks happy buy's search bar. The screen opens without any server setup, since only its bar is
 * checked. After posted work runs, the back arrow inside the search action bar must be on screen,
 * and a tap on it must finish the activity.
 */
package com.valnonia.happybuy.merchant.search.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valnonia.R;
import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Happy buy's search: its bar shows the back arrow, and a tap on it leaves the screen. */
@RunWith(RobolectricTestRunner.class)
public class HappyBuySearchActivityTest {

    @Test
    public void theBackArrowShowsAndLeaves() throws Exception {
        HappyBuySearchActivity search = Screens.open(Screens.link("HB_SearchActivity", "{}"));
        // Idling the main looper runs work the screen posted while opening, so the bar reaches its
        // final state before the check.
        ShadowLooper.idleMainLooper();

        View back = search.findViewById(R.id.actionbar_search).findViewById(R.id.actionbar_left_icon);
        assertTrue(Screens.onScreen(back));
        Screens.tap(back);
        assertTrue(search.isFinishing());
    }
}
