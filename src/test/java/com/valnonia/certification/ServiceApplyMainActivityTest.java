package com.valnonia.certification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The services one can apply for; applying for one saves the started application. */
@RunWith(RobolectricTestRunner.class)
public class ServiceApplyMainActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void showsTheServicesAndStartsAnApplication() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        AppPreferences.setToken(RuntimeEnvironment.getApplication(), "t1");
        StandIn.respond("/api/userCertification/applyServiceList.json", OK
                + "{\"rows\":[{\"serviceTypeId\":\"s2\",\"serviceName\":\"Easy buy\",\"currentServiceCount\":\"12\",\"status\":1,\"applyType\":3,\"isPass\":1}]}}");
        StandIn.respond("/api/userCertification/saveNotSubmitServiceInfo.json", OK + "{}}");
        Activity services = Screens.open(Screens.link("ServiceApplyMainActivity", "{}"));
        Screens.await("/api/userCertification/applyServiceList.json");
        assertEquals("12人使用该服务", ((TextView) services.findViewById(R.id.service_apply_num_value)).getText().toString());
        services.findViewById(R.id.service_apply_btn).performClick();
        Uri submit = shadowOf(services).getNextStartedActivity().getData();
        assertEquals("ServiceApplySubmitActivity", submit.getHost());
        Screens.open(Screens.link(submit.getHost(), submit.getQueryParameter("body")));
        assertEquals("s2", Screens.await("/api/userCertification/saveNotSubmitServiceInfo.json").params.get("ci_ty"));
    }
}
