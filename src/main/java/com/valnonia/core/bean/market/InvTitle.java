/*
 * Carries a name and a current flag, exposed only through getters.
 */
package com.valnonia.core.bean.market;

public class InvTitle {
    private String name;
    private boolean current;

    public String getName() {
        return name;
    }

    public boolean isCurrent() {
        return current;
    }
}
