/*
 * Holds one text string in a public field, set by the constructor and changeable afterward.
 */
package com.valnonia.core.model;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
