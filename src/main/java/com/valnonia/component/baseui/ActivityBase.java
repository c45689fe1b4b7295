/*
 * Keeps one Bundle of screen state across recreation and builds the views in onPostCreate, so a
 * subclass can set fields in its own onCreate before getViewId, superViews and afterViews run.
 * Fragment changes go through the support fragment manager, and each is committed with state loss
 * allowed.
 */
package com.valnonia.component.baseui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.valnonia.core.enums.ActivityExtraKey;

import butterknife.ButterKnife;

/**
 * Screen skeleton: onCreate restores saveBundle; the views are built once, after the subclass's
 * onCreate has run (getViewId and its @BindView fields, then superViews, then afterViews).
 */
public abstract class ActivityBase extends FragmentActivity {

    /** State kept across recreation; written to the saved state under BUNDLE. */
    protected Bundle saveBundle;

    /**
     * Set on the first onPostCreate, so the views are built only once per instance.
     */
    private boolean viewsBuilt;

    public abstract int getViewId();

    public abstract void afterViews();

    public void superViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved BUNDLE entry becomes saveBundle when present, otherwise a new empty Bundle, so
        // saveBundle is never null after onCreate.
        Bundle saved = savedInstanceState != null ? savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString()) : null;
        saveBundle = saved != null ? saved : new Bundle();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!viewsBuilt) {
            viewsBuilt = true;
            // A getViewId of 0 means no layout: neither setContentView nor ButterKnife binding
            // runs, but superViews and afterViews still do.
            if (getViewId() != 0) {
                setContentView(getViewId());
                ButterKnife.bind(this);
            }
            superViews();
            afterViews();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The same saveBundle object is put, so everything written into it up to now is saved.
        outState.putBundle(ActivityExtraKey.BUNDLE.toString(), saveBundle);
        super.onSaveInstanceState(outState);
    }

    /** Puts the fragment into the container, replacing what is there. */
    public void replace(int containerId, Fragment fragment) {
        // commitAllowingStateLoss lets the change through even after the state was saved, at the
        // cost that it can be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Same as replace, with the arguments in the other order.
     */
    public void replaceFragment(Fragment fragment, int containerId) {
        replace(containerId, fragment);
    }

    /** Like replace, and the change goes on the back stack under the tag. */
    public void replaceWithBackStack(Fragment fragment, int containerId, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(tag).commitAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public Bundle getSaveInstance() {
        return saveBundle;
    }

    public String getSaveString(String key) {
        // Null when the key is absent.
        return saveBundle.getString(key);
    }
}
