/*
 * Callbacks through which the sell-setting presenter returns fetched settings, confirmed dialog
 * input and each saved value to the screen, plus the Context it needs for preferences and dialogs.
 */
package com.valnonia.store.sellsetting.callback;

import android.content.Context;

import com.valnonia.core.bean.store.StoreSellSetingInfo;
import com.valnonia.core.ui.CommonDialogView;

public interface ISellSettingView extends CommonDialogView {

    Context  getcontext();

    void  getSetingInfoCallback(StoreSellSetingInfo info);

    void inputDialogCloseed(String inputText,int type);

    void setMaxNumCallBack(String editText);
    void setMinMoneyCallBack(String minMoney);
    void setUpdataDaysCallBack(String days);
}
