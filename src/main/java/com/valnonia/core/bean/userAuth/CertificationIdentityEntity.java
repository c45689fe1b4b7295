/*
 * Selectable identity option made of content text, an int id and a select flag. Its fields are a
 * String and primitives, so flipping select on a clone leaves the original as it was.
 */
package com.valnonia.core.bean.userAuth;

public class CertificationIdentityEntity implements Cloneable {
    private String content;
    private int identityId;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIdentityId() {
        return identityId;
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** Field-by-field copy, so a dialog can edit the selection without touching the original. */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This branch cannot be reached, because the class implements Cloneable and
            // Object.clone therefore does not throw.
            throw new AssertionError(e);
        }
    }
}
