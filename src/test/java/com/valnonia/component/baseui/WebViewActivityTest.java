package com.valnonia.component.baseui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.valnonia.R;
import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The web page screen: the route's url, with the route's other params added to it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlWithTheOtherParams() throws Exception {
        WebViewActivity page = Screens.open(Screens.link("WebViewActivity", "{\"url\":\"https://m.shop.example/help.html\",\"id\":\"7\"}"));
        ShadowLooper.idleMainLooper();

        ViewGroup x5 = (ViewGroup) page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.web_view);
        assertEquals("https://m.shop.example/help.html?id=7", shadowOf((WebView) x5.getChildAt(0)).getLastLoadedUrl());
    }
}
