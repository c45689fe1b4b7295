/*
 * Wraps a list of UpPicDesc entries under data, which is read only through getData.
 */
package com.valnonia.core.bean;

import com.valnonia.core.bean.upload.UpPicDesc;
import java.util.ArrayList;

public class NewMsgBean<T> {
    private ArrayList<UpPicDesc> data;

    public ArrayList<UpPicDesc> getData() {
        return data;
    }
}
