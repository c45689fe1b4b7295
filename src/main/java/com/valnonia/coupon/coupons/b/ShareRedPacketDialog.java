/*
 * Shows a bottom dialog offering three share targets and forwards the chosen SHARE_MEDIA platform
 * to the listener; neither the back key nor an outside tap can cancel it. The close icon only
 * dismisses, with no callback. The share buttons leave the dialog open, so closing it after a
 * share is up to the listener.
 */
package com.valnonia.coupon.coupons.b;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.coupon.CouponR;

public class ShareRedPacketDialog extends BaseDialog implements View.OnClickListener{

    private OnShareRedPacketListener listener;

    public ShareRedPacketDialog(BaseActivity ctrl) {
        super(ctrl, CouponR.StyleRes2.DirectRewardBottomDialog);
    }

    private void bindViews() {

        findViewById(CouponR.IdRes2.tv_share_red_packet_wechat).setOnClickListener(this);
        findViewById(CouponR.IdRes2.tv_share_red_packet_wechat_circle).setOnClickListener(this);
        findViewById(CouponR.IdRes2.tv_share_red_packet_qq).setOnClickListener(this);
        findViewById(CouponR.IdRes2.iv_share_dialog_close).setOnClickListener(this);
    }

    @Override
    public void initView() {
        setView(CouponR.LayoutRes2.dialog_share_red_packet);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindViews();


    }

    @Override
    public void onClick(View v) {
        // Closing sends nothing to the listener, so a caller cannot learn that the user declined
        // to share.
        if (v.getId() == CouponR.IdRes2.iv_share_dialog_close) {
            this.dismiss();
        } else if (v.getId() == CouponR.IdRes2.tv_share_red_packet_wechat) {
            // Without a listener set, a share tap has no effect, and the dialog stays open.
            if (listener != null) {
                listener.shareRedPacket(SHARE_MEDIA.WEIXIN);
            }
        } else if (v.getId() == CouponR.IdRes2.tv_share_red_packet_wechat_circle) {
            if (listener != null) {
                listener.shareRedPacket(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        } else if (v.getId() == CouponR.IdRes2.tv_share_red_packet_qq) {
            if (listener != null) {
                listener.shareRedPacket(SHARE_MEDIA.QQ);
            }
        }
    }

    /**
     * This replaces any earlier listener; only one receives share taps.
     */
    public void setOnShareRedPacketListener(OnShareRedPacketListener listener) {
        this.listener = listener;
    }

    public interface OnShareRedPacketListener {
        void shareRedPacket(SHARE_MEDIA platform);
    }
}
