/*
 * Wraps a plain styled Dialog around a password layout whose EditText reports to the listener each
 * time its text reaches exactly PASSWORD_LENGTH characters. builder() must run first, because it
 * inflates the views and creates the dialog that every setter and show/dismiss use. The listener
 * is read at the moment of each event, so setOnPwdText may be called before or after show. show()
 * clears the field every time, so a reopened dialog starts empty.
 */
package com.valnonia.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;

/**
 * Asks for the six-digit pay password; once six digits are in, the listener gets them. The close
 * button cancels.
 */
public class PayPasswordDialog {

    public static final int PASSWORD_LENGTH = 6;

    public interface PayPasswordListener {
        void OnGetPwdText(String pwdText);

        void onCancel();
    }

    private Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView msg1View;
    private TextView msg2View;
    private EditText pwdEdit;
    private PayPasswordListener listener;

    public PayPasswordDialog(Context context) {
        this.context = context;
    }

    public PayPasswordDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_pay_password_dialog, null);
        titleView = (TextView) view.findViewById(R.id.ui_pay_pwd_title);
        msg1View = (TextView) view.findViewById(R.id.ui_pay_pwd_msg1);
        msg2View = (TextView) view.findViewById(R.id.ui_pay_pwd_msg2);
        pwdEdit = (EditText) view.findViewById(R.id.ui_pay_pwd_edit);
        view.findViewById(R.id.ui_pay_pwd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses first and then calls onCancel. A cancel through the
                // back key or an outside touch goes through the Dialog alone and never reaches
                // onCancel.
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires on every change that leaves exactly six characters, for example
                // typing the sixth digit, and again after one is deleted and retyped. Nothing
                // dismisses the dialog here, so that is left to the listener.
                if (s.length() == PASSWORD_LENGTH && listener != null) {
                    listener.OnGetPwdText(s.toString());
                }
            }
        });
        dialog = new Dialog(context, R.style.ui_custom_dialog);
        dialog.setContentView(view);
        return this;
    }

    public PayPasswordDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Setting a message also makes its view visible; setMsg1Visibility can hide it again.
     */
    public PayPasswordDialog setMsg1(String msg) {
        msg1View.setText(msg);
        msg1View.setVisibility(View.VISIBLE);
        return this;
    }

    public PayPasswordDialog setMsg1Visibility(boolean visible) {
        msg1View.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public PayPasswordDialog setMsg2(String msg) {
        msg2View.setText(msg);
        msg2View.setVisibility(View.VISIBLE);
        return this;
    }

    public void setOnPwdText(PayPasswordListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Clearing the field also runs afterTextChanged, but at length 0 the listener is not
        // called.
        pwdEdit.setText("");
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
