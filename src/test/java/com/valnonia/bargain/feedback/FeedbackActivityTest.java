/*
 * Opens the feedback list as the signed-in user and checks its first page request. It checks that
 * a feedback entry and its reply are both drawn on screen, and that the add control leads to the
 * form by a link whose host names it. The texts helper walks the whole window to collect visible
 * strings, so the check does not depend on which rows or views hold them.
 */
package com.valnonia.bargain.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The user's feedback with the service's replies, and the way to add one. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void listsTheFeedbackWithRepliesAndOpensTheForm() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/feedback/getFeedback.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"total\":1,\"rows\":["
                + "{\"id\":3,\"content\":\"The parcel came late\",\"createTime\":1700000000000,\"reply\":{\"content\":\"Sorry, we are checking\"}}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // nothing routes to this list: it is opened by its class
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        StandInServer.Request request = Screens.await("/api/feedback/getFeedback.json");
        // sy_pa is sent as 1 on the first load, and uc_to carries the token t1 given at sign-in.
        assertEquals("1", request.params.get("sy_pa"));
        assertEquals("t1", request.params.get("uc_to"));
        List<String> texts = texts(feedback.getWindow().getDecorView(), new ArrayList<String>());
        // The collected texts are printed in the failure message, so a missing string shows what
        // was drawn instead.
        assertTrue(texts.toString(), texts.contains("The parcel came late") && texts.contains("Sorry, we are checking"));
        feedback.findViewById(R.id.feedback_liearLayout).performClick();
        // The form is started by a link, so the host of its data, not a class, tells which screen
        // was asked for.
        assertEquals("AddFeedbackActivity", shadowOf(feedback).getNextStartedActivity().getData().getHost());
    }

    /**
     * Depth-first walk that appends the text of every shown TextView under view to out and returns
     * out. isShown skips views that are gone or sit inside a hidden parent, so text that is laid
     * out but hidden does not count.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
