// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.sdk:common, not served), which Umeng push
// 4.2.0 reads for its debug log; only that member.
package com.umeng.commonsdk;

import com.umeng.commonsdk.debug.UMLog;

public class UMConfigure {
    public static UMLog umDebugLog = new UMLog();
}
