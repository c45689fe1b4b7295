/*
 * Carries one product evaluation label: its id, content, name and how many times it was ticked. It
 * implements Serializable, so standard Java serialization can write it whole. Equality rests on id
 * and content only.
 */
package com.valnonia.core.bean.goodsEvaluate;

import java.io.Serializable;

public class ProdLabel implements Serializable {

    private long labelId;//	标签ID
    private String labelContent;//	标签内容
    private String labelName;//	标签名称
    private int labelCount;//	勾选标签次数统计

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getLabelContent() {
        return labelContent;
    }

    public void setLabelContent(String labelContent) {
        this.labelContent = labelContent;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    /**
     * Only labelId and labelContent decide equality; labelName and labelCount are ignored, so two
     * copies of a label with different counts are still equal, for example when held in a set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProdLabel label = (ProdLabel) o;

        if (labelId != label.labelId) return false;
        return labelContent != null ? labelContent.equals(label.labelContent) : label.labelContent == null;

    }

    /**
     * Folds the 64-bit id into 32 bits by XOR of its high and low halves, then mixes in the
     * content hash. It uses the same two fields as equals, so equal labels hash alike.
     */
    @Override
    public int hashCode() {
        int result = (int) (labelId ^ (labelId >>> 32));
        result = 31 * result + (labelContent != null ? labelContent.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProdLabel{" +
                "labelId=" + labelId +
                ", labelContent='" + labelContent + '\'' +
                ", labelName='" + labelName + '\'' +
                ", labelCount=" + labelCount +
                '}';
    }
}
