/*
 * Holds one delivery address as public fields: the address text, province, city and county names
 * with their ids, a default flag stored as an int, and a delivery type.
 */
package com.valnonia.core.bean.merchDetail;

public class DeliveryAdress {

	public String addressId;
	public String address;
	public String city;
	public String cityId;
	public String county;
	public String countyId;
	public String province;
	public String provinceId;
	public int isDefault;
	public int deliveryType;

	/**
	 * Turns the int flag into a boolean: only 1 gives true, while 0, 2 or any other value gives
	 * false.
	 */
	public boolean getIsDefault() {
		if (isDefault == 1) {
			return true;
		} else {
			return false;
		}
	}

}
