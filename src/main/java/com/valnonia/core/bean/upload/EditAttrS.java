/*
 * Carries a list of SerialInfo entries, the same element type UploadMerchInfo reads from kindAttr,
 * through a getter and setter.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class EditAttrS {

    private ArrayList<SerialInfo> editSerialInfos;

    public ArrayList<SerialInfo> getEditSerialInfos() {
        return editSerialInfos;
    }

    public void setEditSerialInfos(ArrayList<SerialInfo> editSerialInfos) {
        this.editSerialInfos = editSerialInfos;
    }
}
