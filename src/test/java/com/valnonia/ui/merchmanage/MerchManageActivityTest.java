package com.valnonia.ui.merchmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Goods management: the drafts saved on the phone, the server's goods per status tab and each tab's count. */
@RunWith(RobolectricTestRunner.class)
public class MerchManageActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String LIST = "/api/merchandise/queryProductListByStatusAndSort.json";

    private Activity screen;

    @Before
    public void openWithOneDraft() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Context context = RuntimeEnvironment.getApplication();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        AppPreferences.setStringValue(context, "13800000000", "{\"userId\":\"13800000000\",\"uploadMerchInfos\":[{\"merchName\":\"Draft tea\",\"price\":\"5\"}]}");
        StandIn.respond("/api/merchandise/queryProductCount.json", OK + "{\"count\":120}}");
        StandIn.respond(LIST, OK + "{\"rows\":[{\"merchId\":3,\"merchName\":\"Jasmine tea\",\"price\":12}]}}");
        screen = Screens.open(Screens.link("MerchManageActivity", "{}"));
    }

    @Test
    public void showsTheDraftsTheCountsAndAStatusTabsGoods() throws Exception {
        Screens.await("/api/merchandise/queryProductCount.json");

        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Draft tea"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_dot0).getVisibility());
        assertEquals("99+ ", ((TextView) screen.findViewById(R.id.tv_dot4)).getText().toString());

        StandIn.requests().clear();
        screen.findViewById(R.id.rl_tab3).performClick();
        StandInServer.Request request = Screens.await(LIST);
        assertEquals("2", request.params.get("pr_st"));
        assertEquals("t1", request.params.get("uc_to"));
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Jasmine tea"));
    }
}
