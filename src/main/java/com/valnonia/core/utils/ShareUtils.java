/*
 * Each share request is stored as a Runnable and run at once through ShareHelper, so
 * showShareDialog can run the last one again. One instance serves the whole process, and
 * getInstance rebinds it to the calling activity. The Runnables read the activity field when they
 * run, not when they are built, so a replay uses the most recently bound activity.
 */
package com.valnonia.core.utils;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.valnonia.core.bean.ShareParams;

/**
 * Sharing for the older screens: opens the share board of ShareHelper and reports a finished
 * share to a SnsPostListener (code 200). The last share can be offered again.
 */
public class ShareUtils {

    private static final String DESCRIPTOR = "com.umeng.share";
    private static final ShareUtils INSTANCE = new ShareUtils();

    private Activity activity;
    private Runnable lastShare;

    /** The context must be the activity that shows the share board. */
    public static ShareUtils getInstance(Context context) {
        // The cast throws ClassCastException for a context that is not an Activity, and each call
        // replaces the activity bound by earlier callers.
        INSTANCE.activity = (Activity) context;
        return INSTANCE;
    }

    public static UMSocialService getUmController() {
        return UMServiceFactory.getUMSocialService(DESCRIPTOR);
    }

    public static String getShareTag(SHARE_MEDIA platform) {
        return ShareHelper.getShareTag(platform);
    }

    public void doShare(final ShareParams shareParams) {
        // Stored before running so that a later showShareDialog repeats the same parameters.
        lastShare = new Runnable() {
            @Override
            public void run() {
                ShareHelper.getInstance().doCustomShare(activity, shareParams);
            }
        };
        lastShare.run();
    }

    /** Shares a link with a picture from the app's resources. */
    public void doShare(final String title, final String content, final String url, final int imageRes,
                        final SocializeListeners.SnsPostListener listener) {
        lastShare = new Runnable() {
            @Override
            public void run() {
                ShareHelper.getInstance().doCustomShare(activity, url, title, content,
                        ShareHelper.getImageIcon(activity, imageRes), new ShareHelper.ShareCallback(activity) {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                                // The helper's own handling runs before the listener is told, in
                                // both callbacks.
                                super.onStart(platform);
                                if (listener != null) {
                                    listener.onStart();
                                }
                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                super.onResult(platform);
                                if (listener != null) {
                                    // Completion is passed on as code 200 with a null entity,
                                    // whichever platform was picked.
                                    listener.onComplete(platform, 200, null);
                                }
                            }
                        });
            }
        };
        lastShare.run();
    }

    /** Opens the share board again for the last share. */
    public void showShareDialog() {
        // Does nothing before the first doShare, because lastShare is still null then.
        if (lastShare != null && activity != null) {
            lastShare.run();
        }
    }
}
