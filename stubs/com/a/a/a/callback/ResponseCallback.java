// Stand-in for the BSFIT device-fingerprint SDK (obfuscated package com.a.a.a.callback): told
// whether a fingerprint collection worked.
package com.a.a.a.callback;

public interface ResponseCallback {
    void respSuccess(String json);

    void respError(String errorInfo);
}
