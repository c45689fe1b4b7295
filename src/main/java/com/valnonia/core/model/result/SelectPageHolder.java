/*
 * Holds one int selected page, fixed by the constructor and read with getSelectPage.
 */
package com.valnonia.core.model.result;

public class SelectPageHolder {
    private int selectPage;

    public SelectPageHolder(int selectPage) {
        this.selectPage = selectPage;
    }

    public int getSelectPage() {
        return selectPage;
    }
}
