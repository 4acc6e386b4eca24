/*
 * Compile-time constants for a release build: debug flag, package name, build type, distribution
 * channel, and version code and name.
 */
package com.tortevio;

public final class AppBuildConfig {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.tortevio";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "xiaomishangdian";
    public static final int VERSION_CODE = 203001;
    public static final String VERSION_NAME = "2.3.0";
}
