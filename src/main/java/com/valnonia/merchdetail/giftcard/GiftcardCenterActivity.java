/*
 * Titles the screen, places a single GiftcardCenterFragment in the content container and logs a
 * page event that carries one Count entry.
 */
package com.valnonia.merchdetail.giftcard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.merchdetail.R;

import java.util.HashMap;

public class GiftcardCenterActivity extends ValnoNiaActivity {

    private Fragment centerFragment;

    @Override
    public int getViewId() {
        return R.layout.activity_giftcard_center;
    }

    @Override
    public void afterViews() {
        titleBar.init("礼品卡中心", true);
        showCenterFragment();
        HashMap<String, String> map = new HashMap<>();
        map.put("Count", "Count");
        AnalyticsHelper.onEvent(this, "giftCardCenter", map);
    }

    private void showCenterFragment() {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Looks up the fragment by tag so that after recreation the one already held by the
        // fragment manager is shown again, rather than a second copy being added.
        centerFragment = fm.findFragmentByTag("giftcardCenterFragment");
        if (centerFragment == null) {
            centerFragment = GiftcardCenterFragment.newInstance();
            transaction.add(R.id.content, centerFragment, "giftcardCenterFragment");
        } else {
            transaction.show(centerFragment);
        }
        // Either add or show runs, then the same transaction is committed.
        transaction.commit();
    }
}
