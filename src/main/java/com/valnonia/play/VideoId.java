/*
 * Holds an on-demand file id and its signature; toString prints both fields on one line.
 */
package com.valnonia.play;

public class VideoId {

    /**
     * 点播的文件的id
     */
    public String fileId;

    /**
     * 签名
     */
    public String pSign;

    @Override
    public String toString() {
        return "SuperPlayerVideoId{" +
                ", fileId='" + fileId + '\'' +
                ", pSign='" + pSign + '\'' +
                '}';
    }

}
