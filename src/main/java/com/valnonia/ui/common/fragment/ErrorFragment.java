/*
 * Inflates the error layout and, when arguments are present, replaces its message and icon, each
 * only if one was supplied.
 */
package com.valnonia.ui.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.enums.ActivityExtraKey;

/**
 * Shown in the content frame when a page could not load; the message and icon come from the
 * arguments, else the defaults of the layout stay.
 */
public class ErrorFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_fragment_error, container, false);
        Bundle args = getArguments();
        // Without arguments the layout's own message and icon are shown unchanged.
        if (args != null) {
            String msg = args.getString(ActivityExtraKey.ERRORMSG.toString());
            // getInt returns 0 for a missing key, so the icon > 0 check below keeps the layout's
            // icon when none was passed.
            int icon = args.getInt(ActivityExtraKey.ERROR_ICON.toString());
            if (msg != null) {
                ((TextView) view.findViewById(R.id.ui_error_msg)).setText(msg);
            }
            if (icon > 0) {
                ((ImageView) view.findViewById(R.id.ui_error_icon)).setImageResource(icon);
            }
        }
        return view;
    }
}
