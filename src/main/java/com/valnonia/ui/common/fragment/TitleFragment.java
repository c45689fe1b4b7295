/*
 * Builds the title bar from its layout, attaches one shared click listener to all three buttons,
 * and fills the title and the right button from the arguments. setTitleClick has to run before the
 * view is created, because the listener is only read in onCreateView.
 */
package com.valnonia.ui.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valnonia.R;
import com.valnonia.core.enums.ActivityExtraKey;

/**
 * Title bar with a left (back) button, the title and a right button that shows either a text or
 * an icon from the arguments. Clicks go to the listener given by setTitleClick.
 */
public class TitleFragment extends Fragment {

    /**
     * One listener serves the left, title and right buttons, so it has to tell them apart by view
     * id.
     */
    private View.OnClickListener titleClick;

    public void setTitleClick(View.OnClickListener titleClick) {
        this.titleClick = titleClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_fragment_title, container, false);
        Button left = (Button) view.findViewById(R.id.btn_title_left);
        Button title = (Button) view.findViewById(R.id.btn_title);
        Button right = (Button) view.findViewById(R.id.btn_title_right);
        // If no listener was set, null is passed here and the buttons get no click handling.
        left.setOnClickListener(titleClick);
        title.setOnClickListener(titleClick);
        right.setOnClickListener(titleClick);
        Bundle args = getArguments();
        if (args != null) {
            title.setText(args.getString(ActivityExtraKey.TITLE_TEXT.toString()));
            String rightText = args.getString(ActivityExtraKey.TITLE_RIGHT_TEXT.toString());
            int rightIcon = args.getInt(ActivityExtraKey.TITLE_RIGHT_ICON.toString());
            // Text wins over the icon: with both given, only the text is shown. With neither, the
            // right button keeps the visibility set in the layout.
            if (rightText != null) {
                right.setText(rightText);
                right.setVisibility(View.VISIBLE);
            } else if (rightIcon > 0) {
                right.setBackgroundResource(rightIcon);
                right.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
