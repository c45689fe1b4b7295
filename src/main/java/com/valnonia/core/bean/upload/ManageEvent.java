package com.valnonia.core.bean.upload;

public class ManageEvent {
    private int index;
    private Button button;

    public int getIndex() {
        return index;
    }

    public Button getButton() {
        return button;
    }

    public static class Button {
    }
}
