package com.aldemex.activity;

public final class BuildConfig {
  public static final Integer versionCode  = 20261127;
  public static final Boolean debug  = false;
  public static final boolean DEBUG = debug;
  public static final boolean IS_DEBUG = debug;
  public static final int VERSION_CODE = versionCode;
  public static final boolean ENABLE_SWITCH_ENV = debug;
  public static final boolean ALLOW_ALL_JS_ACTIONS = debug;
}
