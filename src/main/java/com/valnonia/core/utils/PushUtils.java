/*
 * Wraps the Umeng PushAgent. initPush registers the device and names the service class that
 * receives messages, and onActivityStart reports each app start. pushSetAlias ties the signed-in
 * user id to the device and removeAlias undoes it. Every call goes through PushAgent.getInstance,
 * and the outcomes of registration and alias calls are only logged, never returned to the caller.
 */
package com.valnonia.core.utils;

import android.app.Activity;
import android.content.Context;

import com.melnotix.architecture.tracker.utils.LogUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;

/**
 * Umeng push: registration, the service that receives the messages, and the user id as alias.
 */
public class PushUtils {

    private static final String TAG = "PushUtils";
    /** The alias kind under which the user id is registered. */
    public static final String ALIAS_TYPE = "userId";

    /** Registers the device; messages are handed to the given service's class. */
    public static void initPush(Context context, UmengMessageService service) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        if (service != null) {
            // Only the service's class is handed over, so the instance passed in is not kept; with
            // null the agent's service class is left as it was.
            pushAgent.setPushIntentServiceClass(service.getClass());
        }
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtil.d(TAG, "register " + deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtil.e(TAG, "register failed " + code + " " + message);
            }
        });
    }

    /** Counts the start of the app for push statistics. */
    public static void onActivityStart(Activity activity) {
        PushAgent.getInstance(activity).onAppStart();
    }

    public static void pushSetAlias(Context context, String userId) {
        // Null or empty ids return before any push call is made, so no callback or log line
        // follows.
        if (!StringUtils2.StringNotNull(userId)) {
            return;
        }
        // ALIAS_TYPE is used for both setting and deleting, so removeAlias finds exactly the alias
        // this call created for the same user id.
        PushAgent.getInstance(context).setAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtil.d(TAG, "setAlias " + isSuccess + " " + message);
            }
        });
    }

    public static void removeAlias(Context context, String userId) {
        if (!StringUtils2.StringNotNull(userId)) {
            return;
        }
        PushAgent.getInstance(context).deleteAlias(userId, ALIAS_TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtil.d(TAG, "deleteAlias " + isSuccess + " " + message);
            }
        });
    }
}
