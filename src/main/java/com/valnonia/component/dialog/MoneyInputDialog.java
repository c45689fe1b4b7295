/*
 * Centered dialog for a price entry. show fills in the field and captions and wires the buttons.
 * On confirm, the dialog closes and an empty entry is reported through clearInput. Any other entry
 * is cut to at most two digits after the decimal point, parsed as a double and passed to
 * moneyInput; if it is not a number, a warning toast is shown instead.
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
import com.valnonia.core.utils.ToastUtils;

public class MoneyInputDialog extends BaseDialog {
    private TextView confirmButton;
    private TextView cancelButton;
    private EditText inputEdit;

    public MoneyInputDialog(BaseActivity context) {
        super(context);
    }

    public MoneyInputDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    protected MoneyInputDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(ComponentResources.Layout.dialog_number_input);
        confirmButton = (TextView) findViewById(ComponentResources.Id.confirm);
        cancelButton = (TextView) findViewById(ComponentResources.Id.cancel);
        inputEdit = (EditText) findViewById(ComponentResources.Id.input);
    }

    public void show(String content, KeypadInputListener listener) {
        show(content, null, "取消", "确定", listener);
    }


    public void show(String content, String hint, String leftTitle, String rightTitle, final KeypadInputListener listener) {
        super.show();
        confirmButton.setText(rightTitle);
        cancelButton.setText(leftTitle);
        inputEdit.setText(content);
        inputEdit.setHint(hint);
        cancelButton.setVisibility(TextUtils.isEmpty(leftTitle) ? View.GONE : View.VISIBLE);
        confirmButton.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(-1, -2);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoneyInputDialog.this.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoneyInputDialog.this.dismiss();
                String input = inputEdit.getText().toString();
                // An empty entry with a listener means clear. With no listener it falls through to
                // parsing, which fails on an empty string and shows the toast.
                if (TextUtils.isEmpty(input) && listener != null) {
                    listener.clearInput();
                    return;
                }
                try {
                    // 小数点后最多保留两位
                    char[] chars = String.valueOf(input).toCharArray();
                    StringBuffer sb = new StringBuffer();
                    int i = 0;
                    for (char c : chars) {
                        i++;
                        sb.append(c);
                        if (c == '.') {
                            break;
                        }
                    }
                    int j = 0;
                    // i already points past the dot, and j counts the fraction digits kept.
                    while (i < chars.length && j < 2) {
                        j++;
                        sb.append(chars[i]);
                        i++;
                    }
                    if (listener != null) {
                        listener.moneyInput(Double.valueOf(sb.toString()));
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.toastShow(getContext(), "价格输入错误");
                }
            }
        });
    }

}
