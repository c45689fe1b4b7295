package com.valnonia.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A passed certification's details, from the server through the settings page, its document rows scrolled to with their status pictures. */
@RunWith(RobolectricTestRunner.class)
public class CertificationDetailActivityTest {

    @Test
    public void showsThePassedCertification() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/certification/getCertificationInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"status\":2,\"companyName\":\"Stall One\",\"province\":\"Zhejiang\",\"city\":\"Hangzhou\",\"address\":\"1 Road\","
                + "\"customerName\":\"Li Lei\",\"customerMobile\":\"13800001234\",\"userName\":\"Li Lei\",\"userIdentity\":\"11010519491231002X\","
                + "\"userIdentityImg\":\"http://imagehost.example/1.jpg,http://imagehost.example/2.jpg,http://imagehost.example/3.jpg\","
                + "\"companyImg\":\"http://imagehost.example/4.jpg\"}}");
        Activity settings = Screens.open(Screens.link("SettingsActivity", "{}"));
        Screens.await("/api/certification/getCertificationInfo.json");
        Screens.tap(settings.findViewById(R.id.rl_certification_layout));
        Activity detail = Screens.open(shadowOf(settings).getNextStartedActivity());

        assertEquals(View.VISIBLE, detail.findViewById(R.id.certification_status_layout).getVisibility());
        assertEquals("Stall One", content(detail, R.id.store_name));
        assertEquals("Zhejiang Hangzhou 1 Road", content(detail, R.id.store_address));
        assertEquals("13800001234", content(detail, R.id.contact_phone1));
        assertEquals("一", content(detail, R.id.contact_name2));
        assertEquals("11010519491231002X", content(detail, R.id.card_number));
        for (int id : new int[] {R.id.card_front, R.id.card_back, R.id.card_and_person, R.id.card_business_license}) {
            TextView row = detail.findViewById(id);
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            assertTrue("row " + id + " is not shown whole", Screens.onScreen(row));
            assertEquals(R.drawable.icon_image_certified, shadowOf(row.getCompoundDrawables()[1]).getCreatedFromResId());
        }
    }

    private static String content(Activity activity, int id) {
        return ((TextDescribeView) activity.findViewById(id)).getContentText();
    }
}
