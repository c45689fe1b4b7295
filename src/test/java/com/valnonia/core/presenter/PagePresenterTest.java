package com.valnonia.core.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.valnonia.R;
import com.valnonia.certification.activity.CertificationStatusActivity;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The string router: a route key becomes valnonia://host?body=json, which the manifest resolves. */
@RunWith(RobolectricTestRunner.class)
public class PagePresenterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void opensTheRoutedScreenWithItsParamsAsBody() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Signing in first makes startClass open the target directly rather than the login route
        // that the second test expects.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        ValnoNiaActivity from = Screens.open(Screens.link("UserLoginActivity", "{}"));
        // getHashObj takes alternating keys and values, here the single pair certificaton_type to
        // 1; the last two arguments are true and null.
        from.startClass(app.getString(R.string.CertificationStatusActivity), MapUtils.getHashObj(new String[]{"certificaton_type", "1"}), true, null);

        Intent next = shadowOf(app).getNextStartedActivity();
        Uri link = next.getData();
        assertEquals("valnonia://CertificationStatusActivity", link.getScheme() + "://" + link.getHost());
        assertEquals("1", new JSONObject(link.getQueryParameter("body")).getString("certificaton_type"));
        // Resolving the intent checks that the manifest maps the valnonia host to the activity
        // class, not only that the uri is well formed.
        assertEquals(CertificationStatusActivity.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        // The started intent records the starting screen's host under
        // PagePresenter.EXTRA_THIS_HOST.
        assertEquals("UserLoginActivity", next.getStringExtra(PagePresenter.EXTRA_THIS_HOST));
    }

    @Test
    public void aSignedOutUserIsSentToLoginWithTheCallback() throws Exception {
        // This test never signs in, so startClass meets a signed-out user.
        ValnoNiaActivity from = Screens.open(Screens.link("UserLoginActivity", "{}"));
        // Even with null params, the login body still carries the callback.
        from.startClass(app.getString(R.string.CertificationStatusActivity), null, true, null);

        Uri link = shadowOf(app).getNextStartedActivity().getData();
        assertEquals("UserLoginActivity", link.getHost());
        // callback holds the requested route key, CertificationStatusActivity.
        assertEquals("CertificationStatusActivity", new JSONObject(link.getQueryParameter("body")).getString("callback"));
    }
}
