/*
 * Wraps a list of NvOrderInfo records in one field that is read and replaced through its
 * accessors.
 */
package com.valnonia.core.bean;

import java.util.ArrayList;

public class NvOrderInfoList {
	ArrayList<NvOrderInfo> infos;

	public ArrayList<NvOrderInfo> getInfos() {
		return infos;
	}

	public void setInfos(ArrayList<NvOrderInfo> infos) {
		this.infos = infos;
	}
}
