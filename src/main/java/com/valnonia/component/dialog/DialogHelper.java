/*
 * Static helpers that build and show three kinds of dialog: a photo-source action sheet that waits
 * on a runtime permission request, an editable confirm dialog built on the project's AlertDialog
 * widget, and a platform single-choice list. None of them keep state. Each call builds a new
 * dialog, and results go back only through the listener passed in, so the caller decides what a
 * button index or a chosen row means.
 */
package com.valnonia.component.dialog;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.core.callback2.DialogListeners;

import java.util.List;

public class DialogHelper {

    /**
     * Asks for camera and external-storage read access first. The sheet is built only inside the
     * granted callback, so if the user refuses, the listener is never called.
     */
    public static void showPhotoDialog(final ValnoNiaActivity activity, final ActionSheet.ActionSheetListener listener) {
        AndPermission.with(activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The sheet style is applied to the activity before the builder is
                        // created, so the sheet is built under that theme.
                        activity.setTheme(ComponentResources.Style.ActionSheetStyleIOS7);
                        ActionSheet.Builder builder = ActionSheet.createBuilder(activity, activity.getSupportFragmentManager());
                        builder.setCancelButtonTitle(activity.getResources().getString(ComponentResources.String.cancel));
                        // The two other buttons are given in order, camera first and album second,
                        // and the listener tells them apart by that position.
                        builder.setOtherButtonTitles(activity.getResources().getString(ComponentResources.String.photo), activity.getResources().getString(ComponentResources.String.choose_from_album));
                        builder.setCancelableOnTouchOutside(true);
                        builder.setListener(listener).show();
                    }
                }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A permanently refused permission can no longer be asked for from a
                        // dialog, so the user is sent to the app's permission settings page; an
                        // ordinary refusal only shows a warning toast.
                        if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                            // 这些权限被用户总是拒绝。
                            AndPermission.permissionSetting(activity).execute();
                        } else {
                            activity.toastWarning("用户拒绝权限");
                        }
                    }
                }).start();


    }

    /**
     * The cancel and OK captions come from resources. isInputNumber goes to both the text field
     * and the OK button, and editMaxLenght caps how many characters can be typed.
     */
    public static void showEditNormalDialog(Context context,String title,String editContent,boolean isInputNumber,DialogListeners.ConfirmListener listener,int editMaxLenght, boolean isEdit) {
        new AlertDialog(context, listener).builder()
                .setMsg(title)
                .setEditTxt2(editContent, isInputNumber)
                .setEditTextWordNum(editMaxLenght)//限制最大输入多少个数
                .setNegativeButton(context.getResources().getString(ComponentResources.String.cancel))
                .setPositiveButton(context.getResources().getString(ComponentResources.String.ok), isEdit, isInputNumber).show();
    }

    /**
     * Same as the overload above, except that isCanEdit is also handed to the text field.
     */
    public static void showEditNormalDialog(Context context,String title,String editContent,boolean isInputNumber,DialogListeners.ConfirmListener listener,int editMaxLenght, boolean isEdit, boolean isCanEdit) {
        new AlertDialog(context, listener).builder()
                .setMsg(title)
                .setEditTxt2(editContent, isInputNumber, isCanEdit)
                .setEditTextWordNum(editMaxLenght)//限制最大输入多少个数
                .setNegativeButton(context.getResources().getString(ComponentResources.String.cancel))
                .setPositiveButton(context.getResources().getString(ComponentResources.String.ok), isEdit, isInputNumber).show();
    }
	
/**
 * Row 0 is preselected. Tapping any row, including the preselected one, reports the title and the
 * tapped index to the listener and then closes the list. The negative button only closes it.
 */
public static void showChooseDialog(Context context,final String title,String[] list,final DialogListeners.ChooseListener listener){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title)
        .setSingleChoiceItems(list, 0, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// 点击后关闭窗口
					listener.chooseOk(title,which);
					dialog.dismiss();
				}
			})
			.setNegativeButton("取消",null)
			.create().show();		 
	   }
    }
