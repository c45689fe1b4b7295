/*
 * Pairs a scope id with its name and gives the pair value equality, so two instances match only
 * when both fields match.
 */
package com.valnonia.core.bean.splitCommission;

public class SplitCommissionTabTitle {

    private Long scopId;
    private String scopName;

    public Long getScopId() {
        return scopId;
    }

    public void setScopId(Long scopId) {
        this.scopId = scopId;
    }

    public String getScopName() {
        return scopName;
    }

    public void setScopName(String scopName) {
        this.scopName = scopName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SplitCommissionTabTitle that = (SplitCommissionTabTitle) o;

        // Two null ids count as equal, and a null id never equals a non-null one; the name is then
        // compared in the same null-safe way.
        if (scopId != null ? !scopId.equals(that.scopId) : that.scopId != null) return false;
        return scopName != null ? scopName.equals(that.scopName) : that.scopName == null;

    }

    @Override
    public int hashCode() {
        // Uses 31 times the id hash plus the name hash, with 0 for a null; an id of 5 and a null
        // name give 31 * 5 + 0 = 155.
        int result = scopId != null ? scopId.hashCode() : 0;
        result = 31 * result + (scopName != null ? scopName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SplitCommissionScope{" +
                "scopId=" + scopId +
                ", scopName='" + scopName + '\'' +
                '}';
    }
}
