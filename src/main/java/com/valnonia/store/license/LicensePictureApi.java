package com.valnonia.store.license;

/**
 * 营业执照图片获取接口
 */
public interface LicensePictureApi {

    /**
     * 查看营业执照
     */
    void getLicensePicture(String storeId);
}
