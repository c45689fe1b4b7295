/*
 * Shows a bottom dialog telling the user that a random red packet came up empty, which neither the
 * back key nor an outside tap can cancel. Tapping the close icon or the confirm text dismisses it,
 * then calls the optional listener set through the setter.
 */
package com.valnonia.coupon.coupons.b;

import android.view.View;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.coupon.CouponR;

/**
 * 领空红包提示弹窗
 */
public class EmptyRedPacketDialog extends BaseDialog implements View.OnClickListener {

    private OnRandomEmptyRedPacketListener listener;

    public EmptyRedPacketDialog(BaseActivity ctrl) {
        super(ctrl, CouponR.StyleRes2.DirectRewardBottomDialog);
    }

    @Override
    public void initView() {
        setView(CouponR.LayoutRes2.dialog_random_empty_red_packet);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(CouponR.IdRes2.iv_random_empty_dialog_close).setOnClickListener(this);
        findViewById(CouponR.IdRes2.tv_random_empty_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both controls share one path, so the listener cannot tell whether the user closed or
        // confirmed.
        if (v.getId() == CouponR.IdRes2.iv_random_empty_dialog_close
                || v.getId() == CouponR.IdRes2.tv_random_empty_confirm) {
            // The dialog is dismissed before the listener runs, so the callback sees it already
            // closed.
            this.dismiss();
            if (listener != null) {
                listener.closeDialog();
            }
        }
    }

    public void setOnRandomEmptyRedPacketListener(OnRandomEmptyRedPacketListener listener) {
        this.listener = listener;
    }

    public interface OnRandomEmptyRedPacketListener {
        void closeDialog();
    }
}
