/*
 * Hosts QuickReleaseFragment in frame_content. The screen is titled for creating when the URL
 * parameters carry no merchId, and for editing when they do.
 */
package com.valnonia.store.quickrelease.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.publish.QuickReleaseFragment;

import java.util.HashMap;

/**
 * 快速上新：发布新商品，或带 merchId 时编辑该商品。页面内容是 QuickReleaseFragment，
 * 参数 merchId 与 fromStatus 原样交给它。
 */
public class QuickReleaseActivity extends NormalActivity {

    @Override
    public void afterViews() {
        HashMap<String, String> param = getUrlParam();
        String merchId = param.get("merchId");
        // An empty merchId and a missing one both count as creating.
        titleBar.init(TextUtils.isEmpty(merchId) ? "快速上新" : "编辑商品", true);
        super.afterViews();
        Bundle arguments = new Bundle();
        // The key is put even when merchId is null, so the fragment can read it either way.
        arguments.putString("merchId", merchId);
        // fromStatus is forwarded only when the parameter exists, so the fragment can still tell
        // that it was absent.
        if (param.containsKey("fromStatus")) {
            arguments.putString("fromStatus", param.get("fromStatus"));
        }
        QuickReleaseFragment fragment = new QuickReleaseFragment();
        fragment.setArguments(arguments);
        // replace leaves only this fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(StoreResources.IdRes2.frame_content, fragment).commit();
    }
}
