package com.valnonia.search.category.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.core.bean.category.SecendGory;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The category tab: the first categories, the first one selected, and its sub-categories. */
@RunWith(RobolectricTestRunner.class)
public class MainCategoryActivityTest {

    @Test
    public void showsTheCategoriesAndTheFirstOnesChildren() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/category/getParentCategory.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"category\":[{\"categoryId\":\"11\",\"name\":\"Women\"},{\"categoryId\":\"12\",\"name\":\"Men\"}]}}");
        StandIn.respond("/api/category/getChildCategory.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"category\":[{\"name\":\"Dresses\",\"childCategories\":[{\"categoryId\":\"111\",\"name\":\"Maxi\"}]}]}}");
        MainCategoryActivity screen = Screens.open(Screens.link("MainCategoryActivity", "{}"));

        StandInServer.Request request = Screens.await("/api/category/getChildCategory.json");
        assertEquals("11", request.params.get("ca_ci"));
        assertEquals(2, ((ListView) screen.findViewById(R.id.mcategory1)).getAdapter().getCount());
        ListView second = (ListView) screen.findViewById(R.id.mcategory2);
        assertEquals(1, second.getAdapter().getCount());
        assertEquals("Dresses", ((SecendGory) second.getAdapter().getItem(0)).getName());
    }
}
