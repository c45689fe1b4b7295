/*
 * A bottom sheet offering several share targets plus poster and cancel entries. Each constructor
 * first applies the theme, then sets the window to full width and anchored at the bottom, then
 * sets the content and looks up the six views. The setters and the filter in showDiffPerformShare
 * therefore only work after construction. A single click listener serves all six views, so the
 * caller must tell them apart by view id. showDialog displays the sheet only while its activity is
 * still alive.
 */
package com.valnonia.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valnonia.core.AppResources;

public class ShareDialog extends Dialog {
    private TextView wechatView;
    private TextView friendsView;
    private TextView qqView;
    private TextView sinaView;
    private TextView posterView;
    private TextView cancelView;
    private Activity activity;
    /**
     * This field is static and not final, so changing it affects every dialog created afterwards
     * with the single-argument constructor.
     */
    protected static int defaultStyle = AppResources.style.BottomDialog;

    public ShareDialog(Activity activity) {
        this(activity, defaultStyle);
    }

    public ShareDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        configureWindow();
        initView();
    }

    public ShareDialog(Activity activity, SHARE_MEDIA share_media) {
        this(activity);
        // Runs after the full set-up done by this(activity), so the platform views already exist
        // when their visibility is changed.
        showDiffPerformShare(share_media);
    }

    //菜单界面的生成
    public void initView() {
        setContentView(AppResources.layout.custom_share_layout);
        wechatView = (TextView) findViewById(AppResources.id.custom_share_wechat_view);
        friendsView = (TextView) findViewById(AppResources.id.custom_share_friends_view);
        qqView = (TextView) findViewById(AppResources.id.custom_share_qq_view);
        sinaView = (TextView) findViewById(AppResources.id.custom_share_sina_view);
        posterView = (TextView) findViewById(AppResources.id.custom_share_poster_view);
        cancelView = (TextView) findViewById(AppResources.id.tv_cancel);
    }

    //配置样式
    protected void configureWindow() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * null shows all four platform rows. Each of the four matched values shows only its own row,
     * for example WEIXIN_CIRCLE leaves only friendsView visible. Any other value changes nothing.
     * The poster and cancel rows are never touched here.
     */
    public void showDiffPerformShare(SHARE_MEDIA share_media) {
        if (share_media == null) {
            /**
             * 全部分享
             */
            setWChatVisible(View.VISIBLE);
            setQQVisible(View.VISIBLE);
            setSinaVisible(View.VISIBLE);
            setFriendVisible(View.VISIBLE);
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            setWChatVisible(View.VISIBLE);
            setQQVisible(View.GONE);
            setSinaVisible(View.GONE);
            setFriendVisible(View.GONE);
        } else if (share_media == SHARE_MEDIA.QQ) {
            setWChatVisible(View.GONE);
            setQQVisible(View.VISIBLE);
            setSinaVisible(View.GONE);
            setFriendVisible(View.GONE);
        } else if (share_media == SHARE_MEDIA.SINA) {
            setWChatVisible(View.GONE);
            setQQVisible(View.GONE);
            setSinaVisible(View.VISIBLE);
            setFriendVisible(View.GONE);
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            setWChatVisible(View.GONE);
            setQQVisible(View.GONE);
            setSinaVisible(View.GONE);
            setFriendVisible(View.VISIBLE);
        }
    }

    /**
     * Attaches the same listener to all six views, including cancel. Passing null removes the
     * click handling from all of them.
     */
    public void setOnListener(View.OnClickListener onClickListener) {
        wechatView.setOnClickListener(onClickListener);
        friendsView.setOnClickListener(onClickListener);
        qqView.setOnClickListener(onClickListener);
        sinaView.setOnClickListener(onClickListener);
        posterView.setOnClickListener(onClickListener);
        cancelView.setOnClickListener(onClickListener);
    }

    /**
     * These setters skip the change when the view was not found in the layout.
     */
    public void setWChatVisible(int visible) {
        if (wechatView != null) {
            wechatView.setVisibility(visible);
        }
    }

    public void setQQVisible(int visible) {
        if (qqView != null) {
            qqView.setVisibility(visible);
        }
    }

    public void setSinaVisible(int visible) {
        if (sinaView != null) {
            sinaView.setVisibility(visible);
        }
    }

    public void setFriendVisible(int visible) {
        if (friendsView != null) {
            friendsView.setVisibility(visible);
        }
    }

    public void setPosterVisible(int visible) {
        if (posterView != null) {
            posterView.setVisibility(visible);
        }
    }

    /**
     * Skips showing when there is no activity or it is finishing, because showing a dialog on a
     * finishing activity can fail with a bad window token. Calling the inherited show() directly
     * bypasses this check.
     */
    public void showDialog() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}
