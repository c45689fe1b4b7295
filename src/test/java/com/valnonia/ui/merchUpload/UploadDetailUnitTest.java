/*
 * Drives the goods upload form's unit chooser in two tests with the same setup: StandIn is started
 * and cleared, a user is signed in, the unit-list body is registered, and then the form is opened.
 * The unit list is only requested when the unit row is tapped, so each test clicks first and
 * awaits that path before reading the dialog. The chooser's row count must equal the length of
 * unitList, and the unitName of the picked row must then appear in tv_unit.
 */
package com.valnonia.ui.merchUpload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Publishing a goods: the unit row offers the server's units, even a single one, and shows the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class UploadDetailUnitTest {

    @Test
    public void choosesAUnitFromTheServersList() throws Exception {
        // Clearing after start keeps bodies and recorded requests from an earlier test out of this
        // one.
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok6\",\"userId\":\"42\"}");
        // Registered before the tap, so the request the tap triggers is answered with two units.
        StandIn.respond("/api/productFastPublish/getProductUnitList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"unitList\":[{\"id\":\"u1\",\"unitName\":\"件\"},{\"id\":\"u2\",\"unitName\":\"箱\"}]}}");
        UploadDetailActivity screen = Screens.open(Screens.link("UploadDetailActivity", "{}"));

        screen.findViewById(R.id.ll_merch_unit).performClick();
        Screens.await("/api/productFastPublish/getProductUnitList.json");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        // Index 1 is the second entry, so tv_unit must show that entry's unitName and not the
        // first one's.
        shadowOf(chooser).clickOnItem(1);
        assertEquals("箱", ((TextView) screen.findViewById(R.id.tv_unit)).getText().toString());
    }

    @Test
    public void aSingleUnitFromTheServerCanBeChosen() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok6\",\"userId\":\"42\"}");
        StandIn.respond("/api/productFastPublish/getProductUnitList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"unitList\":[{\"id\":\"u1\",\"unitName\":\"件\"}]}}");
        UploadDetailActivity screen = Screens.open(Screens.link("UploadDetailActivity", "{}"));

        screen.findViewById(R.id.ll_merch_unit).performClick();
        Screens.await("/api/productFastPublish/getProductUnitList.json");
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // A list with one entry still yields a chooser with exactly one row that can be picked.
        assertEquals(1, chooser.getListView().getAdapter().getCount());
        shadowOf(chooser).clickOnItem(0);
        assertEquals("件", ((TextView) screen.findViewById(R.id.tv_unit)).getText().toString());
    }
}
