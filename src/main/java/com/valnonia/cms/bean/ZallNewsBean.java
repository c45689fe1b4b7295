/*
 * Wraps one ZallNews payload and hands loading into the caller's list to it, so a null payload
 * contributes nothing.
 */
package com.valnonia.cms.bean;

import com.valnonia.cms.base.CMSBaseMode;

import java.util.ArrayList;

/**
 * 栏目发布bean
 */
public class ZallNewsBean extends CMSBaseMode{
    private ZallNews data;

    public ZallNews getData() {
        return data;
    }

    public void setData(ZallNews data) {
        this.data = data;
    }

    @Override
    public void loadData(ArrayList<CMSBaseMode> datas) {
        if (data != null) {
            data.loadData(datas);
        }
    }
}
