/*
 * Drives the app from sign-in through the settings page into the certification detail screen, with
 * a canned server reply, and checks how a passed certification (data status 2) is shown. The
 * StandIn stub is started and emptied first, and the reply is registered before the settings
 * screen opens, because opening it starts the fetch that Screens.await then waits for. The detail
 * activity is never launched on its own: the intent that settings started is taken from
 * Robolectric's shadow and opened through Screens.open. The test then reads the text rows through
 * the content helper and walks the six document rows.
 */
package com.valnonia.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A passed certification's details, from the server through the settings page, each row with its title and its document rows scrolled to with their words and status pictures. */
@RunWith(RobolectricTestRunner.class)
public class CertificationDetailActivityTest {

    @Test
    public void showsThePassedCertification() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The reply wraps its data in the success envelope (outer status "1"). Inside it are data
        // status 2, certificateImgType 2 and three comma-separated images each for identity and
        // company, and all six document rows are expected from this.
        StandIn.respond("/api/certification/getCertificationInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"status\":2,\"companyName\":\"Stall One\",\"province\":\"Zhejiang\",\"city\":\"Hangzhou\",\"address\":\"1 Road\","
                + "\"customerName\":\"Li Lei\",\"customerMobile\":\"13800001234\",\"userName\":\"Li Lei\",\"userIdentity\":\"11010519491231002X\","
                + "\"userIdentityImg\":\"http://imagehost.example/1.jpg,http://imagehost.example/2.jpg,http://imagehost.example/3.jpg\","
                + "\"certificateImgType\":2,\"companyImg\":\"http://imagehost.example/4.jpg,http://imagehost.example/5.jpg,http://imagehost.example/6.jpg\"}}");
        Activity settings = Screens.open(Screens.link("SettingsActivity", "{}"));
        Screens.await("/api/certification/getCertificationInfo.json");
        // Tapping the certification row only records an intent under Robolectric, so the next line
        // picks that intent up and opens it to get the detail screen.
        Screens.tap(settings.findViewById(R.id.rl_certification_layout));
        Activity detail = Screens.open(shadowOf(settings).getNextStartedActivity());

        assertEquals(View.VISIBLE, detail.findViewById(R.id.certification_status_layout).getVisibility());
        assertEquals("Stall One", content(detail, R.id.store_name));
        // The address row joins province, city and address with single spaces, so "Zhejiang",
        // "Hangzhou" and "1 Road" give "Zhejiang Hangzhou 1 Road".
        assertEquals("Zhejiang Hangzhou 1 Road", content(detail, R.id.store_address));
        assertEquals("13800001234", content(detail, R.id.contact_phone1));
        assertEquals("一", content(detail, R.id.contact_name2));
        assertEquals("11010519491231002X", content(detail, R.id.card_number));
        // titled and titles are parallel arrays, so index i of one pairs with index i of the
        // other; a new row must go into both at the same position.
        int[] titled = {R.id.store_name, R.id.store_address, R.id.contact_name1, R.id.contact_phone1, R.id.contact_name2, R.id.contact_phone2,
                R.id.owner_name, R.id.card_number, R.id.card_type};
        String[] titles = {"公司名", "地址", "联系人", "手机号", "备用联系人姓名", "备用联系人手机号", "姓名", "身份证号", "证照类型"};
        for (int i = 0; i < titled.length; i++) {
            assertTrue("row " + titles[i] + " has no title", Screens.shows(detail.findViewById(titled[i]), titles[i]));
        }
        // documents and words are parallel in the same way, and each word is the exact text
        // expected on that row.
        int[] documents = {R.id.card_front, R.id.card_back, R.id.card_and_person, R.id.card_business_license, R.id.card_organization, R.id.card_register};
        String[] words = {"身份证正面", "身份证反面", "手持露肩照", "营业执照", "组织机构代码证", "税务登记证"};
        for (int i = 0; i < documents.length; i++) {
            TextView row = detail.findViewById(documents[i]);
            // Each row must first be scrolled fully into view, so the text and picture checks run
            // on a row the user could see.
            assertTrue("row " + words[i] + " is not shown whole", Screens.scrolledTo(row));
            assertEquals(words[i], row.getText().toString());
            // getCompoundDrawables returns left, top, right and bottom in that order, so index 1
            // is the picture above the text, and it must have been created from
            // icon_image_certified.
            assertEquals(R.drawable.icon_image_certified, shadowOf(row.getCompoundDrawables()[1]).getCreatedFromResId());
        }
    }

    /**
     * Casts to TextDescribeView, so passing the id of any other kind of view throws
     * ClassCastException instead of failing the assertion.
     */
    private static String content(Activity activity, int id) {
        return ((TextDescribeView) activity.findViewById(id)).getContentText();
    }
}
