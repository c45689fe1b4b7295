/*
 * Hosts a ClerkManageFragment, putting a new instance into the fragment_content container from
 * afterViews.
 */
package com.valnonia.easybox.activity;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.easybox.R;
import com.valnonia.easybox.fragment.ClerkManageFragment;

public class BoxClerkManageActivity extends ValnoNiaActivity {
    @Override
    public int getViewId() {
        return R.layout.activity_box_clerk_manage;
    }

    @Override
    public void afterViews() {
        ClerkManageFragment fragment = new ClerkManageFragment();
        replace(R.id.fragment_content, fragment);
    }
}
