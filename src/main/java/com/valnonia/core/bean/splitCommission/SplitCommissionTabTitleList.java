/*
 * Wraps a list of scope titles and compares instances by that list, treating two null lists as
 * equal.
 */
package com.valnonia.core.bean.splitCommission;

import java.util.List;

public class SplitCommissionTabTitleList {

    private List<SplitCommissionTabTitle> scopeList;

    public List<SplitCommissionTabTitle> getScopeList() {
        return scopeList;
    }

    public void setScopeList(List<SplitCommissionTabTitle> scopeList) {
        this.scopeList = scopeList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SplitCommissionTabTitleList that = (SplitCommissionTabTitleList) o;

        // List equality needs the same size and equal elements in the same order, using
        // SplitCommissionTabTitle.equals, so the same titles in a different order do not match.
        return scopeList != null ? scopeList.equals(that.scopeList) : that.scopeList == null;

    }

    @Override
    public int hashCode() {
        // Uses the list's own hash, built from each element's hashCode, so it agrees with equals;
        // a null list hashes to 0.
        return scopeList != null ? scopeList.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SplitCommissionTabTitleList{" +
                "scopeList=" + scopeList +
                '}';
    }
}
