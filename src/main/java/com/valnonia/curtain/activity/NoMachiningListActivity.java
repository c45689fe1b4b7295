/*
 * Shows the list of orders waiting to be processed by placing a NoMatchingFragment into the frame
 * layout below the title bar.
 */
package com.valnonia.curtain.activity;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.curtain.CurtainRoutes;
import com.valnonia.curtain.order.NoMatchingFragment;

public class NoMachiningListActivity extends ValnoNiaActivity {
    @Override
    public int getViewId() {
        return CurtainRoutes.layout.activity_no_maching;
    }

    @Override
    public void afterViews() {
        titleBarHelper.init("待加工列表", true);
        NoMatchingFragment fragment = new NoMatchingFragment();
        replace(CurtainRoutes.id.frame_layout, fragment);
    }
}
