/*
 * Reports a CMS click to ValnoNiaTracker, choosing the event type and the parameter key for
 * targetIds from the content of hrefUrl.
 */
package com.valnonia.cms.link;

import com.valnonia.core.enums.DataType;
import com.valnonia.core.tracker.ValnoNiaTracker;

import java.util.HashMap;

/**
 * <p>
 * CMS点击埋点工具类
 */
public class CmsTrackUtils {

    /**
     * 按url上报CMS点击事件
     *
     * @param hrefUrl   url
     * @param targetIds id
     */
    public static void trackClickByUrl(String hrefUrl, String targetIds) {
        HashMap<String, String> trackMaps = new HashMap<>();
        // The checks run in order: an exact match with the product-to-product event string first,
        // then substring tests. A url containing both "cms" and "merchDetail" is therefore
        // reported as a CMS click. hrefUrl must not be null.
        if (hrefUrl.equals(String.valueOf(DataType.TRACK_PRODUCT_TO_PRODUCT))) {
            trackMaps.put("merchid", targetIds);
            // In this branch hrefUrl is the event string itself, so it is passed on as the event
            // name.
            ValnoNiaTracker.onClickPushEvent(hrefUrl, trackMaps);
        } else if (hrefUrl.contains("cms")) {
            trackMaps.put("cmsid", targetIds);
            ValnoNiaTracker.onClickPushEvent(String.valueOf(DataType.TRACK_CLICK_CMS), trackMaps);
        } else if (hrefUrl.contains("stallsDetail")) {
            trackMaps.put("stallsid", targetIds);
            ValnoNiaTracker.onClickPushEvent(String.valueOf(DataType.TRACK_STALL_ADVERT), trackMaps);
        } else if (hrefUrl.contains("merchDetail")) {
            trackMaps.put("merchid", targetIds);
            ValnoNiaTracker.onClickPushEvent(String.valueOf(DataType.TRACK_OTHER_PRODUCT), trackMaps);
        } else {
            // Any other url is reported as an advert click, with targetIds stored under "url".
            trackMaps.put("url", targetIds);
            ValnoNiaTracker.onClickPushEvent(String.valueOf(DataType.TRACK_OTHER_ADVERT), trackMaps);
        }
    }



}
