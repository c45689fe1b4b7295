/*
 * Opens the prize claim screen for award 12, taps the claim button and confirms in the dialog that
 * tap raises. It then checks that a drawLottery reply with status 0 shows its errorMsg as a toast
 * while the screen stays open. The singleLottery request is awaited before the tap so the screen's
 * own load has gone out first.
 */
package com.valnonia.ui.home.sharkitoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The claim page of a prize: a confirmation the server refuses keeps the page open with the server's message. */
@RunWith(RobolectricTestRunner.class)
public class SharkGetPrizeActivityTest {

    @Test
    public void aRefusedConfirmationKeepsThePageOpen() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Status "0" with an errorMsg is the refusal, and the toast must carry that message text
        // exactly.
        StandIn.respond("/api/autoMarket/drawLottery.json", "{\"status\":\"0\",\"errorCode\":\"\",\"errorMsg\":\"请稍后再试\",\"data\":null}");
        Activity screen = Screens.open(Screens.link("SharkGetPrizeActivity", "{\"awardId\":\"12\"}"));
        Screens.await("/api/autoMarket/singleLottery.json");

        screen.findViewById(R.id.get_prize).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_pos).performClick();
        // The awardId 12 from the link's body is what the confirmation sends as aw_id.
        assertEquals("12", Screens.await("/api/autoMarket/drawLottery.json").params.get("aw_id"));
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
