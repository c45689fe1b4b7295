/*
 * Walks the view tree depth first from the window's decor view and collects the text of each
 * TextView that is currently shown.
 */
package com.valnonia.easybox;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts a screen shows: its visible TextViews, in layout order (shared by the tests of easybox and its neighbours). */
public final class ShownTexts {

    private ShownTexts() {
    }

    public static List<String> of(Activity screen) {
        return collect(screen.getWindow().getDecorView(), new ArrayList<String>());
    }

    private static List<String> collect(View view, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so hidden texts are
        // skipped, but the walk still descends into hidden groups.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
