package com.valnonia.my.bean;

import com.valnonia.core.bean.EnquiryMainTypeInfo;

import java.util.ArrayList;

/**
 * Wraps a list of EnquiryMainTypeInfo entries; getArray returns the stored reference itself, which
 * is null until setArray.
 */
public class EnquiryMainTypeInfoBuf {
	private ArrayList<EnquiryMainTypeInfo> array;

	public ArrayList<EnquiryMainTypeInfo> getArray(){
		return this.array;
	}
	
	public void setArray(ArrayList<EnquiryMainTypeInfo> array){
		this.array = array;
	}
}
