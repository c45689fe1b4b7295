/*
 * Holds fixed build constants: a release build with debugging off, version code 101 and version
 * name 4.0.0.
 */
package com.valnonia.component;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valnonia.component";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "4.0.0";
}
