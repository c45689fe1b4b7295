package com.valnonia.core.bean;

public class ShareParams {
    public String url;
    public String title;
    private String content;
    private String umImage;
    private ShareCallback listener;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUmImage() {
        return umImage;
    }

    public ShareCallback getListener() {
        return listener;
    }

    public static class ShareCallback {

        public static class SHARE_MEDIA {
        }
    }
}
