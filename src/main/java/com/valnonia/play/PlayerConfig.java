/*
 * Holds the player and live-stream settings in one lazily created shared object whose public
 * fields callers read and change directly. Region gives the initial player area as left, top,
 * width and height, which defaults to 0, 0, 810, 540.
 */
package com.valnonia.play;

/**
 * 点播 + 直播配置
 */
public class PlayerConfig {

    private static PlayerConfig instance;

    /**
     * 是否启用
     */
    public boolean enabled = true;

    /**
     * 播放器的初始化区域
     */
    public Region region = new Region(0, 0, 810, 540);

    /**
     * 自动播放
     */
    public boolean autoPlay = true;

    /**
     * 播放模式
     */
    public int mode = 0;

    /**
     * 点播 + 直播: 时移服务的域名
     */
    public String host = "liteavapp.timeshift.qcloud.com";

    /**
     * 直播重试连接次数
     */
    public int maxRetries = 5;

    public boolean physicalPortraitPlayModeEnabled;


    /**
     * The constructor is private, so getInstance is the only way to obtain a PlayerConfig.
     */
    private PlayerConfig() {

    }


    /**
     * The first call creates the object and every later call returns that same one, so a field
     * changed by one caller is seen by all of them.
     */
    public static PlayerConfig getInstance() {
        if (instance == null) {
            instance = new PlayerConfig();
        }
        return instance;
    }

    public static final class Region {
        public int left;
        public int top;
        public int width;
        public int height;


        public Region(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        public Region() {
        }
    }
}
