/*
 * Shows boxes that are ready to be sent, using a ReadyBoxFragment placed in frame_content. The
 * title bar's search icon opens BoxSearchActivity with searchType "2", which shows the shorter
 * hint there. As a TitleHolder it lets other code replace the title text through setTitelText.
 */
package com.valnonia.easybox.activity;

import android.view.View;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.easybox.R;
import com.valnonia.easybox.api.TitleHolder;
import com.valnonia.easybox.fragment.ReadyBoxFragment;

import java.util.HashMap;

public class BoxReadyForSendActivity extends ValnoNiaActivity implements TitleHolder {

    @Override
    public int getViewId() {
        return R.layout.box_ready_forsend_layout;
    }

    @Override
    public void afterViews() {
        titleBar.init(getString(R.string.easy_box_ready_for),true ,R.drawable.icon_search,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,String> param = new HashMap<>();
                param.put("searchType","2");
                startClass(getString(R.string.BoxSearchActivity),param);
            }
        });

        ReadyBoxFragment fragment = new ReadyBoxFragment();
        replace(R.id.frame_content,fragment);
    }

    @Override
    public void setTitelText(String text) {
        titleBar.setTitle(text);
    }
}
