/*
 * Hosts MyEmployeeListFragment in the content frame and adds a title-bar button that drops an
 * EmployeeStatusPop menu below it. The menu is only created in afterViews, so the title-bar
 * listener checks it for null. List-update events that carry no EmployeeStausBean reset the menu
 * to its first entry.
 */
package com.valnonia.store.employee.activity;

import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.moduleBean.store.EmployeeStausBean;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.event.RemoveHighLightEvent;
import com.valnonia.store.fragment.MyEmployeeListFragment;
import com.valnonia.store.popup.EmployeeStatusPop;

public class MyEmployeeActivity extends NormalActivity {
    private EmployeeStatusPop moreMenu;

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_my_empolee;
    }

    @Override
    protected void initContent() {
        super.initContent();
        titleBar.init("我的员工", true, StoreResources.DrawableRes2.more_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreMenu != null) {
                    // The menu drops 1.5dp below the button, converted to pixels for the screen
                    // density.
                    moreMenu.showAsDropDown(v, 0, DensityUtils.dip2px(getContext(), 1.5f));
                }
            }
        });
    }

    @Override
    public void afterViews() {
        super.afterViews();
        moreMenu = new EmployeeStatusPop(this);
        MyEmployeeListFragment myEmployeeListFragment = new MyEmployeeListFragment();
        replace(StoreResources.IdRes2.frame_content, myEmployeeListFragment);
    }
    /**
     * 关闭
     *
     * @param view
     */
    public void close(View view) {
        // Only broadcasts a RemoveHighLightEvent; whoever subscribes to it does the actual closing.
        EventBusUtils.post(new RemoveHighLightEvent());
    }

    public void onEventMainThread(EventMsg msg) {
        if (TextUtils.equals(msg.getType(), "event_update_empleoee_list")) {
            // The event object is cast to EmployeeStausBean. Only a null object resets the menu to
            // index 0, so events that carry a status leave the selection unchanged.
            EmployeeStausBean statusBean = (EmployeeStausBean) msg.getObj();
            if (moreMenu != null && statusBean == null) {
                moreMenu.setSelect(0);
            }
        }
    }
}
