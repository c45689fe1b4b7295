package com.valnonia.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.testing.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first step of the identity certification: the earlier data fills the form; without an area it cannot go on. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationInfoActivityTest {

    @Test
    public void fillsTheFormAndWaitsForTheArea() throws Exception {
        String info = "{\"status\":3,\"companyName\":\"Stall One\",\"address\":\"1 Road\",\"customerName\":\"Li Lei\",\"customerMobile\":\"13800001234\"}";
        Activity auth = Screens.open(Screens.link("AuthenticationInfoActivity", new JSONObject().put("authentication_info", info).toString()));
        assertEquals("Stall One", ((TextDescribeView) auth.findViewById(R.id.company_name)).getContentText());
        assertEquals("1 Road", ((TextDescribeView) auth.findViewById(R.id.street)).getContentText());
        assertEquals("13800001234", ((TextDescribeView) auth.findViewById(R.id.user_mobile)).getContentText());
        assertFalse(auth.findViewById(R.id.button_submit).isEnabled());

        auth.findViewById(R.id.add_contact).performClick();
        assertEquals(View.VISIBLE, auth.findViewById(R.id.user_name_backup).getVisibility());
    }
}
