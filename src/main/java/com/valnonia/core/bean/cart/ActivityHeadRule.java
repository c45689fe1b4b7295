/*
 * Holds the two rule lists a product activity offers: full-cut rules and full-gift rules. Both
 * start null, and each getter hands back the stored list itself, so editing that list changes this
 * holder.
 */
package com.valnonia.core.bean.cart;

import java.util.ArrayList;

public class ActivityHeadRule {
    private ArrayList<ActivityRuleEntity> fullCutRule;

    private ArrayList<ActivityRuleEntity> fullGiftRule;

    public ArrayList<ActivityRuleEntity> getFullCutRule() {
        return fullCutRule;
    }

    public void setFullCutRule(ArrayList<ActivityRuleEntity> fullCutRule) {
        this.fullCutRule = fullCutRule;
    }

    public ArrayList<ActivityRuleEntity> getFullGiftRule() {
        return fullGiftRule;
    }

    public void setFullGiftRule(ArrayList<ActivityRuleEntity> fullGiftRule) {
        this.fullGiftRule = fullGiftRule;
    }
}
