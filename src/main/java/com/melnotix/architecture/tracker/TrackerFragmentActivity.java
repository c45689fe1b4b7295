/*
 * Adds page tracking to a support FragmentActivity. Each setContentView variant reads @Page from
 * the runtime subclass, stores the value or "undefined", and passes the activity and name to
 * TrackerManager.initInjectedView. Resume and pause then report entering and leaving the page,
 * skipping pages without the annotation.
 */
package com.melnotix.architecture.tracker;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.melnotix.architecture.tracker.annotation.Page;

public abstract class TrackerFragmentActivity extends FragmentActivity {
    private String page = "";

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Page pageAnnotation = this.getClass().getAnnotation(Page.class);
        page = (pageAnnotation == null ? "undefined" : pageAnnotation.value());
        // Invoked after the layout is in place, so the manager works on a view hierarchy that is
        // already built.
        TrackerManager.initInjectedView(this, page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported after super.onResume, while leave is reported before super.onPause, so every
        // entry is matched by a leave in the same resume cycle.
        if (!"undefined".equals(page)) {
            TrackerManager.onPageEnter(page, getActivityParams());
        }
    }

    @Override
    protected void onPause() {
        if (!"undefined".equals(page)) {
            TrackerManager.onPageLeave(page);
        }
        super.onPause();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        Page pageAnnotation = this.getClass().getAnnotation(Page.class);
        page = (pageAnnotation == null ? "undefined" : pageAnnotation.value());
        TrackerManager.initInjectedView(this, page);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        Page pageAnnotation = this.getClass().getAnnotation(Page.class);
        page = (pageAnnotation == null ? "undefined" : pageAnnotation.value());
        TrackerManager.initInjectedView(this, page);
    }
    
    /**
     * Supplies the extra data sent to onPageEnter each time an annotated page resumes.
     */
    public abstract String getActivityParams();
}
