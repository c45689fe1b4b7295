// Stand-in for Crashlytics (com.crashlytics.android): the crash-reporting kit given to Fabric.with;
// no reports are sent, Fabric.with logs it.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
