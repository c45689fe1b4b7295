/*
 * Keeps one lazily created manager and builds a new certification network API object for each
 * callback passed in.
 */
package com.valnonia.certification.api;

import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;

public class CertificationApiManager extends ApiManager {

    /**
     * The nested holder class is loaded on the first getInstance call, so the single instance is
     * created then, once.
     */
    private static class Holder {
        private static final CertificationApiManager INSTANCE = new CertificationApiManager();
    }

    protected CertificationApiManager(){}

    public static CertificationApiManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 获取服务协议操作类实例
     */
    public IAuthenticationNetApi getIAuthenticationNetApi(DataCallback callback) {
        return new CertificationNetApiImpl(callback);
    }
}
