/*
 * Checks the My tab of Main, mostly through signedInMain. That helper opens Main, taps the My tab,
 * follows the tab to the login screen, logs in against the /api/user/login.json reply and brings
 * Main back to the front. Menu rows are found by a view tag equal to their title string, and a
 * started intent is judged by the activity it resolves to. The other tests follow 我买到的 into the
 * order list, check the 切换身份 button, and open the lucky draw page with no active network.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.newv.main.Main;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.user.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The My tab of Main: signed out it sends the user to the login screen; signed in, it shows no 登录, a menu row opens the screen its title names, 切换身份 shows its word, 我买到的 the buyer's tabbed order list with its orders laid out; the lucky draw's page shows its error offline. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void aMenuRowOpensItsScreen() throws Exception {
        Main main = signedInMain();
        // Rows carry their title string as a tag, so a row is found by the same string resource it
        // shows.
        main.findViewById(android.R.id.content).findViewWithTag(main.getString(R.string.my_shipping_address)).performClick();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        // Resolving through the package manager checks which screen the intent reaches, whether
        // the intent names a class or goes by a route.
        assertEquals(com.valnonia.ui.mime.address.AddressActivity.class.getName(),
                main.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void signedInTheTabShowsNoLogin() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Signing in first means Main starts signed in, so tapping the My tab must not lead to the
        // login screen.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"55\"}");
        // Main is built fresh after sign-in rather than through signedInMain, so this covers a
        // start that is already signed in.
        Main main = Robolectric.buildActivity(Main.class, new Intent(RuntimeEnvironment.getApplication(), Main.class)).setup().get();
        View me = main.findViewById(R.id.radio_me);
        // The tab must be on screen before it is clicked, so a hidden tab bar fails here rather
        // than at the click.
        assertTrue(Screens.onScreen(me));
        me.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(Screens.shows(main.findViewById(android.R.id.content), "登录"));
    }

    @Test
    public void switchIdentityShowsItsWord() throws Exception {
        Main main = signedInMain();
        View change = main.findViewById(R.id.bs_change);
        assertTrue(Screens.shows(change, "切换身份"));
        // A height above zero shows the button is laid out, not merely present with its text.
        assertTrue(change.getHeight() > 0);
    }

    @Test
    public void theLuckyDrawPageOfflineShowsItsErrorAndReloads() throws Exception {
        Main main = signedInMain();
        main.findViewById(android.R.id.content).findViewWithTag(main.getString(R.string.lucky_draw)).performClick();
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared after the intent is taken but before the page is built, so
        // the page starts offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity page = Robolectric.buildActivity(com.valnonia.ui.WebViewActivity.class, next).setup().get();

        assertTrue(Screens.shows(page.findViewById(R.id.noResult), "页面加载失败"));
        Screens.tap(page.findViewById(R.id.mgoto_mainbtn));
        // The retry tap must load the intent's "url" extra into the web view, which is the address
        // the row asked for.
        assertEquals(next.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void whatIBoughtOpensTheTabbedOrderListWithItsOrders() throws Exception {
        Main main = signedInMain();
        // The reply is registered before the row tap because the order list requests it as it
        // opens.
        StandIn.respond("/api/order/orderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"order\":["
                + "{\"orderId\":\"o1\",\"code\":\"C1\",\"stallsName\":\"Stall A\",\"orderStatus\":1,\"payType\":1,\"sumMoney\":30,\"totalCount\":2,\"details\":[]},"
                + "{\"orderId\":\"o2\",\"code\":\"C2\",\"stallsName\":\"Stall B\",\"orderStatus\":3,\"sumMoney\":12,\"totalCount\":1,\"details\":[]}],"
                + "\"totalSize\":2,\"pageSize\":10,\"currentPage\":1}}");

        main.findViewById(android.R.id.content).findViewWithTag(main.getString(R.string.my_buy)).performClick();
        // shadowOf(main) gives the activities Main itself started, and the order list is built
        // from that intent.
        Activity orders = Screens.open(shadowOf(main).getNextStartedActivity());
        // uc_to carries tok5 from the login reply in signedInMain, so the order request is made as
        // the signed-in user.
        assertEquals("tok5", Screens.await("/api/order/orderList.json").params.get("uc_to"));
        PagerAdapter tabs = ((ViewPager) orders.findViewById(R.id.pager)).getAdapter();
        // Seven tabs in all; the titles checked at positions 0 and 2 pin their order.
        assertEquals(7, tabs.getCount());
        assertEquals("全部", tabs.getPageTitle(0));
        assertEquals("待发货", tabs.getPageTitle(2));

        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.orderList)).getRefreshableView();
        // The list must be taller than 100 pixels, so its rows can be laid out instead of
        // collapsed.
        assertTrue(list.getHeight() > 100);
        int headers = list.getHeaderViewsCount();
        // The adapter count includes pull-to-refresh headers and footers, so both are subtracted:
        // with two orders, count minus headers minus footers is 2.
        assertEquals(2, list.getAdapter().getCount() - headers - list.getFooterViewsCount());
        // More children than headers plus one means both order rows are laid out after the
        // headers.
        assertTrue(list.getChildCount() > headers + 1);
        assertTrue(list.getChildAt(headers).getHeight() > 0 && list.getChildAt(headers + 1).getHeight() > 0);
        // The text is the second order's stallsName, so the second row's content is drawn.
        assertTrue(Screens.shows(list, "Stall B"));
    }

    /** Main opened on its My tab, signed in through the login screen it sends a signed-out user to. */
    private static Main signedInMain() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The login reply is registered before Main opens, because the login happens inside this
        // helper. Its token tok5 is what later tests read back as uc_to.
        StandIn.respond("/api/user/login.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"token\":\"tok5\",\"userId\":\"55\"}}");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class, new Intent(app, Main.class)).setup();
        Main main = controller.get();
        // For a signed-out user, this tap starts the login screen, and idling lets that start
        // happen.
        main.findViewById(R.id.radio_me).performClick();
        ShadowLooper.idleMainLooper();

        Intent next;
        // Takes started intents in order until the login screen's, skipping any other screen Main
        // started. If none is the login screen, getNextStartedActivity runs out and returns null,
        // and the loop fails with a NullPointerException.
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (!UserLoginActivity.class.getName().equals(next.getComponent().getClassName()));
        // Main is paused and stopped as if covered by the login screen, so the later restart runs
        // its return-to-front callbacks.
        controller.pause().stop();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
        ((TextView) login.findViewById(R.id.text1)).setText("13700000000");
        ((TextView) login.findViewById(R.id.text2)).setText("secret5");
        // The click sends the typed number and password; await returns the login request once it
        // has been made.
        login.findViewById(R.id.user_login_btn).performClick();
        Screens.await("/api/user/login.json");
        // Restarting the same Main instance lets the My tab refresh for the now signed-in user
        // before the caller uses it.
        controller.restart().start().resume();
        return main;
    }
}
