/*
 * Describes an app update through getters and setters: target platform, update type, description
 * text, a download address, and the new and current version strings.
 */
package com.valnonia.core.bean;

public class UpdataApp {

	/**
	 * These fields have package access, so classes in this package can read and write them without
	 * the accessors. Platform and updateType are bare ints, and no codes for them are defined
	 * here.
	 */
	int platform;

	int updateType;

	String description;

	String uploadUrl;

	String newVersionNumber;

	String currentVersionNumber;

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
