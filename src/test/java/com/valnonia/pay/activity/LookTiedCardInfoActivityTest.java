/*
 * Opens the card help screen with from 1, checks that it shows the security-code help title, and
 * clicks its button to close it.
 */
package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The credit-card form's help: which help the form asked for ("from"), closed by its button. */
@RunWith(RobolectricTestRunner.class)
public class LookTiedCardInfoActivityTest {

    @Test
    public void showsTheAskedHelpAndCloses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Activity help = Screens.open(Screens.link("LookTiedCardInfoActivity", "{\"from\":\"1\"}"));
        // from 1 selects the security-code help; the title is the only text checked.
        assertEquals("安全码说明", ((TextView) help.findViewById(R.id.tv_titel)).getText().toString());
        help.findViewById(R.id.tv_commint).performClick();
        assertTrue(help.isFinishing());
    }
}
