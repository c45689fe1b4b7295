/*
 * Checks the replenisher picker of an apply. The test signs in, sets the replies for the clerk
 * list and the change call, then opens the screen with rechargedId 55. It waits for the clerk
 * list, taps the row that shows "Li" and submits. The change request must then carry the apply id
 * and the chosen clerk's id. clickRowOf finds a row by its shown text and clicks it.
 */
package com.valnonia.easybox.supply.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Choosing the replenisher of an apply (from the replenishment list): the clerks from the server, the chosen one sent. */
@RunWith(RobolectricTestRunner.class)
public class SupplySelectManActivityTest {

    @Test
    public void listsTheClerksAndSendsTheChosenOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        // Both replies are set before the screen opens, so its first requests already find them;
        // Wang and Li arrive with userId 7 and 8.
        StandIn.respond("/api/easybox/zzUserList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"userId\":7,\"userName\":\"Wang\",\"userMobile\":\"13700000000\"},{\"userId\":8,\"userName\":\"Li\",\"userMobile\":\"13700000001\"}]}}");
        StandIn.respond("/api/easybox/changeReplenishment.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":\"\"}");
        // The rechargedId in the link is what the change request is expected to send back as
        // re_id.
        Activity screen = Screens.open(Screens.link("SupplySelectManActivity", "{\"rechargedId\":\"55\"}"));

        Screens.await("/api/easybox/zzUserList.json");
        // The message argument prints every shown text, so a failure shows what the list held
        // instead.
        assertTrue(ShownTexts.of(screen).toString(), ShownTexts.of(screen).containsAll(java.util.Arrays.asList("Wang", "Li")));
        assertTrue(clickRowOf(screen.getWindow().getDecorView(), "Li"));
        screen.findViewById(R.id.button_submit).performClick();
        // The request is awaited rather than read at once because the submit call may answer off
        // the main thread.
        StandInServer.Request sent = Screens.await("/api/easybox/changeReplenishment.json");
        assertEquals("55", sent.params.get("re_id"));
        // Li was served with userId 8, so rm_id "8" proves the tapped row, not the first one, was
        // sent.
        assertEquals("8", sent.params.get("rm_id"));
    }

    /**
     * Walks the view tree depth first and clicks the first shown TextView whose text equals the
     * given one exactly; the click goes to the nearest ancestor, or the view itself, that has a
     * click listener, so a row that handles clicks on its container still works. Returns false
     * when no shown view matches.
     */
    private static boolean clickRowOf(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = (View) v.getParent()) if (v.hasOnClickListeners()) return v.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickRowOf(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
