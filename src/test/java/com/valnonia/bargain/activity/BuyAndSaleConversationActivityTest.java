/*
 * Goes from the session list to one chat. BuyAndSaleConversationActivity is opened after a sign-in
 * and its session-list request is awaited. The row's title, last message and capped unread count
 * are read, and then the row is tapped. The intent that tap starts is checked for the chat's link
 * and session id, and is then opened itself, with the session detail registered just before.
 */
package com.valnonia.bargain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The buy-and-sell message sessions, each with its last message and unread count, opening its chat with the messages. */
@RunWith(RobolectricTestRunner.class)
public class BuyAndSaleConversationActivityTest {

    @Test
    public void listsTheSessionsAndOpensOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // One session: id 55 with msgCount 120, which is shown as "99+".
        StandIn.respond("/api/messageOptimize/getSessionList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"id\":\"55\",\"title\":\"Stall A\",\"content\":\"Price for 10 boxes?\",\"sendTime\":\"1700000000000\",\"msgCount\":120}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity sessions = Screens.open(Screens.link("BuyAndSaleConversationActivity", "{}"));

        // The list starts at page "1" for "sy_pa".
        assertEquals("1", Screens.await("/api/messageOptimize/getSessionList.json").params.get("sy_pa"));
        List<String> texts = texts(sessions.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Stall A") && texts.contains("Price for 10 boxes?") && texts.contains("99+"));
        RecyclerView list = (RecyclerView) sessions.findViewById(com.valnonia.R.id.recycle_list_view);
        // Adapter position 1, not 0, holds the only session row, as the bargain_id 55 checked
        // below bears out.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(sessions).getNextStartedActivity();
        Uri link = open.getData();
        assertEquals("ConversationDialogActivity", link.getHost());
        // The link body is JSON, and the row's id becomes its bargain_id.
        assertEquals("55", new JSONObject(link.getQueryParameter("body")).getString("bargain_id"));

        // Registered only now, after the list is done and before the chat opens, so that the
        // chat's first request finds it.
        StandIn.respond("/api/messageOptimize/getSessionDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"sessionId\":55,\"stallId\":\"5\",\"nickName\":\"Stall A\","
                + "\"rows\":[{\"id\":\"1\",\"sendTime\":1700000000,\"userType\":0,\"msgType\":0,\"content\":\"Price for 10 boxes?\"},"
                + "{\"id\":\"2\",\"sendTime\":1700000060,\"userType\":1,\"msgType\":0,\"content\":\"30 per box\"}]}}");
        // The same intent the list started is opened, so the chat receives exactly the link the
        // row built.
        Activity chat = Screens.open(open);
        assertEquals("55", Screens.await("/api/messageOptimize/getSessionDetail.json").params.get("mo_si"));
        texts = texts(chat.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Price for 10 boxes?") && texts.contains("30 per box"));
    }

    /**
     * Gathers, depth first with each parent before its children, the text of each TextView whose
     * isShown is true, skipping views that are hidden themselves or sit under a hidden parent.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
