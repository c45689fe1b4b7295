/*
 * Callers construct it, call setView with a layout and then show it; each setView replaces the
 * content and styles the window again.
 */
package com.valnonia.component.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog along the bottom of the screen, full width; setView gives it its content.
 */
public class BottomDialog2 extends Dialog {

    public BottomDialog2(Context context) {
        super(context);
        // A window feature must be requested before content is set, which is why this happens here
        // rather than in setView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Sets the layout as the content and returns its view. */
    public View setView(int layoutId) {
        // No parent, so the root's layout params are dropped; the width is forced below instead.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // Replacing the default window background leaves only the layout's own background
            // drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        return view;
    }
}
