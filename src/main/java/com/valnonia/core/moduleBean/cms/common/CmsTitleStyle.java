/*
 * Title-bar settings for a CMS page: five boolean flags, for the trolley, home button, message,
 * search and share, plus a title text.
 */
package com.valnonia.core.moduleBean.cms.common;

/**
 * valnonia cms title
 */
public class CmsTitleStyle {

    /**
     * The booleans start false and text starts null until a setter or deserialization assigns
     * them, so an empty style reports every flag as off.
     */
    private boolean shoppingTrolley;
    private boolean homeBtn;
    private boolean message;
    private boolean search;
    private boolean share;
    private String text;

    public boolean isShoppingTrolley() {
        return shoppingTrolley;
    }

    public void setShoppingTrolley(boolean shoppingTrolley) {
        this.shoppingTrolley = shoppingTrolley;
    }

    public boolean isHomeBtn() {
        return homeBtn;
    }

    public void setHomeBtn(boolean homeBtn) {
        this.homeBtn = homeBtn;
    }

    public boolean isMessage() {
        return message;
    }

    public void setMessage(boolean message) {
        this.message = message;
    }

    public boolean isSearch() {
        return search;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
