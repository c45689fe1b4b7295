/*
 * Pairs an int logo id with a text value for a logo image path. The two-argument constructor sets
 * both; the no-argument one leaves id 0 and text null for the setters to fill.
 */
package com.valnonia.entity;

/**
 * logo信息实体类
 */
public class LogoEntity {

    /**
     * Logo的ID
     */
    private int LogoId;
    
    /**
     * Logo图片对应的路径
     */
    private String LogoText;
    

	/**
	 * 获取Logo的ID
	 */
	public int getLogoId() {
		return LogoId;
	}


	/**
	 * 设置logo的ID
	 */
	public void setLogoId(int logoId) {
		LogoId = logoId;
	}


	/**
	 * 获取Logo图片对应的路径
	 */
	public String getLogoText() {
		return LogoText;
	}


	/**
	 * 设置Logo图片对应的路径
	 */
	public void setLogoText(String logoText) {
		LogoText = logoText;
	}


	/**
	 * 初始化LogoEntity对象
	 * @param logoId
	 * @param logoText
	 */
	public LogoEntity(int logoId,String logoText){
		LogoId = logoId;
		LogoText = logoText;
	}
	public LogoEntity(){
		
	}
    
    
}
