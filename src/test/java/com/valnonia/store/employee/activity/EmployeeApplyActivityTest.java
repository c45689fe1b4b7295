package com.valnonia.store.employee.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
        assertEquals("s5", Screens.await("/api/storemember/clerkCheck.json").params.get("st_me"));
        Screens.await("/api/stalls/stallsInfo.json");
        TextDescribeView name = (TextDescribeView) apply.findViewById(R.id.name);
        assertEquals("Li Lei", name.getContentText());
        assertEquals("13800001234", ((TextDescribeView) apply.findViewById(R.id.phone)).getContentText());

        type((EditText) ((ViewGroup) name.getChildAt(1)).getChildAt(0), "Wang Fang");
        // the code's picture has its box before (or without) the picture, so a tap can load a new one
        assertTrue(onScreen(apply.findViewById(R.id.code)));
        type((EditText) apply.findViewById(R.id.edit_code), "a1b2");
        View next = apply.findViewById(R.id.button_next);
        assertTrue(onScreen(next) && next.isEnabled());
        next.performClick();
        StandInServer.Request join = Screens.await("/api/storemember/addClerk.json");
        assertEquals("Wang Fang", join.params.get("cl_na"));
        assertEquals("13800001234", join.params.get("cl_te"));
        assertEquals("a1b2", join.params.get("cl_yz"));
        assertEquals("s5", join.params.get("st_me"));
        assertTrue(apply.isFinishing());
    }

    /** Types into the box, as the keyboard does, once it is shown whole on the screen. */
    private static void type(EditText box, String text) {
        assertTrue(onScreen(box));
        box.setText(text);
    }

    /** Shown with a size and not cut off by the window or a scrolling parent. */
    private static boolean onScreen(View view) {
        Rect seen = new Rect();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && seen.width() == view.getWidth();
    }
}
