package com.valnonia.my.bean;

import com.valnonia.entity.EnquiryMainWheelEntity;

import java.util.ArrayList;

/**
 * Wraps a list of EnquiryMainWheelEntity entries; getArray hands back the stored reference itself,
 * which is null until setArray.
 */
public class EnquiryMainWheelEntityInfo {
	private ArrayList<EnquiryMainWheelEntity> array;

	public ArrayList<EnquiryMainWheelEntity> getArray() {
		return array;
	}

	public void setArray(ArrayList<EnquiryMainWheelEntity> array) {
		this.array = array;
	}

}
