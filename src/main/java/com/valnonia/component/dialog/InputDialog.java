/*
 * Centered dialog with a title, a labelled text field and up to two buttons, optionally with a
 * unit label beside the field. initView binds the views from the common input layout. One of the
 * two show overloads then opens the window and fills in the titles, hint and button captions, and
 * getInputContent reads back what was typed. Each button calls the caller's listener, or closes
 * the dialog when no listener is given.
 */
package com.valnonia.component.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;

public class InputDialog extends BaseDialog {
    private TextView title;
    private TextView inputTitle;
    private EditText inputContent;
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView unitText;

    public InputDialog(BaseActivity context) {
        super(context);
    }

    public InputDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    protected InputDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(ComponentResources.Layout.dialog_common_input);
        title = (TextView) findViewById(ComponentResources.Id.title);
        inputTitle = (TextView) findViewById(ComponentResources.Id.input_title);
        inputContent = (EditText) findViewById(ComponentResources.Id.edit_input_content);
        confirmButton = (TextView) findViewById(ComponentResources.Id.tv_ok);
        cancelButton = (TextView) findViewById(ComponentResources.Id.tv_cancel);
        unitText = (TextView) findViewById(ComponentResources.Id.text_unit);
    }

    /**
     * Reads the live text, so it returns what is typed at the moment of the call, which may be an
     * empty string.
     */
    public String getInputContent() {
        return inputContent.getText().toString();
    }

    public void show(String title, String inputTile, String inputHint, String leftTitle, String rightTitle, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // The window is shown before the views are filled, so every field below is touched only
        // after the base dialog has opened.
        super.show();
        this.title.setText(title);
        this.inputTitle.setText(inputTile);
        this.inputContent.setHint(inputHint);
        // An empty or null caption hides its button instead of showing a blank one.
        this.cancelButton.setVisibility(TextUtils.isEmpty(leftTitle) ? View.GONE : View.VISIBLE);
        this.confirmButton.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
        cancelButton.setText(leftTitle);
        confirmButton.setText(rightTitle);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // -1 and -2 are the layout constants for match-parent width and wrap-content height.
        window.setLayout(-1, -2);
        // A supplied listener replaces the default dismiss, so that listener must close the dialog
        // itself if the dialog should close.
        cancelButton.setOnClickListener(leftListener != null ? leftListener : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputDialog.this.dismiss();
            }
        });
        confirmButton.setOnClickListener(rightListener != null ? rightListener : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputDialog.this.dismiss();
            }
        });
    }

    /**
     * Same as the overload above, plus a unit label: a non-empty unit is shown beside the field,
     * and an empty or null one hides the label.
     */
    public void show(String title, String inputTile, String inputHint, String leftTitle, String rightTitle, String unit, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super.show();
        this.title.setText(title);
        this.inputTitle.setText(inputTile);
        this.inputContent.setHint(inputHint);
        this.cancelButton.setVisibility(TextUtils.isEmpty(leftTitle) ? View.GONE : View.VISIBLE);
        this.confirmButton.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
        cancelButton.setText(leftTitle);
        confirmButton.setText(rightTitle);
        if (!TextUtils.isEmpty(unit)) {
            this.unitText.setVisibility(View.VISIBLE);
            this.unitText.setText(unit);
        } else {
            this.unitText.setVisibility(View.GONE);
        }
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(-1, -2);
        cancelButton.setOnClickListener(leftListener != null ? leftListener : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputDialog.this.dismiss();
            }
        });
        confirmButton.setOnClickListener(rightListener != null ? rightListener : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputDialog.this.dismiss();
            }
        });
    }
}
