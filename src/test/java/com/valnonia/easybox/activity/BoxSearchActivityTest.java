/*
 * Opens search with searchType 2 and checks the tip text for that type. It then presses search
 * with an empty key and checks that nothing was sent. Finally it searches for B7 and checks the
 * request and the found row.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Box search (from the boxes waiting to be sent): its tips, nothing sent for an empty key, the found boxes from the server. */
@RunWith(RobolectricTestRunner.class)
public class BoxSearchActivityTest {

    @Test
    public void searchesTheBoxesOfTheKey() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Drops the requests recorded during sign-in, so the emptiness check below sees only those
        // from the search screen.
        StandIn.requests().clear();
        StandIn.respond("/api/easybox/boxSearch.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"boxCode\":\"B7\",\"boxId\":\"b7\",\"nickName\":\"Zhou\",\"address\":\"Gate 3\"}]}}");
        Activity screen = Screens.open(Screens.link("BoxSearchActivity", "{\"searchType\":\"2\"}"));
        assertEquals("可搜索“箱子编号”，“绑定人昵称”", ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());

        screen.findViewById(R.id.iv_search_btn).performClick();
        // The pause and the idle give a wrongly sent empty search time to be recorded.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.requests().isEmpty());

        ((EditText) screen.findViewById(R.id.et_search_content)).setText("B7");
        screen.findViewById(R.id.iv_search_btn).performClick();
        StandInServer.Request search = Screens.await("/api/easybox/boxSearch.json");
        assertEquals("B7", search.params.get("sy_kw"));
        // The link's searchType is sent as bo_ty, alongside the key as sy_kw.
        assertEquals("2", search.params.get("bo_ty"));
        // The row joins a fixed prefix with boxCode, giving 便利箱 B7, and shows nickName unchanged.
        assertTrue(ShownTexts.of(screen).toString(), ShownTexts.of(screen).containsAll(java.util.Arrays.asList("便利箱 B7", "Zhou")));
    }
}
