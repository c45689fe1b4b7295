/*
 * Shows a confirm dialog with the given title, message, button texts and listeners, building one
 * ConfirmDialog from getCtrl() on first use and reusing it afterwards; a dialog still showing is
 * dismissed before it is shown again.
 */
package com.valnonia.component.baseui;

import android.view.View;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.presenter.BasePresenter;
import com.valnonia.core.ui.BaseActivity;

public class CommonDialogController extends BasePresenter{
    ConfirmDialog commonDialog;
    public CommonDialogController(BaseActivity ctrl) {
        super(ctrl);
    }

    public void showCommonDialog(String title,String message,String positive,String negative,View.OnClickListener positiveListener,View.OnClickListener negativeListener) {
        if(commonDialog == null){
            commonDialog = new ConfirmDialog(getCtrl());
        }
        if(commonDialog.isShowing()) commonDialog.dismiss();
        commonDialog.show(title,message,positive,negative,positiveListener,negativeListener);
    }

    public void closeCommonDialog() {
        // Before the first show the dialog is still null, so closing then does nothing.
        if(commonDialog != null) commonDialog.dismiss();
    }
}
