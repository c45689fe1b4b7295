/*
 * Compile-time build constants for the certification module: release build, DEBUG off, empty
 * flavor, plus application id and version values.
 */
package com.valnonia.certification;

public final class CertificationBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valnonia.certification";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "4.0.0";
}
