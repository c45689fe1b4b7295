/*
 * Holds one page of a product listing: a message, the page number and size, a RangeEntity product
 * list, a TypeEntity type list, and the strings tmid and filt. Serializing it also serializes both
 * lists, so their elements must be Serializable or writing fails with NotSerializableException.
 */
package com.valnonia.entity;

import com.valnonia.core.bean.RangeEntity;
import com.valnonia.core.bean.TypeEntity;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品列表分类信息
 *
 */
public class Goods implements Serializable{

	/**
	 * Fixed serial version, so stored or passed instances still deserialize after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = -8471972719467524500L;
	private String message;
	private int page;
	private int pageSize;
	private String tmid;
	/**
	 * Null until set; the getter returns the list itself, so a change made through it also shows
	 * here.
	 */
	private ArrayList<RangeEntity> productList;
	private ArrayList<TypeEntity> productTypes;
	private String filt;
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
		
	public String getTmid() {
		return tmid;
	}
	public void setTmid(String tmid) {
		this.tmid = tmid;
	}
	public ArrayList<RangeEntity> getProductList() {
		return productList;
	}
	public void setProductList(ArrayList<RangeEntity> productList) {
		this.productList = productList;
	}
	public ArrayList<TypeEntity> getProductTypes() {
		return productTypes;
	}
	public void setProductTypes(ArrayList<TypeEntity> productTypes) {
		this.productTypes = productTypes;
	}
	public String getFilt() {
		return filt;
	}
	public void setFilt(String filt) {
		this.filt = filt;
	}
	
}
