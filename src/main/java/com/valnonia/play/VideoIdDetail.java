/*
 * Carries the detailed form of a video id: file id, signature timeout, experiment id (−1 unless
 * set), user and signature. toString joins every field into one line of text.
 */
package com.valnonia.play;

/**
 * 不建议使用了, 使用 videoId 取代
 */
public class VideoIdDetail {
    /**
     * 点播的文件的id
     */
    public String fileId;
    /**
     * 签名的有效时间
     */
    public String timeout;
    /**
     * 实验 id，默认 -1
     */
    public int experimentId = -1;
    /**
     * 用户
     */
    public String user;

    /**
     * 签名
     */
    public String sign;

    @Override
    public String toString() {
        return "SuperPlayerVideoId{" +
                ", fileId='" + fileId + '\'' +
                ", timeout='" + timeout + '\'' +
                ", exper=" + experimentId +
                ", us='" + user + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

}
