package com.valnonia.messagecenter;

import com.valnonia.core.bean.MsgCenterMsgSetting;

public interface MsgSettingActionListener {

    public void onCleanClick();

    public void switchAll();

    public void switchItem(MsgCenterMsgSetting _iSetting);

}
