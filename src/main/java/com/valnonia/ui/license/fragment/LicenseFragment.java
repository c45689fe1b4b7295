/*
 * Inflates the license notice and forwards taps on its view button to the hosting activity's
 * viewLicense.
 */
package com.valnonia.ui.license.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.R;
import com.valnonia.ui.license.activity.LicenseActivity;

/**
 * The license notice with a button that asks the activity to load the store's license picture.
 */
public class LicenseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_fragment_license, container, false);
        // The tap casts getActivity() to LicenseActivity, so this fragment only works inside that
        // activity.
        view.findViewById(R.id.ui_license_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LicenseActivity) getActivity()).viewLicense();
            }
        });
        return view;
    }
}
