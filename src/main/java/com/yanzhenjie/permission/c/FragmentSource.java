/*
 * Adapts a support-library Fragment to PermissionSource by forwarding context lookups and activity
 * launches to the fragment. Because the launch goes through the fragment, results from
 * startActivityForResult come back to that fragment's onActivityResult.
 */
package com.yanzhenjie.permission.c;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class FragmentSource extends PermissionSource {

    private Fragment fragment;

    public FragmentSource(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        return fragment.getContext();
    }

    @Override
    public void startActivity(Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
