/*
 * Checks the bind-to-clerk screen opened with a box code. The screen asks the server for that box,
 * shows its number, manager and missing clerk, and a confirm sends the box's id to the bind path.
 * Before that, the main business screen is opened with a user-info reply that has clerk set to
 * true.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A clerk's box binding (from the typed or scanned code): the box of that code from the server, an unbound box is bound to the clerk. */
@RunWith(RobolectricTestRunner.class)
public class BoxBindingClerkActivityTest {

    @Test
    public void showsTheBoxOfTheCodeAndBindsIt() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/user/getUserBaseInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"clerk\":true}}");
        // The user-info request is awaited before the binding screen opens, so that reply has been
        // received first.
        Screens.open(Screens.link("MainBusinessAssistantActivity", "{}"));
        Screens.await("/api/user/getUserBaseInfo.json");
        StandIn.respond("/api/easybox/boxBaseInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"boxId\":\"31\","
                + "\"boxNumber\":\"BX-1\",\"merchantName\":\"Chen\",\"status\":1}}");
        StandIn.respond("/api/easybox/boxBindZzUser.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity screen = Screens.open(Screens.link("BoxBindingClerkActivity", "{\"box_code\":\"BX-1\"}"));

        // The lookup sends the link's code as bo_co. The bind later sends the boxId from the
        // reply, 31, as bo_id rather than the code.
        assertEquals("BX-1", Screens.await("/api/easybox/boxBaseInfo.json").params.get("bo_co"));
        List<String> texts = ShownTexts.of(screen);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("编号：BX-1", "所属店长：Chen", "所属店员：尚未绑定", "是否绑定该箱子")));

        // performClick also fires on hidden views, so this check is what proves the confirm button
        // is actually visible.
        assertTrue(Screens.onScreen(screen.findViewById(R.id.tv_sure_binding)));
        screen.findViewById(R.id.tv_sure_binding).performClick();
        assertEquals("31", Screens.await("/api/easybox/boxBindZzUser.json").params.get("bo_id"));
    }
}
