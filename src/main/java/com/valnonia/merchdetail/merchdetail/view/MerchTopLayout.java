/*
 * Adapts the goods-detail top page to McoySnapPage by handing back its root view and reporting the
 * page's edges from its McoyScrollView. Top is reported at all times; bottom only once the scroll
 * view's first child has been scrolled all the way through.
 */
package com.valnonia.merchdetail.merchdetail.view;

import android.content.Context;
import android.view.View;

import com.valnonia.component.widgets.McoyScrollView.McoyScrollView;
import com.valnonia.component.widgets.McoyScrollView.McoySnapPageLayout;
import com.valnonia.merchdetail.R;

/**
 * Top page of the goods-detail snap layout: it is always at its top, and at its bottom once its
 * scroll view is scrolled to the end.
 */
public class MerchTopLayout implements McoySnapPageLayout.McoySnapPage {
    private View rootView;
    private McoyScrollView scrollView;

    public MerchTopLayout(Context context, View rootView) {
        this.rootView = rootView;
        // Looked up once. If the layout holds no such view the field stays null, and isAtBottom
        // answers false.
        scrollView = (McoyScrollView) rootView.findViewById(R.id.product_scrollview);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean isAtTop() {
        // Reported as top whatever the scroll position.
        return true;
    }

    @Override
    public boolean isAtBottom() {
        if (scrollView == null || scrollView.getChildCount() == 0) {
            return false;
        }
        // Example: scrollY 800 plus height 1200 reaches a 2000 px child, so the page is at its
        // bottom; scrollY 799 would not be.
        return scrollView.getScrollY() + scrollView.getHeight() >= scrollView.getChildAt(0).getMeasuredHeight();
    }
}
