/*
 * Wraps the home page hot-share list of HomeHotShareDec entries. The list stays null until
 * setPmInfoList stores a caller's list.
 */
package com.valnonia.core.bean.home;

import java.util.ArrayList;

/**
 * 首页热卖实体
 */

public class HomeHotShare {
    private ArrayList<HomeHotShareDec> pmInfoList;

    public HomeHotShare() {
    }

    public ArrayList<HomeHotShareDec> getPmInfoList() {
        return pmInfoList;
    }

    public void setPmInfoList(ArrayList<HomeHotShareDec> pmInfoList) {
        this.pmInfoList = pmInfoList;
    }
}
