/*
 * Wraps a product layout as a page of McoySnapPageLayout, reporting whether its scroll view sits
 * at its top or bottom edge. isAtTop is always true, and isAtBottom compares the bottom of the
 * visible area with the height of the scrolled content.
 */
package com.valnonia.happybuy.merch;

import android.content.Context;
import android.view.View;

import com.valnonia.component.widgets.McoyScrollView.McoyScrollView;
import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.happybuy.R;

public class MerchProductPage implements McoySnapPageLayout.McoySnapPage {
    private View rootView = null;
    private McoyScrollView productScrollView = null;


    public MerchProductPage(Context context, View rootView) {
        this.rootView = rootView;
        // The scroll view is looked up once here; if the layout lacks it, isAtBottom reports
        // false.
        productScrollView = (McoyScrollView) this.rootView.findViewById(R.id.product_scrollview);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean isAtTop() {
        return true;
    }

    @Override
    public boolean isAtBottom() {
        if (productScrollView != null) {
            int scrollY = productScrollView.getScrollY();
            int height = productScrollView.getHeight();
            // Requires the scroll view to have a child at index 0, whose measured height is the
            // full content height.
            int scrollViewMeasuredHeight = productScrollView.getChildAt(0).getMeasuredHeight();
            // For example, scrollY 800 plus a visible height of 1200 gives 2000, so content 2000
            // tall counts as at the bottom.
            return scrollY + height >= scrollViewMeasuredHeight;
        } else {
            return false;
        }
    }
}
