/*
 * Fixed release build values for the alliance module: application id, build type, an empty flavor,
 * version code and name, and a false debug flag.
 */
package com.valnonia.alliance;

/**
 * Build constants of the alliance module.
 */
public final class AllianceBuildConfig {
  public static final String APPLICATION_ID = "com.valnonia.alliance";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "4.0.0";
  public static final boolean DEBUG = false;
}
