/*
 * Callbacks that show a progress dialog with a message resource and close it.
 */
package com.valnonia.easybox.fragment;

/**
 * 用于显示和关闭进度对话框
 */

public interface ProcessDialogListener {
    void showProcessDialog(int msgResId);

    void closeProcessDialog() ;
}
