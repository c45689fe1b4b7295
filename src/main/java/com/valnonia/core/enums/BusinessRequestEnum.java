/*
 * Gives each business request an integer code, and its string form is that number;
 * getBusinessRequest turns "1000" back into EASY_BUY.
 */
package com.valnonia.core.enums;

public enum BusinessRequestEnum {
	EASY_BUY(1000);

	private int mRequest;
	
	private BusinessRequestEnum(int request) {
		this.mRequest = request;
	}

	public int intValue() {
		return this.mRequest;
	}
	
	public String toString() {
		return String.valueOf(this.mRequest);
	}
		
	/**
	 * Any other input, null included, returns null.
	 */
	public static BusinessRequestEnum getBusinessRequest(String request) {
		BusinessRequestEnum tmp = null;
		if (EASY_BUY.toString().equalsIgnoreCase(request)) {
			tmp = EASY_BUY;
		}
		return tmp;
	}
}
