/*
 * Runs CameraUploadTask's work for a gallery picture, posting its result as event 8002.
 */
package com.valnonia.ui.goodsEvaluate;

/**
 * The gallery pick's counterpart of CameraUploadTask: the same work, posted as event 8002.
 */
class GalleryUploadTask extends CameraUploadTask {

    GalleryUploadTask(GoodsEvaluateActivity activity) {
        super(activity, 8002);
    }
}
