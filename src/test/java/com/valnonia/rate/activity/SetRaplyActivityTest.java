/*
 * Opens SetRaplyActivity with an evaluation id and its current reply. The test checks that the
 * reply prefills the edit box and that the counter shows the characters left. It then replaces the
 * text, submits, and checks the reply request and that the screen finishes after a success status.
 */
package com.valnonia.rate.activity;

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

import server.StandInServer;

/** Editing the seller's reply to an evaluation: the old reply to start from, the characters left, and the reply sent. */
@RunWith(RobolectricTestRunner.class)
public class SetRaplyActivityTest {

    @Test
    public void sendsTheEditedReply() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/prodAppraise/replyToAppraise.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // as the received evaluations list opens it
        Activity reply = Screens.open(Screens.link("SetRaplyActivity", "{\"evaluateId\":\"91\",\"evaluatecontent\":\"Thanks\"}"));

        EditText content = (EditText) reply.findViewById(R.id.ed_content);
        assertEquals("Thanks", content.getText().toString());
        // The counter shows 94 with the six characters of "Thanks" typed, so it counts down from
        // 100.
        assertEquals("94", ((TextView) reply.findViewById(R.id.tv_count)).getText().toString());
        content.setText("Thanks, see you again");
        // tv_conmint is the submit control; submitting sends the box's current text, not the
        // prefilled one.
        reply.findViewById(R.id.tv_conmint).performClick();
        StandInServer.Request request = Screens.await("/api/prodAppraise/replyToAppraise.json");
        // evaluateId from the link goes out as ap_id, and the edited text as ap_rc.
        assertEquals("91", request.params.get("ap_id"));
        assertEquals("Thanks, see you again", request.params.get("ap_rc"));
        // The activity finishes after the status "1" response.
        assertTrue(reply.isFinishing());
    }
}
