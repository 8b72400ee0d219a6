package com.norronor.portal;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.norronor.portal";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 191;
  public static final String VERSION_NAME = "1.9.1";
}
