package com.evrodor.xxpermission;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrodor.xxpermission";
  public static final String BUILD_TYPE = "release";
}
