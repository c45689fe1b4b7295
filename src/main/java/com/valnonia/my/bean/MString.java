package com.valnonia.my.bean;

/**
 * Holds a single string in strbuf, null until setStrbuf is called.
 */
public class MString {
	String strbuf;

	public String getStrbuf() {
		return strbuf;
	}

	public void setStrbuf(String strbuf) {
		this.strbuf = strbuf;
	}
	
}
