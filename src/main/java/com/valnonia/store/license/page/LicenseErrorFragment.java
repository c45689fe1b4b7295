/*
 * Error page shown when the license flow cannot continue. It keeps an error page code read from
 * the arguments or from saved state, and wires the reload button to this fragment's click handler.
 */
package com.valnonia.store.license.page;

import android.os.Bundle;
import android.view.View;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.store.StoreResources;

/**
 * 页面错误界面
 */
public class LicenseErrorFragment extends BaseUiFragment implements View.OnClickListener {

    //错误的页面
    private int errorPage;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            // On restore, the nested bundle is read from the base class's bundle field, not from
            // savedInstanceState.
            bundle = this.bundle
                    .getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        try {
            // A missing key yields -1. If reading fails, for example when no bundle is available,
            // the exception is caught and errorPage keeps its current value.
            errorPage = bundle.getInt(ActivityExtraKey.ERROR_PAGE.toString(), -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the code under ERROR_PAGE into the base class's bundle field before the base
        // class saves state.
        bundle.putInt(ActivityExtraKey.ERROR_PAGE.toString(), errorPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.error_view_layout;
    }

    @Override
    protected void afterViews() {
        view.findViewById(StoreResources.IdRes2.btn_reload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
