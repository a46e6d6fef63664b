package com.aldemex.activity;

public final class BuildConfig {
  public static final Integer versionCode  = 20261127;
  public static final Boolean debug  = false;
}
