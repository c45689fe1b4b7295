// Stand-in for Tencent Bugly's Beta (hot-fix patches from the maker's patch server, which runs only
// after Bugly.init with the maker's app id): no patch server here, so downloadPatch finds no patch.
package com.tencent.bugly.beta;

public class Beta {

    public static void downloadPatch() {
    }
}
