/*
 * Builds a ProgressDialog in the notitleDialog style that a touch outside does not dismiss.
 */
package com.valnonia.core.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.valnonia.core.AppResources;

public class DialogUtils {

    /** A loading dialog in the app's dialog style; the caller shows it. */
    public static ProgressDialog getDialogTheme(Context context) {
        ProgressDialog dialog = new ProgressDialog(context, AppResources.style.notitleDialog);
        // Only outside touches are blocked; cancelable keeps its default, so back can still close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
