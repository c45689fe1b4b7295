/*
 * Exercises H5AuthActivity through Robolectric. With an app id in the intent it loads the
 * authorize URL into its WebView, and without one it finishes at once. AuthUtils pulls the code
 * parameter out of a redirect URL.
 */
package com.valnonia.loginsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valnonia.loginsdk.a.AuthConstants;
import com.valnonia.loginsdk.auth.H5AuthActivity;
import com.valnonia.loginsdk.c.AuthUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web authorization page of the login SDK. */
@RunWith(RobolectricTestRunner.class)
public class H5AuthActivityTest {

    @Test
    public void opensTheAuthorizePageForTheCallingApp() {
        Intent intent = new Intent().putExtra(AuthConstants.APP_ID_KEY, "app42");
        H5AuthActivity activity = Robolectric.buildActivity(H5AuthActivity.class, intent).setup().get();
        // The content view's first child is the page container, whose second child is the WebView;
        // the test depends on that layout order.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView webView = (WebView) container.getChildAt(1);
        // The expected URL is the page base plus app_id taken from the intent, followed by fixed
        // redirect_uri and response_type values, in exactly that order.
        assertEquals(AuthConstants.AUTH_PAGE_URL + "app_id=app42&redirect_uri=redirect_uri&response_type=app",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void closesWithoutAnAppId() {
        H5AuthActivity activity = Robolectric.buildActivity(H5AuthActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readsTheCodeFromTheRedirect() {
        // code sits after state, so the lookup must find a parameter that is not the first one in
        // the query.
        assertEquals("c0de", AuthUtils.getUrlParamValue(AuthConstants.OAUTH_SCHEME_URL + "?state=1&code=c0de", AuthConstants.CODE_PARAM_KEY));
    }
}
