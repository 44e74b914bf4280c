package com.raltedex.live;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sampleapp.live";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sampleapp";
  public static final int VERSION_CODE = 2024080601;
  public static final String VERSION_NAME = "3.4.56";
  public static final String SERVER_URL = "https://live.sampleapp.example";
}
