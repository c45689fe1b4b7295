/*
 * Compile-time constants describing this library's release build: debug off, package name, build
 * type, empty flavor, version code and version name.
 */
package com.valnonia.userCenter;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.valnonia.userCenter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "4.0.0";
}
