/*
 * Static helpers that show the module's AlertDialog in several layouts. For phone numbers they
 * chain a confirm dialog into a CALL_PHONE permission request and then a direct call. The dial
 * methods pass the number as the dialog message through showDailDiaog, which delegates to
 * showNormalDiaog. The permission request starts only when the listener reports isSure as true. A
 * grant fires an ACTION_CALL intent on a tel: URI, and a denial either opens the permission
 * settings or shows a toast. No state is kept between calls, and each method builds a fresh
 * dialog.
 */
package com.valnonia.component.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.component.R;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.core.callback2.DialogListeners.ConfirmListener;

import java.util.List;

/**
 * Holds only static methods; the private constructor stops instantiation.
 */
public class DialogHelper2 {

    private DialogHelper2() {
    }

    /**
     * 拨号的dialog
     */
    public static void showDailDiaog(Context context, String content, ConfirmListener listener) {
        // Uses the cancel string for the negative button and the dial string for the positive
        // button, and shows the content (typically a phone number) as the message.
        showNormalDiaog(context, content, context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.dail_phone), listener);
    }


    /**
     * 联系客服
     */
    public static void connectService(final Context context) {
        // The hotline number resource is both shown in the dialog and, on confirm, dialled by
        // connectServicePhone, so both read the same R.string.custom_hot_line_num.
        showDailDiaog(context, context.getResources().getString(R.string.custom_hot_line_num), new ConfirmListener() {
            @Override
            public void sure(boolean isSure, String value) {
                // A false isSure, such as a cancel, ends here with no permission request; the
                // value argument is ignored.
                if (isSure) {
                    connectServicePhone(context);
                }
            }
        });
    }

    public static void connectServicePhone(final Context context) {
        // Requests CALL_PHONE through AndPermission; nothing is requested until start() at the end
        // of the chain, after both the granted and denied callbacks are registered.
        AndPermission.with(context).permission(android.Manifest.permission.CALL_PHONE).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why it runs only inside the granted callback.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is re-read from resources and prefixed with tel:, so a resource value
                // of 12345 gives tel:12345.
                Uri data = Uri.parse("tel:" + context.getResources().getString(R.string.custom_hot_line_num));
                intent.setData(data);
                context.startActivity(intent);
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // When the permission has been permanently denied, another request cannot prompt
                // the user, so the system permission settings are opened instead; otherwise a
                // short toast reports the refusal.
                if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                    AndPermission.permissionSetting(context).execute();
                }
                else {
                    Toast.makeText(context, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                }
            }
        }).start();
    }

    /**
     * 拨打指定号码
     */
    public static void connectMyPhone(final Context context, final String phone) {
        // Same confirm-then-permission flow as connectService, but it dials the caller's phone
        // string instead of the hotline.
        showDailDiaog(context, phone, new ConfirmListener() {
            @Override
            public void sure(boolean isSure, String value) {
                if (isSure) {
                    AndPermission.with(context).permission(android.Manifest.permission.CALL_PHONE).onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // The captured phone parameter is concatenated after tel: exactly as
                            // given.
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            context.startActivity(intent);
                        }
                    }).onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                AndPermission.permissionSetting(context).execute();
                            } else {
                                Toast.makeText(context, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * 联系店铺
     */
    public static void connectStall(final Context context, final String phone) {
        // Same flow as connectMyPhone; dialPhone also routes here.
        showDailDiaog(context, phone, new ConfirmListener() {
            @Override
            public void sure(boolean isSure, String value) {
                if (isSure) {
                    AndPermission.with(context).permission(android.Manifest.permission.CALL_PHONE).onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            context.startActivity(intent);
                        }
                    }).onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // Permanent denial opens the settings screen, and any other denial
                            // only shows the toast below.
                            if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {

                                AndPermission.permissionSetting(context).execute();
                            } else {
                                Toast.makeText(context, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Forwards to connectStall, so the same confirm dialog appears before dialling.
     */
    public static void dialPhone(final Context context, final String phone) {
        connectStall(context, phone);
    }

    /**
     * 普通的dialog
     */
    public static void showNormalDiaog(Context context, String dialogContent, String negativeStr, String positiveStr, ConfirmListener listener) {
        // The listener is handed to AlertDialog at construction. builder() is called before the
        // message and buttons are set, and show() comes last; every dialog helper here follows
        // that order.
        AlertDialog dialog = new AlertDialog(context, listener);
        dialog.builder().setMsg(dialogContent);
        dialog.setNegativeButton(negativeStr);
        dialog.setPositiveButton(positiveStr);
        dialog.show();
    }

    /**
     * 普通的dialog（带title）
     */
    public static void showHadTitelNormalDiaog(Context context, String dialogTitle, String dialogContent, String negativeStr, String positiveStr, ConfirmListener listener) {
        AlertDialog dialog = new AlertDialog(context, listener);
        dialog.builder().setMsg(dialogContent);
        // A null or empty title leaves the title unset, since TextUtils.isEmpty covers both cases.
        if (!TextUtils.isEmpty(dialogTitle)) {
            dialog.setTitle(dialogTitle);
        }
        // An empty negativeStr skips the negative button, leaving only the positive one.
        if (!TextUtils.isEmpty(negativeStr)) {
            dialog.setNegativeButton(negativeStr);
        }
        // With both flags off, neither the back key nor a touch outside closes this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(positiveStr);
        dialog.show();
    }

    /**
     * 带图片的单按钮dialog
     */
    public static void showImgSingleButtonDialog(Context context, String content, int resourceId, String positiveStr, ConfirmListener listener) {
        AlertDialog dialog = new AlertDialog(context, listener);
        dialog.builder().setMsg(content);
        // A resourceId of 0 means no image, so setImgSrc is skipped; any other value is passed
        // through.
        if (resourceId != 0) {
            dialog.setImgSrc(resourceId);
        }
        dialog.setSingleButtonStr(positiveStr);
        dialog.show();
    }

    /**
     * 带图片的双按钮dialog
     */
    public static void shImgDoubleButtonDialog(Context context, String content, int resourceId, String negativeStr, String positiveStr, ConfirmListener listener) {
        AlertDialog dialog = new AlertDialog(context, listener);
        dialog.builder().setMsg(content);
        // Unlike the single-button variant, the image is set even when resourceId is 0.
        dialog.setImgSrc(resourceId);
        dialog.setNegativeButton(negativeStr);
        dialog.setPositiveButton(positiveStr);
        dialog.show();
    }

    /**
     * 带标题的单按钮
     */
    public static void showSingleButtonDialog(Context context, String title, String content, String sureStr, boolean isOutside, ConfirmListener listener) {
        AlertDialog dialog = new AlertDialog(context, listener);
        dialog.builder().setMsg(content);
        // isOutside goes to AlertDialog together with the button text, while the dialog itself is
        // made non-cancelable below.
        dialog.setSingleButtonStr(sureStr, isOutside);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


}
