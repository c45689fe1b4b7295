/*
 * A page of goods: a list of Merchandises plus a page size.
 */
package com.valnonia.entity;

import com.valnonia.core.bean.Merchandises;
import java.util.ArrayList;

/**
 * 档口小铺商品类型集合
 *
 */
public class StallMainGoodsList {
	public ArrayList<Merchandises> merchandises;

	/**
	 * Public, so callers can read and write it directly as well as through the accessors. It reads
	 * 0 until set.
	 */
	public int pageSize;

	public ArrayList<Merchandises> getMerchandises() {
		return merchandises;
	}

	public void setMerchandises(ArrayList<Merchandises> merchandises) {
		this.merchandises = merchandises;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
