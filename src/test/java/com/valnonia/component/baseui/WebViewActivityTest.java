/*
 * Drives WebViewActivity through its route links and checks what its page fragment loads and how
 * the web view client and back handling behave. Each test opens the screen from a link whose body
 * is JSON. It then idles the main looper so the fragment's view and the WebView inside
 * R.id.web_view exist. After that it works the real WebView through its Robolectric shadow: the
 * last loaded url, the registered WebViewClient, and a pushed history. The back tests depend on
 * the order in which history entries are pushed before each tap.
 */
package com.valnonia.component.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnonia.R;
import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The web page screen: the route's url, with the route's other params added to it, in the room under the title; a page that can't be reached shows the error with its reload button; an sms link goes to the messages app; the back arrow and the back key go back in the page's history, else close the screen, and leave a web screen under it as it was. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlWithTheOtherParamsUnderTheTitle() throws Exception {
        // The body carries url plus an extra id, and the expected load appends the extra as a
        // query: {url: help.html, id: 7} loads help.html?id=7.
        WebViewActivity page = Screens.open(Screens.link("WebViewActivity", "{\"url\":\"https://m.shop.example/help.html\",\"id\":\"7\"}"));
        // Fragment creation and the first load are posted to the main looper; without idling, the
        // fragment list read below would still be empty.
        ShadowLooper.idleMainLooper();

        View fragment = page.getSupportFragmentManager().getFragments().get(0).getView();
        ViewGroup x5 = (ViewGroup) fragment.findViewById(R.id.web_view);
        // web_view is a container, and the WebView is its first child, the view whose shadow
        // records loads.
        WebView web = (WebView) x5.getChildAt(0);
        assertEquals("https://m.shop.example/help.html?id=7", shadowOf(web).getLastLoadedUrl());
        // A height above 300 pixels checks that the web view fills the room under the title rather
        // than collapsing to a strip.
        assertTrue(Screens.onScreen(x5) && x5.getHeight() > 300);
        assertFalse(Screens.shows(page.getWindow().getDecorView(), "分享海报"));
        // The empty view is hidden while the page loads normally, so the later check shows that
        // the error is what reveals it.
        assertFalse(fragment.findViewById(R.id.empty).isShown());

        // Calling the client's error callback directly imitates a failed host lookup for the same
        // url that was loaded.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://m.shop.example/help.html?id=7");
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.shows(fragment.findViewById(R.id.empty), "页面加载失败"));
        // The reload button has to be visible inside the error view, not only present in the
        // layout.
        assertTrue(Screens.onScreen(fragment.findViewById(R.id.empty_view_button)));
    }

    @Test
    public void anSmsLinkOpensTheMessagesAppNotTheDialer() throws Exception {
        WebViewActivity page = Screens.open(Screens.link("WebViewActivity", "{\"url\":\"https://m.shop.example/help.html\"}"));
        ShadowLooper.idleMainLooper();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_view)).getChildAt(0);

        // A true return means the client handled the sms link itself instead of letting the
        // WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sms:10086"));
        Intent sms = shadowOf(page).getNextStartedActivity();
        // ACTION_SENDTO with the sms uri is what reaches a messaging app rather than a dialer.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:10086", sms.getDataString());
    }

    @Test
    public void backGoesBackInThePageThenClosesTheScreen() throws Exception {
        WebViewActivity page = Screens.open(Screens.link("WebViewActivity", "{\"url\":\"https://m.shop.example/help.html\",\"hideClose\":\"1\"}"));
        ShadowLooper.idleMainLooper();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_view)).getChildAt(0);
        // Two entries are pushed, help and then help2, so the current page is help2 and there is
        // one page to go back to.
        shadowOf(web).pushEntryToHistory("https://m.shop.example/help.html");
        shadowOf(web).pushEntryToHistory("https://m.shop.example/help2.html");

        Screens.tap(page.titleBar.findViewById(R.id.rl_back));
        // First back: the WebView went back one entry to help.html, and the screen stays open.
        assertEquals("https://m.shop.example/help.html", web.getUrl());
        assertFalse(page.isFinishing());
        Screens.tap(page.titleBar.findViewById(R.id.rl_back));
        // Second back: there is no earlier entry, so the arrow finishes the activity.
        assertTrue(page.isFinishing());

        WebViewActivity other = Screens.open(Screens.link("WebViewActivity", "{\"url\":\"https://m.shop.example/help.html\"}"));
        ShadowLooper.idleMainLooper();
        // A full press, down then up, is dispatched as the system would send it; with no history
        // pushed, the back key closes this screen.
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }

    @Test
    public void backOnAWebPageOpenedFromAPageLinkLeavesThePageUnderneath() throws Exception {
        WebViewActivity first = Screens.open(Screens.link("WebViewActivity", "{\"url\":\"https://m.shop.example/help.html\"}"));
        ShadowLooper.idleMainLooper();
        WebView web = (WebView) ((ViewGroup) first.findViewById(R.id.web_view)).getChildAt(0);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "valnonia://WebViewActivity?url=https%3A%2F%2Fm.shop.example%2Fhelp2.html");
        // The second screen is built from the intent that the first one started.
        WebViewActivity second = Screens.open(shadowOf(first).getNextStartedActivity());
        ShadowLooper.idleMainLooper();

        Screens.tap(second.titleBar.findViewById(R.id.rl_back));
        assertTrue(second.isFinishing());
        // Closing the top web screen must leave the one under it running.
        assertFalse(first.isFinishing());
    }
}
