// Stand-in for the Umeng share SDK (com.umeng.socialize): the old (4.x) share controller.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SocializeConfig;

public class UMSocialService {
    private final SocializeConfig config = new SocializeConfig();

    public SocializeConfig getConfig() {
        return config;
    }
}
