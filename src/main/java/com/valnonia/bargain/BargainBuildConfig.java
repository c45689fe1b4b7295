/*
 * Fixed build constants; as compile-time finals they are copied into the classes that read them,
 * so changing one needs those callers recompiled.
 */
package com.valnonia.bargain;

public final class BargainBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valnonia.bargain";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "4.0.0";
}
