/*
 * Holds fixed build constants: version code and name, package name, build type and a debug flag.
 */
package com.peltelin.driver;

public final class BuildInfo {
    public static final int VERSION_CODE = 367;
    public static final String PACKAGE_NAME = "com.peltelin.driver";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.24.2";
}
