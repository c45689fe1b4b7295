// Stand-in for the Samsung Pass SDK (com.samsung.android.sdk.pass): fingerprint is not supported;
// this is what an identify request fails with.
package com.samsung.android.sdk.pass;

public class SpassInvalidStateException extends IllegalStateException {
    private final int type;

    public SpassInvalidStateException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
