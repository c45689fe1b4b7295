/*
 * Entry screen for processing orders. It logs an analytics event, titles the screen with the
 * stored collection point name and places CurtainHomeFragment in frame_content. The right button
 * opens the work sheet list and tapping the title opens the collection point chooser. The right
 * button starts hidden. A GoodsPlaceHolder event retitles the screen with the received point name
 * and shows the button.
 */
package com.valnonia.curtain.activity;

import android.view.View;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.model.GoodsPlaceHolder;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.curtain.R;
import com.valnonia.curtain.order.CurtainHomeFragment;

/**
 *
 * 加工单首页
 */
public class CurtainHomeActivity extends ValnoNiaActivity   {


    @Override
    public int getViewId() {
        return R.layout.activity_curtain_home;
    }

    @Override
    public void afterViews() {
        // Records a curtainHome key-click event under the curtain category with no extra data.
        AnalyticsHelper.onEventKeyClick("curtainHome",this,"curtain",null);
        setupTitleBar();
        CurtainHomeFragment fragment = CurtainHomeFragment.newInstance();
        replace(R.id.frame_content, fragment);
    }
    private void setupTitleBar() {
        //初始化title
        String title = AppPreferences.getCollectionName(this);
        titleBar.init(title, true, "我的加工单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转我的工单
                CurtainHomeActivity.this.startClass(getString(R.string.MyWorkSheetListActivity), null);
            }
        });
        titleBar.getTitleText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换集货点
                CurtainHomeActivity.this.startClass(getString(R.string.ChooseCollectionPointActivity), null);
            }
        });
        titleBar.showTitleImg(R.drawable.icon_dingwei, 0, 0, 0);
        // Hidden until a GoodsPlaceHolder event arrives; onEventMainThread turns it back on.
        titleBar.setRightViewVisible(false);
    }

    /**
     * Runs for each GoodsPlaceHolder delivered, so the latest event decides the title.
     */
    public void onEventMainThread(GoodsPlaceHolder goodsPlace) {
        titleBar.setTitle(goodsPlace.getGoodsPlaceName());
        titleBar.setRightViewVisible(true);
    }
}
