/*
 * Carries one tag string, set by the constructor and replaceable through the setter.
 */
package com.valnonia.store.event;

/**
 * Descrip:用于传递tag字符串
 */
public class TagBean {
    private String tag ;
   public TagBean (String tag){
        this.tag = tag;
   }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
