/*
 * Wraps a single replaceable string value that is read and set through its accessor pair.
 */
package com.valnonia.core.bean;

public class MString {
	String strbuf;

	public String getStrbuf() {
		return strbuf;
	}

	public void setStrbuf(String strbuf) {
		this.strbuf = strbuf;
	}
}
