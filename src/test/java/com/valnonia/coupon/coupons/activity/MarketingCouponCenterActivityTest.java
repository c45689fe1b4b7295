/*
 * Exercises the coupon center against the StandIn stub server. The @Before step stubs one platform
 * coupon and one stall coupon and signs in. The tests check four things: the paged list request,
 * claiming the platform coupon and showing the server's message, that the stall coupon's button
 * opens the stall instead, and that the receive tab sends an exchange code with its spaces
 * removed. Two helpers find views on screen: texts collects every shown TextView under a view, and
 * row finds a laid-out list row by its title. A separate center class in another package is also
 * checked to request the same list.
 */
package com.valnonia.coupon.coupons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The coupon center: coupons to claim (platform and stall), claiming one, and a coupon by exchange code on the receive tab. */
@RunWith(RobolectricTestRunner.class)
public class MarketingCouponCenterActivityTest {

    /**
     * Runs before each test, so every test starts with a cleared server, both coupon stubs and a
     * signed-in user.
     */
    @Before
    public void signedIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/card/couponCenter.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"platformCoupons\":[{\"couponId\":71,\"name\":\"Spring 20\",\"useType\":1,\"takeType\":1,\"couponTypeId\":1,\"parValue\":20,\"meetValue\":100}],"
                + "\"stallCoupons\":[{\"couponId\":72,\"stallName\":\"Stall A\",\"useType\":2,\"takeType\":3,\"couponTypeId\":2,\"discount\":85,\"discountMaxPrice\":30,\"limitType\":1,\"merchantId\":\"5\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    @Test
    public void listsTheCouponsAndClaimsOne() throws Exception {
        Activity center = Screens.open(Screens.link("MarketingCouponCenterActivity", "{}"));
        StandInServer.Request request = Screens.await("/api/card/couponCenter.json");
        // The first page is requested with a page size of 10.
        assertEquals("1", request.params.get("sy_pa"));
        assertEquals("10", request.params.get("sy_si"));
        List<String> texts = texts(center.getWindow().getDecorView(), new ArrayList<String>());
        // The platform coupon's meetValue of 100 appears as 100.00 inside its condition text.
        // Passing the collected texts as the message shows what was on screen if the check fails.
        assertTrue(texts.toString(), texts.contains("Spring 20") && texts.contains("满¥100.00使用"));

        RecyclerView list = (RecyclerView) center.findViewById(R.id.recycle_list_view);
        // The claim is stubbed only after the list has loaded. It answers with status 1 but result
        // 0, and the test expects the server's msg to reach the user as a toast.
        StandIn.respond("/api/coupon/takeCoupon.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"result\":0,\"msg\":\"已抢完\"}}");
        row(list, "Spring 20").findViewById(R.id.linearLayout_to_use).performClick();
        assertEquals("71", Screens.await("/api/coupon/takeCoupon.json").params.get("co_ci"));
        assertEquals("已抢完", toast());
        // The stall coupon is the last item and may not be laid out yet. Scrolling and then idling
        // the main looper lets the RecyclerView bind it before row and texts look for it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        texts = texts(center.getWindow().getDecorView(), new ArrayList<String>());
        // A discount of 85 is shown as 8.5, that is 85 divided by 10, and discountMaxPrice 30
        // appears inside the cap text.
        assertTrue(texts.toString(), texts.contains("Stall A") && texts.contains("8.5") && texts.contains("最高折扣¥30"));
        // No claim request is awaited for the stall coupon. The click instead starts an activity
        // whose link body carries merchantId 5 as stallsId.
        row(list, "Stall A").findViewById(R.id.linearLayout_to_use).performClick();
        Uri store = shadowOf(center).getNextStartedActivity().getData();
        assertEquals("5", new JSONObject(store.getQueryParameter("body")).getString("stallsId"));
    }

    @Test
    public void theReceiveTabSendsTheCodeWithoutSpaces() throws Exception {
        // This activity is built directly instead of through a link. It still sends requests as
        // the user signed in by @Before.
        MarketingCouponCenterActivity center = Robolectric.buildActivity(MarketingCouponCenterActivity.class).setup().get();
        // Index 1 selects the receive tab.
        center.onSegmentViewClick(1);
        Screens.await("/api/card/couponCenter.json");
        View send = center.findViewById(R.id.coupon_to_receive);
        // The send button starts disabled while the code field is empty.
        assertTrue(!send.isEnabled());
        ((EditText) center.findViewById(R.id.ed_coupon_receive_code)).setText("AB 12 CD");
        send.performClick();
        // The typed code "AB 12 CD" goes out as co_cc with every space removed, giving AB12CD.
        assertEquals("AB12CD", Screens.await("/api/coupon/takeCouponByCdk.json").params.get("co_cc"));
    }

    @Test
    public void theUiGenerationsCenterHostsTheSameList() throws Exception {
        // A second MarketingCouponCenterActivity in com.valnonia.ui.marketingCoupon is expected to
        // load the same list from page 1.
        Robolectric.buildActivity(com.valnonia.ui.marketingCoupon.MarketingCouponCenterActivity.class).setup();
        assertEquals("1", Screens.await("/api/card/couponCenter.json").params.get("sy_pa"));
    }

    /**
     * Looks only at the RecyclerView's attached children, so the wanted row must be laid out on
     * screen. Children without a coupon_title are skipped. It throws AssertionError when no title
     * matches exactly.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i).findViewById(R.id.coupon_title);
            if (view != null && title.equals(view.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Toasts here use a custom view, so the text is read from its tv_view instead of the toast's
     * plain text.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString();
    }

    /**
     * Walks the tree depth-first and adds the text of every shown TextView, which includes
     * subclasses such as buttons and edit fields. Hidden views are skipped. The same out list is
     * filled and returned, so callers pass a fresh list each time.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
