/*
 * Fills the find-goods form on WantToBuyActivity and checks its validation. With the picture code
 * left empty, pressing the find button only shows a toast; once the code is filled, the submit
 * request carries each field and a dialog is shown. Opening the screen requests the buying list,
 * which is awaited so the screen has settled before any typing. input and toast read the form
 * views and the last toast.
 */
package com.valnonia.alliance.chinesemetal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Asking the alliance to find goods: every field including the picture code is needed before the request is sent. */
@RunWith(RobolectricTestRunner.class)
public class WantToBuyActivityTest {

    @Test
    public void sendsTheRequestOnceEveryFieldIsFilled() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/buying/submit.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Activity buy = Screens.open(Screens.link("WantToBuyActivity", "{}"));
        // The list request is awaited even though no response is set for it; only the fact that it
        // was sent matters.
        Screens.await("/api/buying/list.json");

        input(buy, R.id.et_demand).setText("20 t copper wire");
        input(buy, R.id.et_organization).setText("North Metals");
        input(buy, R.id.et_phone).setText("13800000000");
        buy.findViewById(R.id.tv_find).performClick();
        // A missing code gives this toast, and no submit request is made at this point.
        assertEquals("请输入验证码", toast());
        input(buy, R.id.et_check).setText("x7k2");
        buy.findViewById(R.id.tv_find).performClick();
        StandInServer.Request request = Screens.await("/api/buying/submit.json");
        // Traced: the demand goes as "uc_co", the organization as "uc_na", the phone as "uc_mo"
        // and the picture code as "uc_ch".
        assertEquals("20 t copper wire", request.params.get("uc_co"));
        assertEquals("North Metals", request.params.get("uc_na"));
        assertEquals("13800000000", request.params.get("uc_mo"));
        assertEquals("x7k2", request.params.get("uc_ch"));
        // A successful submit ends with a dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static EditText input(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    /**
     * Reads the last toast's own text first; when it has none, the text is taken from the tv_view
     * TextView in the toast's custom view.
     */
    private static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString();
    }
}
