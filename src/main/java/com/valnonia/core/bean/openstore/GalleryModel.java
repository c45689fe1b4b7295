package com.valnonia.core.bean.openstore;

public class GalleryModel {
    private String text;

    public String getText() {
        return text;
    }
    // TODO-CTOR int,String
}
