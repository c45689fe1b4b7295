package com.valnonia.core.ui;

import android.view.View;

/**
 * 所有Activity显示通用的dialog的接口
 */
public interface CommonDialogView extends ContextProvider{

    /**
     * 显示一个dialog
     * @param title 标题
     * @param content 内容
     * @param confirmText 确认按钮文字
     * @param cancelText 取消按钮文字
     * @param confirmListener 点击确认按钮
     * @param cancelListener 点击取消按钮
     */
    void showCommonDialog(String title, String content, String confirmText, String cancelText, View.OnClickListener confirmListener, View.OnClickListener cancelListener);

    /**
     * 关闭通用dialog
     */
    void closeCommonDialog();

    /**
     * 显示一个加载dialog
     * @param msg 提示信息
     * @param cancelable 是否可以取消
     */
    void showDialog(String msg, boolean cancelable);

    /**
     * 关闭加载dialog
     */
    void closeDialog();

    /**
     * 显示Success的toast
     * @param msg
     */
    void toastSuccess(String msg);

    /**
     * 显示Error的toast
     * @param msg
     */
    void toastError(String msg);

    /**
     * 显示Info的toast
     * @param msg
     */
    void toastInfo(String msg);

    /**
     * 显示Warning的toast
     * @param msg
     */
    void toastWarning(String msg);

    /**
     * General form of the toast methods above; which values type accepts is set by the
     * implementing class.
     */
    void toast(String msg, int type);

}
