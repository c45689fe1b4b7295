/*
 * Builder only collects settings; create lays out the views in code (title, then an optional list,
 * then an optional button) and returns a new dialog on every call.
 */
package com.valnonia.component.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Choice dialog: a title, a list of options and a confirm button, built by its Builder.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // Requested before any content is set, so only the built layout shows, with no platform
        // title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private ListAdapter adapter;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialog create() {
            // final so the button's click handler can hand this dialog to the listener.
            final CustomDialog dialog = new CustomDialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(0xFFFFFFFF);
            // 12 dp in pixels, truncated: density 2.0 gives 24 px, 1.5 gives 18.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            TextView titleView = new TextView(context);
            // A title is always added; with none set it is an empty line of padding.
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(padding, padding, padding, padding);
            content.addView(titleView);
            // Without an adapter the list is left out entirely.
            if (adapter != null) {
                ListView listView = new ListView(context);
                listView.setAdapter(adapter);
                content.addView(listView);
            }
            // No button unless setPositiveButton gave non-null text.
            if (positiveText != null) {
                TextView button = new TextView(context);
                button.setText(positiveText);
                button.setGravity(Gravity.CENTER);
                button.setPadding(padding, padding, padding, padding);
                button.setTextColor(0xFFE4393C);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read from the builder at tap time, so a later
                        // setPositiveButton on the same builder changes this dialog's action. With
                        // a listener the dialog stays open unless the listener dismisses it;
                        // without one the tap just dismisses it.
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                content.addView(button);
            }
            dialog.setContentView(content);
            return dialog;
        }
    }
}
