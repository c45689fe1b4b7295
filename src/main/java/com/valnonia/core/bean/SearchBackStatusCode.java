/*
 * Carries a search keyword and a type string as two public fields.
 */
package com.valnonia.core.bean;

public class SearchBackStatusCode {
	
	/**
	 * 1 好物好店 0 好物搜索页面
	 */
	public String type;
	public String mKeyWord;
}
