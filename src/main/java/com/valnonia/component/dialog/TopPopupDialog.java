/*
 * A popup pinned to the top that covers the screen below an anchor view. It stacks a transparent
 * spacer reaching to the anchor's bottom, the subclass's center layout, and a half-transparent
 * gray mask. The spacer and mask are added, and initData is called, in a Runnable posted to the
 * anchor, so they appear once the anchor has a screen position. The constructor relies on initView
 * having set the layout and rootLayout, and tapping the root dismisses. showDialog shows the popup
 * only if it is not already shown and the activity is not finishing.
 */
package com.valnonia.component.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DensityUtils;

public abstract class TopPopupDialog extends BaseDialog {

    protected LinearLayout rootLayout;
    /**
     * Spacer height in pixels; the posted Runnable sets it before createTopSpacerView reads it.
     */
    private int topOffset = 0;

    public TopPopupDialog(BaseActivity ctrl, final View anchorView) {
        super(ctrl, ComponentResources.Style.TopDialog);

        // With a null anchor, no children are added and initData is never called.
        if (anchorView != null) {
            anchorView.post(new Runnable() {
                @Override
                public void run() {
                    Rect rect = new Rect();
                    anchorView.getGlobalVisibleRect(rect);
                    // Example: anchor bottom 300px, status bar 72px gives 228px, plus 0.7dp
                    // converted by DensityUtils.
                    topOffset = rect.bottom - getStatusBarHeight(getContext()) + DensityUtils.dip2px(getContext(), 0.7f); // 锚点底部位置减去状态栏高度
                    // Order of adding sets the stacking order: spacer, center, mask.
                    rootLayout.addView(createTopSpacerView());
                    rootLayout.addView(createCenterView());
                    rootLayout.addView(createBottomMaskView());
                    initData();
                }
            });
        }

        // Taps on the spacer or mask, which set no listeners, reach the root and dismiss the
        // dialog.
        findViewById(ComponentResources.Id.ll_root_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initView() {
        // No window dim, so only the mask view darkens, and only below the center view.
        getWindow().setDimAmount(0);

        setView(ComponentResources.Layout.item_base_pop_dialog);
        rootLayout = (LinearLayout) findViewById(ComponentResources.Id.ll_root_view);
    }

    @Override
    protected void init() {
        super.init();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getWindowManagerWidth();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        dialogWindow.setAttributes(lp);
    }


    private View createTopSpacerView() {
        View spacerView = new View(getContext());
        // Alpha 0 hides the spacer while it still takes up its height.
        spacerView.setAlpha(0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topOffset);
        spacerView.setLayoutParams(params);
        return spacerView;
    }

    private View createCenterView() {
        View centerView = LayoutInflater.from(getContext()).inflate(getCenterLayout(), null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerView.setLayoutParams(params);
        return centerView;
    }

    private View createBottomMaskView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View spacerView = new View(getContext());
        spacerView.setBackgroundColor(getContext().getResources().getColor(ComponentResources.Color.alpha_50_gray));
        spacerView.setLayoutParams(params);
        return spacerView;
    }

    protected abstract void initData();


    public abstract int getCenterLayout();

    /**
     * {@link #getWindowManagerWidth()} 的返回值
     * LayoutParams.MATCH_PARENT              填满父类
     * LayoutParams.WRAP_CONTENT              自适应
     * 正整数                                 任意指定
     *
     * @return width
     */
    @Override
    protected int getWindowManagerWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    /**
     * Reads the system status_bar_height dimen; returns 0 when no such resource is found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void showDialog() {
        // Skips showing when already shown or when the owning activity is finishing.
        if(!isShowing()&& !getCtrl().getActivity().isFinishing()) {
            super.show();
        }
    }
}
