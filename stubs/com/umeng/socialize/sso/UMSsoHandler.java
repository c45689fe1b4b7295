// Stand-in for the Umeng share SDK (com.umeng.socialize): the old (4.x) single sign-on handler that finishes an authorization.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {
    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
