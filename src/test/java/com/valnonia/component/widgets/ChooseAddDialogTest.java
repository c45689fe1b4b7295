/*
 * Opens the new address form from the address list and taps its area field to bring up the area
 * picker dialog, then checks the picker's first row and what a tap on it lists. The setup comes
 * from other tests: AuthenticationInfoActivityTest.areasCopied prepares the area database before
 * any screen opens, and AddressListActivityTest.openTwoAddresses opens the list.
 */
package com.valnonia.component.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.account.address.AddressListActivityTest;
import com.valnonia.certification.AuthenticationInfoActivityTest;
import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The area picker as the new address form opens it, with the shipped area database: a province row is its name, and a tap on it lists the province's cities. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddDialogTest {

    @Test
    public void aTapOnAProvinceRowListsItsCities() throws Exception {
        AuthenticationInfoActivityTest.areasCopied();
        Activity list = AddressListActivityTest.openTwoAddresses();
        Screens.tap(list.findViewById(R.id.add_address));
        // The form is the activity that the list's add button started, built from that intent.
        Activity form = Screens.open(shadowOf(list).getNextStartedActivity());
        Screens.tap(form.findViewById(R.id.text_area));

        ListView areas = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.choose_add_list);
        // Row 0 of the province list is expected to be 湖北 (Hubei) in the shipped database.
        View hubei = areas.getChildAt(0);
        assertTrue(Screens.shows(hubei, "湖北"));
        // A province row has no close_btn view.
        assertNull(hubei.findViewById(R.id.close_btn));
        Screens.tap(hubei);
        // After the tap, the same ListView shows Hubei's cities, such as 武汉市 (Wuhan), in place of
        // the provinces.
        assertTrue(Screens.shows(areas, "武汉市"));
        assertFalse(Screens.shows(areas, "湖北"));
    }
}
