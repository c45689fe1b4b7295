/*
 * Wraps a list of BusinessScope entries, which is null until the setter is called. toString embeds
 * the list's own string form.
 */
package com.valnonia.core.bean.marketingCoupon;

import java.util.List;

public class ListBusinessScope {
   
   List<BusinessScope> dimBusinessScopeInfoList;

	public List<BusinessScope> getDimBusinessScopeInfoList() {
		return dimBusinessScopeInfoList;
	}

	public void setDimBusinessScopeInfoList(List<BusinessScope> dimBusinessScopeInfoList) {
		this.dimBusinessScopeInfoList = dimBusinessScopeInfoList;
	}

	@Override
	public String toString() {
		return "ListBusinessScope{dimBusinessScopeInfoList=" + dimBusinessScopeInfoList + "}";
	}

   
}
