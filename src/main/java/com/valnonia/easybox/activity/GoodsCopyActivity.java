/*
 * Hosts the goods-copy screen for one box. It reads box_code and box_id from the URL parameters,
 * shows a tip naming the box code and places a CopyBoxFragment that receives the box id. The
 * fragment reports copy progress through ProcessDialogListener: showProcessDialog opens or
 * advances a progress dialog, and closeProcessDialog hides it.
 */
package com.valnonia.easybox.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.easybox.EasyBoxResources.IdResources;
import com.valnonia.easybox.EasyBoxResources.LayoutRes2;
import com.valnonia.easybox.EasyBoxResources.StringRes2;
import com.valnonia.easybox.filter.ProcessDialog;
import com.valnonia.easybox.fragment.CopyBoxFragment;
import com.valnonia.easybox.fragment.ProcessDialogListener;

/**
 * 商品复制
 */
public class GoodsCopyActivity extends NormalActivity implements ProcessDialogListener {
    private ProcessDialog copyDialog;
    private String boxCode;
    private String boxId;
    private TextView tipsView;

    @Override
    public int getViewId() {
        return LayoutRes2.activity_goods_copy;
    }

    @Override
    protected void initContent() {
        super.initContent();
        titleBar.init(getString(StringRes2.goods_copy), true);
    }

    @Override
    public void afterViews() {
        // The parameters are read before super.afterViews, and both fields are set before the tip
        // text and the fragment arguments use them.
        if (getUrlParam().containsKey("box_code")) {
            boxCode = getUrlParam().get("box_code");
        }
        if (getUrlParam().containsKey("box_id")) {
            boxId = getUrlParam().get("box_id");
        }
        super.afterViews();
        tipsView = (TextView) findViewById(IdResources.tv_tips);
        // box_copy_tips is a format string whose placeholder receives the box code.
        tipsView.setText(String.format(getString(StringRes2.box_copy_tips), boxCode));
        copyDialog = new ProcessDialog(this);
        CopyBoxFragment copyBoxFragment = new CopyBoxFragment();
        Bundle bundle = new Bundle();
        // The fragment gets the single box id under the BOX_IDS key.
        bundle.putString(ActivityExtraKey.BOX_IDS.toString(), boxId);
        copyBoxFragment.setArguments(bundle);
        replace(IdResources.fragment_content, copyBoxFragment);
    }

    @Override
    public void closeProcessDialog() {
        if (copyDialog != null && copyDialog.isShowing()) {
            copyDialog.dismiss();
        }
    }

    @Override
    public void showProcessDialog(int progress) {
        // The bar only moves forward. With the dialog at 30, progress 60 animates from 30 to 60
        // with a duration argument of 1000 and stores 60; a later 20 is ignored.
        if (copyDialog.isShowing()) {
            int currentPercent = copyDialog.getCurrentPercent();
            if (currentPercent < progress) {
                copyDialog.startValueAnimator(currentPercent, progress, 1000);
                copyDialog.setCurrentPercent(progress);
            }
        } else {
            // The first call shows the dialog anchored to the title bar and sets the percent and
            // its text directly, with no animation.
            copyDialog.show(titleBar);
            copyDialog.setCurrentPercent(progress);
            copyDialog.setTvPercent(String.valueOf(progress));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog from outliving the activity.
        if (copyDialog != null) {
            copyDialog.dismiss();
        }
    }
}
