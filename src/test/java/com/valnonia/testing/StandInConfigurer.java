/*
 * Adjusts Robolectric's instrumentation so that two package prefixes are not loaded by the sandbox
 * class loader and come from the ordinary test class path instead.
 */
package com.valnonia.testing;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric plugin (META-INF/services): Apache HttpClient comes from its own jars, not from
 * android-all's old org.apache.http classes, which the sandbox would read first; and the stand-in
 * server (stubs/server) is loaded once for the JVM, so that every sandbox sees the same one.
 */
public class StandInConfigurer extends AndroidConfigurer {

    public StandInConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        // The default Android configuration is applied first, and the two exclusions are added on
        // top of it.
        super.configure(builder, interceptors);
        builder.doNotAcquirePackage("org.apache.http.");
        // Excluding server. keeps a single copy of StandInServer's static GIVEN and REQUESTS,
        // shared by every sandbox and by the tests that read them.
        builder.doNotAcquirePackage("server.");
    }
}
