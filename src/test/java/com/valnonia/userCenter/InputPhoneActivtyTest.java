/*
 * Opens the registration phone step and clicks next twice. A wrong number must only show the
 * wrong-phone hint; a valid one must start the code step with the number in its link.
 */
package com.valnonia.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.TextView;

import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first step of registering: a wrong phone number is refused, a right one goes on to the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class InputPhoneActivtyTest {

    @Test
    public void refusesAWrongNumberThenAsksForTheCode() throws Exception {
        InputPhoneActivty phone = Screens.open(Screens.link("InputPhoneActivty", "{\"title\":\"注册\",\"verify_page_type\":\"1\"}"));
        ((TextView) phone.findViewById(R.id.ed_phone)).setText("2380000000");
        phone.findViewById(R.id.tv_next).performClick();
        assertEquals(phone.getString(R.string.phone_input_wrong_hint), ((TextView) phone.findViewById(R.id.tv_show_tip)).getText().toString());
        // No screen may be started for a refused number.
        assertNull(shadowOf(phone).getNextStartedActivity());

        // Keeps the second click more than a second after the first, as the other two-click tests
        // here do.
        Thread.sleep(1100);
        ((TextView) phone.findViewById(R.id.ed_phone)).setText("13800000000");
        phone.findViewById(R.id.tv_next).performClick();
        Uri code = shadowOf(phone).getNextStartedActivity().getData();
        assertEquals("InputVerifyCodeActivty", code.getHost());
        assertTrue(code.getQueryParameter("body").contains("\"uc_mo\":\"13800000000\""));
    }
}
