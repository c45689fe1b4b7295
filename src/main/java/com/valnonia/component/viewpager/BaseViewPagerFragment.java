/*
 * Shows a ViewPager whose pages come from the subclass's createFragments list, and remembers which
 * page is selected when the fragment is recreated. loadExtraBundle reads the index from arguments
 * or saved state, afterViews applies it once the views exist, and onPageSelected keeps it current.
 * Each selection is reported to the host context if it implements OnPageSelectListener.
 */
package com.valnonia.component.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseFragment;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.enums.ActivityExtraKey;

import java.util.ArrayList;

public abstract class BaseViewPagerFragment extends BaseUiFragment
        implements ViewPager.OnPageChangeListener {

    protected ViewPager viewPager;
    protected ArrayList<? extends BaseFragment> fragments;
    protected FragmentListStatePagerAdapter adapter;
    private OnPageSelectListener listener;

    protected int selectedIndex = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement OnPageSelectListener the cast throws; the exception is
        // caught and listener stays null, so every notification below is skipped.
        try {
            listener = (OnPageSelectListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        Bundle bundle;
        // On first creation the index comes from the fragment arguments; after recreation it comes
        // from the nested bundle under the BUNDLE key. A missing bundle or key gives page 0.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            selectedIndex = bundle.getInt(ActivityExtraKey.VIEW_SELECT_INDEX.toString(), 0);
        } else {
            selectedIndex = 0;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current page under the same key that loadExtraBundle reads back.
        bundle.putInt(ActivityExtraKey.VIEW_SELECT_INDEX.toString(), selectedIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return ComponentResources.Layout.fragment_view_pager;
    }

    @Override
    protected void afterViews() {
        viewPager = (ViewPager) view.findViewById(getViewPagerId());
        // The listener is registered before the adapter and current item are set, so later
        // selections update selectedIndex.
        viewPager.addOnPageChangeListener(this);

        this.fragments = createFragments();
        this.adapter = new FragmentListStatePagerAdapter(getContext(), mFragmentManager, this.fragments);
        viewPager.setAdapter(this.adapter);
        viewPager.setCurrentItem(selectedIndex, true);

        // This explicit call is needed because setCurrentItem on the page already shown, such as
        // index 0 on a fresh adapter, raises no onPageSelected.
        if (listener != null) {
            listener.onPageSelect(selectedIndex);
        }
    }

    protected abstract int getViewPagerId();

    protected abstract ArrayList<? extends BaseFragment> createFragments();

    public void setSelectPage(int pageIndex) {
        // Does nothing before afterViews has created the pager or when the page is already
        // selected; selectedIndex changes only when onPageSelected fires.
        if (viewPager != null && selectedIndex != pageIndex) {
            viewPager.setCurrentItem(pageIndex, true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        if (listener != null) {
            listener.onPageSelect(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
