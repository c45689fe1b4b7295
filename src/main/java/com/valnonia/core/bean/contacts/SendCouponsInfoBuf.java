/*
 * Holds a list of SendCouponsInfo groups behind a getter and a setter; the list stays null until
 * it is set.
 */
package com.valnonia.core.bean.contacts;

import java.util.ArrayList;

public class SendCouponsInfoBuf {

    private ArrayList<SendCouponsInfo> groups;

    public ArrayList<SendCouponsInfo> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<SendCouponsInfo> groups) {
        this.groups = groups;
    }
}
