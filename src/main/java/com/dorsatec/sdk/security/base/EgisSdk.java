/*
 * Keeps the app context given by setContext for subclasses, and turns a partner name into the
 * process-wide SdkContext that every signed request reads.
 */
package com.dorsatec.sdk.security.base;

import android.content.Context;

import com.dorsatec.sdk.security.deviceid.DeviceIdApiConstants;

/**
 * Base of the SDK entry points: keeps the context and registers the partner's settings.
 */
public class EgisSdk {
    protected Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The partner signs its requests with its own name as app id and key, against the default
     * device ID host.
     */
    public void setAppPartner(String appPartner) {
        // Replaces any earlier settings; for example, partner p1 gives app id p1, key p1 and host
        // DeviceIdApiConstants.pwsHost.
        SdkState.getInstance().setEgisContext(new SdkContext(appPartner, appPartner, DeviceIdApiConstants.pwsHost));
    }
}
