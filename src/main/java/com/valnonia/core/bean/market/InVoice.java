/*
 * Holds a name and a current flag, both readable but not settable here.
 */
package com.valnonia.core.bean.market;

public class InVoice {
    private String name;
    private boolean current;

    public String getName() {
        return name;
    }

    public boolean isCurrent() {
        return current;
    }
}
