package app.velrania.controller;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.velrania.controller";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 59;
  public static final String VERSION_NAME = "2.0.7";
  public static final String GIT_COMMIT_SHA = "f7e4093";
  public static final String BUILD_TIME = "2023-02-21T07:18Z";
}
