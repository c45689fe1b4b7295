/*
 * Parses a CMS module whose key is EcosphereForm and that holds two form tabs, then unfolds it
 * with loadData. The first row must hold both tabs, and each tab is keyed LocalFormHead and
 * carries the module's id 5 instead of its own formId.
 */
package com.valnonia.cms.bean.form;

import static org.junit.Assert.assertEquals;

import com.valnonia.cms.base.CMSBaseMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A CMS form module unfolds into its tab row, its fields and its submit button. */
@RunWith(RobolectricTestRunner.class)
public class CMSEcosphereFormTest {

    @Test
    public void eachFormTabCarriesTheHeadRowsKeyAndId() {
        CMSBaseMode form = new CMSBaseMode().parseNetworkResponse("{\"key\":\"EcosphereForm\",\"id\":5,\"data\":{\"btnText\":\"Send\","
                + "\"formArr\":[{\"formId\":7,\"formName\":\"Buy\"},{\"formId\":9,\"formName\":\"Sell\",\"select\":true}]}}", 0);
        ArrayList<CMSBaseMode> rows = new ArrayList<CMSBaseMode>();
        // loadData appends the module's rows to the given list in order, and the head row comes
        // first.
        form.loadData(rows);

        CMSEcosphereFormHeadData headRow = (CMSEcosphereFormHeadData) rows.get(0);
        assertEquals(2, headRow.getFormArr().size());
        for (CMSFormDataHead tab : headRow.getFormArr()) {
            assertEquals("LocalFormHead", tab.getKey());
            assertEquals(5, tab.getId());
        }
    }
}
