/*
 * Opens goods management the way saving a draft does: the @Before fills in a new upload form,
 * saves it on the phone and opens the activity that the save started. The count and status-list
 * bodies are registered after the save but before that activity opens, so they answer the requests
 * it makes when it starts. The test then checks the draft row, the tab badges and the reload of
 * one status tab.
 */
package com.valnonia.ui.merchmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** Goods management: the drafts saved on the phone, the server's goods per status tab and each tab's count. */
@RunWith(RobolectricTestRunner.class)
public class MerchManageActivityTest {

    /**
     * Common success prefix; each body appends its data object and one closing brace for the outer
     * object.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String LIST = "/api/merchandise/queryProductListByStatusAndSort.json";

    private Activity screen;

    @Before
    public void openWithOneDraft() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // A new goods' upload form, kept on the phone by 保存在本地, which goes on to goods management.
        Activity upload = Screens.open(Screens.link("UploadDetailActivity", "{}"));
        Screens.type(upload.findViewById(R.id.et_product_name), "Draft tea");
        View price = upload.findViewById(R.id.ll_merch_price);
        ((ScrollView) price.getParent().getParent()).scrollTo(0, price.getTop());
        ShadowLooper.idleMainLooper();
        Screens.type(upload.findViewById(R.id.et_price_setting), "5");
        View save = upload.findViewById(R.id.tv_save_local);
        assertTrue(Screens.onScreen(save));
        save.performClick();

        StandIn.respond("/api/merchandise/queryProductCount.json", OK + "{\"count\":120}}");
        StandIn.respond(LIST, OK + "{\"rows\":[{\"merchId\":3,\"merchName\":\"Jasmine tea\",\"price\":12},{\"merchId\":4,\"merchName\":\"Green tea\",\"price\":9}]}}");
        screen = Screens.open(shadowOf(upload).getNextStartedActivity());
    }

    @Test
    public void showsTheDraftsTheCountsAndAStatusTabsGoods() throws Exception {
        Screens.await("/api/merchandise/queryProductCount.json");

        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Draft tea"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_dot0).getVisibility());
        // A count of 120 is more than 99, so the badge reads 99+ with its trailing space.
        assertEquals("99+ ", ((TextView) screen.findViewById(R.id.tv_dot4)).getText().toString());

        StandIn.requests().clear();
        View tab = screen.findViewById(R.id.rl_tab3);
        assertTrue(Screens.onScreen(tab));
        tab.performClick();
        StandInServer.Request request = Screens.await(LIST);
        // The third tab asks for status 2 through pr_st, with the signed-in token in uc_to.
        assertEquals("2", request.params.get("pr_st"));
        assertEquals("t1", request.params.get("uc_to"));
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Jasmine tea"));
    }
}
