/*
 * Registers the contacts provider from com.valnonia.my.EnquiryContactsNewTest under the contacts
 * authority and opens ui's EnquiryContactsNew by class with its route link. It polls until the
 * list has an adapter, then checks that two contacts are listed and that the second, which has no
 * name, keeps its phone number under the sort letter #.
 */
package com.valnonia.ui.mime.contacts;

import static org.junit.Assert.assertEquals;

import android.provider.ContactsContract;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.core.bean.market.ContactsInfo;
import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** ui's choice of phone contacts for an enquiry: the phone's contacts, sorted under their index letters. */
@RunWith(RobolectricTestRunner.class)
public class EnquiryContactsNewTest {

    @Test
    public void aContactWithoutANameIsListedUnderTheHash() throws Exception {
        Robolectric.setupContentProvider(com.valnonia.my.EnquiryContactsNewTest.PhoneContacts.class, ContactsContract.AUTHORITY);
        // The EnquiryContactsNew route opens the older screen: ui's is opened by its class with the router's link.
        EnquiryContactsNew screen = Screens.open(Screens.link("EnquiryContactsNew", "{}")
                .setClass(RuntimeEnvironment.getApplication(), EnquiryContactsNew.class));
        ListView list = (ListView) screen.findViewById(R.id.countact_lv);
        // The adapter appears only after the contacts have been read. This loop polls up to 100
        // times, 20 ms apart, running the main looper each time, for about two seconds in all. On
        // timeout getAdapter() stays null and the count below throws.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, list.getAdapter().getCount());
        // The nameless contact is expected at index 1, after the other contact.
        ContactsInfo nameless = (ContactsInfo) list.getAdapter().getItem(1);
        assertEquals("13800000002", nameless.getPhoneNum());
        assertEquals("#", nameless.getSortLetters());
    }
}
