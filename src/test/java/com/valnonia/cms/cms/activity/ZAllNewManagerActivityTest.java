/*
 * Opens the news list screen against canned getColumns and list replies and checks that the first
 * column's news is shown in the pager under the tabs. The columns request is awaited before the
 * list request, so the list request comes after the columns arrive.
 */
package com.valnonia.cms.cms.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 资讯列表: one tab per column from the server, the first column's news listed under the tabs. */
@RunWith(RobolectricTestRunner.class)
public class ZAllNewManagerActivityTest {

    @Test
    public void theFirstColumnShowsItsNews() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Two columns, ids 3 and 4, each of which becomes a tab.
        StandIn.respond("/api/news/getColumns.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"id\":3,\"columnName\":\"行业动态\"},{\"id\":4,\"columnName\":\"市场快讯\"}]}}");
        StandIn.respond("/api/news/list.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"newName\":\"春季服装批发行情\",\"commentCount\":2,\"createTime\":1500000000000,\"url\":\"\"},"
                + "{\"newName\":\"新档口开业\",\"commentCount\":0,\"createTime\":1500000000000,\"url\":\"\"}]}}");

        Activity screen = Screens.open(Screens.link("ZAllNewManagerActivity", "{}"));
        Screens.await("/api/news/getColumns.json");
        Screens.await("/api/news/list.json");

        View pager = screen.findViewById(R.id.pager);
        // A positive height shows the pager was laid out and not collapsed below the tabs.
        assertTrue(pager.getHeight() > 0);
        // The first news name from the list reply is found within the pager.
        assertTrue(Screens.shows(pager, "春季服装批发行情"));
    }
}
