/*
 * Gathers the variants that share one main attribute, with the group name, position and total
 * bought. EasyBuyMerchandises fills it through addAttribute and keeps mBuyCount current.
 */
package com.valnonia.core.bean.easybuy;

import com.valnonia.core.bean.merchDetail.MerchAttribute;

import java.util.ArrayList;

public class EasyBuyMerchGroupAttributes {
    public String mGroupName;
    public int mGroupIndex;
    public int mBuyCount;

    private ArrayList<MerchAttribute> mGroupAttritutes;

    public EasyBuyMerchGroupAttributes() {
        this.mBuyCount = 0;
        mGroupAttritutes = new ArrayList<>();
    }

    /**
     * Sums the counts from scratch, so edits made to a variant in place are picked up; for
     * example, counts of 2 and 3 give 5.
     */
    public void reCount() {
        mBuyCount = 0;
        for (MerchAttribute merchAttribute : mGroupAttritutes) {
            mBuyCount += merchAttribute.getBuyNum();
        }
    }

    public ArrayList<MerchAttribute> getGroupAttritutes() {
        return mGroupAttritutes;
    }

    public int getAttributeCount() {
        return mGroupAttritutes.size();
    }

    /**
     * An index out of range returns null instead of throwing.
     */
    public MerchAttribute getAttritebute(int index) {
        if (index >= 0 && index < mGroupAttritutes.size()) {
            return mGroupAttritutes.get(index);
        }

        return null;
    }

    public void addAttribute(MerchAttribute merchAttribute) {
        mGroupAttritutes.add(merchAttribute);
    }
}
