/*
 * Reopens the credit application after a status 3 result, whose name and ID photo URLs the form
 * must keep. It walks the form through an invalid ID card and then a valid one. The bad card must
 * stop at a toast. The valid one must send the kept name, the card and the front photo, and then
 * open the application route again with a body containing "1".
 */
package com.valnonia.account.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Applying for credit after a refusal: the form holds the earlier name and photos; the ID card is typed in and the agreement ticked, and a valid card sends the application. */
@RunWith(RobolectricTestRunner.class)
public class CreditApplyActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void refusesABadIdCardThenSendsTheApplication() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Sign-in comes before the responses and the screen, so the find request carries the token
        // t1 under uc_to.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/credit/findApplyCredit.json", OK
                + "{\"status\":3,\"userName\":\"Li Lei\",\"frontUserIdentity\":\"https://img.example/f.jpg\",\"backUserIdentity\":\"https://img.example/b.jpg\"}}");
        StandIn.respond("/api/credit/saveApplyCredit.json", OK + "{}}");
        Activity apply = Screens.open(Screens.link("CreditApplyActivity", "{}"));
        assertEquals("t1", Screens.await("/api/credit/findApplyCredit.json").params.get("uc_to"));
        TextDescribeView name = (TextDescribeView) apply.findViewById(R.id.name);
        assertEquals("Li Lei", name.getContentText());

        TextDescribeView userId = (TextDescribeView) apply.findViewById(R.id.user_id);
        Screens.type(userId, "12345");
        View agree = apply.findViewById(R.id.check_agree);
        // The agreement box sits two levels inside the form's ScrollView. The test scrolls it into
        // view and checks it is on screen, so it only taps what a user could see.
        ScrollView form = (ScrollView) agree.getParent().getParent();
        // Scrolling by the box's bottom minus the viewport height puts the box's bottom edge at
        // the viewport's bottom. For example, a bottom of 1500 in a 1000-high view scrolls by 500.
        form.scrollTo(0, agree.getBottom() - form.getHeight());
        assertTrue(Screens.onScreen(agree));
        agree.performClick();
        View nextStep = apply.findViewById(R.id.button_next);
        assertTrue(Screens.onScreen(nextStep) && nextStep.isEnabled());
        nextStep.performClick();
        // The five-character card is refused with the ID error string as a toast.
        assertEquals(apply.getString(R.string.credit_input_hit_error_user_id), ShadowToast.getTextOfLatestToast());

        // The form scrolls back to the top so the ID box is in view before it is retyped.
        form.scrollTo(0, 0);
        // An 18-character card ending in X passes the check and lets the save go out.
        Screens.type(userId, "11010519491231002X");
        nextStep.performClick();
        StandInServer.Request request = Screens.await("/api/credit/saveApplyCredit.json");
        assertEquals("Li Lei", request.params.get("ci_cn"));
        assertEquals("11010519491231002X", request.params.get("ci_ui"));
        assertEquals("https://img.example/f.jpg", request.params.get("ci_fu"));
        Uri next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("CreditApplyActivity", next.getHost());
        // The next screen is the same route, and its body query parameter must contain "1".
        assertTrue(next.getQueryParameter("body").contains("\"1\""));
    }
}
