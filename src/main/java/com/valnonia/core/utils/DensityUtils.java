/*
 * Converts dp to pixels and applies them to margins and padding. Also sizes a ListView to the
 * total of its rows, builds a selected or pressed text colour list, and sets status and navigation
 * bar flags on an activity window. Every dp conversion ends in dip2px(float, float), which rounds
 * to the nearest pixel.
 */
package com.valnonia.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        return dip2px(context.getResources().getDisplayMetrics().density, dpValue);
    }

    public static int dip2px(float density, float dpValue) {
        // Adding 0.5 before the int cast rounds halves up for positive values: 10 dp at density
        // 1.5 is 15.5, cast to 15, and 11 dp is 16.5 + 0.5 = 17.
        return (int) (dpValue * density + 0.5f);
    }

    /** Margins in dp; only for views whose layout params carry margins. */
    public static void setMargins(Context context, View view, int left, int top, int right, int bottom) {
        // instanceof is also false for a view without layout params. The params object is changed
        // in place, so requestLayout is what makes the new margins take effect.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(dip2px(context, left), dip2px(context, top), dip2px(context, right), dip2px(context, bottom));
            view.requestLayout();
        }
    }

    /** Padding in dp. */
    public static void setPadding(Context context, View view, int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPadding(dip2px(context, left), dip2px(context, top), dip2px(context, right), dip2px(context, bottom));
        }
    }

    /**
     * Sizes a list nested in a scrolling layout to the sum of its rows and dividers, plus extra
     * (px). A maxHeight above 0 caps the height.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, int maxHeight, int extra) {
        ListAdapter adapter = listView != null ? listView.getAdapter() : null;
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // With a known width, rows may be no wider than the list (AT_MOST). Before layout the
        // width is 0, so rows are measured unconstrained.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                listView.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view, so this costs one getView and one
            // measure per item.
            View item = adapter.getView(i, null, listView);
            // An UNSPECIFIED height lets each row report its full natural height.
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        // n rows have n - 1 dividers, and max keeps an empty adapter at 0. For example, 3 rows of
        // 100 px with divider 2 and extra 10 give 300 + 4 + 10 = 314.
        totalHeight += listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0) + extra;
        if (maxHeight > 0 && totalHeight > maxHeight) {
            totalHeight = maxHeight;
        }
        // The list must already have layout params. They are changed and set again so that the
        // parent lays the list out anew.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }

    /** Text colours: the second while selected or pressed, the first otherwise. */
    public static ColorStateList createColorStateList(int normal, int selected) {
        // ColorStateList uses the first state set that matches, so the empty set must come last as
        // the fallback.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_pressed},
                new int[]{}};
        return new ColorStateList(states, new int[]{selected, selected, normal});
    }

    public static void setTranslucentStatus(Activity activity, boolean on) {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on; earlier versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (on) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /** Hides the navigation bar; it comes back on a swipe. */
    public static void hideBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // IMMERSIVE_STICKY shows the bar only briefly after a swipe. LAYOUT_HIDE_NAVIGATION lays
        // content out as if the bar were gone, so content does not jump when it shows.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
