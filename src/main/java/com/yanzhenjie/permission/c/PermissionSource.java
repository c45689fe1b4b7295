/*
 * Abstract base for where permission requests start: subclasses supply the context and launch
 * activities. isShowRationalePermission asks the context's PackageManager, through reflection,
 * whether a rationale should be shown for a permission.
 */
package com.yanzhenjie.permission.c;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public abstract class PermissionSource {

    /**
     * Returns false below API 23. Otherwise it looks up the method by name on the runtime
     * PackageManager class. A missing method, a failed call or a null result throws, the exception
     * is ignored, and the method returns false.
     */
    public final boolean isShowRationalePermission(String permission) {
        boolean atLeastM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (atLeastM) {
            boolean result = false;
            PackageManager pm = getContext().getPackageManager();
            Class<?> pmClass = pm.getClass();
            try {
                Method method = pmClass.getMethod("shouldShowRequestPermissionRationale", String.class);
                if (!method.isAccessible()) method.setAccessible(true);
                result = (Boolean) method.invoke(pm, permission);
            } catch (Exception e) {
                //ignore
            }
            return result;
        }
        return false;
    }

    public abstract Context getContext();

    public abstract void startActivity(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);

}
