/*
 * Holds a list of info strings. The getter returns that same list, not a copy.
 */
package com.valnonia.core.bean.ecosphere;

import java.util.ArrayList;

public class EcosphereDataHorizontalScroll {
    private ArrayList<String> infoList;

    public ArrayList<String> getInfoList() {
        return infoList;
    }
}
