/*
 * Holds a single label with a name, an id and a checked flag, all settable. Despite the class
 * name, an instance holds one label, not a list.
 */
package com.valnonia.core.bean.zallyun;

public class LabelList {
    private String labelName;
    private String labelId;
    /**
     * Starts false, so a new label is unchecked until setChecked(true) is called.
     */
    private boolean checked;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
