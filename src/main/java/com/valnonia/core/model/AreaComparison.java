/*
 * Holds two booleans, each set once by a constructor and read through a getter.
 */
package com.valnonia.core.model;

/**
 * Posted when the user's area changes: whether the province and the full three-level area stayed
 * the same.
 */
public class AreaComparison {
    private boolean equalArea;
    private boolean equalProvince;

    /**
     * Only the province was compared; a different province is also a different area.
     */
    public AreaComparison(boolean equalProvince) {
        // Example: new AreaComparison(false) gives equalProvince false and equalArea false. new
        // AreaComparison(true) also marks the whole area as equal, so use the two-argument form
        // when only the province matched.
        this(equalProvince, equalProvince);
    }

    /**
     * Takes the province first and the area second, the reverse of the field declaration order.
     */
    public AreaComparison(boolean equalProvince, boolean equalArea) {
        this.equalProvince = equalProvince;
        this.equalArea = equalArea;
    }

    /**
     * Called by the area-choosing screens with their title before they post; the event carries
     * no screen state, so there is nothing to set up.
     */
    public static void init(String title, boolean notify) {
    }

    public boolean isEqualArea() {
        return equalArea;
    }

    public boolean isEqualProvince() {
        return equalProvince;
    }
}
