/*
 * Plain holder for a list of EcosphereInfoItem entries; unlike the CMS blocks here, it has no
 * loading step.
 */
package com.valnonia.cms.bean;

import java.util.ArrayList;

public class EcosphereDataInfoList {
    private ArrayList<EcosphereInfoItem> tradeList;

    public ArrayList<EcosphereInfoItem> getTradeList() {
        return tradeList;
    }

    public void setTradeList(ArrayList<EcosphereInfoItem> tradeList) {
        this.tradeList = tradeList;
    }
}
