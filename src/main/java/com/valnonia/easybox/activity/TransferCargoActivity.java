/*
 * Hosts a TransferCargoFragment for one transfer record. afterViews passes the "recordId" URL
 * parameter to it through the fragment's argument Bundle, and initContent sets the screen title.
 */
package com.valnonia.easybox.activity;

import android.os.Bundle;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.easybox.EasyBoxResources.LayoutRes2;
import com.valnonia.easybox.EasyBoxResources.StringRes2;
import com.valnonia.easybox.fragment.TransferCargoFragment;

import java.util.HashMap;

public class TransferCargoActivity extends NormalActivity {

    private String recordId;

    @Override
    public int getViewId() {
        return LayoutRes2.activity_base;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> map = getUrlParam();
        // When the key is absent, recordId stays null and the fragment gets a null "recordId"
        // argument.
        if (map.containsKey("recordId")) {
            recordId = map.get("recordId");
        }
        super.afterViews();
        TransferCargoFragment transferCargoFragment = new TransferCargoFragment();
        Bundle data = new Bundle();
        data.putString("recordId",recordId);
        transferCargoFragment.setArguments(data);
        // The argument Bundle is attached before the fragment is added, so it is present when the
        // fragment starts.
        addFragmentSimple(transferCargoFragment);
    }

    @Override
    protected void initContent() {
        titleBar.init(getString(StringRes2.transfer_detail), true);
    }
}
