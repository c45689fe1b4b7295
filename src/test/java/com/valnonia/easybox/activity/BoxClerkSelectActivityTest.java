/*
 * Opens the clerk picker with a clerk_id and an is_need_dz flag and checks that both reach the
 * list request. It then shows that confirm is refused without a choice and that the screen
 * finishes once a row has been clicked. clickRowOf finds a row by its shown text and clicks its
 * nearest clickable ancestor.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.easybox.EasyBoxResources.IdResources;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Choosing a clerk (from the clerk management): the other clerks from the server; confirming needs a choice, then closes. */
@RunWith(RobolectricTestRunner.class)
public class BoxClerkSelectActivityTest {

    @Test
    public void listsTheClerksAndConfirmsTheChosenOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/zzUserList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"userId\":\"u2\",\"userName\":\"Wang\",\"userMobile\":\"13700000000\"}]}}");
        Activity screen = Screens.open(Screens.link("BoxClerkSelectActivity", "{\"clerk_id\":\"u1\",\"is_need_dz\":\"1\"}"));

        StandInServer.Request request = Screens.await("/api/easybox/zzUserList.json");
        // The link's clerk_id is sent unchanged as uc_lw, and is_need_dz as ne_dz.
        assertEquals("u1", request.params.get("uc_lw"));
        assertEquals("1", request.params.get("ne_dz"));
        assertTrue(ShownTexts.of(screen).toString(), ShownTexts.of(screen).contains("Wang"));

        screen.findViewById(IdResources.tv_sure).performClick();
        assertEquals("请选择", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valnonia.R.id.tv_view)).getText().toString());
        // The screen must still be open after the refused confirm. The row click is part of the
        // same assertion, so a missing "Wang" row fails here.
        assertTrue(!screen.isFinishing() && clickRowOf(screen.getWindow().getDecorView(), "Wang"));
        screen.findViewById(IdResources.tv_sure).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Searches depth first for a TextView whose text equals the given text exactly, then climbs
     * its parents to the first view that has a click listener and returns the result of clicking
     * it. If a match has no clickable ancestor, the search goes on through later views and returns
     * false when nothing else matches.
     */
    private static boolean clickRowOf(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = (View) v.getParent()) if (v.hasOnClickListeners()) return v.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickRowOf(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
