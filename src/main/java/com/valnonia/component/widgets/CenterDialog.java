/*
 * Builds dialogs in AlertDialogStyle that show a caller-supplied view centred on screen. The
 * Builder holds the context and content view; setContentView must come before either create
 * method, which adds the view as content and then adjusts the window. The two create methods
 * differ only in side padding and window width. release drops the builder's context reference.
 */
package com.valnonia.component.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valnonia.component.ComponentResources;

public class CenterDialog extends Dialog {

    public CenterDialog(Context context) {
        super(context);
        buildView(context);
    }

    public CenterDialog(Context context, int retId) {
        super(context, retId);
        buildView(context);
    }

    private void buildView(Context context){

    }

    public static class Builder {
        private View layout;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View layout) {
            this.layout = layout;
            return this;
        }

        /**
         * Wraps to the content's width and puts 40 pixels of side padding on the window's decor
         * view, so a wide layout keeps that gap from the screen edges.
         */
        public CenterDialog createCenterDialog() {
            CenterDialog dialog = new CenterDialog(context, ComponentResources.Style.AlertDialogStyle);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(layout, params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(40, 0, 40, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
            return dialog;
        }

        /**
         * Stretches the window to the parent's width with only 10 pixels of side padding, for
         * layouts that should nearly fill the screen horizontally.
         */
        public CenterDialog createGiftcardRechargeCenterDialog() {
            CenterDialog dialog = new CenterDialog(context, ComponentResources.Style.AlertDialogStyle);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.addContentView(layout, params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(10, 0, 10, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }

            return dialog;
        }

        /**
         * Call this only after the last create call, since both create methods pass this context
         * to the dialog constructor.
         */
        public void release() {
            context = null;
        }

    }

}
