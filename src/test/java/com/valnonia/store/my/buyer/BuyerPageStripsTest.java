/*
 * Opens the business assistant as a signed-in buyer with two services in the userService reply. It
 * checks the titles on the order, business and service strips, and that a service name from the
 * reply is shown. It then checks that tapping the service strip's title starts an activity whose
 * data host is ServiceApplyMainActivity.
 */
package com.valnonia.store.my.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The buyer page's strips say what they are; the 我的服务 title is a tap into 服务申请. */
@RunWith(RobolectricTestRunner.class)
public class BuyerPageStripsTest {

    @Test
    public void myServiceTitleOpensServiceApply() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        // Only the second service's name is asserted, so the strip must show more than the reply's
        // first row.
        StandIn.respond("/api/userCertification/userService.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"serviceName\":\"代发服务\",\"entryUrl\":\"ServiceA\"},{\"serviceName\":\"仓储服务\",\"entryUrl\":\"ServiceB\"}]}}");
        Activity assistant = Screens.open(Screens.link("MainBusinessAssistantActivity", "{}"));
        // The strips are read only after the service request has been seen.
        Screens.await("/api/userCertification/userService.json");

        assertTrue(Screens.shows(assistant.findViewById(R.id.order_view), "我的订单"));
        assertTrue(Screens.shows(assistant.findViewById(R.id.business_view), "商家管理"));
        View services = assistant.findViewById(R.id.my_service_view);
        assertTrue(Screens.shows(services, "我的服务"));
        assertTrue(Screens.shows(services, "仓储服务"));
        // The tap goes to new_title_tab_title inside the strip, not to the strip itself; the data
        // host of the started intent names the target screen.
        Screens.tap(services.findViewById(R.id.new_title_tab_title));
        assertEquals("ServiceApplyMainActivity", shadowOf(assistant).getNextStartedActivity().getData().getHost());
    }
}
