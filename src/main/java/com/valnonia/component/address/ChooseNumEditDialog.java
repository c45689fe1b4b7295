/*
 * Adapts the long-valued edit dialog to int counts: show widens the starting count to long, and
 * the end listener narrows the edited value back to int.
 */
package com.valnonia.component.address;

import com.valnonia.component.dialog.EditDialog;
import com.valnonia.core.ui.BaseActivity;

/**
 * Count editing dialog for whole numbers of pieces.
 */
public class ChooseNumEditDialog extends EditDialog {

    public interface OnEditEndListener {
        void editEnd(int num);
    }

    public ChooseNumEditDialog(BaseActivity context) {
        super(context);
    }

    public void setOnEditEndListener(final OnEditEndListener listener) {
        setOnEditEndListener(new OnLongEditEndListener() {
            @Override
            public void editEnd(long value) {
                // The cast keeps only the low 32 bits; e.g. 2147483648 arrives as -2147483648.
                listener.editEnd((int) value);
            }
        });
    }

    public void show(int num) {
        show((long) num);
    }
}
