/*
 * Shows one image full-screen in a zoomable PhotoView inside the store pages. The image URL is
 * read in loadExtraBundle, written back in onSaveInstanceState and handed to ImageLoader in
 * afterViews once the layout supplied by getViewId exists.
 */
package com.valnonia.store.fragment;

import android.os.Bundle;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.store.StoreResources;

import uk.co.senab.photoview.PhotoView;

/**
 * Description：店铺中大图展示页
 */
public class ImageViewFragment extends BaseUiFragment {

    private PhotoView photoView;
    private String imageUrl;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        Bundle bundle = null;
        // When state is being restored, the URL is looked up inside a nested bundle stored under
        // the BUNDLE key. On first creation it comes from the fragment arguments.
        if (savedInstanceState != null) {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        } else {
            bundle = getArguments();
        }
        // If neither source gives a bundle, imageUrl stays null, and that null is what afterViews
        // passes to ImageLoader.
        if (bundle != null) {
            imageUrl = bundle.getString(ActivityExtraKey.IMAGE_URL.toString());
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The URL is put directly into outState under IMAGE_URL, before the superclass call, not
        // inside a nested BUNDLE entry.
        outState.putString(ActivityExtraKey.IMAGE_URL.toString(),imageUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_view_image;
    }

    @Override
    protected void afterViews() {
        photoView = (PhotoView) findViewById(StoreResources.IdRes2.image_view);
        ImageLoader.displayImage(imageUrl,photoView);
    }
}
