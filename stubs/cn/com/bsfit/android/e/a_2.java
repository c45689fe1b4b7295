// Stand-in for the BSFIT device-fingerprint SDK (obfuscated class cn.com.bsfit.android.e.a_2): its
// process-wide collector; the stand-in holds nothing, so free() has nothing to release.
package cn.com.bsfit.android.e;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 getInstance() {
        return INSTANCE;
    }

    public void free() {
    }
}
