/*
 * Runs one check against two list screens, each paired with the box type it must send. For each
 * screen it clears server state, signs in, registers a one-row reply, opens the screen, then
 * checks the request parameters and the shown row.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** The box lists of the box home page, allotted (type 1, by sales, descending) and waiting (type 2): the store's boxes from the server. */
@RunWith(RobolectricTestRunner.class)
public class BoxAllottedActivityTest {

    private static final String PATH = "/api/easybox/boxBindXgInfoData.json";

    @Test
    public void listTheAllottedAndTheWaitingBoxes() throws Exception {
        StandIn.ensureStarted();
        // Each pair is a screen host and its expected bo_ty. The type also goes into the reply's
        // box code, so each screen expects its own row: BX-1 for the first and BX-2 for the
        // second.
        String[][] screens = {{"BoxAllottedActivity", "1"}, {"BoxReadyForSendActivity", "2"}};
        for (String[] screen : screens) {
            StandIn.clear();
            Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
            StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"boxCounts\":1,"
                    + "\"rows\":[{\"boxCode\":\"BX-" + screen[1] + "\",\"nickName\":\"Zhou\"}]}}");
            Activity list = Screens.open(Screens.link(screen[0], "{}"));

            StandInServer.Request request = Screens.await(PATH);
            assertEquals(screen[1], request.params.get("bo_ty"));
            assertEquals("1", request.params.get("sy_pa"));
            List<String> texts = ShownTexts.of(list);
            // The message starts with the screen host, followed by the shown texts, so a failure
            // names the screen that missed its row.
            assertTrue(screen[0] + texts, texts.contains("便利箱 BX-" + screen[1]) && texts.contains("Zhou"));
        }
    }
}
