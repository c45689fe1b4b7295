/*
 * Passes the clerk_id and is_need_dz URL parameters on to a ClerkSelectFragment as a Bundle and
 * shows it under a 请选择 title. A missing key, or a null parameter map, leaves an empty string, so
 * the fragment always gets both keys. The arguments are set before replace, so they are in place
 * when the fragment starts.
 */
package com.valnonia.easybox.activity;

import android.os.Bundle;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.easybox.R;
import com.valnonia.easybox.fragment.ClerkSelectFragment;

import java.util.HashMap;

public class BoxClerkSelectActivity extends ValnoNiaActivity {

    private String clerkId = "";
    private String isNeedDz = "";

    @Override
    public int getViewId() {
        return R.layout.box_clerk_select_activity;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> urlParam = getUrlParam();
        if(null != urlParam){
            if(urlParam.containsKey("clerk_id")){
                clerkId = urlParam.get("clerk_id");
            }
            if(urlParam.containsKey("is_need_dz")){
                isNeedDz = urlParam.get("is_need_dz");
            }

        }
        initTitle();
        ClerkSelectFragment fragment = new ClerkSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("clerk_id", clerkId);
        bundle.putString("is_need_dz", isNeedDz);
        fragment.setArguments(bundle);
        replace(R.id.frame_content, fragment);
    }

    private void initTitle() {
        titleBar.init("请选择", true);
    }
}
