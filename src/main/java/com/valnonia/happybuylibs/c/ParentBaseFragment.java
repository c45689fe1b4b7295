/*
 * Fragment base that keeps the host Activity on attach and the child fragment manager on create.
 * It then passes the saved state to loadExtraBundle, which does nothing here and which subclasses
 * can override.
 */
package com.valnonia.happybuylibs.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.baseui.BaseFragment;

public abstract class ParentBaseFragment extends BaseFragment {

    protected Activity activity;

    protected FragmentManager childFragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        // Runs after the child manager is cached, so an override can already use
        // childFragmentManager.
        loadExtraBundle(savedInstanceState);
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity)context;
    }
}
