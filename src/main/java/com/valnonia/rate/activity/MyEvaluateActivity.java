/*
 * Shows one of the user's review lists. It reads "evaluate_type" from the URL (default 1) and sets
 * the title to match types 1, 2 or 3. It then places a ReceiveEvaluateFragment, with "listType"
 * set to that type, in R.id.frame_layout.
 */
package com.valnonia.rate.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.rate.R;
import com.valnonia.rate.evaluate.ReceiveEvaluateFragment;

public class MyEvaluateActivity extends ValnoNiaActivity{
    /**
     * Keeps its default of 1 when the URL gives no "evaluate_type".
     */
    private int evaluateType = 1;
    @Override
    public int getViewId() {
        return R.layout.activity_my_evaluate;
    }

    @Override
    public void afterViews() {
        showList();
    }

    private void showList(){

        String eType = getUrlParam().get("evaluate_type");
        // An empty or missing value keeps the default. A non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        if(!TextUtils.isEmpty(eType)){
            evaluateType = Integer.valueOf(eType);
        }
        // For any value other than 1, 2 or 3 the title is not initialized, but the value is still
        // passed to the fragment as listType.
        if(evaluateType == 1){
            titleBar.init("我置顶的评论", true);
        }else if(evaluateType == 2){
            titleBar.init("我申诉的评论", true);
        }else if(evaluateType == 3){
            titleBar.init("我回复的评论", true);
        }
        ReceiveEvaluateFragment replyFragment = new ReceiveEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType",evaluateType);
        replyFragment.setArguments(bundle);
        replace(R.id.frame_layout,replyFragment);
    }



}
