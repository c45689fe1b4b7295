package com.valnonia.ui.openstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.valnonia.R;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Opening a store: the intro leads to the choice of user kind, which leads to that kind's form unless the other kind is certified. */
@RunWith(RobolectricTestRunner.class)
public class SelectUserActivityTest {

    @Test
    public void theIntroLeadsToThePersonalFormUnlessACompanyIsCertified() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // These screens' routes belong to the store generation; they are started as classes.
        ApplyOpenStoreActivity intro = Robolectric.buildActivity(ApplyOpenStoreActivity.class, Screens.link("ApplyOpenStoreActivity", "{}")).setup().get();
        intro.findViewById(R.id.open_store_now).performClick();
        assertEquals("SelectUserActivity", shadowOf(intro).getNextStartedActivity().getData().getHost());

        SelectUserActivity select = Robolectric.buildActivity(SelectUserActivity.class, Screens.link("SelectUserActivity", "{}")).setup().get();
        select.findViewById(R.id.open_store_next).performClick();
        assertEquals("UserAuthActivity", shadowOf(select).getNextStartedActivity().getData().getHost());

        AppPreferences.setIntValue(RuntimeEnvironment.getApplication(), "auth_state", 2);
        SelectUserActivity certified = Robolectric.buildActivity(SelectUserActivity.class, Screens.link("SelectUserActivity", "{}")).setup().get();
        certified.findViewById(R.id.open_store_next).performClick();
        assertEquals("您已经进行过企业认证，因此无法再进行认证个人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(certified).getNextStartedActivity());
    }
}
