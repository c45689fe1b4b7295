/*
 * Holds a set of search strings; the constructor and setter store the given set reference as is,
 * and the getter returns that same reference.
 */
package com.valnonia.core.bean;

import java.util.Set;

public class SearchHisory
{
	private Set<String> mSearchHisory;

	public Set<String> getmSearchHisory()
	{
		return mSearchHisory;
	}

	public void setmSearchHisory(Set<String> mSearchHisory)
	{
		this.mSearchHisory = mSearchHisory;
	}
	
	
	public SearchHisory(Set<String> mSearchHisory)
	{
		this.mSearchHisory = mSearchHisory;
	}
	
	
}
