/*
 * Hosts a two-page pager: the first page is a BoxSupplyEditFragment with list type 1, and the
 * second is a BoxSupplyListFragment with list type 2. Two tab labels above the pager select pages
 * and follow page changes, and the active label is highlighted and its underline shown. A
 * HostModeEvent for this host with MODE_ONE locks the pager on its current page by hiding the
 * tabs, disabling swipes and showing the bottom bar, and any other mode reverses all three. Clicks
 * on the bottom-bar buttons are passed on to the first page.
 */
package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.viewpager.BaseViewPagerFragment;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.supply.event.HostModeEvent;

import java.util.ArrayList;

/**
 * 订货界面的PagerFragment
 */

public class BoxSupplyApplyPagerFragment extends BaseViewPagerFragment implements View.OnClickListener {
    @Override
    protected int getViewPagerId() {
        return EasyBoxResources.IdResources.view_pager;
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.fragment_viewpager_suppy_apply;
    }

    /**
     * Shown only while the host is in edit mode.
     */
    private View bottomView;

    @Override
    protected void afterViews() {
        super.afterViews();
        bottomView = findViewById(EasyBoxResources.IdResources.bottom_view);
        findViewById(EasyBoxResources.IdResources.button_refuse).setOnClickListener(this);
        findViewById(EasyBoxResources.IdResources.button_set_time).setOnClickListener(this);

        // The tab views are first looked up here, so updateTabState and the tab clicks need
        // afterViews to have run.
        leftTabText = (TextView) findViewById(EasyBoxResources.IdResources.tab_index_left);
        bottomLeftView = findViewById(EasyBoxResources.IdResources.bottom_left);
        rightTabText = (TextView) findViewById(EasyBoxResources.IdResources.tab_index_right);
        bottomRightView = findViewById(EasyBoxResources.IdResources.bottom_right);

        leftTabText.setOnClickListener(this);
        rightTabText.setOnClickListener(this);
    }

    @Override
    protected ArrayList<BaseUiFragment> createFragments() {
        ArrayList<BaseUiFragment> fragments = new ArrayList<>();

        // This page sits at index 0, and onClick casts that index back to BoxSupplyEditFragment,
        // so the order of pages must not change.
        BoxSupplyEditFragment fragment1 = new BoxSupplyEditFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt(ActivityExtraKey.BOX_SUPPLY_APPLY_LIST_TYPE.toString(), 1);
        fragment1.setArguments(bundle1);

        fragments.add(fragment1);

        BoxSupplyListFragment fragment2 = new BoxSupplyListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt(ActivityExtraKey.BOX_SUPPLY_APPLY_LIST_TYPE.toString(), 2);
        fragment2.setArguments(bundle2);

        fragments.add(fragment2);
        return fragments;
    }

    private TextView leftTabText, rightTabText;
    private View bottomLeftView, bottomRightView;

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateTabState(position);
    }

    /**
     * Both tabs are first reset to the plain color and both underlines hidden, and then only the
     * selected one is highlighted, so any index other than 0 or 1 leaves neither highlighted.
     */
    private void updateTabState(int index) {
        leftTabText.setTextColor(0xFF333333);
        rightTabText.setTextColor(0xFF333333);
        bottomLeftView.setVisibility(View.GONE);
        bottomRightView.setVisibility(View.GONE);
        if (index == 0) {
            leftTabText.setTextColor(0xFFFF6600);
            bottomLeftView.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            rightTabText.setTextColor(0xFFFF6600);
            bottomRightView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tabs only choose a page by index, and the highlight itself is changed in
        // onPageSelected.
        if (id == EasyBoxResources.IdResources.tab_index_left) {
            setSelectPage(0);
        } else if (id == EasyBoxResources.IdResources.tab_index_right) {
            setSelectPage(1);
        } else {
            // The bottom bar's refuse and set-time buttons act on the applies chosen on the edit page.
            ((BoxSupplyEditFragment) adapter.instantiateItem(viewPager, 0)).onClick(v);
        }
    }

    /**  事件处理  */
    public void onEventMainThread(HostModeEvent event) {
        // The host check keeps mode changes meant for other screens from locking or unlocking this
        // pager.
        if (event.getFromHost().equals(getThisHost())) {
            //是当前的模式事件
            if (event.getMode() == HostModeEvent.MODE_ONE) {
                //编辑
                findViewById(EasyBoxResources.IdResources.tab_view).setVisibility(View.GONE);
                ((NoScrollViewPager) viewPager).setNoScroll(true);
                bottomView.setVisibility(View.VISIBLE);
            } else {
                //非编辑
                findViewById(EasyBoxResources.IdResources.tab_view).setVisibility(View.VISIBLE);
                ((NoScrollViewPager) viewPager).setNoScroll(false);
                bottomView.setVisibility(View.GONE);
            }
        }
    }
}
