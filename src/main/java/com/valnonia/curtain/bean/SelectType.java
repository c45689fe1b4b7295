/*
 * Holds one option that Gson fills from a reply; only isSelect can change afterwards, through
 * setIsSelect, so a screen can mark the chosen option in place.
 */
package com.valnonia.curtain.bean;

/**
 * One option of a curtain process choice (hang, delivery, cloth, splice type); status 0 is offered, isSelect 1 is chosen.
 */
public class SelectType {

    private String name;
    private int status;
    private int isSelect;

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
