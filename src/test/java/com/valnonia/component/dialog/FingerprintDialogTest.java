/*
 * Sets up a device with fingerprint hardware and one enrolled finger, a signed-in user, and a
 * stored pay-fingerprint value. It then opens the cashier with one account gateway and taps that
 * row to bring up the FingerprintDialog. The dialog is cancelled straight away, and the test
 * expects the sensor shadow to reject a successful read afterwards.
 */
package com.valnonia.component.dialog;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;

import java.util.concurrent.TimeUnit;

/** The fingerprint dialog of the cashier's account payment, on a device with an enrolled finger. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintDialogTest {

    @Test
    public void cancellingAtOnceLeavesTheSensorIdle() throws Exception {
        // The feature flag, the detected hardware and the enrolled finger are all set, so that
        // fingerprint use looks available.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/pay/getPayGatewayList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"payType\":4,\"gatewayId\":24,\"payTypeName\":\"Account\",\"ye\":5000}]}}");
        // The pay password is reported as set.
        StandIn.respond("/api/payPwd/checkPwdSet.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"isSet\":true}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // fingerprint payment was opened on the account safety screen before
        AppPreferences.setPayFingerprint(RuntimeEnvironment.getApplication(), "k42");
        // The cashier link carries the order code, id, type and the total of 12.5.
        Activity cashier = Screens.open(Screens.link("CashierActivity", "{\"code\":\"C77\",\"id\":\"77\",\"orderType\":\"0\",\"totalMoney\":\"12.5\"}"));
        // The gateway rows must be loaded before a row of the list can be tapped.
        Screens.await("/api/pay/getPayGatewayList.json");

        ((ListView) cashier.findViewById(R.id.paylist)).getChildAt(1).performClick();
        // the answer is taken without running the clock, so the cancel comes within the dialog's first 500 ms
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof FingerprintDialog); i++) {
            // The dialog comes up after work off the main thread. The loop therefore waits in real
            // time, up to 100 rounds of 30 ms, and runs only the main-thread tasks already due, so
            // the dialog's clock does not move.
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The loop also ends after 100 rounds without a dialog, and this check catches that case.
        assertTrue(dialog instanceof FingerprintDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        // One second of looper time lets any work the cancel posted run before the sensor is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the sensor answers a finger only while a read is asked for; with none it throws
        assertThrows("a finger on the sensor after the cancel would still pay", IllegalStateException.class, sensor::authenticationSucceeds);
    }
}
