package com.valnonia.certification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.testing.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A passed certification's details, handed over by the settings page. */
@RunWith(RobolectricTestRunner.class)
public class CertificationDetailActivityTest {

    @Test
    public void showsThePassedCertification() throws Exception {
        String info = "{\"status\":2,\"companyName\":\"Stall One\",\"province\":\"Zhejiang\",\"city\":\"Hangzhou\",\"address\":\"1 Road\","
                + "\"customerName\":\"Li Lei\",\"customerMobile\":\"13800001234\",\"userName\":\"Li Lei\",\"userIdentity\":\"11010519491231002X\"}";
        Activity detail = Screens.open(Screens.link("CertificationDetailActivity",
                new JSONObject().put("authentication_info", info).put("authentication_info_head", "true").toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.certification_status_layout).getVisibility());
        assertEquals("Stall One", content(detail, R.id.store_name));
        assertEquals("Zhejiang Hangzhou 1 Road", content(detail, R.id.store_address));
        assertEquals("13800001234", content(detail, R.id.contact_phone1));
        assertEquals("一", content(detail, R.id.contact_name2));
        assertEquals("11010519491231002X", content(detail, R.id.card_number));
    }

    private static String content(Activity activity, int id) {
        return ((TextDescribeView) activity.findViewById(id)).getContentText();
    }
}
