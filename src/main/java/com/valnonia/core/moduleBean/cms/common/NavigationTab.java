package com.valnonia.core.moduleBean.cms.common;

import java.util.ArrayList;

public class NavigationTab {
    private ArrayList<CmsNavigation> navigationList;
    private int type;
    private int position;
    private String bgColor;

    public ArrayList<CmsNavigation> getNavigationList() {
        return navigationList;
    }

    public void setNavigationList(ArrayList<CmsNavigation> navigationList) {
        this.navigationList = navigationList;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getBgColor() {
        return bgColor;
    }
}
