package com.alralin.commons;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.alralin.commons";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "primary";
  public static final String ALRALIN_LOGO_URL = "https://cdn.example/public/imgs/logo2x.png";
}
