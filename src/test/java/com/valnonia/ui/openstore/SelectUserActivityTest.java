/*
 * Walks the store-opening flow in one test, because the last step depends on state the earlier
 * steps leave behind. The intro's button must start the user-kind choice, and that screen's next
 * button first goes to the personal form. The company form then loads saved details and three
 * pictures, is submitted, and leads to the store details. A second choice screen built afterwards
 * must refuse the personal form with a toast and start nothing.
 */
package com.valnonia.ui.openstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Opening a store: the intro leads to the choice of user kind, which leads to that kind's form unless the other kind is certified. */
@RunWith(RobolectricTestRunner.class)
public class SelectUserActivityTest {

    /**
     * Start of a successful reply envelope; each use appends the data value and the closing brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void theIntroLeadsToThePersonalFormUnlessACompanyIsCertified() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // These screens' routes belong to the store generation; they are started as classes.
        ApplyOpenStoreActivity intro = Robolectric.buildActivity(ApplyOpenStoreActivity.class, Screens.link("ApplyOpenStoreActivity", "{}")).setup().get();
        Screens.tap(intro.findViewById(R.id.open_store_now));
        assertEquals("SelectUserActivity", shadowOf(intro).getNextStartedActivity().getData().getHost());

        SelectUserActivity select = Robolectric.buildActivity(SelectUserActivity.class, Screens.link("SelectUserActivity", "{}")).setup().get();
        Screens.tap(select.findViewById(R.id.open_store_next));
        assertEquals("UserAuthActivity", shadowOf(select).getNextStartedActivity().getData().getHost());

        // The company form, filled by the server's saved details, is sent; that certifies the company.
        StandIn.respond("/api/companyInfoMobile/queryCompanyInfo", OK + "{\"companyName\":\"Tea Co\",\"legalPersonName\":\"Li Lei\","
                + "\"identityNumber\":\"110101199001011234\",\"identityPic\":\"http://img.example/f.jpg\",\"identityPic2\":\"http://img.example/b.jpg\","
                + "\"licensePic\":\"http://img.example/l.jpg\"}}");
        // Each picture named in the saved details gets a reply under its path, so the form can
        // load all three.
        StandIn.respond("/f.jpg", "picture");
        StandIn.respond("/b.jpg", "picture");
        StandIn.respond("/l.jpg", "picture");
        StandIn.respond("/api/companyInfoMobile/addCompanyInfo", OK + "{}}");
        CompanyAuthActivity company = Robolectric.buildActivity(CompanyAuthActivity.class, Screens.link("CompanyAuthActivity", "{}")).setup().get();
        // Waiting for the query and the three picture fetches lets the form fill before the submit
        // tap.
        Screens.await("/api/companyInfoMobile/queryCompanyInfo");
        Screens.await("/f.jpg");
        Screens.await("/b.jpg");
        Screens.await("/l.jpg");
        Screens.tap(company.findViewById(R.id.open_store_next));
        // The submitted company name, sent as ci_cn, must be the one loaded from the server, which
        // shows the form was filled from the saved details.
        assertEquals("Tea Co", Screens.await("/api/companyInfoMobile/addCompanyInfo").params.get("ci_cn"));
        assertEquals("保存信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("StoreDetailInfoActivity", shadowOf(company).getNextStartedActivity().getData().getHost());

        // A new choice screen, built after the company submit succeeded, now blocks the personal
        // path: it shows the toast and starts no activity.
        SelectUserActivity certified = Robolectric.buildActivity(SelectUserActivity.class, Screens.link("SelectUserActivity", "{}")).setup().get();
        Screens.tap(certified.findViewById(R.id.open_store_next));
        assertEquals("您已经进行过企业认证，因此无法再进行认证个人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(certified).getNextStartedActivity());
    }
}
