/*
 * Builds the view in onCreateView in a fixed order: inflate, bind, superViews, then afterViews.
 * One bundle of state starts from the arguments, takes the saved values over them, and is written
 * back on save. With setCache(true), a view already built is handed back on the next onCreateView
 * and the steps do not run again.
 */
package com.valnonia.component.baseui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.core.enums.ActivityExtraKey;

import butterknife.ButterKnife;

/**
 * Fragment skeleton: inflates getViewId and binds its @BindView fields, then runs superViews and
 * afterViews (reporting each step to the OnLoadListener). The bundle field is saved under BUNDLE
 * and restored in onCreate.
 */
public abstract class BaseFragment extends Fragment {

    public interface OnLoadListener {
        void onSuperViews();

        void onAfterViews();
    }

    /**
     * Never null. Values put into it at any time are saved with the fragment.
     */
    protected Bundle bundle = new Bundle();
    protected View view;
    /**
     * Off by default, so each onCreateView builds a new view.
     */
    private boolean cache;
    private OnLoadListener onLoadListener;

    public abstract int getViewId();

    protected abstract void afterViews();

    public void superViews() {
    }

    protected void loadExtraBundle(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bundle holds the arguments the screen handed over, then what was saved over them.
        if (getArguments() != null) {
            bundle.putAll(getArguments());
        }
        Bundle saved = savedInstanceState != null ? savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString()) : null;
        if (saved != null) {
            // putAll runs after the arguments, so a saved value wins over an argument with the
            // same key.
            bundle.putAll(saved);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view is handed back as it is, without running the view steps again.
        if (cache && view != null) {
            // A view can have only one parent, so the cached view leaves its old container before
            // it is returned.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
        view = onSuperCreateView(inflater, container, savedInstanceState);
        // Binding needs a view, so it is skipped when getViewId is 0; superViews and afterViews
        // still run.
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        superViews();
        // The listener hears of each step just after it finishes.
        if (onLoadListener != null) {
            onLoadListener.onSuperViews();
        }
        afterViews();
        if (onLoadListener != null) {
            onLoadListener.onAfterViews();
        }
        return view;
    }

    /** Builds the fragment's view: the getViewId layout (none for 0). */
    protected View onSuperCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getViewId() != 0 ? inflater.inflate(getViewId(), container, false) : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBundle(ActivityExtraKey.BUNDLE.toString(), bundle);
        super.onSaveInstanceState(outState);
    }

    public View findViewById(int id) {
        // Null before onCreateView has built a view, or when there is no layout.
        return view != null ? view.findViewById(id) : null;
    }

    public Bundle getSaveInstance() {
        return bundle;
    }

    public String getSaveString(String key) {
        return bundle.getString(key);
    }

    /** The saved value under key, or defaultValue when there is none. */
    public Object getSaveObject(String key, Object defaultValue) {
        Object value = bundle.get(key);
        // A key stored with a null value also gives defaultValue.
        return value != null ? value : defaultValue;
    }

    /** Puts the fragment into a container of this fragment's view, replacing what is there. */
    public void replace(int containerId, Fragment fragment) {
        // Uses the child fragment manager, so containerId must be a view inside this fragment.
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    /** Back key offered to the fragment; true when it handled it. Nothing to handle here. */
    public boolean onBackPressed() {
        return false;
    }
}
