/*
 * Base for the bargain fragments. On attach it keeps the host Activity, and on create it registers
 * the fragment with EventBus and takes the child fragment manager. Subclasses therefore receive
 * onEventMainThread events after onCreate and can add nested fragments through addChildFragment.
 */
package com.valnonia.bargain.emotion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.utils.EventBusUtils;

public class BargainBaseFragment extends BaseUiFragment {
    /**
     * Set in onAttach. Subclasses call super.onAttach before reading it.
     */
    protected Activity activity;
    protected FragmentManager fragmentManager;

    @Override protected void afterViews() {
    }

    @Override public int getViewId() {
        return 0;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is what makes subclasses' onEventMainThread methods receive posted
        // events.
        EventBusUtils.register(this);
        fragmentManager = getChildFragmentManager();
        // Receives the saved state, which may be null. This class does nothing with it, leaving it
        // as a hook.
        loadExtraBundle(savedInstanceState);
    }

    @Override protected void loadExtraBundle(Bundle bundle) {

    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    protected void addChildFragment(BargainBaseFragment fragment, int id) {
        // No transaction is started once the host is finishing. commitAllowingStateLoss also
        // commits after state has been saved, in which case the addition may be missing after a
        // restore.
        if (!activity.isFinishing()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(id, fragment);
            transaction.commitAllowingStateLoss();
        }
    }
}
