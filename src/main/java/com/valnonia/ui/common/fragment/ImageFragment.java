/*
 * Inflates a single ImageView and hands the url from the arguments to the shared Universal Image
 * Loader, which loads the picture into that view.
 */
package com.valnonia.ui.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.enums.ActivityExtraKey;

/**
 * Shows the image at the url given in the arguments.
 */
public class ImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_fragment_image, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.ui_image);
        if (getArguments() != null) {
            // Without arguments no load starts and the ImageView keeps what the layout gives it.
            ImageLoader.getInstance().displayImage(getArguments().getString(ActivityExtraKey.IMAGE_URL.toString()), image);
        }
        return view;
    }
}
