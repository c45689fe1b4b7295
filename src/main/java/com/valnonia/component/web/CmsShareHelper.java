/*
 * Turns a web view into a shareable poster: after a short delay it draws the view into a bitmap,
 * appends a QR code panel for the page URL below it, and keeps the result in the screenshot field.
 * That field is what the cache methods write and read by article id, what saveShareImage writes to
 * the gallery, and what screenshotRecycle frees. Results reach the caller through the
 * SuccessCallback, either as null once a bitmap is ready or as a string status code from
 * saveShareImage.
 */
package com.valnonia.component.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.ScrollWebView;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.presenter.BasePresenter;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.QrCodeUtil;
import com.valnonia.core.utils.StringUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CmsShareHelper extends BasePresenter {
    private BaseActivity baseView;
    private String shareUrl;
    private Context context;
    private SuccessCallback callback;
    private Bitmap screenshot;
    /**
     * Free storage measured once at construction; saveShareImage compares the poster size with
     * this value, not with a fresh reading.
     */
    private long storageSize;

    public CmsShareHelper(BaseActivity baseView, String url, SuccessCallback callback) {
        super(baseView);
        this.baseView = baseView;
        this.context = baseView.getContext();
        this.callback = callback;
        // Called for its side effect of setting shareUrl, which createShareBitmap and
        // saveShareImage read later.
        getCmsId(url);
        storageSize = CacheStorage.checkStorage();
    }

    /**
     * 获取cms文章id
     */
    public int getCmsId(String url) {
        // Returns 0 for an empty or non-article URL and when parsing throws. Otherwise the id is
        // the text after the last slash in the first piece split at .action, so a prefix ending in
        // /123 yields 123.
        int id = 0;
        if (StringUtils2.StringNotNull(url)) {
            this.shareUrl = url;
            if (url.contains(".action") && url.contains("articles.example")) {
                try {
                    String[] contents = url.split(".action");
                    if (StringUtils2.StringNotNull(contents[0])) {
                        String strId = contents[0].substring(contents[0].lastIndexOf("/") + 1, contents[0].length());
                        if (StringUtils2.StringNotNull(strId)) {
                            id = StringUtils2.stringToInt(strId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return id;
    }

    /**
     * 判断是CMS文章链接
     */
    public boolean isCms(String url) {
        boolean isCms = false;
        if (StringUtils2.StringNotNull(url) && url.contains(".action") && url.contains("articles.example")) {
            isCms = true;
        }
        return isCms;
    }

    /**
     * 截图
     *
     * @param flage   0-只回调 其他-保存分享图到相册
     */
    public void cutScreenshotWindow(final ScrollWebView webView, final int flage) {
        // Runs 500 ms later through the view's handler, so the drawing happens on the UI thread.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取屏幕快照
                try {
                    // Captures the view at its current width and height; a zero size makes
                    // createBitmap throw, which leaves screenshot null.
                    Bitmap localBitmap = Bitmap.createBitmap(webView.getWidth(),
                            webView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas localCanvas = new Canvas(localBitmap);
                    webView.draw(localCanvas);
                    screenshot = createShareBitmap(localBitmap);
                    
                } catch (Exception e) {
                    e.printStackTrace();
                    screenshot = null;
                } finally {
                    // The finally block reports even after a failure, but only when a callback
                    // exists; flag 0 reports null, and any other value goes on to saveShareImage.
                    if (callback != null) {
                        if (flage == 0) {
                            callback.succeedCallBack(null);
                        } else {
                            saveShareImage();
                        }
                    }
                }
            }
        }, 500);
    }

    /**
     * 生成分享图
     */
    private Bitmap createShareBitmap(Bitmap screenshot) {
        // Without a share URL, or when QR creation returns null, the plain screenshot is returned
        // unchanged.
        if (StringUtils2.StringNotNull(shareUrl) && screenshot != null) {
            Map<String, String> mapActivityParam = new HashMap<>();
            // The QR encodes the share URL with a browse=1 parameter appended by
            // MapUtils.addParams, drawn on a 500 dp square.
            mapActivityParam.put("browse", String.valueOf(1));
            String encode = MapUtils.addParams(new StringBuffer(), mapActivityParam).toString();
            String content = shareUrl + encode;
            int px = DensityUtils.dip2px(context, 500);
            Bitmap bitmap = QrCodeUtil.createQRImage(content, px, px, null);
            if (bitmap != null) {
                screenshot = ImageUtils.mergeBitmap_TB(screenshot, createPosterBitmap(bitmap), true);
            }
        }
        return screenshot;
    }

    /**
     * 画底部二维码
     */
    private Bitmap createPosterBitmap(Bitmap bitmap) {
        // Inflated without a parent, so it is measured with unspecified specs and laid out by hand
        // to screen width by 175 dp before its drawing cache is captured.
        View rootView = View.inflate(baseView.getContext(), ComponentResources.Layout.view_cms_poster_share_qr, null);
        ((ImageView) rootView.findViewById(ComponentResources.Id.iv_qr)).setImageBitmap(bitmap);
        int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rootView.measure(wSpec, hSpec);
        rootView.layout(0, 0, ClientInfo.getScreenWidth(), DensityUtils.dip2px(context, 175));
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        return rootView.getDrawingCache();
    }

    /**
     * 缓存分享图
     */
    public void saveTempBitmap(int cmsId) {
        if (screenshot != null) {
            // Stored under the Cms subfolder of the image cache as cmsId_<id>.jpg, for example
            // cmsId_42.jpg, the same name getTempBitmap reads back.
            ImageUtils.saveBitmap(context, screenshot,
                    context.getString(ComponentResources.String.valnoniaImageCache) + File.separator + "Cms",
                    "cmsId_" + cmsId + ".jpg", Bitmap.CompressFormat.JPEG);
        }
    }

    /**
     * 获取缓存分享图
     */
    public void getTempBitmap(int cmsId) {
        // A non-positive id leaves the current screenshot in place, but the callback still fires
        // with null.
        if (cmsId > 0) {
            screenshot = ImageUtils.getBitmap(context, context.getString(ComponentResources.String.valnoniaImageCache) + File.separator + "Cms", "cmsId_" + cmsId + ".jpg");
        }
        if (callback != null) {
            callback.succeedCallBack(null);
        }
    }

    /**
     * 删除分享图
     */
    public void cleanTempImage() {
        try {
            // Removes the whole Cms cache folder that saveTempBitmap writes into.
            String cachePath = ImageUtils.getImageViewCachePath(this.context,
                    this.context.getString(ComponentResources.String.valnoniaImageCache) + File.separator + "Cms");
            if (StringUtils2.StringNotNull(cachePath)) {
                File file = new File(cachePath);
                deleteDirWihtFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除指定文件夹下所有文件
     *
     * @param dir 文件
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;

        // Children are removed depth first because a directory has to be empty before its own
        // delete succeeds.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                deleteDirWihtFile(file);
        }
        dir.delete();
    }

    /**
     * 判断截图是否生成
     */
    public boolean isScreenshotSucceed() {
        return screenshot != null;
    }

    /**
     * 释放bitmap资源
     */
    public void screenshotRecycle() {
        // Recycling does not clear the field, so isScreenshotSucceed still returns true
        // afterwards.
        if (screenshot != null) {
            screenshot.recycle();
        }
    }

    /**
     * 保存到相册
     */
    public void saveShareImage() {
        // Codes sent to the callback: 1 saved, 2 save failed, no screenshot or an unknown write
        // status, 3 poster not smaller than the stored free space, 4 and 5 for write statuses 1
        // and 2. Without a callback nothing is saved at all.
        int status = CacheStorage.checkWrite();
        if (status == 0) {
            if (screenshot != null) {
                int size = CacheStorage.getBitmapSize(screenshot);
                if (storageSize > size) {
                    String fileName = getString(ComponentResources.String.CmsPosterShare) + getCmsId(shareUrl) + ".jpg";
                    if (callback != null) {
                        callback.succeedCallBack(ImageUtils.saveBitmapToGallery(context, screenshot, fileName, getString(ComponentResources.String.valnoniaCMSImage)) ? "1" : "2");

                    }
                } else {
                    if (callback != null) {
                        callback.succeedCallBack("3");
                    }
                }
            } else {
                if (callback != null) {
                    callback.succeedCallBack("2");
                }
            }
        } else if (status == 1) {
            if (callback != null) {
                callback.succeedCallBack("4");
            }
        } else if (status == 2) {
            if (callback != null) {
                callback.succeedCallBack("5");
            }
        } else {
            if (callback != null) {
                callback.succeedCallBack("2");
            }
        }
    }
}
