/*
 * Displays one image under a title bar. The title and image URL come from the launch URL
 * parameters, the title goes on the bar, and then an ImageViewFragment given the URL replaces the
 * frame_content container.
 */
package com.valnonia.store.activity;

import android.os.Bundle;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.store.StoreResources;
import com.valnonia.store.fragment.ImageViewFragment;

import java.util.HashMap;

public class ViewImageActivity extends NormalActivity {


    private String imageUrl;
    private String title;

    @Override
    public void afterViews() {
        HashMap<String, String> param = getUrlParam();
        // A missing key leaves its field null, so the bar gets a null title or the fragment a null
        // URL.
        if (param.containsKey(ActivityExtraKey.TITLE_TEXT.toString())) {
            title = param.get(ActivityExtraKey.TITLE_TEXT.toString());
        }
        if (param.containsKey(ActivityExtraKey.IMAGE_URL.toString())) {
            imageUrl = param.get(ActivityExtraKey.IMAGE_URL.toString());
        }
        titleBar.init(title, true);
        super.afterViews();
        showImageFragment();
    }


    protected void showImageFragment() {
        ImageViewFragment imageViewFragment = new ImageViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.IMAGE_URL.toString(), imageUrl);
        imageViewFragment.setArguments(bundle);
        // Replace rather than add, so a repeated call leaves a single image fragment in the
        // container.
        getSupportFragmentManager().beginTransaction().replace(StoreResources.IdRes2.frame_content, imageViewFragment).commit();
    }
}
