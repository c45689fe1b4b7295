/*
 * Creates one shared factory lazily through a holder class, which the JVM initializes only on the
 * first getInstance call; each getHomeApi call still builds a new CmsApiImpl.
 */
package com.valnonia.core.cms;

import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;

public class HomeApiFactory extends ApiManager {

    private static class InstanceHolder {
        private static final HomeApiFactory INSTANCE = new HomeApiFactory();
    }

    protected HomeApiFactory(){

    }

    public CmsApi getHomeApi(DataCallback base){
        return new CmsApiImpl(base);
    }

    public static HomeApiFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
