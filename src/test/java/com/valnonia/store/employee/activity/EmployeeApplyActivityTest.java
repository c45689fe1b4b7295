/*
 * Opens the employee-apply screen as a scanned stall code would, with replies for the clerk-check,
 * stall-info, user-base-info and add-clerk paths. The check must carry the stall id, and once
 * stall info arrives the name and phone fields hold the user's base info. The test retypes the
 * name, types a code and taps next. The add request must carry the typed name and code, the
 * base-info phone and the stall id, and the screen must then finish.
 */
package com.valnonia.store.employee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Joining a stall as its employee: the form holds the account's name and phone; the contact name and the code typed in go with the request. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeApplyActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void sendsTheNameAndCodeTypedIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok7\",\"userId\":\"42\"}");
        StandIn.respond("/api/storemember/clerkCheck.json", OK + "{}}");
        StandIn.respond("/api/stalls/stallsInfo.json", OK + "{\"stallName\":\"Stall One\",\"address\":\"1 Road\"}}");
        StandIn.respond("/api/user/getUserBaseInfo.json", OK + "{\"realName\":\"Li Lei\",\"telephone\":\"13800001234\"}}");
        StandIn.respond("/api/storemember/addClerk.json", OK + "{}}");
        // as a scanned stall code opens it
        Activity apply = Screens.open(Screens.link("EmployeeApplyActivity", "{\"stallID\":\"s5\"}"));
        // st_me is the link's stallID.
        assertEquals("s5", Screens.await("/api/storemember/clerkCheck.json").params.get("st_me"));
        Screens.await("/api/stalls/stallsInfo.json");
        TextDescribeView name = (TextDescribeView) apply.findViewById(R.id.name);
        assertEquals("Li Lei", name.getContentText());
        assertEquals("13800001234", ((TextDescribeView) apply.findViewById(R.id.phone)).getContentText());

        // Only the name is retyped; the phone stays as filled, so cl_te must still be the
        // base-info telephone.
        Screens.type(name, "Wang Fang");
        // the code's picture has its box before (or without) the picture, so a tap can load a new one
        assertTrue(Screens.onScreen(apply.findViewById(R.id.code)));
        Screens.type(apply.findViewById(R.id.edit_code), "a1b2");
        View next = apply.findViewById(R.id.button_next);
        // next must be on screen and enabled once the name and code are filled in.
        assertTrue(Screens.onScreen(next) && next.isEnabled());
        next.performClick();
        StandInServer.Request join = Screens.await("/api/storemember/addClerk.json");
        assertEquals("Wang Fang", join.params.get("cl_na"));
        assertEquals("13800001234", join.params.get("cl_te"));
        assertEquals("a1b2", join.params.get("cl_yz"));
        assertEquals("s5", join.params.get("st_me"));
        // The screen finishing after the add reply is part of the expected flow.
        assertTrue(apply.isFinishing());
    }
}
