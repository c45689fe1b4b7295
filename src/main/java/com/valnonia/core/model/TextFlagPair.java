/*
 * Holds a public boolean flag and a public text string, false and null until assigned.
 */
package com.valnonia.core.model;

public class TextFlagPair {
    public boolean flag;
    public String text;
}
