/*
 * Holds a title and an array of strings. The getter hands back the array itself, so changes made
 * through it reach this object.
 */
package com.valnonia.core.bean.ecosphere;

public class EcosphereDataPlatformTradeDynamic {
    private String[] investList;
    private String title;

    public String[] getInvestList() {
        return investList;
    }

    public String getTitle() {
        return title;
    }
}
