/*
 * Checks that the contacts chooser reads phone contacts through the contacts provider and gives a
 * contact with an empty name the sort letter "#". PhoneContacts is registered under
 * ContactsContract.AUTHORITY, so every contacts query the screen makes gets the same two rows. The
 * test then polls until the list has an adapter, because the adapter only appears after loading
 * finishes.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.core.bean.market.ContactsInfo;
import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The choice of phone contacts for an enquiry: the phone's contacts, sorted under their index letters. */
@RunWith(RobolectricTestRunner.class)
public class EnquiryContactsNewTest {

    /** The phone's contacts: one with a name, one saved with a number only. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only these three columns exist, and the projection, selection and sort order are
            // ignored, so every query on this authority returns both rows in this order.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID});
            cursor.addRow(new Object[]{"Bob", "13800000001", 1L});
            // The case under test is an empty display name, not a null one: a contact saved with a
            // number only.
            cursor.addRow(new Object[]{"", "13800000002", 2L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aContactWithoutANameIsListedUnderTheHash() throws Exception {
        // This must run before the screen opens, so that the screen's first contacts query reaches
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        EnquiryContactsNew screen = Screens.open(Screens.link("EnquiryContactsNew", "{}"));
        ListView list = (ListView) screen.findViewById(R.id.countact_lv);
        // Polls up to 100 times with a 20 ms sleep, about two seconds in all. Each pass idles the
        // main looper so that posted results are applied, and the loop ends as soon as an adapter
        // is set.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, list.getAdapter().getCount());
        // Position 1 holds the nameless contact, so after sorting it comes behind the named one.
        ContactsInfo nameless = (ContactsInfo) list.getAdapter().getItem(1);
        assertEquals("13800000002", nameless.getPhoneNum());
        assertEquals("#", nameless.getSortLetters());
    }
}
