/*
 * Builds the sheet in code, without a layout. Builder.show copies its settings into the fragment
 * and its arguments bundle and adds the fragment by tag with no container; onCreate reads the
 * bundle back, and onCreateView lays the overlay over the activity's decor view. Taps go to
 * onClick, which reports an option's index and dismisses. Removal ends in onDestroyView, which
 * takes the overlay down and sends onDismiss.
 */
package com.valnonia.component.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sheet of buttons over the bottom of the screen, with a cancel button under them. A tap on an
 * option reports its index; closing reports whether it was cancelled.
 */
public class ActionSheet extends Fragment implements View.OnClickListener {
    private static final String TAG = "actionSheet";
    /**
     * Options take their index as view id, so option ids run from 0 and must stay below this value
     * to be told apart from cancel.
     */
    private static final int CANCEL_ID = 100;
    private static final String ARG_CANCEL_BUTTON_TITLE = "cancel_button_title";
    private static final String ARG_OTHER_BUTTON_TITLES = "other_button_titles";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_on_touch_outside";

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    public static class Builder {
        private final Context context;
        private final FragmentManager fragmentManager;
        private String cancelButtonTitle;
        private String[] otherButtonTitles;
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        public Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /** The sheet show() puts up. */
        protected ActionSheet newSheet() {
            return new ActionSheet();
        }

        public ActionSheet show() {
            ActionSheet sheet = newSheet();
            sheet.cancelButtonTitle = cancelButtonTitle;
            // A missing title list becomes an empty array, so the sheet can show only the cancel
            // button.
            sheet.otherButtonTitles = otherButtonTitles != null ? otherButtonTitles : new String[0];
            sheet.cancelableOnTouchOutside = cancelableOnTouchOutside;
            sheet.listener = listener;
            // Arguments already set by a newSheet override are kept and added to, not replaced.
            Bundle args = sheet.getArguments() != null ? sheet.getArguments() : new Bundle();
            args.putString(ARG_CANCEL_BUTTON_TITLE, sheet.cancelButtonTitle);
            args.putStringArray(ARG_OTHER_BUTTON_TITLES, sheet.otherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, sheet.cancelableOnTouchOutside);
            sheet.setArguments(args);
            // Allowing state loss lets show be called after onSaveInstanceState without throwing.
            fragmentManager.beginTransaction().add(sheet, TAG).commitAllowingStateLoss();
            return sheet;
        }
    }

    private String cancelButtonTitle;
    private String[] otherButtonTitles = new String[0];
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;
    private View sheetView;
    /**
     * Starts true and only an option tap clears it, so cancel, an outside tap or any other removal
     * reports isCancel true.
     */
    private boolean cancelled = true;
    /**
     * Makes dismiss run only once, so quick double taps don't queue two removals.
     */
    private boolean dismissed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilds the titles and the touch-outside setting from the arguments, which also works
        // after the system recreates the fragment; the listener lives only in the field.
        Bundle args = getArguments();
        if (args != null) {
            cancelButtonTitle = args.getString(ARG_CANCEL_BUTTON_TITLE);
            String[] titles = args.getStringArray(ARG_OTHER_BUTTON_TITLES);
            otherButtonTitles = titles != null ? titles : new String[0];
            cancelableOnTouchOutside = args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x80000000);
        // The root fills the window behind the panel; a tap on it dismisses only when touch
        // outside was allowed.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFF0F0F0);
        // Options are stacked top to bottom in array order, each 48dp tall.
        for (int i = 0; i < otherButtonTitles.length; i++) {
            panel.addView(button(context, otherButtonTitles[i], i));
        }
        // With no cancel title the sheet has no cancel button, leaving only the options and, if
        // enabled, the outside tap to close it.
        if (cancelButtonTitle != null) {
            TextView cancel = button(context, cancelButtonTitle, CANCEL_ID);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
            params.topMargin = dp(6);
            panel.addView(cancel, params);
        }
        // Gravity BOTTOM pins the panel to the foot of the screen at its natural height.
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        sheetView = root;
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(sheetView);
        // The overlay is attached to the decor view directly, not returned, so the fragment's own
        // view comes from the superclass and the overlay must be removed by hand in onDestroyView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private TextView button(Context context, String title, int id) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(id == CANCEL_ID ? 0xFF666666 : 0xFF333333);
        button.setBackgroundColor(Color.WHITE);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        button.setOnClickListener(this);
        return button;
    }

    private int dp(float value) {
        // Truncates toward zero: 48dp at density 2.75 gives 132 pixels, and 6dp at 1.5 gives 9.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onClick(View v) {
        // Every id other than CANCEL_ID is an option index, and it is reported before dismissing.
        if (v.getId() != CANCEL_ID) {
            cancelled = false;
            if (listener != null) {
                listener.onOtherButtonClick(this, v.getId());
            }
        }
        dismiss();
    }

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // Without a fragment manager the sheet is only marked dismissed and nothing is removed.
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        if (sheetView != null && sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        // A configuration change destroys the view without counting as a dismissal, so onDismiss
        // is skipped then; with no activity at all, it is still sent.
        if (listener != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            listener.onDismiss(this, cancelled);
        }
        super.onDestroyView();
    }
}
