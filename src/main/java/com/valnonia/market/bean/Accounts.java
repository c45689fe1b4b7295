/*
 * Holds a shop account's contact, branding and business details, each as a private String field.
 * The class declares no methods or constructors, so outside code can reach these fields only
 * through reflection.
 */
package com.valnonia.market.bean;

public class Accounts {
	private String address;
	private String city;
	private String area;
	private String code;
	private String companyName;
	private String name;
	private String id;
	private String image;
	private String logo;
	private String number;
	private String phone;
	private String enable;
	private String randomJ;
	private String mainBusiness;//店铺主营内容
	private String startProduct;
	private String erweima;//二维码
	private String email;
	private String qq;//公司QQ
	private String weixin;//公司微信
	private String mobile;//手机
	private String mobileLogo;//移动端logo
	private String businessNature;
	private String werweima;//电子店铺
	private String districtLinkageId;//行业地区id
}
