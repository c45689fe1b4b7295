/*
 * Mutable holder for one int code, given at construction and changeable later.
 */
package com.valnonia.alliance.chinesemetal.model;

public class CodeHolder {
    private int code;

    public CodeHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
