/*
 * Holds an image URL together with an int merchId and a string TopicId.
 */
package com.valnonia.core.bean;

public class ImageInfo {
	private String imageUrl;//String	图片URL
	private int merchId;
	/**
	 * The field name starts with a capital letter, so setTopicId can assign it without using this.
	 */
	private String TopicId;
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public int getMerchId() {
		return merchId;
	}
	public void setMerchId(int merchId) {
		this.merchId = merchId;
	}
	public String getTopicId() {
		return TopicId;
	}
	public void setTopicId(String topicId) {
		TopicId = topicId;
	}
	
}
