/*
 * Paged-list fragment base whose goToMainActivity starts the class named by a string resource,
 * passing the type as the string extra "fromStatus".
 */
package com.valnonia.happybuylibs.c;

import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.happybuylibs.ResourceIds;

public abstract class BaseHappyBuyActivity extends LinearPagedListFragment {

    @Override
    public void goToMainActivity(int type) {
        // 跳转到HappyBuyMainActivity
        this.startClass(this.getString(ResourceIds.ResourceString.HappyBuyMainActivity), MapUtils.getHashObj(new String[]{"fromStatus", type + ""}));
    }
}
