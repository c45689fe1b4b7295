/*
 * Hosts a NormalActionBar and fills it with a title, left and right texts and three icon resource
 * ids. Those values come from the fragment arguments on first creation or from a nested bundle
 * after recreation, and are written back into the inherited bundle field when state is saved.
 * afterViews applies the values that loadExtraBundle loaded, and registers the host context as
 * click listener when it implements onActionBarClick. Subclasses reuse this flow by overriding
 * getViewId and getActionBar and by adding their own keys before calling super.
 */
package com.valnonia.component.widgets.actionbar.fragment;

import android.content.Context;
import android.os.Bundle;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.actionbar.NormalActionBar;
import com.valnonia.component.widgets.actionbar.click.onActionBarClick;
import com.valnonia.core.enums.ActivityExtraKey;

/**
 * 标题栏切换界面
 */
public class NormalActionBarFragment extends BaseUiFragment {
    protected NormalActionBar mTitleView;
    private String mTitleText;
    private String mTitleLeftText;
    private String mTitleRightText;

    private int mTitleLeftIcon;
    private int mTitleIcon;
    private int mTitleRightIcon;

    /**
     * Stays null when the host context does not implement onActionBarClick; afterViews then
     * registers no listener.
     */
    private onActionBarClick mActionBarClick;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A failed cast is swallowed so any host can attach; the listener field simply stays null.
        try {
            mActionBarClick = (onActionBarClick) context;
        } catch (ClassCastException e) {
        }
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        // First creation reads the fragment arguments; after recreation it reads the nested bundle
        // stored under ActivityExtraKey.BUNDLE.
        if (savedInstanceState == null) {
            bundle = this.getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE
                    .toString());
        }
        if (bundle != null) {
            mTitleText = bundle.getString(ActivityExtraKey.TITLE_TEXT
                    .toString());
            mTitleLeftText = bundle.getString(ActivityExtraKey.TITLE_LEFT_TEXT
                    .toString());
            mTitleRightText = bundle
                    .getString(ActivityExtraKey.TITLE_RIGHT_TEXT.toString());
            // -1 is the value afterViews treats as no icon, and it is also what a missing key
            // yields.
            mTitleIcon = bundle.getInt(ActivityExtraKey.TITLE_ICON.toString(),
                    -1);
            mTitleLeftIcon = bundle.getInt(
                    ActivityExtraKey.TITLE_LEFT_ICON.toString(), -1);
            mTitleRightIcon = bundle.getInt(
                    ActivityExtraKey.TITLE_RIGHT_ICON.toString(), -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Values go into the inherited bundle field rather than outState; subclasses put their own
        // keys into the same bundle before calling this, so one bundle carries every level's
        // state.
        this.bundle.putString(ActivityExtraKey.TITLE_TEXT.toString(),
                mTitleText);
        this.bundle.putString(ActivityExtraKey.TITLE_LEFT_TEXT.toString(),
                mTitleLeftText);
        this.bundle.putString(ActivityExtraKey.TITLE_RIGHT_TEXT.toString(),
                mTitleRightText);

        this.bundle.putInt(ActivityExtraKey.TITLE_ICON.toString(), mTitleIcon);
        this.bundle.putInt(ActivityExtraKey.TITLE_LEFT_ICON.toString(),
                mTitleLeftIcon);
        this.bundle.putInt(ActivityExtraKey.TITLE_RIGHT_ICON.toString(),
                mTitleRightIcon);

        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return ComponentResources.layout.fragment_actionbar_normal;
    }

    public NormalActionBar getActionBar() {
        // Looked up in the inflated view by title_view; TabActionBarFragment overrides this to
        // return its tab bar, so the code in afterViews styles that view instead.
        return (NormalActionBar) view.findViewById(ComponentResources.id.title_view);
    }

    @Override
    protected void afterViews() {
        mTitleView = getActionBar();
        if (mTitleText != null) {
            mTitleView.setTitleText(mTitleText);
        }
        if (mTitleLeftText != null) {
            mTitleView.setLeftText(mTitleLeftText);
        }
        if (mTitleView != null && mTitleRightText != null) {
            mTitleView.setRightText(mTitleRightText);
        }

        // Each icon setter is wrapped in try/catch, so an invalid resource id only prints a stack
        // trace and the remaining icons and listener are still applied.
        if (mTitleIcon != -1) {
            try {
                mTitleView.setTitleIcon(mTitleIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mTitleLeftIcon != -1) {
            try {
                mTitleView.setLeftIcon(mTitleLeftIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mTitleRightIcon != -1) {
            try {
                mTitleView.setRightIcon(mTitleRightIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Registers the host only when onAttach found it implements onActionBarClick.
        if (mActionBarClick != null) {
            try {
                mTitleView.setOnActionBarClick(mActionBarClick);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
