package com.valnonia.my.bean;

import com.valnonia.core.bean.InquiryCategory;
import java.util.ArrayList;

/**
 * Wraps a list of InquiryCategory entries; getArray returns the stored reference itself, which is
 * null until setArray.
 */
public class InquiryCategoryInfo {

	private ArrayList<InquiryCategory> array;
	
	public ArrayList<InquiryCategory> getArray(){
		return this.array;
	}
	
	public void setArray(ArrayList<InquiryCategory> array){
		this.array = array;
	}
	
}
