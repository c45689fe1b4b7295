/*
 * Read-only details of one target: its name, integer type, description, and current and target
 * values kept as strings. expandable is the only mutable field, so callers can flip it per item
 * after loading. It starts false unless the loaded data sets it.
 */
package com.valnonia.core.bean.accountbean;

public class RankingExplainDetail {
    private String currentValue;
    private String targetDescription;
    private String targetName;
    private int targetType;
    private String targetValue;
    private boolean expandable;

    public String getCurrentValue() {
        return currentValue;
    }

    public String getTargetDescription() {
        return targetDescription;
    }

    public String getTargetName() {
        return targetName;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }
}
