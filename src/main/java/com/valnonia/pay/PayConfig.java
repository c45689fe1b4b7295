/*
 * Build-time constants naming the release package, its version code and version name, with debug
 * off.
 */
package com.valnonia.pay;

public final class PayConfig {
  public static final String APPLICATION_ID = "com.valnonia.pay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "4.0.0";
  public static final boolean DEBUG = false;
}
