/*
 * One test opens the notice screen, which asks queryRechargedNotice for the current text and fills
 * the edit field with it. Replacing the text and tapping submit sends it to rechargedNotice as
 * bo_gg. On a status 1 reply the screen shows a toast and finishes.
 */
package com.valnonia.easybox.supply.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.valnonia.easybox.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The replenishment notice (from the replenishment settings): the store's notice to edit, saved and closed. */
@RunWith(RobolectricTestRunner.class)
public class SupplyNoticeActivityTest {

    @Test
    public void editsAndSavesTheStoresNotice() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/queryRechargedNotice.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rechargedNotice\":\"Fridays only\"}}");
        // The save reply carries data as a string rather than an object, and status 1 still counts
        // as success.
        StandIn.respond("/api/easybox/rechargedNotice.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":\"\"}");
        Activity screen = Screens.open(Screens.link("SupplyNoticeActivity", "{}"));

        Screens.await("/api/easybox/queryRechargedNotice.json");
        EditText edit = (EditText) screen.findViewById(R.id.edit);
        assertEquals("Fridays only", edit.getText().toString());
        edit.setText("Mondays");
        screen.findViewById(R.id.submit).performClick();
        // The field's current text is sent as it stands.
        assertEquals("Mondays", Screens.await("/api/easybox/rechargedNotice.json").params.get("bo_gg"));
        // showedToast looks through every toast shown, not only the latest.
        assertTrue(ShadowToast.showedToast("设置成功"));
        assertTrue(screen.isFinishing());
    }
}
