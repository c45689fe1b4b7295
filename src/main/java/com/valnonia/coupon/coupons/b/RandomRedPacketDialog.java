/*
 * Shows a bottom dialog listing the rewards of a random red packet, which neither the back key nor
 * an outside tap can cancel. show(list) opens the dialog, maps each reward's award type to a
 * display type, and binds the list to a DirectRewardAdapter. The close icon reports closeDialog to
 * the listener and the confirm text reports determine; both dismiss first. The adapter calls back
 * into copy, which puts text on the clipboard, and into instructions, which opens a URL through
 * the app's webview route.
 */
package com.valnonia.coupon.coupons.b;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.valnonia.component.adapter.DirectRewardAdapter;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.bean.DirectReward;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.coupon.CouponR;

import java.util.ArrayList;

/**
 * 随机红包
 */
public class RandomRedPacketDialog extends BaseDialog implements View.OnClickListener, DirectRewardAdapter.DirectRewardListener {

    private ListView rewardList;
    private OnRandomRedPacketListener listener;
    private DirectRewardAdapter adapter;

    public RandomRedPacketDialog(BaseActivity ctrl) {
        super(ctrl, CouponR.StyleRes2.DirectRewardBottomDialog);
    }

    private void bindViews() {
        findViewById(CouponR.IdRes2.iv_random_dialog_close).setOnClickListener(this);
        findViewById(CouponR.IdRes2.tv_random_confirm).setOnClickListener(this);
        rewardList = (ListView) findViewById(CouponR.IdRes2.lv_random_list);
    }

    @Override
    public void initView() {
        setView(CouponR.LayoutRes2.dialog_random_red_packet);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    public void show(ArrayList<DirectReward> list) {
        super.show();
        if (StringUtils2.ListNotNull(list)) {
            setShowTypes(list);
            rewardList.setVisibility(View.VISIBLE);
            // The adapter is created only on the first non-empty call, with that list. Later calls
            // only notify it, so a caller must pass the same list object, updated in place, for
            // new items to appear.
            if (adapter == null) {
                adapter = new DirectRewardAdapter(list, this.getContext(), 1);
                rewardList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The listener is set again on every non-empty call, so copy and instructions always
            // reach this dialog.
            adapter.setOnDirectRewardListener(this);
        } else {
            // A null or empty list hides the list view, but the dialog stays shown.
            rewardList.setVisibility(View.GONE);
        }
    }

    /**
     * 设置showType
     */
    private void setShowTypes(ArrayList<DirectReward> list) {
        // For example, awardType 2 gives showType 2. awardType 3 with couponType 1 gives showType
        // 3, and awardType 3 with any other couponType gives 4.
        for (DirectReward directReward : list) {
            int type = directReward.getAwardType();
            int couponType = directReward.getCouponType();
            if (type != 3) {        // showType 与 awardType 相同
                directReward.setShowType(type);
            } else {                 // awardType 为 3 时按 couponType 区分
                if (couponType == 1) {
                    directReward.setShowType(3);
                } else {
                    directReward.setShowType(4);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The close icon and the confirm text both dismiss, but each reports a different callback,
        // so the listener can tell them apart.
        if (v.getId() == CouponR.IdRes2.iv_random_dialog_close) {
            this.dismiss();
            if (listener != null) {
                listener.closeDialog();
            }

        } else if (v.getId() == CouponR.IdRes2.tv_random_confirm) {
            this.dismiss();
            if (listener != null) {
                listener.determine();
            }
        }
    }

    public void setOnRandomRedPacketListener(OnRandomRedPacketListener listener) {
        this.listener = listener;
    }

    @Override
    public void copy(String message) {
        // A null or empty message does nothing and shows no toast.
        if (StringUtils2.StringNotNull(message)) {
            ClipboardManager cmb = (ClipboardManager) this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is labelled "text" and carries the message as plain text.
            ClipData clip = ClipData.newPlainText("text", message);
            cmb.setPrimaryClip(clip);
            getCtrl().toastSuccess("复制成功");
        }
    }

    @Override
    public void instructions(String url) {
        // A null or empty url is ignored and no page opens.
        if (StringUtils2.StringNotNull(url)) {
            // The url is encoded before it is appended after "url=", so any query it carries stays
            // part of it.
            String allUrl = "valnonia://webview?url=" + Uri.encode(url);
            getCtrl().startClass(allUrl, null);
        }
    }

    /**
     * Both callbacks arrive after the dialog has already been dismissed.
     */
    public interface OnRandomRedPacketListener {
        void closeDialog();

        void determine();
    }
}
