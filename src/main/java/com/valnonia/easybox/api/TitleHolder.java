package com.valnonia.easybox.api;

/**
 * Title holder interface
 */
public interface TitleHolder {
    /**
     * The method name is spelled "setTitelText" and implementers must match that exact spelling.
     */
    void setTitelText(String text);
}
