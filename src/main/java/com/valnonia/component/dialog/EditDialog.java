/*
 * Bottom-anchored, full-width dialog with one text field and an OK button, used to edit either a
 * number or free text. initView binds the views and wires OK. A caller then registers a long
 * listener, a string listener or both, and opens the dialog with show(long) or show(String). Those
 * fill the field and, half a second later, focus it, raise the soft keyboard and put the cursor at
 * the end. On OK, every registered listener gets the current text before the dialog closes.
 */
package com.valnonia.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;

public class EditDialog extends BaseDialog{
    EditText edit;
    TextView okButton;
    /**
     * Both listeners may be set at once, and neither is required.
     */
    OnLongEditEndListener longEditListener;
    OnStringEditEndListener stringEditListener;

    public EditDialog(BaseActivity context) {
        super(context);
    }

    public EditDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
    }

    protected EditDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(ComponentResources.Layout.dialog_common_edit);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        edit = (EditText) findViewById(ComponentResources.Id.edit);
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        okButton = (TextView) findViewById(ComponentResources.Id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The long listener runs before the string listener, and both see the text as it
                // stands at the click.
                if(longEditListener!=null){
                    longEditListener.editEnd(getLongValue());
                }
                if (stringEditListener != null) {
                    stringEditListener.editEnd(edit.getText().toString());
                }
                dismiss();
            }
        });
    }

    /**
     * Parses the whole field as a long. Anything that does not parse, such as "" or "12a", or a
     * field not yet bound, yields 0, so 0 here can also mean bad input.
     */
    protected long getLongValue(){
        if(edit!=null){
            try{
                return Long.parseLong(String.valueOf(edit.getText()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Marked deprecated so callers use the overloads that also fill the field; those overloads
     * still call it to open the window.
     */
    @Deprecated
    @Override
    public void show() {
        super.show();
    }

    public void show(long value) {
        show();
        if (edit != null) {
            edit.setText(String.valueOf(value));
            // The focus, keyboard and cursor steps run 500 ms later on the view's message queue,
            // after the text is set. The null check is repeated because the runnable fires later.
            edit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (edit != null) {
                        edit.requestFocus();
                        InputMethodManager imm = (InputMethodManager)edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edit, 0);
                        try {
                            // Puts the cursor after the last character, for example after the 3 in
                            // "123"; on an empty field it stays at 0.
                            edit.setSelection(edit.length() > 0 ? edit.length() : 0);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * Same flow as show(long), but the text is put in unchanged.
     */
    public void show(String msg) {
        show();
        if (edit != null) {
            edit.setText(msg);
            edit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (edit != null) {
                        edit.requestFocus();
                        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edit, 0);
                        try {
                            edit.setSelection(edit.length() > 0 ? edit.length() : 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 500);
        }
    }

    @Override
    protected int getGravity() {
        // This dialog asks the base dialog for bottom placement, and the override below asks for
        // full width.
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWindowManagerWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setOnEditEndListener(OnLongEditEndListener l){
        longEditListener = l;
    }

    public void setOnEditEndListener2(OnStringEditEndListener l){
        stringEditListener = l;
    }

    public interface OnLongEditEndListener{
        void editEnd(long value);
    }

    public interface OnStringEditEndListener{
        void editEnd(String value);
    }

    public EditText getEdit(){
        return edit;
    }

    /**
     * Replaces every input filter on the field with a single length cap. It uses the field bound
     * in initView, so it must be called after that.
     */
    public void setMaxInputLength(int maxLength){
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
