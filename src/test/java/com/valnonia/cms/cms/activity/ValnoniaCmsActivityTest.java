package com.valnonia.cms.cms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A CMS page opened by its path shows the page's first-level categories beside its modules. */
@RunWith(RobolectricTestRunner.class)
public class ValnoniaCmsActivityTest {

    @Test
    public void aPageByPathShowsItsCategoryList() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cms/page.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"data\":["
                + "{\"key\":\"CmsAllCategoryLevel1\",\"id\":5,\"data\":{\"categoryList\":[{\"id\":1,\"name\":\"女装\"},{\"id\":2,\"name\":\"男装\"}]}},"
                + "{\"key\":\"AppGap\",\"id\":6}]}}");

        Activity page = Screens.open(Screens.link("ValnoniaCmsActivity", "{\"path\":\"/fashion\"}"));
        assertEquals("/fashion", Screens.await("/api/cms/page.json").params.get("path"));

        View categories = page.findViewById(R.id.categoryContent);
        assertTrue(Screens.shows(categories, "女装"));
        assertTrue(Screens.shows(categories, "男装"));
    }
}
