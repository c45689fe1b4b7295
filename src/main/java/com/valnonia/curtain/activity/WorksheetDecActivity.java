/*
 * Shows a processing-order detail page: initContent sets the title, then afterViews reads so_cd
 * and type from the URL parameters and hands them to a WorkSheetDescFragment as the arguments
 * soCode and type.
 */
package com.valnonia.curtain.activity;

import android.os.Bundle;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.curtain.order.WorkSheetDescFragment;

import java.util.HashMap;

/**
 * 加工单明细
 */
public class WorksheetDecActivity extends NormalActivity {
    private String soCode;
    private long type;

    @Override
    protected void initContent() {
        super.initContent();
        initTitleBar("加工单", true);
    }

    @Override
    public void afterViews() {
        super.afterViews();
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey("so_cd")) {
            soCode = param.get("so_cd");
        }

        if (param.containsKey("type")) {
            // A missing type leaves 0, and a non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            type = Long.valueOf(param.get("type"));
        }

        WorkSheetDescFragment fragment = new WorkSheetDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("soCode", soCode);
        bundle.putLong("type", type);
        fragment.setArguments(bundle);
        addFragmentSimple(fragment);
    }
}
