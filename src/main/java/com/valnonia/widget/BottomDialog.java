/*
 * Builds a dialog that sits at the bottom of the screen, spans its full width and holds a view
 * supplied by the caller. Builder keeps the context and content view, and create() makes the
 * dialog, attaches the view and then sizes and places the window; release() only clears the stored
 * context.
 */
package com.valnonia.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valnonia.R;

public class BottomDialog extends Dialog {

    private int height=1000;

    public BottomDialog(Context context, int theme) {
        super(context, theme);
        buildView(context);
    }

    public BottomDialog(Context context) {
        super(context);
        buildView(context);
    }


    private void buildView(Context context) {


    }

    /**
     * Collects the settings for one BottomDialog; call setContentView before create, because
     * create passes layout to addContentView as it is.
     */
    public static class Builder {

        private Context context;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private View layout;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Set the Dialog view Layout
         */
        public Builder setContentView(View v) {

            this.layout = v;
            return this;

        }

        public BottomDialog create() {

            final BottomDialog dialog = new BottomDialog(context,R.style.Dialog);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mystyle);
            // Clearing the decor view's padding lets the content reach the screen edges. Width
            // MATCH_PARENT with height WRAP_CONTENT then gives a full-width strip only as tall as
            // its content.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            return dialog;
        }

        /**
         * Call this only after the last create(), because create would then build the dialog with
         * a null context.
         */
        public void release(){
            context=null;
        }

    }


}
