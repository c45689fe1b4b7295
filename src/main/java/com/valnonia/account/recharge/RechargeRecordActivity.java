/*
 * Shows the recharge record list, filtered by an order status picked from a dropdown under the
 * title bar. Tapping the title opens a popup, dims the window and points the title arrow up.
 * Picking a row dismisses the popup and calls showRecordStatus, which saves the status, marks the
 * matching row and swaps in a new RechargeRecordFragment for it. Dismissal restores the arrow and
 * full opacity. onResume reapplies the saved status, so the list is rebuilt each time the screen
 * comes back.
 */
package com.valnonia.account.recharge;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.ValnoNiaActivity;

/**
 * 充值记录页
 */
public class RechargeRecordActivity extends ValnoNiaActivity {


    /**
     * Built once by createPopup from afterViews, and showPopup relies on that having happened.
     */
    private PopupWindow popupWindow = null;

    @Override
    public int getViewId() {
        return AccountResources.Layout.wallt_recharge_record_layout;
    }

    /**
     * Check marks of the four popup rows, found in bindPopupViews. showRecordStatus dereferences
     * them, so it relies on the popup having been built.
     */
    private ImageView firstImg;
    private ImageView secondImg;
    private ImageView threeImg;
    private ImageView fourImg;

    @Override
    public void afterViews() {
        titleBar.init("充值记录", true);

        titleBar.getTitleText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole title bar is the anchor, so the popup drops down just below it.
                showPopup(titleBar);
            }
        });

        //加载弹出窗口的布局,定位的位置相对于title
        initPopup();
    }


    private void initPopup() {
        //加载popupwindow的布局文件,并且指定了window的大小
        createPopup();
    }

    private void showPopup(View anchor) {
        // An up arrow and a window alpha of 0.4 mark the open state, and the dismiss listener
        // restores the down arrow and alpha 1.
        titleBar.showTitleImg(0, 0, AccountResources.DrawableRes2.arrow_up, 0);
        // 设置背景透明度
        backgroundAlpha(0.4f);
        popupWindow.showAsDropDown(anchor);
    }

    private void createPopup() {
        //加载popupwindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(AccountResources.Layout.recharge_record_title, null);
        // 创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        bindPopupViews(popupWindow, contentView);

        // The background drawable together with outside-touchable lets a tap outside the popup
        // close it, which fires the dismiss listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffff0000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);


        popupWindow.update();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                titleBar.showTitleImg(0, 0, AccountResources.DrawableRes2.arrow_down, 0);

                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, not to one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 绑定弹出窗口布局元素的事件
     */
    private void bindPopupViews(final PopupWindow popup, View contentView) {
        RelativeLayout firstLayout = (RelativeLayout) contentView.findViewById(AccountResources.Id.rl_firstLayout);//全部
        RelativeLayout secondLayout = (RelativeLayout) contentView.findViewById(AccountResources.Id.rl_secondLayout);//待付款
        RelativeLayout threeLayout = (RelativeLayout) contentView.findViewById(AccountResources.Id.rl_threeLayout);//已付款
        RelativeLayout fourLayout = (RelativeLayout) contentView.findViewById(AccountResources.Id.rl_fourLayout);//充值失败

        firstImg = (ImageView) contentView.findViewById(AccountResources.Id.mtext_first_img);
        secondImg = (ImageView) contentView.findViewById(AccountResources.Id.mtext_second_img);
        threeImg = (ImageView) contentView.findViewById(AccountResources.Id.mtext_three_img);
        fourImg = (ImageView) contentView.findViewById(AccountResources.Id.mtext_four_img);

        // Each row closes the popup before switching. Row one maps to 0 for all, and the others to
        // 1, 5 and 6, the same codes the order detail screen uses for pending, succeeded and
        // failed.
        firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                showRecordStatus(0);
            }
        });

        secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                showRecordStatus(1);
            }
        });

        threeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                showRecordStatus(5);
            }
        });

        fourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                showRecordStatus(6);
            }
        });

    }

    /**
     * 选择充值状态
     */
    private void showRecordStatus(int status) {
        // The arrow is reset here as well, so it points down even when this runs from onResume
        // without the popup opening.
        titleBar.showTitleImg(0, 0, AccountResources.DrawableRes2.arrow_down, 0);

        // Saved so that onResume can restore the same filter.
        getSaveInstance().putInt("rechargeRecordStatus", status);

        // Each known status leaves exactly one check image visible and selected. Any other value
        // leaves the images as they were but still replaces the fragment.
        if (status == 0) {
            firstImg.setSelected(true);
            firstImg.setVisibility(View.VISIBLE);
            secondImg.setVisibility(View.GONE);
            threeImg.setVisibility(View.GONE);
            fourImg.setVisibility(View.GONE);

            secondImg.setSelected(false);
            threeImg.setSelected(false);
            fourImg.setSelected(false);
        } else if (1 == status) {
            firstImg.setSelected(false);
            secondImg.setSelected(true);
            threeImg.setSelected(false);
            fourImg.setSelected(false);

            secondImg.setVisibility(View.VISIBLE);
            firstImg.setVisibility(View.GONE);
            threeImg.setVisibility(View.GONE);
            fourImg.setVisibility(View.GONE);
        } else if (5 == status) {
            firstImg.setSelected(false);
            secondImg.setSelected(false);
            threeImg.setSelected(true);
            fourImg.setSelected(false);

            threeImg.setVisibility(View.VISIBLE);
            secondImg.setVisibility(View.GONE);
            firstImg.setVisibility(View.GONE);
            fourImg.setVisibility(View.GONE);
        } else if (6 == status) {
            firstImg.setSelected(false);
            secondImg.setSelected(false);
            threeImg.setSelected(false);
            fourImg.setSelected(true);

            threeImg.setVisibility(View.GONE);
            secondImg.setVisibility(View.GONE);
            firstImg.setVisibility(View.GONE);
            fourImg.setVisibility(View.VISIBLE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fresh fragment is built on every call, so reselecting the current status still reloads
        // the list.
        Fragment fragment = RechargeRecordFragment.newInstance(status);
        transaction.replace(AccountResources.Id.content, fragment, "rechargeRecordFragment");
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity
        // state has been saved, at the cost that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen resumes and rebuilds the list for the stored status.
        showRecordStatus(getSaveInstance().getInt("rechargeRecordStatus"));
    }
}
