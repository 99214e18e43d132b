package com.evneren.miaomiaodai;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.beldalix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Pc6";
  public static final int VERSION_CODE = 131;
  public static final String VERSION_NAME = "1.3.1";
}
