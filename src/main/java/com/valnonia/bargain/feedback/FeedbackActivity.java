/*
 * Screen for the feedback thread: afterViews sets the title bar text and places a
 * FeedbackListFragment in the base layout.
 */
package com.valnonia.bargain.feedback;

import com.valnonia.bargain.BargainResources;
import com.valnonia.component.baseui.NormalActivity;

public class FeedbackActivity extends NormalActivity {
    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.activity_base;
    }

    @Override
    public void afterViews() {
        titleBar.init("意见投诉", true);
        addFragmentSimple(new FeedbackListFragment());
    }
}
