/*
 * Holds a chosen province, city and district, and turns them into CMSFormAreaSubmit entries, one
 * for each level up to a requested depth. getSubmitContent builds each entry from submitCode and
 * submitTitle. Both read the address bean that matches the level and return an empty string when
 * that bean is null.
 */
package com.valnonia.core.moduleBean.cms.common;

import com.valnonia.core.bean.address.BusinessAddressInfoBean;

import java.util.ArrayList;

/**
 * 多级地区
 */
public class CMSFormCityItem {
	private BusinessAddressInfoBean province;
	private BusinessAddressInfoBean city;
	private BusinessAddressInfoBean district;

	public BusinessAddressInfoBean getProvince() {
		return province;
	}

	public void setProvince(BusinessAddressInfoBean province) {
		this.province = province;
	}

	public BusinessAddressInfoBean getCity() {
		return city;
	}

	public void setCity(BusinessAddressInfoBean city) {
		this.city = city;
	}

	public BusinessAddressInfoBean getDistrict() { return district;	}

	public void setDistrict(BusinessAddressInfoBean district) {
		this.district = district;
	}

	/**
	 * Appends to the caller's list and returns that same list, adding levels 1 through deep in
	 * order, each entry with the same id taken from code. For example, deep 2 adds level 1
	 * (province code and name), then level 2 (city code and name). A deep outside 1 to 3 adds
	 * nothing and returns the list unchanged.
	 */
	public ArrayList<CMSFormAreaSubmit> getSubmitContent(ArrayList result, int deep, long code) {
		if (deep == 1) {
			CMSFormAreaSubmit item = new CMSFormAreaSubmit();
			item.id = String.valueOf(code);
			item.value = submitCode(deep);
			item.level = 1;
			item.title = submitTitle(deep);
			result.add(item);
		}else if(deep == 2){

			CMSFormAreaSubmit item1 = new CMSFormAreaSubmit();
			item1.id = String.valueOf(code);
			item1.value = submitCode(1);
			item1.level = 1;
			item1.title = submitTitle(1);
			result.add(item1);

			CMSFormAreaSubmit item2 = new CMSFormAreaSubmit();
			item2.id = String.valueOf(code);
			item2.value = submitCode(2);
			item2.level = 2;
			item2.title = submitTitle(2);
			result.add(item2);

		}else if(deep == 3){
			CMSFormAreaSubmit item1 = new CMSFormAreaSubmit();
			item1.id = String.valueOf(code);
			item1.value = submitCode(1);
			item1.level = 1;
			item1.title = submitTitle(1);
			result.add(item1);

			CMSFormAreaSubmit item2 = new CMSFormAreaSubmit();
			item2.id = String.valueOf(code);
			item2.value = submitCode(2);
			item2.level = 2;
			item2.title = submitTitle(2);
			result.add(item2);

			CMSFormAreaSubmit item3 = new CMSFormAreaSubmit();
			item3.id = String.valueOf(code);
			item3.value = submitCode(3);
			item3.level = 3;
			item3.title = submitTitle(3);
			result.add(item3);
		}

		return result;
	}

	/**
	 * Level 1 maps to province, 2 to city and 3 to district; any other level, or a null bean,
	 * gives an empty string.
	 */
	public String submitCode(int deep) {
		if (deep == 1 && this.province != null) {
			return String.valueOf(this.province.getProvinceCode());
		} else if (deep == 2 && this.city != null) {
			return String.valueOf(this.city.getCityCode());
		} else if (deep == 3 && this.district != null) {
			return String.valueOf(this.district.getDistrictCode());
		} else {
			return "";
		}
	}

	/**
	 * Uses the same level mapping as submitCode but returns the bean's name.
	 */
	public String submitTitle(int deep) {
		if (deep == 1 && this.province != null) {
			return this.province.getName();
		} else if (deep == 2 && this.city != null) {
			return this.city.getName();
		} else if (deep == 3 && this.district != null) {
			return this.district.getName();
		} else {
			return "";
		}
	}
}
