/*
 * Supplies the credit confirm dialog, which keeps the ConfirmDialog behaviour and only swaps in
 * the credit module's own layout resource.
 */
package com.valnonia.account.credit;

import com.valnonia.account.AccountResources;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.ui.BaseActivity;

public class CreditCommonDialog extends ConfirmDialog{

    public CreditCommonDialog(BaseActivity act) {
        super(act);
    }

    @Override
    protected int getLayoutId() {
        return AccountResources.Layout.dialog_credit_common_dialog;
    }


}
