/*
 * Base fragment with helpers for swapping fragments through fragmentManager: switching hides the
 * current fragment, then either adds the target to a container or shows it if already added,
 * optionally recording a back-stack entry. Every transaction commits with commitAllowingStateLoss,
 * and add and replace are skipped once the activity is finishing. goToMainActivity here always
 * uses startClass, passing the code as fromStatus.
 */
package com.valnonia.happybuylibs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseFragment;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.bargain.emotion.BargainBaseFragment;

import java.lang.reflect.Field;

public abstract class HappyBuyFragment extends BargainBaseFragment {

    @Override
    public void goToMainActivity(int toFragmentCode) {
        startClass(getString(R.string.HappyBuyMainActivity), MapUtils.getHashObj(new String[]{"fromStatus", String.valueOf(toFragmentCode)}));
    }

    @Override
    public int getViewId() {
        return 0;
    }

    @Override
    protected void afterViews() {

    }

    protected void switchFragment(BaseFragment formerFragment, BaseFragment targetFragment) {
        // Uses the frame_content container and a null tag, so no back-stack entry is recorded.
        switchFragmentWithBackStack(formerFragment, targetFragment, null);
    }

    protected void switchFragmentInto(BaseFragment formerFragment, BaseFragment targetFragment, String tag, int layoutId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding a fragment that is already added throws, so an added target is only shown; a null
        // or empty tag skips addToBackStack in both branches.
        if (!targetFragment.isAdded()) {
            if (!TextUtils.isEmpty(tag)) {
                transaction.addToBackStack(tag);
            }
            transaction.hide(formerFragment).add(layoutId, targetFragment).commitAllowingStateLoss();
        } else {
            if (!TextUtils.isEmpty(tag)) {
                transaction.addToBackStack(tag);
            }
            transaction.hide(formerFragment).show(targetFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Same steps as switchFragmentInto, fixed to the frame_content container.
     */
    protected void switchFragmentWithBackStack(BaseFragment formerFragment, BaseFragment targetFragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded()) {
            if (!TextUtils.isEmpty(tag)) {
                transaction.addToBackStack(tag);
            }
            transaction.hide(formerFragment).add(R.id.frame_content, targetFragment).commitAllowingStateLoss();
        } else {
            if (!TextUtils.isEmpty(tag)) {
                transaction.addToBackStack(tag);
            }
            transaction.hide(formerFragment).show(targetFragment).commitAllowingStateLoss();
        }
    }

    protected void addFragment(BaseFragment fragment, int containerId) {
        // When the activity is finishing, the fragment is silently not added.
        if (!activity.isFinishing()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(containerId, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    protected void replaceFragment(BaseFragment fragment, int containerId) {
        if (!activity.isFinishing()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerId, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset the support library's child fragment manager after the view is gone
        try {
            // Reflection on the support Fragment class: if the library in use lacks this field,
            // NoSuchFieldException is rethrown as a RuntimeException and the fragment crashes
            // while its view is destroyed.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
