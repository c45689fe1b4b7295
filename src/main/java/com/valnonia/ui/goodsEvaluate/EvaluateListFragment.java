/*
 * Reuses rate's evaluation list unchanged and adds page tracking for the page id given at
 * construction. onResume reports entry and onPause reports leave, each after the super call, so
 * every visible stretch gives one enter and leave pair.
 */
package com.valnonia.ui.goodsEvaluate;

import com.valnonia.tracker.TrackerHelper;
import com.valnonia.tracker.ValnoNiaTrackerPageID;

/**
 * rate's evaluation list (arguments "type", "evaluateId", "clickable", "cantop") on a ui screen,
 * reported to the tracker under the screen's page while it is shown.
 */
public class EvaluateListFragment extends com.valnonia.rate.evaluate.EvaluateListFragment {

    private ValnoNiaTrackerPageID pageId;

    public EvaluateListFragment(ValnoNiaTrackerPageID pageId) {
        this.pageId = pageId;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.onPageEnter(pageId, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackerHelper.onPageLeave(pageId);
    }
}
