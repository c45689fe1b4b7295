/*
 * Builds the loading dialog from its layout, starts its frame animation and returns the dialog
 * unshown, so the caller must call show(). The static getters return the tip text view and the
 * animation of the most recent dialog.
 */
package com.valnonia.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;

/**
 * Base of the ui pages' fragments. The full-screen loading dialog is shared: its tip text and
 * animation are kept in static fields so the activity can change or stop them.
 */
public class BaseFragment extends Fragment {

    /**
     * These fields are overwritten by each createLoadingDialog call and are null before the first
     * one, so the getters only reach the latest dialog.
     */
    private static TextView tipMsg;
    private static AnimationDrawable anim;

    public static Dialog createLoadingDialog(Context context, String tip) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_loading_dialog, null);
        ImageView image = (ImageView) view.findViewById(R.id.ui_loading_image);
        tipMsg = (TextView) view.findViewById(R.id.ui_loading_tip);
        tipMsg.setText(tip);
        anim = (AnimationDrawable) image.getDrawable();
        anim.start();
        Dialog dialog = new Dialog(context, R.style.ui_loading_dialog);
        dialog.setContentView(view);
        return dialog;
    }

    public static TextView getTipMsg() {
        return tipMsg;
    }

    public static AnimationDrawable getAnim() {
        return anim;
    }
}
