/*
 * Checks that literal resource numbers used in code still match the generated R table, and that
 * the store module's R and the app's R agree on app_name. If a rebuild renumbers resources, this
 * test fails instead of the app showing the wrong text or attribute.
 */
package com.valnonia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource numbers that the code reads as literals keep their values in the built table. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

    @Test
    public void pinnedNumbersResolveToTheirNames() {
        assertEquals(com.valnonia.image.ResourceIds.StringIds.tag_quan, R.string.tag_quan);
        assertEquals(0x7f010007, R.attr.indicator);
        assertEquals(R.string.app_name, com.valnonia.store.R.string.app_name);
        assertEquals("Valnonia", RuntimeEnvironment.getApplication().getString(2131231143));
    }
}
