/*
 * Opens ConversationDialogActivity for session 55 after a sign-in, with the session detail served
 * by StandIn, and reads the chat list. The first test serves the rows newest first. It checks the
 * title and the newer message with its formatted time, then the older message after scrolling to
 * the top. The second test serves the rows oldest first and checks that the older message comes
 * before the newer one. Times are compared by formatting the same millisecond values with the
 * pattern the screen shows, and the texts walker gathers what is visible.
 */
package com.valnonia.bargain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.StandInServer;

/** A bargain chat: the session's messages with their times, titled by the other side's name. */
@RunWith(RobolectricTestRunner.class)
public class BargainMainActivityTest {

    @Test
    public void loadsTheSessionsMessages() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The rows are newest first: id 2, sent 600000 ms after id 1, comes before id 1.
        StandIn.respond("/api/messageOptimize/getSessionDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"sessionId\":55,\"stallId\":\"5\",\"nickName\":\"Stall A\","
                + "\"rows\":[{\"id\":\"2\",\"sendTime\":1700000600000,\"userType\":2,\"msgType\":0,\"content\":\"28 is the lowest\"},"
                + "{\"id\":\"1\",\"sendTime\":1700000000000,\"userType\":1,\"msgType\":0,\"content\":\"Can you do 30 per box?\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity chat = Screens.open(Screens.link("ConversationDialogActivity", "{\"bargain_id\":\"55\"}"));

        StandInServer.Request request = Screens.await("/api/messageOptimize/getSessionDetail.json");
        // The link's bargain_id is sent as "mo_si", with "sy_pa" starting at "1".
        assertEquals("55", request.params.get("mo_si"));
        assertEquals("1", request.params.get("sy_pa"));
        List<String> texts = texts(chat.getWindow().getDecorView(), new ArrayList<String>());
        // Expected times are built here in the default zone and locale rather than written out, so
        // they match whatever zone the run uses as long as the screen formats the same way.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // Before any scroll, the newer message and its time are among the shown texts.
        assertTrue(texts.toString(), texts.contains("Stall A") && texts.contains("28 is the lowest") && texts.contains(format.format(new Date(1700000600000L))));
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.list_view);
        list.scrollToPosition(0);
        // Scrolling only requests a layout; idling the main looper runs that layout so the rows at
        // the top are bound and shown before they are read.
        ShadowLooper.idleMainLooper();
        // Only the list is walked now, so the title is not part of this check.
        texts = texts(list, new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Can you do 30 per box?") && texts.contains(format.format(new Date(1700000000000L))));
    }

    @Test
    public void showsOlderMessagesAboveNewerOnes() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The same session with rows oldest first, the order whose display is checked below.
        StandIn.respond("/api/messageOptimize/getSessionDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"sessionId\":55,\"stallId\":\"5\",\"nickName\":\"Stall A\","
                + "\"rows\":[{\"id\":\"1\",\"sendTime\":1700000000000,\"userType\":1,\"msgType\":0,\"content\":\"Can you do 30 per box?\"},"
                + "{\"id\":\"2\",\"sendTime\":1700000600000,\"userType\":2,\"msgType\":0,\"content\":\"28 is the lowest\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity chat = Screens.open(Screens.link("ConversationDialogActivity", "{\"bargain_id\":\"55\"}"));

        Screens.await("/api/messageOptimize/getSessionDetail.json");
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.list_view);
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        List<String> texts = texts(list, new ArrayList<String>());
        int older = texts.indexOf("Can you do 30 per box?");
        int newer = texts.indexOf("28 is the lowest");
        // older must be found, and newer must come after it in the walk, which follows the list's
        // child order.
        assertTrue(texts.toString(), older >= 0 && newer > older);
    }

    /**
     * Gathers, depth first with each parent before its children, the text of each TextView whose
     * isShown is true. The order follows the view tree, which the ordering test relies on.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
