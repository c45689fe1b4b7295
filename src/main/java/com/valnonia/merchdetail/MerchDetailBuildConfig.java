/*
 * Holds compile-time constants for a release build of the merchdetail module: debug off,
 * application id, build type, an empty flavor and the version values.
 */
package com.valnonia.merchdetail;

public final class MerchDetailBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valnonia.merchdetail";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "4.0.0";
}
