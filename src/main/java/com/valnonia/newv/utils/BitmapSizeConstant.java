package com.valnonia.newv.utils;

/**
 * 描述：图片处理 常量处理
 */
public class BitmapSizeConstant {

    /**
     * 商品详情界图片的最大尺寸
     */
    public static final String MERCH_DETAIL_MERCH_IMGS = "!750*750";
    /**
     * 商品详情-分享弹出界面所需图片的最大尺寸
     */
    public static final String MERCH_DETAIL_DIALOG_MERCH_IMGS = "!160*160";
    /**
     * 商品详情-档口头像所需 图片
     */
    public static final String MERCH_DETAIL_STALL_IMG = "!100*100";

}
