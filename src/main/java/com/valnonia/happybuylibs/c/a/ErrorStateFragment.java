/*
 * Error-state page with a reload button. The page to retry is read from the arguments on first
 * creation or from the saved state on restore. A click asks the host to reload if it implements
 * ReloadListener; otherwise it posts a PageEvent for that page.
 */
package com.valnonia.happybuylibs.c.a;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.ResourceIds;
import com.valnonia.happybuylibs.c.PageEvent;

/**
 * 错误状态页面
 */

public class ErrorStateFragment extends HappyBuyFragment implements View.OnClickListener {

    /**
     * Set to -1 when extras lack the key. With no extras at all it keeps the default 0, which is
     * not -1, so a click posts PageEvent(0).
     */
    private int errorPage;

    private ReloadListener listener;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle extra = null;
        if (savedInstanceState == null) {
            extra = getArguments();
        } else {
            extra = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (extra != null) {
            errorPage = extra.getInt(ActivityExtraKey.ERROR_PAGE.toString(), -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putInt(ActivityExtraKey.ERROR_PAGE.toString(),errorPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host is not a ReloadListener, the exception is swallowed and listener stays
            // null, so clicks take the event path.
            listener = (ReloadListener) activity;
        } catch (Exception e) {
        }
    }

    @Override
    public int getViewId() {
        return ResourceIds.ResourceLayout.fragment_loading_error_hb;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        view.findViewById(ResourceIds.ResourceId.btn_reload).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.reload();//重新加载原来的页面
        } else if (errorPage != -1) {
            EventBusUtils.post(new PageEvent(errorPage));
        }
    }
}
