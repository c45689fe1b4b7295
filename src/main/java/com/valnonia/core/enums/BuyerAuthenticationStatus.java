/*
 * Lists the buyer authentication states, numbered 0 to 5, whose string form is the number, and
 * turns a string back into a state.
 */
package com.valnonia.core.enums;

import android.text.TextUtils;

public enum BuyerAuthenticationStatus {
	NONE(0), IN(1), NOT_PASSED(2), PASSED(3), FINISH(4), CANCEL(5);

	private int mStatus;
	
	private BuyerAuthenticationStatus(int status) {
		this.mStatus = status;
	}

	public int intValue() {
		return this.mStatus;
	}
	
	public String toString() {
		return String.valueOf(this.mStatus);
	}
		
	/**
	 * Uses NONE when the string matches no state.
	 */
	public static BuyerAuthenticationStatus getStatus(String status) {
		return getAuthenticationStatus(status, NONE);
	}
	
	/**
	 * Compares case-insensitively with "0" to "5", so "3" gives PASSED; null, empty or unmatched
	 * text such as "7" or "IN" returns defaultStatus unchanged.
	 */
	public static BuyerAuthenticationStatus getAuthenticationStatus(String status, BuyerAuthenticationStatus defaultStatus) {
		if(!TextUtils.isEmpty(status)) {
			if(status.equalsIgnoreCase(NONE.toString())) {
				defaultStatus = NONE;
			} else if(status.equalsIgnoreCase(IN.toString())) {
				defaultStatus = IN;
			} else if(status.equalsIgnoreCase(NOT_PASSED.toString())) {
				defaultStatus = NOT_PASSED;
			} else if(status.equalsIgnoreCase(PASSED.toString())) {
				defaultStatus = PASSED;
			} else if(status.equalsIgnoreCase(FINISH.toString())) {
				defaultStatus = FINISH;
			} else if(status.equalsIgnoreCase(CANCEL.toString())) {
				defaultStatus = CANCEL;
			}
		}
		return defaultStatus;
	}
}
