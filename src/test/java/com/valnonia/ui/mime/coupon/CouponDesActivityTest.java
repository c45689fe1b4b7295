/*
 * Opens the coupon description through its route with the non-numeric coupon id abc and, once the
 * main looper has drained, checks that no dialog is left showing.
 */
package com.valnonia.ui.mime.coupon;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The coupon description (route CouponDesActivity), opened by a link whose coupon id is not a number. */
@RunWith(RobolectricTestRunner.class)
public class CouponDesActivityTest {

    @Test
    public void aBadCouponIdLeavesNoLoadingDialogOverTheScreen() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // No reply is registered with StandIn, so the screen gets no canned answer for any request
        // it makes.
        Screens.open(Screens.link("CouponDesActivity", "{\"couponId\":\"abc\"}"));
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // This passes both when no dialog was ever created and when one was created but is no
        // longer showing.
        assertFalse(dialog != null && dialog.isShowing());
    }
}
