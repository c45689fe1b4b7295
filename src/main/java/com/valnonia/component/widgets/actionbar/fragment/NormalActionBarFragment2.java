/*
 * Extends the normal action bar fragment with a second right button using its own layout. The
 * second button's text and icon id are loaded and saved next to the parent's values, and the host
 * context becomes the onActionBarClick2 listener when it implements that interface. afterViews
 * lets the parent apply its values first, then sets the second button on the same bar cast to
 * NormalActionBar2.
 */
package com.valnonia.component.widgets.actionbar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.actionbar.NormalActionBar2;
import com.valnonia.component.widgets.actionbar.click.onActionBarClick2;
import com.valnonia.core.enums.ActivityExtraKey;

/**
 * 带第二按钮的标题栏
 */
public class NormalActionBarFragment2 extends NormalActionBarFragment {
    private String mTitleRightText2;
    private int mTitleRightIcon2;

    /**
     * This is a separate field from the parent's private listener of the same name; a host
     * implementing both interfaces fills both.
     */
    private onActionBarClick2 mActionBarClick;

    @Override
    public int getViewId() {
        return ComponentResources.layout.fragment_actionbar_normal_2;
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so the parent's listener field is also filled from the same context.
        super.onAttach(context);
        try {
            mActionBarClick = (onActionBarClick2) context;
        } catch (ClassCastException e) {
        }
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        if (savedInstanceState == null) {
            bundle = this.getArguments();
        } else {
            bundle = savedInstanceState.getBundle("bundle");
        }
        if (bundle != null) {
            mTitleRightText2 = bundle
                    .getString(ActivityExtraKey.TITLE_RIGHT_TEXT_2.toString());
            // -1 means no second icon, matching the missing-key default.
            mTitleRightIcon2 = bundle.getInt(
                    ActivityExtraKey.TITLE_RIGHT_ICON_2.toString(), -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds the second button's values to the shared bundle, then the parent adds its own keys.
        this.bundle.putString(ActivityExtraKey.TITLE_RIGHT_TEXT_2.toString(),
                mTitleRightText2);
        this.bundle.putInt(ActivityExtraKey.TITLE_RIGHT_ICON_2.toString(),
                mTitleRightIcon2);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected View onSuperCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        return super.onSuperCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void afterViews() {
        // super runs first because it assigns mTitleView, which is then cast on the assumption
        // that this layout's title_view is a NormalActionBar2.
        super.afterViews();

        NormalActionBar2 titleView = (NormalActionBar2) mTitleView;

        // An empty or null second text leaves the button's text untouched.
        if (null != titleView && !TextUtils.isEmpty(mTitleRightText2)) {
            titleView.setRightText2(mTitleRightText2);
        }
        if (mTitleRightIcon2 != -1) {
            titleView.setRightIcon2(mTitleRightIcon2);
        }
        if (null != titleView) {
            // Called even when the host lacks onActionBarClick2, in which case null is passed.
            titleView.setOnActionBarClick2(mActionBarClick);
        }
    }
}
