/*
 * Build-time constants for the performance library: release build, version 1 ("1.0"), debug off.
 */
package com.didi.tools.performance;

public final class PerformanceBuildConfig {
  public static final String APPLICATION_ID = "com.didi.tools.performance";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEBUG = false;
}
