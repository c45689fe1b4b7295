/*
 * Covers the staff list, reached two ways: from its own link, and from the first grid entry of the
 * business-assistant screen. Both tests sign in through signInWithTwoClerks, which also answers
 * the clerk-list path, and wait for the list request before reading. The first test checks that
 * the rows and guide text show, that the window has a single EditText, and that a search sends the
 * typed text as si_se. The second checks the guide's place, closes it by its mark, opens a row's
 * employee, then reopens the list to find the guide gone.
 */
package com.valnonia.store.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valnonia.component.widgets.titletabView.NewTitleLinearTabView;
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
        signInWithTwoClerks();
        Activity screen = Screens.open(Screens.link("MyEmployeeActivity", "{}"));
        Screens.await("/api/storemember/clerkList.json");

        View list = screen.findViewById(R.id.list_view);
        assertTrue(list.getHeight() > 0);
        assertTrue(Screens.shows(list, "王芳"));
        assertTrue(Screens.shows(list, "李强"));
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "增加员工，让员工帮助您管店。"));

        // Exactly one EditText in the whole window, so the box found by id is the only place to
        // type a search.
        assertEquals(1, count(screen.getWindow().getDecorView(), EditText.class));
        // Clearing the recorded requests means the await below can only match the request the
        // search sends.
        StandIn.requests().clear();
        EditText search = (EditText) screen.findViewById(R.id.search_my_empolee);
        search.setText("王");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as pressing the keyboard's search
        // key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("王", Screens.await("/api/storemember/clerkList.json").params.get("si_se"));
    }

    /** From 商家管理 → 我的员工: the guide's words stand whole above 添加员工 at the bottom, its close mark removes it, a row then opens its employee, and the next visit has no guide. */
    @Test
    public void theGuideClosesByItsMarkAndARowOpensItsEmployee() throws Exception {
        signInWithTwoClerks();
        // The permission reply holds one enabled grid entry whose hrefUrl is MyEmployeeActivity;
        // openEmployees taps child 0, which is this entry.
        StandIn.respond("/api/stalls/getStoreMemberPermission.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"sudokuRightList\":["
                + "{\"name\":\"我的员工\",\"enable\":true,\"hrefUrl\":\"MyEmployeeActivity\"}]}}");
        Activity assistant = Screens.open(Screens.link("MainBusinessAssistantActivity", "{}"));
        Screens.await("/api/stalls/getStoreMemberPermission.json");
        Activity screen = openEmployees(assistant);
        View window = screen.getWindow().getDecorView();
        View tip = window.findViewById(R.id.id_tv_tip), add = screen.findViewById(R.id.bt_add_my_empolee);
        assertTrue(Screens.shows(tip, "增加员工，让员工帮助您管店。") && Screens.onScreen(tip) && Screens.onScreen(add));
        int[] tipAt = new int[2], addAt = new int[2];
        tip.getLocationInWindow(tipAt);
        add.getLocationInWindow(addAt);
        // The tip's bottom must lie at or above the add button's top, so the guide's words do not
        // cover the button.
        assertTrue(tipAt[1] + tip.getHeight() <= addAt[1]);
        // The close mark is the second child of the tip's parent, and tapping it must remove the
        // guide text from the whole window.
        Screens.tap(((ViewGroup) tip.getParent()).getChildAt(1));
        assertFalse(Screens.shows(window, "增加员工，让员工帮助您管店。"));

        Screens.tap(row(screen.findViewById(R.id.list_view), "李强"));
        // The row's tap only starts an intent, so it is opened here to make the detail screen send
        // its request, which must carry the second clerk's phone.
        Screens.open(shadowOf(screen).getNextStartedActivity());
        assertEquals("13800000002", Screens.await("/api/storemember/clerkDetail.json").params.get("cl_te"));

        // A second visit from the same assistant screen must show no guide, so its closing has to
        // persist between visits.
        assertFalse(Screens.shows(openEmployees(assistant).getWindow().getDecorView(), "增加员工，让员工帮助您管店。"));
    }

    /**
     * Every clerk-list request, the search included, gets these two clerks; the sign-in data also
     * carries a stallsId.
     */
    private static void signInWithTwoClerks() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\",\"stallsId\":\"s5\"}");
        StandIn.respond("/api/storemember/clerkList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"clerkList\":["
                + "{\"storeMemberName\":\"王芳\",\"storeMemberTelnum\":\"13800000001\",\"status\":2},"
                + "{\"storeMemberName\":\"李强\",\"storeMemberTelnum\":\"13800000002\",\"status\":1}]}}");
    }

    /** Taps 商家管理's 我的员工 and opens the list it starts once its rows are in. */
    private static Activity openEmployees(Activity assistant) throws Exception {
        // Clears the requests first, so the await below matches this visit's list request rather
        // than an earlier one.
        StandIn.requests().clear();
        Screens.tap(((NewTitleLinearTabView) assistant.findViewById(R.id.business_view)).getMrvTabView().getChildAt(0));
        Activity screen = Screens.open(shadowOf(assistant).getNextStartedActivity());
        Screens.await("/api/storemember/clerkList.json");
        return screen;
    }

    /**
     * Walks the list's laid-out children in order and returns the first that shows the name; when
     * none does, the AssertionError fails the test.
     */
    private static View row(View list, String name) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (Screens.shows(((ViewGroup) list).getChildAt(i), name)) return ((ViewGroup) list).getChildAt(i);
        }
        throw new AssertionError("no row shows " + name);
    }

    /**
     * Counts the view itself and every descendant that is an instance of type, subclasses
     * included; for example, one EditText in the tree gives 1.
     */
    private static int count(View view, Class<?> type) {
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), type);
        }
        return n;
    }
}
