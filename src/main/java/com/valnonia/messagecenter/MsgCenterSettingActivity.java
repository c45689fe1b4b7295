package com.valnonia.messagecenter;

import com.valnonia.component.baseui.NormalActivity;

public class MsgCenterSettingActivity extends NormalActivity{

    @Override
    protected void initContent() {
        super.initContent();
        initTitleBar("消息设置",true);
    }

    @Override
    public void afterViews() {
        super.afterViews();
        addFragmentSimple(new MsgCenterSettingFragment());
    }
}
