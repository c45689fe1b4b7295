/*
 * Describes one resolution by pixel width and height plus type and name strings. All four are
 * public fields, and toString prints them.
 */
package com.valnonia.play.bean;

public class TCResolutionName {

    public int width;
    public int height;
    public String type;
    public String name;

    @Override
    public String toString() {
        return "TCResolutionName{" +
                "width='" + width + '\'' +
                "height='" + height + '\'' +
                "type='" + type + '\'' +
                ", name=" + name +
                '}';
    }
}
