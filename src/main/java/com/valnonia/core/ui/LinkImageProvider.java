/*
 * Pairs an image URL with the URL it links to.
 */
package com.valnonia.core.ui;

/**
 * 链接图片提供接口
 */
public interface LinkImageProvider {

    String getImageUrl();

    String getLinkUrl();

}
