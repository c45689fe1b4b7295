package com.valnonia.store.sellsetting.presenter;

import com.valnonia.core.bean.store.DayInfos;

import java.util.ArrayList;

/**
 * Actions the sell-setting screen asks for: load settings, show input or day-picker dialogs, and
 * save each value.
 */
public interface ISellSettingPresenter {
    void  getSellSetingInfo();
    void showComDialog(String editText,int type);
    void showBottomDialog(ArrayList<DayInfos> dayInfos);

    void setUpDataDays(String days);
    void setMixNumToNet(String mixNum);
    void setminMoneyToNet(String minMoney);
}
