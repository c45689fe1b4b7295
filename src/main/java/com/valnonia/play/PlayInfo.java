package com.valnonia.play;

import java.util.List;

/**
 * 点播 + 直播 播放信息
 */
public class PlayInfo {

    /**
     * 视频类型
     */
    public int type;

    /**
     * 缩略图地址
     */
    public String coverUrl = "";

    /**
     * 视频标题
     */
    public String title = "";

    /**
     * 播放地址: the live play URL or the recorded video's address
     */
    public String videoId;

    /**
     * 不建议使用了, 使用 videoId 取代
     */
    @Deprecated
    public VideoIdDetail legacyVideoId;
    /**
     * 默认清晰度的索引
     */
    public int defaultIndex;

    /**
     * 一个视频支持多种清晰度，每个清晰度封装为一个Definition
     */
    public List<Definition> definitions;

    /**
     * 清晰度：FHD、HD、SD
     */
    public static class Definition {
        /**
         * 清晰度(如 1080p)
         */
        public String name = "原画";

        /**
         * 清晰度对应的播放 URL
         */
        public String url = "";

        /**
         * Parameter order is url first, then name, the reverse of the field order.
         */
        public Definition(String url, String name){
            this.name = name;
            this.url = url;
        }

        /**
         * Leaves name at its default "原画" and url empty.
         */
        public Definition(){
        }
    }
}
