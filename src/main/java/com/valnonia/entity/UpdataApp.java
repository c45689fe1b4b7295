/*
 * Holds one upgrade check result, meaning version numbers, a description, platform and upgrade
 * codes, and a download address, as plain get/set fields.
 */
package com.valnonia.entity;

/**
 * 升级
 *
 */
public class UpdataApp {
	/**
	 * The versions are Strings, so String.compareTo ranks "1.10" before "1.9". Ordering them by
	 * number needs separate parsing.
	 */
	String currentVersionNumber;// 当前最高新版本号
	String description;//描述
	String newVersionNumber;//新版本号
	/**
	 * The setters accept any int. An unset value is 0, which is not among the codes listed for
	 * either field.
	 */
	int platform;//升级平台 : 1:android 2:ios
	int updateType;//  升级方式: 1不升级  2建议升级 3强制升级
	String uploadUrl;//下载地址
	public String getCurrentVersionNumber() {
		return currentVersionNumber;
	}
	public void setCurrentVersionNumber(String currentVersionNumber) {
		this.currentVersionNumber = currentVersionNumber;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getNewVersionNumber() {
		return newVersionNumber;
	}
	public void setNewVersionNumber(String newVersionNumber) {
		this.newVersionNumber = newVersionNumber;
	}
	public int getPlatform() {
		return platform;
	}
	public void setPlatform(int platform) {
		this.platform = platform;
	}
	public int getUpdateType() {
		return updateType;
	}
	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
	public String getUploadUrl() {
		return uploadUrl;
	}
	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}
	
	
}
