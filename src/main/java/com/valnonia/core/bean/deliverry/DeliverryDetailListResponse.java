/*
 * Response holder for a trace list of DeliverryDetailList entries; getTraceList returns null until
 * setTraceList runs.
 */
package com.valnonia.core.bean.deliverry;

import java.util.ArrayList;

public class DeliverryDetailListResponse {
    private ArrayList<DeliverryDetailList> traceList;

    public ArrayList<DeliverryDetailList> getTraceList() {
        return traceList;
    }

    public void setTraceList(ArrayList<DeliverryDetailList> traceList) {
        this.traceList = traceList;
    }
}
