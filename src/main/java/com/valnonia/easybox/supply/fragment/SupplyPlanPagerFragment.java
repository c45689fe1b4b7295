/*
 * Hosts a two-page pager under a week date strip and two tabs, with the day plan list at index 0
 * and the merchant list at index 1. Both pages are created with today's date and the current edit
 * flag. When a date is picked, the strip is told to highlight it, while the list page reloads from
 * the same event. Edit mode is switched by EditModeEvent and kept across saves; it locks swiping
 * and blocks the right tab, so the user stays on the list page while ticking plans.
 */
package com.valnonia.easybox.supply.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseFragment;
import com.valnonia.component.viewpager.BaseViewPagerFragment;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.component.widgets.date.loop.LoopDateSelectEvent;
import com.valnonia.core.bean.DateObject;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.supply.event.EditModeEvent;
import com.valnonia.easybox.view.date.loop.SupplyPlanWeekLoopDateSelectView;

import java.util.ArrayList;
import java.util.Calendar;

public class SupplyPlanPagerFragment extends BaseViewPagerFragment implements View.OnClickListener {
    private SupplyPlanWeekLoopDateSelectView weekView;

    private TextView tabLeftView;
    private TextView tabRightView;
    private View bottomLeftIndicator;
    private View bottomRightIndicator;

    /**
     * 是否是编辑状态
     */
    private boolean editMode = false;

    /**
     * Only the edit flag is restored. With neither arguments nor a saved bundle, the inherited
     * selectedIndex is set to 0 so the pager starts on the list page.
     */
    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        Bundle bn = null;

        if (savedInstanceState == null)
            bn = getArguments();
        else
            bn = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());


        if (bn != null) {
            editMode = bn.getBoolean(ActivityExtraKey.EDIT_MODE.toString(), false);
        } else {
            selectedIndex = 0;
        }
    }

    /**
     * Stores the edit flag in the inherited bundle field before the superclass saves.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putBoolean(ActivityExtraKey.EDIT_MODE.toString(), editMode);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getViewPagerId() {
        return EasyBoxResources.IdResources.view_pager;
    }

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.fragment_viewpager_supply_plan;
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        // The week strip gets the fragment manager first and is then started from today for both
        // calendars; any exception from initView is printed and otherwise ignored.
        weekView = (SupplyPlanWeekLoopDateSelectView) findViewById(EasyBoxResources.IdResources.week_view);
        weekView.setFragmentManager(mFragmentManager);
        try {
            weekView.initView(Calendar.getInstance(), Calendar.getInstance(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        weekView.setCurrentItem(20001, false);

        tabLeftView = (TextView) findViewById(EasyBoxResources.IdResources.tab_index_left);
        bottomLeftIndicator = findViewById(EasyBoxResources.IdResources.bottom_left);

        tabRightView = (TextView) findViewById(EasyBoxResources.IdResources.tab_index_right);
        bottomRightIndicator = findViewById(EasyBoxResources.IdResources.bottom_right);

        tabLeftView.setOnClickListener(this);
        tabRightView.setOnClickListener(this);
    }


    /**
     * Passes the picked date to the week strip so its highlight follows any selection posted
     * through this event.
     */
    public void onEventMainThread(final LoopDateSelectEvent loopDateSelectEvent) {
        DateObject selected = loopDateSelectEvent.getDateSelect();

        weekView.setSelectCalendar(selected);
    }

    /**
     * MODE_ONE locks pager swiping and any other mode unlocks it; the cast requires the layout's
     * pager to be a NoScrollViewPager.
     */
    public void onEventMainThread(final EditModeEvent editModeEvent) {
        if (editModeEvent.getMode() == EditModeEvent.MODE_ONE) {
            editMode = true;

            ((NoScrollViewPager) viewPager).setNoScroll(true);
        } else {
            editMode = false;

            ((NoScrollViewPager) viewPager).setNoScroll(false);
        }
    }

    @Override
    protected ArrayList<BaseFragment> createFragments() {
        ArrayList<BaseFragment> viewPagerFragments = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DateObject obj = new DateObject();
        obj.setDate(day);
        obj.setMonth(month);
        obj.setYear(year);


        // The list page gets today's date and the current edit flag as arguments.
        BoxSupplyPlanListFragment fragment1 = new BoxSupplyPlanListFragment();

        Bundle data = new Bundle();
        data.putParcelable(ActivityExtraKey.DATE_NOW.toString(), obj);
        data.putBoolean(ActivityExtraKey.EDIT_MODE.toString(), editMode);

        fragment1.setArguments(data);
        viewPagerFragments.add(fragment1);

        SupplyMerchantListFragment fragment = new SupplyMerchantListFragment();

        new Bundle().putParcelable(ActivityExtraKey.DATE_NOW.toString(), obj);

        // The merchant page is given the same data bundle as the list page.
        fragment.setArguments(data);
        viewPagerFragments.add(fragment);

        return viewPagerFragments;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        updateTabs(position);
    }

    /**
     * Resets both tabs to the default text color with hidden indicators, then gives the tab for
     * position 0 or 1 the highlight color and shows its indicator; any other position leaves both
     * tabs plain.
     */
    private void updateTabs(int position) {
        tabLeftView.setTextColor(0xFF333333);
        tabRightView.setTextColor(0xFF333333);

        bottomLeftIndicator.setVisibility(View.GONE);
        bottomRightIndicator.setVisibility(View.GONE);

        if (position == 0) {
            tabLeftView.setTextColor(0xFFFF6600);
            bottomLeftIndicator.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tabRightView.setTextColor(0xFFFF6600);
            bottomRightIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The left tab always switches pages; the right tab is ignored in edit mode, which matches the
     * swipe lock.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == EasyBoxResources.IdResources.tab_index_left) {
            setSelectPage(0);
        } else if (id == EasyBoxResources.IdResources.tab_index_right) {
            if (!editMode)
                setSelectPage(1);
        }
    }
}
