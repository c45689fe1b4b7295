/*
 * Opens the curtain style chooser by link, with fromStatus 1 and merchant 4, against a stub that
 * returns two styles. It checks that the merchant is sent as st_me and that the position indicator
 * shows the first of two. It also checks that the cover-flow pager's adapter holds both styles and
 * that the pager was laid out with a nonzero width.
 */
package com.valnonia.curtain.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.valnonia.curtain.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choosing a curtain style: the server's styles fill the cover-flow pager, which lays out centred in its frame. */
@RunWith(RobolectricTestRunner.class)
public class ChooseMantleStyleActvityTest {

    @Test
    public void theStylesFillTheCoverFlowPager() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/curtain/curtainStyleDetailList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"details\":["
                + "{\"curtainStyleId\":1,\"productCname\":\"罗马帘\",\"basePrice\":10},{\"curtainStyleId\":2,\"productCname\":\"百叶帘\",\"basePrice\":20}]}}");
        Activity screen = Screens.open(Screens.link("ChooseMantleStyleActvity", "{\"fromStatus\":\"1\",\"mc_id\":\"4\"}"));
        // mc_id 4 from the link body is sent as st_me.
        assertEquals("4", Screens.await("/api/curtain/curtainStyleDetailList.json").params.get("st_me"));

        // The indicator reads position over count. With two styles and the first one current, it
        // shows 1/2.
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "1/2"));
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_conver_flow);
        assertEquals(2, pager.getAdapter().getCount());
        // A width of zero would mean the pager was never measured inside its frame.
        assertTrue(pager.getWidth() > 0);
    }
}
