/*
 * Centered dialog that asks for a whole, non-negative count. show fills in the field, hint and
 * captions and wires the buttons. On confirm, the dialog closes and parses the text as a long. It
 * hands the number to the IntegerInputListener only when it is zero or more; otherwise it shows a
 * warning toast.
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

public class IntegerInputDialog extends BaseDialog {
    private TextView confirmButton;
    private TextView cancelButton;
    private EditText inputEdit;

    public IntegerInputDialog(BaseActivity context) {
        super(context);
    }

    public IntegerInputDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    protected IntegerInputDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(ComponentResources.Layout.dialog_number_input);
        confirmButton = (TextView) findViewById(ComponentResources.Id.confirm);
        cancelButton = (TextView) findViewById(ComponentResources.Id.cancel);
        inputEdit = (EditText) findViewById(ComponentResources.Id.input);
    }

    /**
     * Opens with no hint and fixed cancel and confirm captions.
     */
    public void show(String content, IntegerInputListener listener) {
        show(content, null, "取消", "确定", listener);
    }

    public void show(String content, String hint, String leftTitle, String rightTitle, final IntegerInputListener listener) {
        super.show();
        confirmButton.setText(rightTitle);
        cancelButton.setText(leftTitle);
        inputEdit.setText(content);
        inputEdit.setHint(hint);
        cancelButton.setVisibility(TextUtils.isEmpty(leftTitle) ? View.GONE : View.VISIBLE);
        confirmButton.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
        Window window = this.getWindow();
        // Guarded because getWindow can return null; in that case the layout step is skipped.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(-1, -2);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntegerInputDialog.this.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the input is checked, so a rejected entry leaves it
                // closed with only a toast.
                IntegerInputDialog.this.dismiss();
                String input = inputEdit.getText().toString();
                try {
                    // Examples: "5" gives 5. "-3" parses but fails the sign check. "", "2.5",
                    // "abc" or a number beyond long range throw and reach the error toast.
                    long n = Long.valueOf(input);
                    if (n >= 0) {
                        // With no listener, a valid number is simply dropped.
                        if (listener != null) {
                            listener.integerInput(n);
                        }
                    } else {
                        ToastUtils.toastShow(getContext(), "数量不能为负数");
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.toastShow(getContext(), "数量输入错误");
                }
            }
        });
    }
}
