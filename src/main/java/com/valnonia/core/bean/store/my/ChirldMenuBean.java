/*
 * Read-only child menu entry with an enable flag, a link, an image URL, a name and a count kept as
 * text. Only getters exist, so nothing in the class assigns these fields.
 */
package com.valnonia.core.bean.store.my;

public class ChirldMenuBean {
    private boolean enable;
    private String hrefUrl;
    private String imgUrl;
    private String name;
    private String num;

    public boolean isEnable() {
        return enable;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
