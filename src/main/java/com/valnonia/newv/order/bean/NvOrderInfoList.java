/*
 * Wraps a list of NvOrderInfo records in a single infos field with a getter and setter; it is null
 * until a list is set.
 */
package com.valnonia.newv.order.bean;

import com.valnonia.core.bean.order.NvOrderInfo;
import java.util.ArrayList;

/**
 * 订单信息列表的实体类
 */
public class NvOrderInfoList {
    ArrayList<NvOrderInfo> infos;

    public ArrayList<NvOrderInfo> getInfos() {
        return infos;
    }

    public void setInfos(ArrayList<NvOrderInfo> infos) {
        this.infos = infos;
    }
}
