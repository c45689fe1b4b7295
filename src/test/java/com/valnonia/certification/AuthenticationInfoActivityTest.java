/*
 * Walks the three-step identity certification screen, where each step is a fragment added over the
 * one before and top returns the newest step's view. Tests type into fields through type and press
 * buttons with tap or with checkedPerformClick. tap sends a real touch to the window after
 * checking the button lies on screen; checkedPerformClick fails on a view that is not shown or not
 * enabled. The area picker reads the database that InitializeService copies, so tests that pick or
 * carry an area call areasCopied first. The submit test also signs in and answers the apply
 * request.
 */
package com.valnonia.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.service.InitializeService;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The identity certification: the earlier data fills the form of each step; without an area the first cannot go on; filled in, it goes on to the second; the third shows the photos of the type and sends the number typed in. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationInfoActivityTest {

    @Test
    public void fillsTheFormAndWaitsForTheArea() throws Exception {
        // Earlier data with company, street, contact and mobile, but no province, city or county.
        String info = "{\"status\":3,\"companyName\":\"Stall One\",\"address\":\"1 Road\",\"customerName\":\"Li Lei\",\"customerMobile\":\"13800001234\"}";
        Activity auth = Screens.open(Screens.link("AuthenticationInfoActivity", new JSONObject().put("authentication_info", info).toString()));
        assertEquals("Stall One", ((TextDescribeView) auth.findViewById(R.id.company_name)).getContentText());
        assertEquals("1 Road", ((TextDescribeView) auth.findViewById(R.id.street)).getContentText());
        assertEquals("13800001234", ((TextDescribeView) auth.findViewById(R.id.user_mobile)).getContentText());
        // With no area the submit stays disabled although the other fields are filled.
        assertFalse(auth.findViewById(R.id.button_submit).isEnabled());

        // add_contact brings up the backup contact row.
        auth.findViewById(R.id.add_contact).performClick();
        assertEquals(View.VISIBLE, auth.findViewById(R.id.user_name_backup).getVisibility());
    }

    @Test
    public void theFirstStepGoesOnOnceFilledIn() throws Exception {
        // Done before opening the form, so the area dialog can read the copied database.
        areasCopied();
        // 重新申请 on the status page opens the form with no earlier data
        FragmentActivity auth = Screens.open(Screens.link("AuthenticationInfoActivity", "{}"));
        // top idles the looper first, so the first step's fragment has its view by now.
        View form = top(auth);
        View next = form.findViewById(R.id.button_submit);
        assertEquals(View.GONE, form.findViewById(R.id.user_name_backup).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.user_mobile_backup).getVisibility());
        assertFalse(next.isEnabled());
        // A tap on the disabled submit must not add a step: one fragment remains.
        tap(auth, next);
        assertEquals(1, auth.getSupportFragmentManager().getFragments().size());

        type(form, R.id.company_name, "Stall One");
        type(form, R.id.street, "1 Road");
        type(form, R.id.user_name, "Li Lei");
        type(form, R.id.user_mobile, "13800001234");
        // All four text fields are filled, yet submit is still disabled: the area is the last
        // condition.
        assertFalse(next.isEnabled());
        // The tap goes to the address row's second child, and the area dialog read below opens
        // from it.
        tap(auth, ((ViewGroup) form.findViewById(R.id.address)).getChildAt(1));
        // Province, city and county are three levels. Each round takes the latest dialog, idles so
        // its rows are laid out, and clicks the first row.
        for (int level = 0; level < 3; level++) {
            ListView areas = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
            shadowOf(auth.getMainLooper()).idle();
            shadowOf(areas.getChildAt(0)).checkedPerformClick();
        }
        // With an area chosen at all three levels, submit turns enabled.
        assertTrue(next.isEnabled());
        tap(auth, next);

        View second = top(auth);
        // The second step was added over the first, not in its place, so two fragments exist.
        assertEquals(2, auth.getSupportFragmentManager().getFragments().size());
        assertTrue(second.findViewById(R.id.photo_1) != null);
        // The second step's submit must lie inside the window, not below its bottom edge.
        assertTrue(onScreen(auth, second.findViewById(R.id.button_submit)));
    }

    /** Earlier data of all three steps: a three-in-one licence with its number and picture. */
    private static final String EARLIER = "{\"status\":3,\"companyName\":\"Stall One\",\"address\":\"1 Road\",\"customerName\":\"Li Lei\",\"customerMobile\":\"13800001234\","
            + "\"province\":\"湖北\",\"provinceCode\":18,\"city\":\"武汉市\",\"cityCode\":205,\"county\":\"黄陂区\",\"countyCode\":2037,"
            + "\"userName\":\"Li Lei\",\"userIdentity\":\"420116199001011234\",\"userIdentityImg\":\"a.jpg,b.jpg,c.jpg\","
            + "\"certificateImgType\":3,\"registNo\":\"R1\",\"companyImg\":\"l.jpg\"}";

    @Test
    public void theThirdStepShowsThePhotosOfTheChosenType() throws Exception {
        areasCopied();
        // Opens with EARLIER and passes steps one and two, so the photo step is on top.
        FragmentActivity auth = toThePhotos();

        View photos = top(auth);
        // The number field is prefilled from registNo.
        assertEquals("R1", ((TextDescribeView) photos.findViewById(R.id.number_view)).getContentText());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.photo_views_1).getVisibility());
        // certificateImgType 3 shows the first photo group and hides the second.
        assertEquals(View.GONE, photos.findViewById(R.id.photo_views_2).getVisibility());

        ViewGroup type = (ViewGroup) photos.findViewById(R.id.type_view);
        // The type row's last child opens the type dialog. Choosing radio_1 and OK must bring up
        // the second photo group and the organization field.
        type.getChildAt(type.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        assertEquals(View.VISIBLE, photos.findViewById(R.id.photo_views_2).getVisibility());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.organization_view).getVisibility());
    }

    @Test
    public void theThirdStepSendsTheNumberTypedIn() throws Exception {
        areasCopied();
        StandIn.ensureStarted();
        StandIn.clear();
        // Signs in with tok9 so the apply request can be shown to carry this token as uc_to.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok9\",\"userId\":\"42\"}");
        StandIn.respond("/api/certification/applyCertificationInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        FragmentActivity auth = toThePhotos();
        View photos = top(auth);

        // The typed number replaces the prefilled R1 and is what ci_rg must carry.
        type(photos, R.id.number_view, "92420116MA4KL");
        tap(auth, photos.findViewById(R.id.button_submit));
        StandInServer.Request sent = Screens.await("/api/certification/applyCertificationInfo.json");
        assertEquals("tok9", sent.params.get("uc_to"));
        assertEquals("92420116MA4KL", sent.params.get("ci_rg"));
        // ci_co_it and ci_cp_im carry the licence type 3 and the picture l.jpg straight from
        // EARLIER.
        assertEquals("3", sent.params.get("ci_co_it"));
        assertEquals("l.jpg", sent.params.get("ci_cp_im"));
        // ci_add holds the street retyped in step one, not the earlier one.
        assertEquals("2 Road", sent.params.get("ci_add"));
        // A successful apply finishes the whole screen.
        assertTrue(auth.isFinishing());
    }

    /** 重新申请 with the earlier data, on through steps 1 and 2 (a new street and the name typed in) to the photos. */
    private static FragmentActivity toThePhotos() throws Exception {
        FragmentActivity auth = Screens.open(Screens.link("AuthenticationInfoActivity", new JSONObject().put("authentication_info", EARLIER).toString()));
        // Each lookup goes through top again, because the step on top changes after every submit.
        type(top(auth), R.id.street, "2 Road");
        // checkedPerformClick instead of tap: it still fails on a hidden or disabled button but
        // needs no on-screen position.
        shadowOf(top(auth).<View>findViewById(R.id.button_submit)).checkedPerformClick();
        type(top(auth), R.id.name, "Li Lei");
        shadowOf(top(auth).<View>findViewById(R.id.button_submit)).checkedPerformClick();
        return auth;
    }

    /** The area picker reads the area database that the program's start-up service copies. */
    public static void areasCopied() throws Exception {
        // Takes the service start the application queued and creates and starts InitializeService
        // with that intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<InitializeService> service = Robolectric.buildService(InitializeService.class, started).create().startCommand(0, 1);
        // Polls every 50 ms, up to 100 times or about five seconds, until the service stops
        // itself, taken here as the copy being done. Past that the test goes on regardless.
        for (int i = 0; i < 100 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
    }

    /** Types into the field's box, as the keyboard does. */
    private static void type(View form, int field, String text) {
        // Expects the field to be a group whose second child holds the EditText as its first
        // child; any other layout fails the casts.
        ViewGroup content = (ViewGroup) ((ViewGroup) form.findViewById(field)).getChildAt(1);
        ((EditText) content.getChildAt(0)).setText(text);
    }

    /** Whether the view is shown with a size inside the window. */
    private static boolean onScreen(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Needs a non-zero size and the view's top and bottom between 0 and the window's height;
        // the horizontal position is not checked.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[1] >= 0
                && at[1] + view.getHeight() <= activity.getWindow().getDecorView().getHeight();
    }

    /** A finger's tap on the middle of the view, given to the window (whatever lies on top there gets it). */
    private static void tap(Activity activity, View view) {
        // Refuses to tap a view off screen, where a real finger could not reach it.
        assertTrue(onScreen(activity, view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a 200 × 80 view at (40, 600) is tapped at (140, 640).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // A down and an up at one point, 50 ms apart, make a click for whatever view the window
        // routes the touch to, so a view lying over the button would take it instead.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the work the click posted, such as adding the next step.
        shadowOf(activity.getMainLooper()).idle();
    }

    /** The view of the step on top (each step is added over the one before). */
    private static View top(FragmentActivity auth) {
        // Idling first lets pending fragment adds create their views. The last fragment in the
        // manager's list that has a view is taken as the one on top.
        shadowOf(auth.getMainLooper()).idle();
        View top = null;
        for (Fragment step : auth.getSupportFragmentManager().getFragments()) {
            top = step.getView() != null ? step.getView() : top;
        }
        return top;
    }
}
