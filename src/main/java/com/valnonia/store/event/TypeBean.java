/*
 * Carries one int type value, set at construction and changeable through the setter.
 */
package com.valnonia.store.event;

/**
 * 传递type
 */
public class TypeBean {

    private int type ;
   public TypeBean (int type){
        this.type = type;
   }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
