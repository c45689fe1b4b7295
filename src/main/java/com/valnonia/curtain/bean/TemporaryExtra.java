/*
 * Bundles a CurtainDetails, a CategoryAttributeValueVO item and an int fromStatus into one
 * Serializable object that can be serialized as a single unit.
 */
package com.valnonia.curtain.bean;

import java.io.Serializable;

public class TemporaryExtra implements Serializable {
    /**
     * fromStatus starts at 1 unless a setter changes it.
     */
    private int fromStatus = 1;
    private CurtainDetails curtainDetail;
    private CategoryAttributeValueVO item;

    public int getFromStatus() {
        return fromStatus;
    }

    public void setFromStatus(int fromStatus) {
        this.fromStatus = fromStatus;
    }

    public CurtainDetails getCurtainDetail() {
        return curtainDetail;
    }

    public void setCurtainDetail(CurtainDetails curtainDetail) {
        this.curtainDetail = curtainDetail;
    }

    public CategoryAttributeValueVO getItem() {
        return item;
    }

    public void setItem(CategoryAttributeValueVO item) {
        this.item = item;
    }
}
