/*
 * Shows one picture whose url comes in the arguments under the IMAGE_URL key and loads through the
 * shared ImageLoader. Without a url it shows the empty notice instead.
 */
package com.valnonia.ui.license.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.enums.ActivityExtraKey;

/**
 * The store's license picture; without a url it says that the store has none.
 */
public class LicensePictureFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_fragment_license_picture, container, false);
        // Missing arguments and a missing or empty url all lead to the empty notice below.
        String url = getArguments() == null ? null : getArguments().getString(ActivityExtraKey.IMAGE_URL.toString());
        ImageView picture = (ImageView) view.findViewById(R.id.ui_license_picture);
        View empty = view.findViewById(R.id.ui_license_empty);
        if (TextUtils.isEmpty(url)) {
            picture.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            // The picture keeps the visibility its layout gives it; only the empty notice is
            // hidden here.
            empty.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(url, picture);
        }
        return view;
    }
}
