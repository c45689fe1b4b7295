/*
 * Groups a market's name and picture URL with its list of NewBusiness entries. The list accessors
 * are spelled getBussiness and setBussiness, so JavaBeans introspection names that property
 * bussiness.
 */
package com.valnonia.market.bean;

import com.valnonia.core.bean.market.NewBusiness;
import java.util.ArrayList;

public class MarketHelder {

	String marketName;
	String marketPicUrl;
	ArrayList<NewBusiness> bussiness;

	public String getMarketName() {
		return marketName;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public String getMarketPicUrl() {
		return marketPicUrl;
	}

	public void setMarketPicUrl(String marketPicUrl) {
		this.marketPicUrl = marketPicUrl;
	}

	public ArrayList<NewBusiness> getBussiness() {
		return bussiness;
	}

	public void setBussiness(ArrayList<NewBusiness> bussiness) {
		this.bussiness = bussiness;
	}

}
