/*
 * Checks that the stall page, opened with id "s7", asks for the account name with that id as
 * accountId. When the reply's Data is null, the page shows the toast_http_busy string.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The stall page (route StallMainActivity): a stall header reply without data (an unknown or removed stall) is told as a busy server, not a crash. */
@RunWith(RobolectricTestRunner.class)
public class StallMainActivityTest {

    @Test
    public void aHeaderReplyWithoutDataShowsTheBusyToast() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Status "1" with null Data: the status reports success, but there is nothing to read.
        String noData = "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\",\"Data\":null}";
        StandIn.respond("/interface/account/getAccountName.json", noData);
        // The coupon and goods paths get the same reply, so every request the page makes here gets
        // a null-Data answer.
        StandIn.respond("/interface/coupon/accountCoupon.json", noData);
        StandIn.respond("/api/merchandise/merchList.json", noData);
        Screens.open(Screens.link("StallMainActivity", "{\"id\":\"s7\"}"));

        StandInServer.Request request = Screens.await("/interface/account/getAccountName.json");
        assertEquals("s7", request.params.get("accountId"));
        // The toast text is compared with the resource string itself, so rewording the string does
        // not break the test.
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.toast_http_busy)));
    }
}
