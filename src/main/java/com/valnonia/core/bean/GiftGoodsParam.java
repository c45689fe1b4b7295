/*
 * Holds gift settings as three ints with getters and setters. Nothing checks the values, so zero
 * or negative counts pass through unchanged. It is Serializable, so it can be written with Java
 * serialization.
 */
package com.valnonia.core.bean;

import java.io.Serializable;

public class GiftGoodsParam implements Serializable {

    private int presentType;//赠送处理类型1.赠送物品
    private int fullNumber;//赠送件数
    private int speciesNumber;//商品种类数

    public int getPresentType() {
        return presentType;
    }

    public void setPresentType(int presentType) {
        this.presentType = presentType;
    }

    public int getFullNumber() {
        return fullNumber;
    }

    public void setFullNumber(int fullNumber) {
        this.fullNumber = fullNumber;
    }

    public int getSpeciesNumber() {
        return speciesNumber;
    }

    public void setSpeciesNumber(int speciesNumber) {
        this.speciesNumber = speciesNumber;
    }
}
