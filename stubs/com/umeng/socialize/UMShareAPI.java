// Stand-in for the Umeng share SDK (com.umeng.socialize): no share platform can be reached, so a sign-in starts and then
// reports an error on the main thread; it never succeeds.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code of a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, ACTION_GET_PROFILE,
                new UnsupportedOperationException("sign-in with " + platform + " is not available")));
    }

    /** No platform activity is ever started, so no result belongs to one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Holds nothing to release. */
    public void release() {
    }
}
