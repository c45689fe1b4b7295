/*
 * Holds display data for one shop: name, score, link, logo image URL, main business, two button
 * texts and a list of Authentication entries. Each getter and setter returns or stores the
 * reference as is, with no checks, so any field stays null until it is set.
 */
package com.valnonia.core.bean.market;

import java.util.ArrayList;

public class ShopData {
/**
 * The fields are package-private, so code in this package can read or write them without the
 * accessors.
 */
String name;
    String score;
    String shopHref;
    String LOGOimgURL;
    String majorBusiness;
    String btnAll;
    String btnShop;

    public String getMajorBusiness() {
        return majorBusiness;
    }

    public void setMajorBusiness(String majorBusiness) {
        this.majorBusiness = majorBusiness;
    }

    public String getLOGOimgURL() {
        return LOGOimgURL;
    }

    public void setLOGOimgURL(String LOGOimgURL) {
        this.LOGOimgURL = LOGOimgURL;
    }

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * this object.
     */
    ArrayList<Authentication> authentication;

    public ArrayList<Authentication> getAuthentication() {
        return authentication;
    }

    public void setAuthentication(ArrayList<Authentication> authentication) {
        this.authentication = authentication;
    }

    public String getBtnAll() {
        return btnAll;
    }

    public void setBtnAll(String btnAll) {
        this.btnAll = btnAll;
    }

    public String getBtnShop() {
        return btnShop;
    }

    public void setBtnShop(String btnShop) {
        this.btnShop = btnShop;
    }

    public ShopData() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getShopHref() {
        return shopHref;
    }

    public void setShopHref(String shopHref) {
        this.shopHref = shopHref;
    }
}
