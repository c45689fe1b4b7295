/*
 * Opens MyRemarkActivity from a link whose body holds the remark and a stallId, then edits the
 * remark. It checks the counter before and after the edit and the result the screen hands back.
 * clickText finds a view by its exact text and clicks the nearest clickable view at or above it,
 * because the "完成" label itself may not be the view that holds the listener.
 */
package com.valnonia.order.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The buyer's message to a stall: shown from the link, handed back on "完成". */
@RunWith(RobolectricTestRunner.class)
public class MyRemarkActivityTest {

    @Test
    public void showsTheMessageAndHandsBackTheEditedOne() throws Exception {
        Activity remark = Screens.open(Screens.link("MyRemarkActivity", "{\"mremarck\":\"Leave at door\",\"stallId\":\"5\"}"));
        TextView content = (TextView) remark.findViewById(R.id.ed_content);
        assertEquals("Leave at door", content.getText().toString());
        // On opening, the counter reads 487 with the 13 characters of "Leave at door" in the
        // field; 487 and 13 add up to 500.
        assertEquals("487", ((TextView) remark.findViewById(R.id.tv_count)).getText().toString());

        content.setText("Call first");
        // After the edit the counter reads 10, the length of "Call first".
        assertEquals("10", ((TextView) remark.findViewById(R.id.tv_count)).getText().toString());
        clickText(remark.getWindow().getDecorView(), "完成");
        ShadowActivity shadow = shadowOf(remark);
        // The screen finishes with result code 10, and the result extras carry the edited text and
        // the stallId taken unchanged from the link.
        assertEquals(10, shadow.getResultCode());
        assertEquals("Call first", shadow.getResultIntent().getStringExtra("edit_remark"));
        assertEquals("5", shadow.getResultIntent().getStringExtra("stallId"));
    }

    /**
     * Searches the tree depth-first and returns true as soon as one click is performed. A TextView
     * whose text matches but that has no clickable view above it does not end the search; the
     * search goes on with its siblings. The method returns false when no match leads to a click.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Climbs from the matched view through its View parents and stops at the root, whose
            // parent is not a View.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
