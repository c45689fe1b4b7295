/*
 * Opens SpotTradingActivity with two categories and one offer served by StandIn, and checks the
 * chain of requests the screen makes. The category request comes first, then an offer-list request
 * for the first category. Both category names must show as tabs, along with the offer's company
 * and location. Its texts walker is package-private so that other tests in this package reuse it.
 */
package com.valnonia.alliance.chinesemetal.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Spot trading: one tab per trade category from the server, each listing that category's offers. */
@RunWith(RobolectricTestRunner.class)
public class SpotTradingActivityTest {

    @Test
    public void showsTheCategoriesAndTheFirstCategorysOffers() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/transaction/category.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"categoryId\":\"c1\",\"categoryName\":\"Copper\"},{\"categoryId\":\"c2\",\"categoryName\":\"Zinc\"}]}}");
        StandIn.respond("/api/resource/list.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"companyName\":\"North Metals\",\"name\":\"Wang\",\"location\":\"Port 2\",\"statusText\":\"Apply\"}]}}");
        Activity trading = Screens.open(Screens.link("SpotTradingActivity", "{}"));

        Screens.await("/api/transaction/category.json");
        // The offer list is requested only after the categories arrive, so it is awaited second.
        Screens.await("/api/resource/list.json");
        // Every recorded request is searched rather than only the awaited one, so the check holds
        // however many list requests were made; the request list is the failure message.
        assertTrue(StandIn.requests().toString(), StandIn.requests().stream()
                .anyMatch(request -> request.path.equals("/api/resource/list.json") && "c1".equals(request.params.get("ca_id"))));
        List<String> texts = texts(trading.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Copper") && texts.contains("Zinc"));
        // The company name and location come from the single offer row.
        assertTrue(texts.toString(), texts.contains("North Metals") && texts.contains("Port 2"));
    }

    /**
     * Collects, depth first with each parent before its children, the text of each TextView whose
     * isShown is true, so views that are hidden themselves or sit under a hidden parent are
     * skipped. Other tests in this package share it.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
