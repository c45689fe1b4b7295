package com.valnonia.store.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的员工 lists the stall's staff with its first-use guide lying over the screen, and its one search box searches them. */
@RunWith(RobolectricTestRunner.class)
public class MyEmployeeListFragmentTest {

    @Test
    public void theStaffRowsAreShownUnderTheGuide() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\",\"stallsId\":\"s5\"}");
        StandIn.respond("/api/storemember/clerkList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"clerkList\":["
                + "{\"storeMemberName\":\"王芳\",\"storeMemberTelnum\":\"13800000001\",\"status\":2},"
                + "{\"storeMemberName\":\"李强\",\"storeMemberTelnum\":\"13800000002\",\"status\":1}]}}");

        Activity screen = Screens.open(Screens.link("MyEmployeeActivity", "{}"));
        Screens.await("/api/storemember/clerkList.json");

        View list = screen.findViewById(R.id.list_view);
        assertTrue(list.getHeight() > 0);
        assertTrue(Screens.shows(list, "王芳"));
        assertTrue(Screens.shows(list, "李强"));
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "增加员工，让员工帮助您管店。"));

        assertEquals(1, count(screen.getWindow().getDecorView(), EditText.class));
        StandIn.requests().clear();
        EditText search = (EditText) screen.findViewById(R.id.search_my_empolee);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("王", Screens.await("/api/storemember/clerkList.json").params.get("si_se"));
    }

    private static int count(View view, Class<?> type) {
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), type);
        }
        return n;
    }
}
