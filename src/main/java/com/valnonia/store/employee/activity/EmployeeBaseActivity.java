/*
 * Base activity for employee screens that places BaseUiFragments into the frame_content container
 * through fragmentManager. The helpers differ in the transaction operation (add, replace, show, or
 * hide plus add or show) and in whether a back-stack entry is recorded. An entry is added only
 * when the tag is non-empty, so a null tag means pressing back will not undo the change. All
 * helpers except the two switch methods do nothing once the activity is finishing. The
 * transactions built here commit with commitAllowingStateLoss, except addFragment, which uses a
 * plain commit.
 */
package com.valnonia.store.employee.activity;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.store.StoreResources;

public class EmployeeBaseActivity extends ValnoNiaActivity {

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_employee_base;
    }

    @Override
    public void afterViews() {

    }

    /**
     * Passes false, so this is the one helper that uses a plain commit and is subject to the
     * saved-state restriction noted below.
     */
    protected void addFragment(BaseUiFragment fragment) {
        addFragmentWithCommit(fragment,false);
    }

    /**
     * show only reveals a fragment that is already added and hidden; it does not put the fragment
     * into the container.
     */
    protected void showFragmentWithoutStack(BaseUiFragment fragment) {
        showFragment(fragment,null);
    }

    /**
     * With a non-empty tag the replace is recorded on the back stack, so pressing back restores
     * the fragment that was replaced.
     */
    protected void replaceFragment(BaseUiFragment fragment,String tag) {
        if (!isFinishing()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (!TextUtils.isEmpty(tag)) {
                ft.addToBackStack(tag);
            }
            ft.replace(StoreResources.IdRes2.frame_content,fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Delegates to the inherited replace(position, fragment), and only while the activity is not
     * finishing.
     */
    protected void replaceFragmentAt(BaseUiFragment fragment,int position) {
        if (!isFinishing()) {
            replace(position,fragment);
        }
    }

    protected void attachFragment(BaseUiFragment fragment) {
        attachFragmentWithStack(fragment,null);
    }

    protected void replaceFragmentWithoutStack(BaseUiFragment fragment) {
        replaceFragment(fragment,null);
    }

    protected void showFragment(BaseUiFragment fragment,String tag) {
        if (!isFinishing()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (!TextUtils.isEmpty(tag)) {
                ft.addToBackStack(tag);
            }
            ft.show(fragment).commitAllowingStateLoss();
        }
    }

    protected void attachFragmentWithStack(BaseUiFragment fragment,String tag) {
        if (!isFinishing()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (!TextUtils.isEmpty(tag)) {
                ft.addToBackStack(tag);
            }

            ft.add(StoreResources.IdRes2.frame_content,fragment).commitAllowingStateLoss();
        }
    }

    protected void switchFragment(BaseUiFragment from, BaseUiFragment to) {
        switchFragmentWithStack(from,to,null);
    }

    /**
     * to.isAdded() decides between adding to into the container and showing it again. In both
     * cases from is only hidden, not removed, so it stays attached and can be shown later.
     */
    protected void switchFragmentWithStack(BaseUiFragment from, BaseUiFragment to,String tag) {
        FragmentTransaction trans = fragmentManager.beginTransaction();
        if (!to.isAdded()) {
            if (!TextUtils.isEmpty(tag)) {
                trans.addToBackStack(tag);
            }
            trans.hide(from).add(StoreResources.IdRes2.frame_content,to).commitAllowingStateLoss();
        } else {
            if (!TextUtils.isEmpty(tag)) {
                trans.addToBackStack(tag);
            }
            trans.hide(from).show(to).commitAllowingStateLoss();
        }
    }

    protected void addFragmentWithCommit(BaseUiFragment fragment,boolean allowStateLoss) {
        if (!isFinishing()) {
            // Neither branch commits synchronously. A plain commit throws if called after the
            // state has been saved.
            if (allowStateLoss) {
                fragmentManager.beginTransaction()
                        .add(StoreResources.IdRes2.frame_content,fragment).commitAllowingStateLoss();
            }else{
                fragmentManager.beginTransaction()
                        .add(StoreResources.IdRes2.frame_content,fragment).commit();
            }

        }
    }
}
