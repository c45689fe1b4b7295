/*
 * Drives the add-feedback form against canned replies. The type list loads first, and the name of
 * its entry with id 4 becomes the shown default. Two sends are refused by toast, one for empty
 * text and one for four letters. A third send, with fifteen letters and a phone number, posts the
 * feedback with the default type's id and closes the form. The request count taken after the
 * refusals proves the text checks run before any network call.
 */
package com.valnonia.bargain.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Adding feedback: the default type from the server, the text rules, then the entry sent and the form closed. */
@RunWith(RobolectricTestRunner.class)
public class AddFeedbackActivityTest {

    @Test
    public void sendsFeedbackOfTheDefaultTypeOnceTheTextIsLongEnough() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/feedback/getType.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"typeList\":[{\"id\":2,\"name\":\"投诉\"},{\"id\":4,\"name\":\"操作意见\"}]}}");
        StandIn.respond("/api/feedback/addFeedback.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Emptied after sign-in so the count checked later holds only the form's own calls.
        StandIn.requests().clear();
        Activity form = Screens.open(Screens.link("AddFeedbackActivity", "{}"));
        Screens.await("/api/feedback/getType.json");
        assertEquals("操作意见", ((TextView) form.findViewById(R.id.feedType_desc)).getText().toString());

        form.findViewById(R.id.send).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        EditText text = (EditText) form.findViewById(R.id.feedback_edittext);
        // The text has four characters, one fewer than the five the next toast asks for.
        text.setText("slow");
        form.findViewById(R.id.send).performClick();
        assertEquals("反馈内容不能少于5个字", ShadowToast.getTextOfLatestToast());
        // Still only the getType request: neither refused send reached addFeedback.
        assertEquals(1, StandIn.requests().size());

        text.setText("The app is slow");
        ((EditText) form.findViewById(R.id.phone_num_edittext)).setText("13800000000");
        form.findViewById(R.id.send).performClick();
        StandInServer.Request request = Screens.await("/api/feedback/addFeedback.json");
        // te_co carries 4, the id of the default type, although no type was picked by hand.
        assertEquals("4", request.params.get("te_co"));
        assertEquals("The app is slow", request.params.get("mg_co"));
        assertEquals("13800000000", request.params.get("ct_wa"));
        assertTrue(form.isFinishing());
    }
}
