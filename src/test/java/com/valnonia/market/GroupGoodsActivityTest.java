/*
 * Opens the stall goods screen by link with a page url, then calls the WebView's client directly
 * with two urls to see which one loads in place and which one leaves as a view intent.
 */
package com.valnonia.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older stall goods page: a link to another page of the app's own hosts loads in place, a link to any other site opens in the browser. */
@RunWith(RobolectricTestRunner.class)
public class GroupGoodsActivityTest {

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Opened as a valnonia://shopDetail link opens it.
        GroupGoodsActivity screen = Screens.open(Screens.link("GroupGoodsActivity",
                "{\"url\":\"http://www.mall.example//interface/merchandise/merchandiseList?accountId=7\"}"));
        WebView web = (WebView) screen.findViewById(R.id.mwebview);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // An own-host link is handled (true) and reloaded in the WebView with &hideTitle=1
        // appended to its query.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://app.mall.example/interface/merchandise/merchandiseInfo?merchandiseId=3"));
        assertEquals("http://app.mall.example/interface/merchandise/merchandiseInfo?merchandiseId=3&hideTitle=1", shadowOf(web).getLastLoadedUrl());

        // An outside link is also handled, but through an ACTION_VIEW intent that carries the same
        // url.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://articles.example/story.html"));
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://articles.example/story.html", browser.getDataString());
        // The last loaded url is still the in-place one, so the outside link never entered the
        // WebView.
        assertEquals("http://app.mall.example/interface/merchandise/merchandiseInfo?merchandiseId=3&hideTitle=1", shadowOf(web).getLastLoadedUrl());
    }
}
