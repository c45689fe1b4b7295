package com.valnonia.core.contract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告相关接口
 */
public interface AdvertiseApi {


    /**
     * 读取自己焦点主题内容
     * @param pageIndex
     * @param pageSize
     * @param adPosition
     */
    void getJpyTopic(int pageIndex, int pageSize, int adPosition);

    /**
     * groupCode chooses which group's advertisements are returned.
     */
    void getAdvertiseList(String groupCode);
    /**
     * The annotation is discarded after compilation, so it cannot be read at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceRetention{}

    /**
     * TYPE_FIRST and TYPE_SECOND are interface constants, and so implicitly public static final.
     */
    int TYPE_FIRST = 1;
    int TYPE_SECOND = 2;


}
