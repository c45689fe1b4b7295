/*
 * Models a service message node with a name, a picture URL and an image flag, which can nest
 * further ServiceMsg children in value.
 */
package com.valnonia.core.bean.merchDetail;

import java.util.ArrayList;

public class ServiceMsg {
    /**
     * Children are of the same type, forming a tree. The list stays null until set, so check it
     * before iterating over a leaf.
     */
    private ArrayList<ServiceMsg> value;
    private String name;
    private boolean showImg;
    private String picUrl;

    public ArrayList<ServiceMsg> getValue() {
        return value;
    }

    public void setValue(ArrayList<ServiceMsg> value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowImg(boolean showImg) {
        this.showImg = showImg;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
