/*
 * Hosts an EvaluateAllFragment in R.id.frame_content and hands it a selected page index and an
 * optional "me_mi" URL value. afterViews restores pageIndex from saveBundle and may override it
 * with "index_id" from the URL. It then builds the fragment's argument Bundle and replaces the
 * container's content. onSaveInstanceState writes pageIndex back into saveBundle so that the next
 * afterViews can read it again.
 */
package com.valnonia.rate.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.rate.R;
import com.valnonia.rate.evaluate.EvaluateAllFragment;

import java.util.HashMap;

public class GoodsEvaluateAllActivity extends ValnoNiaActivity {

    /**
     * Starts at 0. A restored value of -1 is the only case in which "index_id" from the URL
     * replaces it.
     */
    private int pageIndex = 0;
    private String meMiParam;
    @Override
    public int getViewId() {
        return R.layout.activity_evaluate_all;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Goes into saveBundle rather than outState, because saveBundle is the bundle afterViews
        // reads pageIndex from.
        saveBundle.putInt("pageIndex",pageIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void afterViews() {
        titleBar.init("全部评价", true);

        if (saveBundle != null){
            this.pageIndex = saveBundle.getInt("pageIndex", 0);
        }
        HashMap<String,String> map = getUrlParam();

        // Integer.valueOf throws NumberFormatException when "index_id" is not a decimal integer;
        // for example, "2" yields page index 2.
        if (pageIndex == -1 && map != null && map.containsKey("index_id")){
            pageIndex = Integer.valueOf(map.get("index_id"));
        }
        if(map!=null && map.containsKey("me_mi")){
            meMiParam = map.get("me_mi");
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        EvaluateAllFragment contentFragment = new EvaluateAllFragment();
        Bundle b = new Bundle();
        b.putInt(ActivityExtraKey.VIEW_SELECT_INDEX.toString(),this.pageIndex);
        // When the URL has no "me_mi", meMiParam is still null and is stored under that key as
        // null.
        b.putString("me_mi", meMiParam);
        contentFragment.setArguments(b);
        // commitAllowingStateLoss lets the replace go ahead even after the activity's state has
        // been saved.
        fragmentTransaction.replace(R.id.frame_content, contentFragment).commitAllowingStateLoss();
    }
}
