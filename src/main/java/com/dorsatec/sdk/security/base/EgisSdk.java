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
     * The partner's name is its app id, against the default device ID host. The app id is sent in
     * plain text, so it is not the signing key; no key is given here, so the key stays empty.
     */
    public void setAppPartner(String appPartner) {
        SdkState.getInstance().setEgisContext(new SdkContext(appPartner, "", DeviceIdApiConstants.pwsHost));
    }
}
