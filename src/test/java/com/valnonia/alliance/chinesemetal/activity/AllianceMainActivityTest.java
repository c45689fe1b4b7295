/*
 * Opens AllianceMainActivity by link, with an empty or a form-bearing CMS page served by StandIn,
 * and checks what the screen builds from it. The first test checks that the page request carries
 * the link's path, and that the fromHometab flag gives the home title and puts the tab bar on
 * screen below the list. The second checks that a form block with no tabs renders its field titles
 * and button text in the list.
 */
package com.valnonia.alliance.chinesemetal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The alliance home, a CMS page loaded by the path its link names; opened from the home tab it is titled as the ecosphere, with the tab bar below its list. */
@RunWith(RobolectricTestRunner.class)
public class AllianceMainActivityTest {

    @Test
    public void loadsTheCmsPageOfTheLinkedPath() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cms/page.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        // fromHometab "2" is what brings the home-tab title and the tab bar.
        Activity alliance = Screens.open(Screens.link("AllianceMainActivity", "{\"path\":\"alliance/metal\",\"fromHometab\":\"2\"}"));

        StandInServer.Request request = Screens.await("/api/cms/page.json");
        // The link's path is passed through unchanged as the request's "path" parameter.
        assertEquals("alliance/metal", request.params.get("path"));
        assertEquals("生态圈", ((TextView) alliance.findViewById(R.id.tv_mtitle)).getText().toString());
        View list = alliance.findViewById(R.id.recycler_alliance_view), bar = alliance.findViewById(R.id.tab_layout);
        // Window coordinates compare both views in the same frame whatever their parents are;
        // index 1 holds the top edge.
        int[] listAt = new int[2], barAt = new int[2];
        list.getLocationInWindow(listAt);
        bar.getLocationInWindow(barAt);
        assertTrue(Screens.onScreen(bar));
        // The bar's top must not be above the list's bottom edge (the list's top plus its height),
        // so the bar never overlaps the list.
        assertTrue(barAt[1] >= listAt[1] + list.getHeight());
    }

    @Test
    public void aFormWithoutTabsShowsItsFields() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // One EcosphereForm block with a button text and two fields, of types 1 and 2, that share
        // form id 3.
        StandIn.respond("/api/cms/page.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"data\":["
                + "{\"key\":\"EcosphereForm\",\"id\":4,\"data\":{\"btnText\":\"报名\",\"formDatas\":["
                + "{\"type\":1,\"title\":\"姓名\",\"cmsFormId\":3},{\"type\":2,\"title\":\"手机\",\"cmsFormId\":3}]}}]}}");
        // There is no fromHometab here, so the page opens without the home-tab layout.
        Activity alliance = Screens.open(Screens.link("AllianceMainActivity", "{\"path\":\"alliance/join\"}"));
        Screens.await("/api/cms/page.json");

        View list = alliance.findViewById(R.id.recycler_alliance_view);
        assertTrue(Screens.shows(list, "姓名"));
        assertTrue(Screens.shows(list, "报名"));
    }
}
