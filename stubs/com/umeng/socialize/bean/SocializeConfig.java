// Stand-in for the Umeng share SDK (com.umeng.socialize): the old (4.x) controller's configuration.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    /** No single sign-on can be started here, so no request code belongs to one: always null. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
