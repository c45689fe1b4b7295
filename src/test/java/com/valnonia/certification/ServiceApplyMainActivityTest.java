/*
 * Covers the service list screen and what its apply button leads to, each test against canned
 * StandIn replies after a sign-in. The apply button starts an activity whose intent data is a
 * link: the host names the screen and the body query parameter carries its JSON. Because
 * Robolectric does not launch started activities, the tests reopen that host and body through
 * Screens.link and Screens.open. The service's status and applyType in the list reply decide the
 * outcome: saving a started application, a form whose typed values and picked area are sent, or
 * the status screen.
 */
package com.valnonia.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The services one can apply for; applying for one saves the started application; a stopped service's button leads to its status; the happy-buy application sends what was typed in and the area picked. */
@RunWith(RobolectricTestRunner.class)
public class ServiceApplyMainActivityTest {

    /**
     * The success envelope with data left open. Each use appends the data object plus one more
     * closing brace to close the envelope, so OK + "{}}" gives a reply whose data is {}.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void showsTheServicesAndStartsAnApplication() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/userCertification/applyServiceList.json", OK
                + "{\"rows\":[{\"serviceTypeId\":\"s2\",\"serviceName\":\"Easy buy\",\"currentServiceCount\":\"12\",\"status\":1,\"applyType\":3,\"isPass\":1}]}}");
        StandIn.respond("/api/userCertification/saveNotSubmitServiceInfo.json", OK + "{}}");
        Activity services = Screens.open(Screens.link("ServiceApplyMainActivity", "{}"));
        Screens.await("/api/userCertification/applyServiceList.json");
        // The count shown comes from currentServiceCount, so "12" becomes "12人使用该服务".
        assertEquals("12人使用该服务", ((TextView) services.findViewById(R.id.service_apply_num_value)).getText().toString());
        services.findViewById(R.id.service_apply_btn).performClick();
        Uri submit = shadowOf(services).getNextStartedActivity().getData();
        assertEquals("ServiceApplySubmitActivity", submit.getHost());
        Screens.open(Screens.link(submit.getHost(), submit.getQueryParameter("body")));
        // Opening the submit screen for an applyType 3 service sends saveNotSubmitServiceInfo at
        // once, and ci_ty carries the row's serviceTypeId, here "s2".
        assertEquals("s2", Screens.await("/api/userCertification/saveNotSubmitServiceInfo.json").params.get("ci_ty"));
    }

    @Test
    public void theHappyBuyApplicationSendsWhatWasTypedIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok8\",\"userId\":\"42\"}");
        // This row has applyType 2, which leads to the form screen with name, mobile, street and
        // address fields instead of the immediate save.
        StandIn.respond("/api/userCertification/applyServiceList.json", OK
                + "{\"rows\":[{\"serviceTypeId\":\"7\",\"serviceName\":\"Happy buy\",\"currentServiceCount\":\"3\",\"status\":1,\"applyType\":2,\"version\":\"v1\"}]}}");
        // The area tree is province 18, then city 205, then areas 2037 and 2038, plus a second
        // province with an empty city list. The picker loop always takes the first entry at each
        // level, so the expected ids are 18, 205 and 2037.
        StandIn.respond("/api/userCertification/serviceArea.json", OK + "{\"rows\":["
                + "{\"provinceId\":18,\"provinceName\":\"湖北\",\"cityList\":[{\"cityId\":205,\"cityName\":\"武汉市\",\"areaList\":["
                + "{\"areaId\":2037,\"areaName\":\"黄陂区\"},{\"areaId\":2038,\"areaName\":\"江岸区\"}]}]},"
                + "{\"provinceId\":11,\"provinceName\":\"浙江\",\"cityList\":[]}]}}");
        StandIn.respond("/api/userCertification/saveApplyService.json", OK + "{}}");
        Activity services = Screens.open(Screens.link("ServiceApplyMainActivity", "{}"));
        Screens.await("/api/userCertification/applyServiceList.json");
        services.findViewById(R.id.service_apply_btn).performClick();
        Uri submit = shadowOf(services).getNextStartedActivity().getData();
        Activity apply = Screens.open(Screens.link(submit.getHost(), submit.getQueryParameter("body")));

        Screens.type(apply.findViewById(R.id.name), "Li Lei");
        Screens.type(apply.findViewById(R.id.mobile), "13800001234");
        Screens.type(apply.findViewById(R.id.street), "1 Road");
        // The second child of the address group opens the area picker; it has to be on screen, or
        // a real user could not tap it.
        View area = ((ViewGroup) apply.findViewById(R.id.address)).getChildAt(1);
        assertTrue(Screens.onScreen(area));
        area.performClick();
        // The picker dialog is read only after the serviceArea reply has arrived.
        Screens.await("/api/userCertification/serviceArea.json");
        Dialog picker = ShadowDialog.getLatestDialog();
        // Three levels: province, city, then area. On each pass the list is taken from the dialog
        // again, the main looper is idled so the list lays out its rows for the new level, and the
        // first row's text is tapped.
        for (int level = 0; level < 3; level++) {
            ListView areas = (ListView) picker.findViewById(R.id.list_view);
            shadowOf(apply.getMainLooper()).idle();
            areas.getChildAt(0).findViewById(R.id.base_list_text).performClick();
        }
        View send = apply.findViewById(R.id.button_submit);
        // The submit button must be both visible and enabled once name, mobile, street and area
        // are filled in.
        assertTrue(Screens.onScreen(send) && send.isEnabled());
        send.performClick();
        StandInServer.Request sent = Screens.await("/api/userCertification/saveApplyService.json");
        // uc_to carries the token from this test's sign-in reply, tok8, which is why that test
        // signs in with a distinct token.
        assertEquals("tok8", sent.params.get("uc_to"));
        assertEquals("7", sent.params.get("ci_ty"));
        assertEquals("Li Lei", sent.params.get("ci_pn"));
        assertEquals("13800001234", sent.params.get("ci_pm"));
        assertEquals("1 Road", sent.params.get("ci_ad"));
        // ci_pi, ci_ci and ci_coi carry the first province, city and area ids picked in the loop:
        // 18, 205 and 2037.
        assertEquals("18", sent.params.get("ci_pi"));
        assertEquals("205", sent.params.get("ci_ci"));
        assertEquals("2037", sent.params.get("ci_coi"));
    }

    @Test
    public void aStoppedServicesButtonShowsAndLeadsToItsStatus() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The first row is the stopped service (status 10) and the second an open one, so the
        // first apply button in the hierarchy belongs to the stopped service.
        StandIn.respond("/api/userCertification/applyServiceList.json", OK + "{\"rows\":["
                + "{\"serviceTypeId\":\"s3\",\"serviceName\":\"Easy box\",\"currentServiceCount\":\"5\",\"status\":10,\"applyType\":3},"
                + "{\"serviceTypeId\":\"s2\",\"serviceName\":\"Easy buy\",\"currentServiceCount\":\"12\",\"status\":1,\"applyType\":3}]}}");
        Activity services = Screens.open(Screens.link("ServiceApplyMainActivity", "{}"));
        Screens.await("/api/userCertification/applyServiceList.json");
        // findViewById returns the first matching view, which is the stopped service's button.
        View button = services.findViewById(R.id.service_apply_btn);
        assertTrue(Screens.onScreen(button));
        button.performClick();
        // A stopped service's button opens the certification status screen rather than the submit
        // screen.
        assertEquals("CertificationStatusActivity", shadowOf(services).getNextStartedActivity().getData().getHost());
    }
}
