/*
 * A CommonListMode of EasyBoxSupplyTimeSetting entries that also carries a timeSet int, a
 * hasRechargedNotice int and a rechargedNotice string.
 */
package com.valnonia.core.bean.easybox;

import com.valnonia.core.bean.base.CommonListMode;

public class EasyBoxSupplySettingList extends CommonListMode<EasyBoxSupplyTimeSetting> {
    private int timeSet; //-1表示需要显示修改和文字
    private int hasRechargedNotice;

    public int getHasRechargedNotice() {
        return hasRechargedNotice;
    }

    public void setHasRechargedNotice(int hasRechargedNotice) {
        this.hasRechargedNotice = hasRechargedNotice;
    }

    public int getTimeSet() {
        return timeSet;
    }

    public void setTimeSet(int timeSet) {
        this.timeSet = timeSet;
    }

    /**
     * Passes the setting straight to the CommonListMode constructor. None of this class's own
     * fields are set here, so they start at 0, 0 and null.
     */
    public EasyBoxSupplySettingList(EasyBoxSupplyTimeSetting easyBoxSupplyTimeSetting) {
        super(easyBoxSupplyTimeSetting);
    }

    private String rechargedNotice;

    public String getRechargedNotice() {
        return rechargedNotice;
    }

    public void setRechargedNotice(String rechargedNotice) {
        this.rechargedNotice = rechargedNotice;
    }

}
