/*
 * Selectable scope option with a boxed Long type and id, a name and a select flag. Cloning copies
 * references, but Long and String are immutable, so toggling select on a copy never affects the
 * original.
 */
package com.valnonia.core.bean.userAuth;

public class CertificationScopeEntity implements Cloneable {
    private boolean select;
    /**
     * Boxed, so it can be null, and unboxing a null into a long would throw.
     */
    private Long scopeType;
    private Long scopeId;
    private String scopeName;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Long getScopeType() {
        return scopeType;
    }

    public Long getScopeId() {
        return scopeId;
    }

    public String getScopeName() {
        return scopeName;
    }

    /** Field-by-field copy, so a dialog can edit the selection without touching the original. */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This branch cannot be reached, because Cloneable is implemented and Object.clone
            // therefore succeeds.
            throw new AssertionError(e);
        }
    }
}
