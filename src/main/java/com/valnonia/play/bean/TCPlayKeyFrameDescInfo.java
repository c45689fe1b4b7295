/*
 * Pairs a text description with a float time, both public fields, and prints them in toString.
 */
package com.valnonia.play.bean;

public class TCPlayKeyFrameDescInfo {
    public String content;
    public float time;

    @Override
    public String toString() {
        return "TCPlayKeyFrameDescInfo{" +
                "content='" + content + '\'' +
                ", time=" + time +
                '}';
    }
}
