/*
 * Builds the app's update prompt as a styled Dialog: the Builder collects the message, the
 * download label and two listeners, and create(updateType) inflates the layout, wires the buttons
 * and returns the dialog without showing it. The download button never closes the dialog itself,
 * so its listener decides. With UPDATE_FORCED the later button is removed and the dialog cannot be
 * cancelled. Any other value keeps the later button, which dismisses the dialog before it calls
 * its listener.
 */
package com.valnonia.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valnonia.R;

/**
 * The update dialog: a message, a download button and a "later" button. updateType 2 is a forced
 * update: there is no "later" button and back does not close the dialog.
 */
public class CustomDialog extends Dialog {

    public static final int UPDATE_FORCED = 2;

    public CustomDialog(Context context) {
        super(context, R.style.ui_custom_dialog);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call inflates a new layout and returns a new dialog, built from the builder's
         * fields as they are at that moment.
         */
        public CustomDialog create(int updateType) {
            final CustomDialog dialog = new CustomDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.ui_update_dialog, null);
            ((TextView) layout.findViewById(R.id.ui_update_message)).setText(message);
            Button positive = (Button) layout.findViewById(R.id.ui_update_positive);
            Button negative = (Button) layout.findViewById(R.id.ui_update_negative);
            // Without setPositiveButton, the button keeps the label from the layout.
            if (positiveText != null) {
                positive.setText(positiveText);
            }
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets this dialog and BUTTON_POSITIVE, but the click leaves the
                    // dialog open, so a caller that wants it closed must dismiss it in the
                    // listener.
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            if (updateType == UPDATE_FORCED) {
                negative.setVisibility(View.GONE);
                // setCancelable(false) stops both the back key and touches outside the dialog from
                // cancelling it, so a forced update can only move on through the download button.
                dialog.setCancelable(false);
            } else {
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the listener runs, so the listener always
                        // sees it already closed.
                        dialog.dismiss();
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
