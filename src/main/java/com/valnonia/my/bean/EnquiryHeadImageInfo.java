package com.valnonia.my.bean;

import com.valnonia.core.bean.EnquiryHeadImage;

import java.util.ArrayList;

/**
 * Wraps a list of EnquiryHeadImage entries; the getter returns the stored reference, which stays
 * null until it is set.
 */
public class EnquiryHeadImageInfo {
	private ArrayList<EnquiryHeadImage> array;

	public ArrayList<EnquiryHeadImage> getArrays(){
		return this.array;
	}

	public void setArrays(ArrayList<EnquiryHeadImage> array){
		this.array = array;
	}
}
