/*
 * Hosts an EvaluateCenterFragment in R.id.frame_content and passes it the page index to select.
 * afterViews restores pageIndex from saveBundle and may take "index_id" from the URL before
 * committing the fragment. onSaveInstanceState stores the index in saveBundle for the next
 * afterViews.
 */
package com.valnonia.rate.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.rate.R;
import com.valnonia.rate.evaluate.EvaluateCenterFragment;

import java.util.HashMap;

public class GoodsEvaluateCenterActivity extends ValnoNiaActivity {

    @Override
    public int getViewId() {
        return R.layout.activity_evaluate_center;
    }

    /**
     * Defaults to 0, so the fragment opens on index 0 unless a saved value says otherwise.
     */
    private int pageIndex = 0;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored in saveBundle, the same bundle afterViews reads in the restore step.
        saveBundle.putInt("pageIndex",pageIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void afterViews() {
        titleBar.init("评价中心", true);

        if (saveBundle != null){
            this.pageIndex = saveBundle.getInt("pageIndex", 0);
        }

        // URL parameters are fetched only on this branch, when the restored index is -1. A
        // non-numeric "index_id" throws NumberFormatException.
        if (pageIndex == -1){
            HashMap<String,String> map = getUrlParam();
            if (map != null && map.containsKey("index_id")){
                pageIndex = Integer.valueOf(map.get("index_id"));
            }
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        EvaluateCenterFragment contentFragment = new EvaluateCenterFragment();
        Bundle b = new Bundle();
        b.putInt(ActivityExtraKey.VIEW_SELECT_INDEX.toString(),this.pageIndex);
        contentFragment.setArguments(b);
        // commitAllowingStateLoss lets the replace go ahead even after state has been saved.
        fragmentTransaction.replace(R.id.frame_content, contentFragment).commitAllowingStateLoss();
    }
}
