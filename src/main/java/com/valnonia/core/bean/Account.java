/*
 * Holds one account's profile: name, code, company, contact numbers and email, main business,
 * logo, identifiers and location fields. It has no logic beyond plain reads and writes.
 */
package com.valnonia.core.bean;

public class Account {
    private String name;
    private String code;
    private String companyName;
    private String address;
    private String mobile;
    /**
     * mobile and phone are kept apart, each with its own getter and setter.
     */
    private String phone;
    private String email;
    private String mainBusiness;
    /**
     * logo is stored as a plain String, and nothing here checks its form.
     */
    private String logo;
    private String account_id;
    /**
     * stallsId has a getter but no setter, and no constructor sets it, so only reflection, such as
     * a field-based parser, can give it a value; otherwise getStallsId returns null.
     */
    private String stallsId;
    /**
     * Every field from id down to starProduct has only a setter, so values written to them cannot
     * be read back through this class.
     */
    private String id;
    private String weixin;
    private String werweima;
    private String erweima;
    private String qq;
    private String businessNature;
    private String city;
    private String area;
    private String districtLinkageId;
    /**
     * enable is held as a String, not as a boolean or an int.
     */
    private String enable;
    private String starProduct;

    /**
     * Every getter returns the stored reference as it is, which is null when nothing was set.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getStallsId() {
        return stallsId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setWerweima(String werweima) {
        this.werweima = werweima;
    }

    public void setErweima(String erweima) {
        this.erweima = erweima;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setBusinessNature(String businessNature) {
        this.businessNature = businessNature;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDistrictLinkageId(String districtLinkageId) {
        this.districtLinkageId = districtLinkageId;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setStarProduct(String starProduct) {
        this.starProduct = starProduct;
    }
}
