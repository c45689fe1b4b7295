/*
 * Opens VerificationCodeActivity by route with bindOrRetrieve 4 and a phone number, waits for its
 * first checkUserMsgCount request, then taps count_down_text to bring up the picture-code dialog.
 * On confirm, the code typed into the dialog must be sent together with the number, and cancel
 * must dismiss the dialog.
 */
package com.valnonia.ui.mime.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The SMS code screen's picture-code dialog: the typed code goes to the backend on confirm, cancel closes it. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeActivityTest {

    @Test
    public void thePictureCodeDialogSendsTheTypedCodeAndCancels() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Activity screen = Screens.open(Screens.link("VerificationCodeActivity", "{\"bindOrRetrieve\":\"4\",\"uc_ua\":\"13800000000\"}"));
        Screens.await("/api/user/checkUserMsgCount.json");

        screen.findViewById(R.id.count_down_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.pic_code_edt)).setText("ab12");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Waiting for getPic.json shows that the confirm has been handled. The request carrying
        // the typed code is then found by its i_c parameter rather than by its path.
        Screens.await("/api/sms/getPic.json");
        StandInServer.Request sent = null;
        // The last request with i_c wins. If none has it, sent stays null and the next line throws
        // NullPointerException.
        for (StandInServer.Request request : StandIn.requests()) if (request.params.containsKey("i_c")) sent = request;
        assertEquals("ab12", sent.params.get("i_c"));
        assertEquals("13800000000", sent.params.get("uc_ua"));

        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
