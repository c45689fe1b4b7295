package com.valnonia.core.bean;

/**
 * @说明: 用于app搜索页三个TAB需要搜索关键字时候传递
 */
public class SearchResult {
	/**
	 * Passes a keyword to the search page tabs.
	 */
	public String mKeyWord;
	
	/**
	 *1 搜索商品 0搜索商店
	 */
	public boolean isGoods;
}
