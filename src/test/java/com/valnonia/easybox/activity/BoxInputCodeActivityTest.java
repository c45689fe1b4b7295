/*
 * Needs no login and no server reply. It checks the confirm button's enabled state as the code
 * field changes, and the binding link that confirm starts.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.EditText;

import com.valnonia.easybox.R;
import com.valnonia.testing.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Typing a box's code (from the box scan): confirm stays off until the code has a non-blank character, then opens the box's binding. */
@RunWith(RobolectricTestRunner.class)
public class BoxInputCodeActivityTest {

    @Test
    public void aBlankCodeCannotBeConfirmedATypedOneOpensTheBinding() throws Exception {
        Activity screen = Screens.open(Screens.link("BoxInputCodeActivity", "{}"));
        EditText code = (EditText) screen.findViewById(R.id.ed_code);

        assertFalse(screen.findViewById(R.id.bt_sure).isEnabled());
        // Three spaces leave confirm disabled, so the screen's check looks for a non-blank
        // character rather than any text at all.
        code.setText("   ");
        assertFalse(screen.findViewById(R.id.bt_sure).isEnabled());
        code.setText("BX-1");
        assertTrue(screen.findViewById(R.id.bt_sure).isEnabled());

        screen.findViewById(R.id.bt_sure).performClick();
        Uri binding = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("BoxBindingClerkActivity", binding.getHost());
        // The typed code is passed as box_code inside the link's JSON body query parameter.
        assertEquals("BX-1", new JSONObject(binding.getQueryParameter("body")).getString("box_code"));
    }
}
