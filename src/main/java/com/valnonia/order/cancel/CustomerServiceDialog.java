/*
 * Prompt that shows a message and offers to phone customer service, used when an order cannot be
 * cancelled or refunded in the app. The caller passes the message and number to show(String,
 * String); the number is stored for the ok button, which runs callPhone. callPhone asks for
 * CALL_PHONE through AndPermission and, once granted, dials the number directly. When permission
 * is refused, it opens the permission settings if the refusal is permanent and otherwise shows a
 * toast.
 */
package com.valnonia.order.cancel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.order.OrderResources;

import java.util.List;

/**
 * 退款异常时，拨打客户服务电话
 */
public class CustomerServiceDialog extends BaseDialog implements View.OnClickListener {
    TextView titleView, msgView, cancelView, okView;
    /**
     * Set only by show(String, String); until then the ok button has no number, and callPhone
     * dials nothing.
     */
    String phoneNumber ;

    public CustomerServiceDialog(BaseActivity context) {
        super(context);
    }

    public CustomerServiceDialog(BaseActivity ctrl, int gravity) {
        super(ctrl, gravity);
    }

    protected CustomerServiceDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Allows use without a BaseActivity, which CancelOrderDialog relies on when it has no
     * controller.
     */
    public CustomerServiceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(OrderResources.Layout.dialog_customer_phone_prompt);
        titleView = (TextView) findViewById(OrderResources.Id.title);
        msgView = (TextView) findViewById(OrderResources.Id.msg);
        cancelView = (TextView) findViewById(OrderResources.Id.tv_cancel);
        okView = (TextView) findViewById(OrderResources.Id.tv_ok);
        okView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        // The ok button gets a fixed label that replaces the one from the layout.
        okView.setText("\u8054\u7cfb\u5ba2\u670d");
    }

    public void show(String msg, String phoneNumber){
        super.show();
        // String.valueOf turns a null message into the text "null".
        msgView.setText(String.valueOf(msg));
        this.phoneNumber = phoneNumber;
    }

    @Override
    @Deprecated
    public void show() {
        // Shows the dialog without a message or number, so the ok button has nothing to dial.
        super.show();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == OrderResources.Id.tv_ok) {
            callPhone(phoneNumber);
        } else if (id == OrderResources.Id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * The number is captured as a final parameter so the permission callbacks can use it after the
     * request returns.
     */
    public void callPhone(final String phone){
        AndPermission.with(getContext())
                .permission(android.Manifest.permission.CALL_PHONE)
                .onGranted(new Action() {

                    @Override
                    public void onAction(List<String> permissions) {
                        // A blank number or a missing context skips the call, so the grant alone
                        // does nothing.
                        if(!TextUtils.isEmpty(phone) && getContext()!= null) {
                            // ACTION_CALL dials at once without the dialer screen, which is why
                            // CALL_PHONE must be granted first.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            getContext().startActivity(intent);
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // A permanent refusal can only be undone in the system settings, so the
                        // settings screen opens; a one-time refusal only gets a short toast.
                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                            AndPermission.permissionSetting(getContext()).execute();
                        } else {
                            Toast.makeText(getContext(),"\u7528\u6237\u62d2\u7edd\u6743\u9650",Toast.LENGTH_SHORT).show();
                        }
                    }
                }).start();
    }
}
