/*
 * Signs in, gives the device list one row marked as this device, and opens the trusted device
 * screen. Deleting that row needs a confirm in a dialog. After the confirm, the delete is sent
 * with the row's deviceId, the token is cleared, and the screen starts login and finishes.
 */
package com.valnonia.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The trusted devices of the account; removing one signs the user out to the login. */
@RunWith(RobolectricTestRunner.class)
public class TrustedDeviceActivityTest {

    @Test
    public void listsTheDevicesAndRemovingOneSignsOut() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/user/getGuidList.json", BindMobileActivityTest.OK
                + "{\"rows\":[{\"deviceId\":\"g7\",\"deviceName\":\"Pixel\",\"deviceModel\":\"Pixel 3\",\"isSelf\":1}]}}");
        StandIn.respond("/api/user/delGuid.json", BindMobileActivityTest.OK + "{}}");
        Activity devices = Screens.open(Screens.link("TrustedDeviceActivity", "{}"));
        Screens.await("/api/user/getGuidList.json");
        // isSelf 1 appends the this-device suffix after the deviceName.
        assertEquals("Pixel (本机)", ((TextView) devices.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals(View.VISIBLE, devices.findViewById(R.id.tv_top_title).getVisibility());

        devices.findViewById(R.id.tv_delete).performClick();
        // The delete request follows a click on the dialog's positive button, not the first click
        // alone.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        assertEquals("g7", Screens.await("/api/user/delGuid.json").params.get("gu_id"));
        // Removing the current device signs the user out, so the stored token is empty.
        assertEquals("", AppPreferences.getToken(devices));
        assertEquals("UserLoginActivity", shadowOf(devices).getNextStartedActivity().getData().getHost());
        assertTrue(devices.isFinishing());
    }
}
