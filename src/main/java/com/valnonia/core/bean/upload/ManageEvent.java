/*
 * Carries an int index and one Button value. Both are set only in the constructor, and no method
 * changes them afterwards.
 */
package com.valnonia.core.bean.upload;

/**
 * Posted when a button on the goods editing screen is pressed; index is the upload mode.
 */
public class ManageEvent {
    private int index;
    private Button button;

    public enum Button {
        commit, publish, delete
    }

    public ManageEvent(int index, Button button) {
        this.index = index;
        this.button = button;
    }

    public int getIndex() {
        return index;
    }

    public Button getButton() {
        return button;
    }
}
