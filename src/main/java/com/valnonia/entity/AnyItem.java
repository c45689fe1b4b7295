/*
 * Carries one banner entry for IBanner: an image URL, an optional title and an optional link URL.
 */
package com.valnonia.entity;

import com.banner.IBanner;

/**
 * 首页轮播图  等类 的  实体
 *
 */
public class AnyItem implements IBanner {

	String title;  //Banner 标题
	String imageUrl;  //图片链接
	String linkUrl;
	public AnyItem(String imageUrl, String title) {
		super();
		this.imageUrl = imageUrl;
		this.title = title;
	}
	/**
	 * This constructor sets only imageUrl, so title and linkUrl stay null until their setters run;
	 * imageUrl has no setter and is fixed once built.
	 */
	public AnyItem(String imageUrl) {
		super();
		this.imageUrl = imageUrl;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getTitle() {
		return title;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
