/*
 * Exercises the price-and-stock editor for one product. On opening, the screen asks for the
 * product's specs by merchId and puts a PriceRepertoryFragment into frame_content to edit them.
 * The title bar's right button sends them back to updateProductPriceAndStock. After a successful
 * save the screen sets its result, echoing the index it was opened with.
 */
package com.valnonia.ui.schoolbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.schoolbuy.activity.SchoolChangePriceAndRepertoryActivity;
import com.valnonia.ui.schoolbuy.fragment.PriceRepertoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Editing a school-buy goods' prices and stock: its specs are loaded into the editor and saved back. */
@RunWith(RobolectricTestRunner.class)
public class SchoolChangePriceAndRepertoryActivityTest {

    private static final String SAVE = "/api/productManager/updateProductPriceAndStock.json";

    @Test
    public void loadsTheSpecsAndSavesThem() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A single sku with skuId 31 comes back for the editor to show.
        StandIn.respond("/api/productManager/queryProductPriceAndStock.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"productVO\":{\"pricingType\":1,\"skuList\":[{\"skuId\":31,\"price\":9.5,\"stockNum\":30}]}}}");
        // Both replies are registered before the screen opens. The save reply has empty data, but
        // its status "1" is what lets the screen set its result.
        StandIn.respond(SAVE, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        // Nothing routes to this screen; it is started as a class with the router's link.
        SchoolChangePriceAndRepertoryActivity screen = Robolectric.buildActivity(SchoolChangePriceAndRepertoryActivity.class,
                Screens.link("SchoolChangePriceAndRepertoryActivity", "{\"merchId\":\"m8\",\"index\":\"2\"}")).setup().get();

        assertEquals("m8", Screens.await("/api/productManager/queryProductPriceAndStock.json").params.get("p_i"));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame_content) instanceof PriceRepertoryFragment);

        screen.findViewById(R.id.btn_title_right).performClick();
        StandInServer.Request save = Screens.await(SAVE);
        assertEquals("m8", save.params.get("p_i"));
        // p_s holds the specs as JSON, and the sku's skuId 31 comes back under the key s_i.
        assertTrue(save.params.get("p_s"), save.params.get("p_s").contains("\"s_i\":31"));
        // On success the result code is 1001, and the index "2" from the opening link is handed
        // back in the result intent.
        assertEquals(1001, shadowOf(screen).getResultCode());
        assertEquals("2", shadowOf(screen).getResultIntent().getStringExtra("index"));
    }
}
